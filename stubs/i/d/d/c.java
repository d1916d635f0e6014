// Stand-in: FirebaseApp under its shortened name c (b = getInstance, a = checkNotDeleted, d_4 = component container); the default app, no network.
package i.d.d;

import android.content.Context;

import i.d.d.q.l_2;

public class c {
    private static c instance;

    public final Components d_4;
    private final Context app;

    private c(Context context) {
        app = context;
        d_4 = new Components(new l_2(context));
    }

    /**
     * The default app. The real one is set up by FirebaseInitProvider at process start, which Robolectric does not run,
     * so this one is set up from the process's Application on first use (again for a new Application, as each
     * Robolectric test has).
     */
    public static synchronized c b() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ex) {
            app = null;
        }
        if (instance == null || (app != null && app != instance.app)) {
            if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            instance = new c(app);
        }
        return instance;
    }

    /** checkNotDeleted: this app is never deleted. */
    public void a() {
    }

    /** The component container: get(Class). */
    public static final class Components {
        private final l_2 remoteConfig;

        Components(l_2 remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public <T> T a(Class<T> type) {
            if (type == l_2.class) return type.cast(remoteConfig);
            throw new IllegalArgumentException("No component " + type.getName());
        }
    }
}
