// Stand-in: Google Mobile Ads FullScreenContentCallback under its shortened name l_2 (a = dismissed, b = failed to show, c = shown).
package i.d.b.c.a;

public abstract class l_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
