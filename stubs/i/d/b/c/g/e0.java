// Stand-in: GMS Tasks TaskImpl (zzw) under its shortened name e0, over a real Task; e0.a = TaskOnStopCallback (zzv) on the real LifecycleCallback.
package i.d.b.c.g;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import i.d.b.c.b.i.a.e;

public final class e0<T> extends i_2<T> {
    /** The listener queue. */
    public final Listeners b_3 = new Listeners();

    public e0(Task<T> real) {
        super(real);
    }

    /** Flushes the queue if the task is complete: the real Task already delivers to listeners added after completion. */
    public void p() {
    }

    public final class Listeners {
        public void b(t<T> listener) {
            real.addOnCompleteListener(listener.executor, listener);
        }
    }

    /** Cancels its listeners when the activity stops, so none fires into a stopped activity. */
    public static class a extends LifecycleCallback {
        public final List<WeakReference<t<?>>> b = new ArrayList<>();

        public a(e fragment) {
            super(fragment);
            fragment.addCallback("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (b) {
                for (WeakReference<t<?>> ref : b) {
                    t<?> listener = ref.get();
                    if (listener != null) listener.cancel();
                }
                b.clear();
            }
        }
    }
}
