// Stand-in: Gson under its shortened name j_2; wraps a real com.google.gson.Gson.
package i.d.e;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j_2 {
    private final Gson gson = new Gson();

    /** toJson(Object). */
    public String f(Object src) {
        return gson.toJson(src);
    }

    /** fromJson(String, Type). */
    public <T> T b(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
