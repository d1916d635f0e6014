// Stand-in: androidx FragmentManagerImpl under its shortened name k_2; wraps the real FragmentManager.
package h.l.a;

import androidx.fragment.app.FragmentManager;

public class k_2 extends j_2 {
    public k_2(FragmentManager fm) {
        super(fm);
    }
}
