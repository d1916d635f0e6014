// Stand-in: Google Mobile Ads AdError under its shortened name a; the base of the shortened m_2.
package i.d.b.c.a;

public class a extends com.google.android.gms.ads.AdError {
    public a(int code, String message, String domain) {
        super(code, message, domain);
    }
}
