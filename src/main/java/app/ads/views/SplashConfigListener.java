package app.ads.views;

import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;
import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;

/**
 * Once the remote config fetch completes, activates the fetched values and copies the ad settings
 * into AdConfig.
 */
public class SplashConfigListener implements i.d.b.c.g.d<Void> {
    private final Splash_Activity activity;

    public SplashConfigListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.c.g.i_2<Void> task) {
        // Everything below runs only when task.j() is true. Otherwise AdConfig keeps its current
        // values.
        if (task.j()) {
            i.d.d.q.d firebaseRemoteConfig = activity.remoteConfig;
            // Activate the fetched values when they differ from the active ones
            i.d.d.q.n.f fetched = firebaseRemoteConfig.c.c();
            if (fetched != null) {
                i.d.d.q.n.f active = firebaseRemoteConfig.d.c();
                // Activation is skipped when the fetched values equal the active ones.
                if (active == null || !fetched.c.equals(active.c)) {
                    i.d.d.q.n.e activeStore = firebaseRemoteConfig.d;
                    // The active store's c field is written under the store's lock.
                    synchronized (activeStore) {
                        activeStore.c = i.d.b.c.b.l.f.j(fetched);
                    }
                    activeStore.g(fetched, false).c(firebaseRemoteConfig.b, new i.d.d.q.a(firebaseRemoteConfig));
                }
            }
            // Set after activation has been started, not after it finishes.
            activity.initialized = true;

            String interstitialAd = activity.remoteConfig.a("google_inter_v2");
            String nativeAd = activity.remoteConfig.a("google_native_v2");
            String appOpenAd = activity.remoteConfig.a("google_appopen_v2");

            String AdUnitId = activity.remoteConfig.a("FB_BigNativeAd");
            String interstitialAdAlt = activity.remoteConfig.a("FB_NativeBannerAd");
            String nativeAdUnitId = activity.remoteConfig.a("fb_banner");

            // matches("") is true only for an empty string, so an empty remote value leaves the
            // existing AdConfig field unchanged.
            if (!interstitialAd.matches("")) {
                AdConfig.interstitialAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.a("google_inter_v2")).toString();
            }
            if (!nativeAd.matches("")) {
                AdConfig.nativeAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.a("google_native_v2")).toString();
            }
            if (!appOpenAd.matches("")) {
                AdConfig.appOpenAdPath = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.a("google_appopen_v2")).toString();
            }
            if (!AdUnitId.matches("")) {
                AdConfig.interstitialAdUnitId = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.a("FB_BigNativeAd")).toString();
            }
            if (!interstitialAdAlt.matches("")) {
                AdConfig.interstitialAdUnitIdAlt = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.a("FB_NativeBannerAd")).toString();
            }
            if (!nativeAdUnitId.matches("")) {
                AdConfig.nativeAdUnitId = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.a("fb_banner")).toString();
            }
            // Assigned without an empty check, unlike the fields above.
            AdConfig.adDebugFlag = NativeAdUtils.newBuilderWith("").append(activity.remoteConfig.a("firebase_inter")).toString();

            // matches("yes") requires the whole value to be exactly "yes", so values like "Yes" or
            // "yes " do not load an interstitial.
            if (AdConfig.adDebugFlag.matches("yes")) {
                InterstitialAdManager.loadInterstitial(activity);
            }
        }
    }
}
