// Stand-in: GMA-internal FullScreenContentCallback holder under its shortened name i.d.b.c.e.a.b (c = the app's l_2, read when each callback fires).
package i.d.b.c.e.a;

import com.google.android.gms.ads.TestAdSettings;

import i.d.b.c.a.l_2;

public final class b {
    public l_2 c;
    private boolean shown;

    public b(l_2 callback) {
        c = callback;
    }

    /**
     * Shows the ad once: "shown" on the next main-looper turn, "dismissed" on the turn after; a second show
     * reports failure to show (AdError code 1, ad reused), as the SDK does.
     */
    public void d() {
        final boolean again = shown;
        shown = true;
        TestAdSettings.post(() -> {
            if (c == null) {
                return;
            }
            if (again) {
                c.b(new i.d.b.c.a.a(1, "The ad has already been shown.", TestAdSettings.DOMAIN));
                return;
            }
            c.c();
            TestAdSettings.post(() -> {
                if (c != null) {
                    c.a();
                }
            });
        });
    }
}
