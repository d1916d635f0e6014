// Stand-in: GMA-internal AdLoader builder under its shortened name p_2 (A3 = forNativeAd, d2 = withAdListener, b = build).
package ads.crash.report;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.gms.ads.TestAdSettings;

public final class p_2 {
    final String adUnitId;
    private vg onLoaded;
    private fu2 adListener;

    p_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void A3(vg listener) throws RemoteException {
        onLoaded = listener;
    }

    public void d2(fu2 listener) throws RemoteException {
        adListener = listener;
    }

    /** The loader: each d0 delivers, on the main looper, a plain test native ad or (TestAdSettings.noFill) a no-fill error. */
    public t b() throws RemoteException {
        final vg loaded = onLoaded;
        final fu2 listener = adListener;
        return new t() {
            @Override
            public void d0(m1 request) {
                TestAdSettings.post(() -> {
                    if (TestAdSettings.noFill) {
                        if (listener != null) {
                            listener.a.onAdFailedToLoad(TestAdSettings.noFillError());
                        }
                    } else if (loaded != null) {
                        loaded.a.a(new ug("Test Ad: Google native ad", "A plain test ad for " + adUnitId + ".",
                                "Install", new ColorDrawable(Color.rgb(66, 133, 244))));
                    }
                });
            }
        };
    }
}
