// Stand-in: GMA-internal AdLoader builder under its shortened name p_2 (A3 = forNativeAd, d2 = withAdListener, b = build), over the real-named AdLoader.Builder.
package ads.crash.report;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

public final class p_2 {
    private final AdLoader.Builder builder;

    p_2(Context context, String adUnitId) {
        builder = new AdLoader.Builder(context, adUnitId);
    }

    public void A3(vg listener) throws RemoteException {
        builder.forNativeAd(listener.a);
    }

    public void d2(fu2 listener) throws RemoteException {
        builder.withAdListener(listener.a);
    }

    /** The loader: each d0 loads the request through the real-named AdLoader. */
    public t b() throws RemoteException {
        final AdLoader loader = builder.build();
        return new t() {
            @Override
            public void d0(m1 request) {
                loader.loadAd(request.b);
            }
        };
    }
}
