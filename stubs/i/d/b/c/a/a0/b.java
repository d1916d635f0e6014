// Stand-in: Google Mobile Ads InterstitialAdLoadCallback under its shortened name a0.b (a = failed to load, b = loaded).
package i.d.b.c.a.a0;

public abstract class b {
    public void a(i.d.b.c.a.m_2 error) {
    }

    public void b(Object ad) {
    }
}
