// Stand-in: GMS client logging statics merged by R8 into the shortened class i.d.b.c.b.l.f (X2 = warning, K2 = error, f3 = "#007" remote-call error); writes to logcat; b/j are Tasks.call/Tasks.forResult over the real play-services-tasks.
package i.d.b.c.b.l;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import i.d.b.c.g.e0;
import i.d.b.c.g.i_2;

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

    /** Tasks.call(executor, callable). */
    public static <T> i_2<T> b(Executor executor, Callable<T> callable) {
        return new e0<>(Tasks.call(executor, callable));
    }

    /** Tasks.forResult(result). */
    public static <T> i_2<T> j(T result) {
        return new e0<>(Tasks.forResult(result));
    }
}
