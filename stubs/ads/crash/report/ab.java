// Stand-in: GMA-internal InterstitialAd implementation under its shortened name ab (c = its ad manager, which keeps the full-screen callback).
package ads.crash.report;

import android.app.Activity;

public final class ab extends i.d.b.c.a.a0.a {
    public final t c;

    public ab(t manager) {
        c = manager;
    }

    @Override
    public void b(Activity activity) {
        if (c.f != null) {
            c.f.d();
        }
    }
}
