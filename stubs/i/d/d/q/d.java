// Stand-in: FirebaseRemoteConfig under its shortened name d (b executor, c fetched / d activated caches, f fetch handler, a = getString).
package i.d.d.q;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import i.d.d.q.n.e;
import i.d.d.q.n.f;
import i.d.d.q.n.k_2;
import i.d.d.q.n.m;

public class d {
    public final Executor b = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final e c = new e();
    public final e d = new e();
    public final k_2 f;

    d(Context context) {
        f = new k_2(b, c, new m(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** getString: the activated value, or "" when the key is absent. */
    public String a(String key) {
        f activated = d.c();
        String value = activated == null ? null : activated.a.get(key);
        return value == null ? "" : value;
    }
}
