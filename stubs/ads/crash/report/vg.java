// Stand-in: GMA-internal native-ad-loaded listener wrapper under its shortened name vg (wraps an OnNativeAdLoadedListener).
package ads.crash.report;

import com.google.android.gms.ads.nativead.NativeAd;

public final class vg {
    final NativeAd.OnNativeAdLoadedListener a;

    public vg(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
