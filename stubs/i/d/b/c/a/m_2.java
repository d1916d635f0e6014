// Stand-in: Google Mobile Ads LoadAdError under its shortened name m_2; the real-named LoadAdError extends it.
package i.d.b.c.a;

public class m_2 extends a {
    public m_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
