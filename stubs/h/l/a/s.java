// Stand-in: androidx FragmentTransaction under its shortened name s; wraps the real transaction.
package h.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class s {
    final FragmentTransaction t;

    s(FragmentTransaction t) {
        this.t = t;
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd); the app only uses opcmd 1 (OP_ADD). */
    public void d(int containerViewId, Fragment fragment, String tag, int opcmd) {
        t.add(containerViewId, fragment, tag);
    }

    public int c() {
        return t.commitAllowingStateLoss();
    }
}
