// Stand-in: androidx FragmentPagerAdapter under its shortened name q_2; short c/d/k are getCount/getPageTitle/getItem.
package h.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Subclasses override either the short names (c, d, k) or the real ones (getCount, getPageTitle, getItem). */
public abstract class q_2 extends FragmentPagerAdapter {
    public q_2(FragmentManager fm) {
        super(fm);
    }

    public q_2(j_2 fm) {
        super(fm.fm);
    }

    public int c() {
        throw new AbstractMethodError("override c() or getCount()");
    }

    public CharSequence d(int position) {
        return null;
    }

    public Fragment k(int position) {
        throw new AbstractMethodError("override k(int) or getItem(int)");
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return d(position);
    }

    @Override
    public Fragment getItem(int position) {
        return k(position);
    }
}
