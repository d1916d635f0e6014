// Stand-in: Firebase Remote Config ConfigFetchHandler under its shortened name k_2; fetches key/values as JSON from <backend.url>remote_config.json.
package i.d.d.q.n;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class k_2 {
    /** Default minimum fetch interval: 12 hours. */
    public static final long j = 12 * 60 * 60;

    public final Executor c;
    public final e f_3;
    public final m h;

    public k_2(Executor executor, e fetchedCache, m metadata) {
        c = executor;
        f_3 = fetchedCache;
        h = metadata;
    }

    /** fetchIfCacheExpiredAndNotThrottled: the cached fetch while it is younger than the interval, else a new fetch put into the fetched cache. */
    public static Task<f> b(k_2 handler, long minimumFetchIntervalInSeconds, Task<f> cached) {
        long now = System.currentTimeMillis();
        f last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now < last.c.getTime() + minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(last);
        try {
            return handler.f_3.g(new f(download(), new Date(now)), true).real;
        } catch (IOException | JSONException ex) {
            return Tasks.forException(new IOException("Remote config fetch failed", ex));
        }
    }

    private static Map<String, String> download() throws IOException, JSONException {
        String base = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "remote_config.json").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
