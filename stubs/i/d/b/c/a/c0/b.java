// Stand-in: Google Mobile Ads nativead.NativeAd under its shortened name c0.b (a = destroy, b = body, c = call to action, d = headline).
package i.d.b.c.a.c0;

public abstract class b {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    /** OnNativeAdLoadedListener. */
    public interface c {
        void a(b ad);
    }
}
