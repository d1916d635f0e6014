// Stand-in: androidx ProcessLifecycleOwner under its shortened name s; k = the instance, h_3 = its lifecycle.
package h.o;

import androidx.lifecycle.ProcessLifecycleOwner;

public class s {
    public static final s k = new s();

    public final f h_3 = new f(ProcessLifecycleOwner.get().getLifecycle());

    private s() {
    }
}
