// Stand-in: Firebase Remote Config ConfigCacheClient under its shortened name e (b = get, c = getBlocking, g = put); kept in memory.
package i.d.d.q.n;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i.d.b.c.g.e0;
import i.d.b.c.g.i_2;

public class e {
    /** The cached container; every task stored here is already complete. */
    public i_2<f> c = new e0<>(Tasks.forResult(null));

    public synchronized i_2<f> b() {
        return c;
    }

    /** The cached container, or null when there is none. */
    public f c() {
        Task<f> task = b().real;
        return task.isSuccessful() ? task.getResult() : null;
    }

    public i_2<f> g(f container, boolean unusedWriteToDisk) {
        i_2<f> task = new e0<>(Tasks.forResult(container));
        synchronized (this) {
            c = task;
        }
        return task;
    }

    /** clear */
    public void a() {
        synchronized (this) {
            c = new e0<>(Tasks.forResult(null));
        }
    }
}
