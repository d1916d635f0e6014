// Stand-in: androidx LifecycleOwner under its shortened name j_2; extends the real interface.
package h.o;

import androidx.lifecycle.LifecycleOwner;

public interface j_2 extends LifecycleOwner {
}
