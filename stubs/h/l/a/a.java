// Stand-in: androidx BackStackRecord under its shortened name a; a transaction begun on the real FragmentManager.
package h.l.a;

public class a extends s {
    public a(k_2 fm) {
        super(fm.fm.beginTransaction());
    }
}
