// Stand-in: GMS client logging statics merged by R8 into the shortened class i.d.b.c.b.l.f (X2 = warning, K2 = error, f3 = "#007" remote-call error); writes to logcat.
package i.d.b.c.b.l;

import android.util.Log;

public final class f {
    public static void X2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void K2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void f3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
