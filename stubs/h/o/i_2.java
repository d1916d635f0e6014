// Stand-in: androidx LifecycleObserver under its shortened name i_2; extends the real interface.
package h.o;

import androidx.lifecycle.LifecycleObserver;

public interface i_2 extends LifecycleObserver {
}
