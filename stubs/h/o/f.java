// Stand-in: androidx Lifecycle under its shortened name f (enum f.a = Lifecycle.Event); wraps the real Lifecycle.
package h.o;

import androidx.lifecycle.Lifecycle;

public class f {
    final Lifecycle lifecycle;

    f(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** addObserver(observer). */
    public void a(i_2 observer) {
        lifecycle.addObserver(observer);
    }

    /** Lifecycle.Event, same constants in the same order. */
    public enum a {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
