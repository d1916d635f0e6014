// Stand-in: GMA-internal native-ad-loaded listener wrapper under its shortened name vg (wraps an OnNativeAdLoadedListener).
package ads.crash.report;

public final class vg {
    final i.d.b.c.a.c0.b.c a;

    public vg(i.d.b.c.a.c0.b.c listener) {
        a = listener;
    }
}
