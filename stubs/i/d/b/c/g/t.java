// Stand-in: GMS Tasks completion-listener wrapper (zzj) under its shortened name t; cancellable, handed to the real Task.
package i.d.b.c.g;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class t<T> implements OnCompleteListener<T> {
    final Executor executor;
    private d<T> listener;

    public t(Executor executor, d<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Runs on the executor; does nothing once cancelled. */
    @Override
    public void onComplete(Task<T> task) {
        d<T> l;
        synchronized (this) {
            l = listener;
        }
        if (l != null) l.a(new e0<>(task));
    }

    /** The listener is dropped, as when the scoping activity stops. */
    synchronized void cancel() {
        listener = null;
    }
}
