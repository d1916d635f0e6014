// Stand-in: Google Mobile Ads InterstitialAd under its shortened name a0.a (static a = load, b = show); the ad is an ads.crash.report.ab.
package i.d.b.c.a.a0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.TestAdSettings;

import ads.crash.report.ab;
import ads.crash.report.t;

public abstract class a {
    /** Loads an interstitial: on the main looper, cb.b(ad) or, with TestAdSettings.noFill, cb.a(no fill). Nothing is sent. */
    public static void a(Context context, String adUnitId, i.d.b.c.a.f request, final b cb) {
        TestAdSettings.post(() -> {
            if (TestAdSettings.noFill) {
                cb.a(TestAdSettings.noFillError());
            } else {
                cb.b(new ab(new t()));
            }
        });
    }

    public abstract void b(Activity activity);
}
