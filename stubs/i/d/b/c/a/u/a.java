// Stand-in: Google Mobile Ads AppOpenAd under its shortened name u.a (the ad is an ads.crash.report.uo2); a_2 = AppOpenAdLoadCallback.
package i.d.b.c.a.u;

public abstract class a {
    public abstract static class a_2 {
        public void a(i.d.b.c.a.m_2 error) {
        }

        public void b(Object ad) {
        }
    }
}
