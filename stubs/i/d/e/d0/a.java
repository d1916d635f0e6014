// Stand-in: Gson TypeToken under its shortened name a; b is the captured type (getType()).
package i.d.e.d0;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class a<T> extends TypeToken<T> {
    public final Type b = getType();

    protected a() {
    }
}
