package app.ads.views;

import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;
import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Once the remote config fetch completes, activates the fetched values and copies the ad settings
 * into AdConfig.
 */
public class SplashConfigListener implements OnCompleteListener<Void> {
    private final Splash_Activity activity;

    public SplashConfigListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Everything below runs only when the fetch succeeded. Otherwise AdConfig keeps its current
        // values.
        if (task.isSuccessful()) {
            // Activate the fetched values when they differ from the active ones
            activity.remoteConfig.activateFetched();
            // Set after activation has been started, not after it finishes.
            activity.initialized = true;

            String interstitialAd = activity.remoteConfig.getString("google_inter_v2");
            String nativeAd = activity.remoteConfig.getString("google_native_v2");
            String appOpenAd = activity.remoteConfig.getString("google_appopen_v2");

            String AdUnitId = activity.remoteConfig.getString("FB_BigNativeAd");
            String interstitialAdAlt = activity.remoteConfig.getString("FB_NativeBannerAd");
            String nativeAdUnitId = activity.remoteConfig.getString("fb_banner");

            // matches("") is true only for an empty string, so an empty remote value leaves the
            // existing AdConfig field unchanged.
            if (!interstitialAd.matches("")) {
                AdConfig.interstitialAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("google_inter_v2")).toString();
            }
            if (!nativeAd.matches("")) {
                AdConfig.nativeAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("google_native_v2")).toString();
            }
            if (!appOpenAd.matches("")) {
                AdConfig.appOpenAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("google_appopen_v2")).toString();
            }
            if (!AdUnitId.matches("")) {
                AdConfig.interstitialAdUnitId = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("FB_BigNativeAd")).toString();
            }
            if (!interstitialAdAlt.matches("")) {
                AdConfig.interstitialAdUnitIdAlt = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("FB_NativeBannerAd")).toString();
            }
            if (!nativeAdUnitId.matches("")) {
                AdConfig.nativeAdUnitId = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("fb_banner")).toString();
            }
            // Assigned without an empty check, unlike the fields above.
            AdConfig.adDebugFlag = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("firebase_inter")).toString();

            // matches("yes") requires the whole value to be exactly "yes", so values like "Yes" or
            // "yes " do not load an interstitial.
            if (AdConfig.adDebugFlag.matches("yes")) {
                InterstitialAdManager.loadInterstitial(activity);
            }
        }
    }
}
