/*
 * Full-screen callback for app-open ads that keeps the static loadedAd and isShowingAd fields on
 * AppOpenManagerNew in step with the screen, and starts the next load after a dismissal.
 */
package app.ads.helpers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManagerNew appOpenManager;

    public AppOpenAdCallback(AppOpenManagerNew appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The cached ad and the flag are cleared before loadAd runs, so the new request starts
        // from an empty slot.
        AppOpenManagerNew.loadedAd = null;
        AppOpenManagerNew.isShowingAd = false;
        appOpenManager.loadAd();
    }

    /**
     * A failure to show leaves loadedAd and isShowingAd as they were and starts no reload.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /**
     * Marks the ad as showing. Only onAdDismissedFullScreenContent resets the flag.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManagerNew.isShowingAd = true;
    }
}
