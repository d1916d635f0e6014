// Stand-in: androidx FragmentManager under its shortened name j_2; wraps the real FragmentManager.
package h.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class j_2 {
    final FragmentManager fm;

    j_2(FragmentManager fm) {
        this.fm = fm;
    }

    public Fragment b(String tag) {
        return fm.findFragmentByTag(tag);
    }
}
