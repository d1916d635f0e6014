// Stand-in: GMA-internal FullScreenContentCallback holder under its shortened name i.d.b.c.e.a.b (c = the app's FullScreenContentCallback, read when each callback fires).
package i.d.b.c.e.a;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.TestAdSettings;

public final class b {
    private final TestAdSettings.FullScreenAd ad = new TestAdSettings.FullScreenAd();
    public FullScreenContentCallback c;

    public b(FullScreenContentCallback callback) {
        c = callback;
    }

    /** Shows the ad once, as TestAdSettings.FullScreenAd does, with the callback c holds at each event. */
    public void d() {
        ad.callback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (c != null) {
                    c.onAdDismissedFullScreenContent();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                if (c != null) {
                    c.onAdFailedToShowFullScreenContent(adError);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (c != null) {
                    c.onAdShowedFullScreenContent();
                }
            }
        };
        ad.show();
    }
}
