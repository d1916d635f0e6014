/*
 * Finishes the splash screen's remote config fetch. After a successful fetch it marks the activity
 * initialized, copies each non-empty Google and Facebook ad id from its key into a static AdConfig
 * field, stores the interstitial switch, and starts an interstitial load when that switch is yes.
 */
package app.ads.views;

import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;
import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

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
            // Set only on success, so a failed fetch leaves it as it was.
            activity.initialized = true;

            String googleInterstitialId = activity.remoteConfig.getString("google_inter_v2");
            String googleNativeId = activity.remoteConfig.getString("google_native_v2");
            String googleAppOpenId = activity.remoteConfig.getString("google_appopen_v2");

            String fbNativeId = activity.remoteConfig.getString("FB_BigNativeAd");
            String fbNativeBannerId = activity.remoteConfig.getString("FB_NativeBannerAd");
            String fbBannerId = activity.remoteConfig.getString("fb_banner");

            // matches("") is a whole-string regex match against an empty pattern, true only for an
            // empty value, so an empty key keeps AdConfig's earlier value; the same check guards
            // each id below.
            if (!googleInterstitialId.matches("")) {
                // The key is read again here rather than reusing the local variable, which holds
                // the same text.
                AdConfig.interstitialAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("google_inter_v2")).toString();
            }
            if (!googleNativeId.matches("")) {
                AdConfig.nativeAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("google_native_v2")).toString();
            }
            if (!googleAppOpenId.matches("")) {
                AdConfig.appOpenAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("google_appopen_v2")).toString();
            }
            if (!fbNativeId.matches("")) {
                AdConfig.fbNativeAdId = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("FB_BigNativeAd")).toString();
            }
            if (!fbNativeBannerId.matches("")) {
                AdConfig.fbNativeBannerAdId = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("FB_NativeBannerAd")).toString();
            }
            if (!fbBannerId.matches("")) {
                AdConfig.fbBannerAdId = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("fb_banner")).toString();
            }
            // Unlike the ids, the switch is copied even when empty.
            AdConfig.interstitialSwitch = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.getString("firebase_inter")).toString();

            // Whole-string, case-sensitive match: only exactly yes loads; Yes, or yes with a
            // trailing space, does not.
            if (AdConfig.interstitialSwitch.matches("yes")) {
                InterstitialAdManager.loadInterstitial(activity);
            }
        }
    }
}
