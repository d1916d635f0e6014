package app.ads.helpers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;

/**
 * Full screen callbacks for an interstitial. The load listener's context is reused for reloads.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager.InterstitialAdListener callbackOwner;

    public InterstitialCallback(InterstitialAdManager.InterstitialAdListener callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    /**
     * If exitDialogAfterAd was set, this shows the exit dialog once and clears the flag.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        if (AdConfig.exitDialogAfterAd) {
            AdConfig.exitDialogAfterAd = false;
            Start_Activity.exitDialog.show();
        }
        // Resets the flag that showInterstitial sets to true before showing.
        AppOpenManagerNew.showAdOnResume = false;
        // Reloads only when no ad is loaded and the last load failed.
        if (!InterstitialAdManager.adLoaded && InterstitialAdManager.adLoadFailed) {
            InterstitialAdManager.loadInterstitial(callbackOwner.context);
        }
    }

    /**
     * Drops the interstitial so showInterstitial will not show it again, and counts it as a failed
     * load so that the next showInterstitial loads a new one.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
            String message = "google_inter_onAdFailedToShowFullScreenContent_ " + error;
            InterstitialAdManager.interstitialAd = null;
            InterstitialAdManager.adLoaded = false;
            InterstitialAdManager.adLoadFailed = true;
            AppOpenManagerNew.showAdOnResume = false;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Each showing starts loading the next interstitial.
        InterstitialAdManager.loadInterstitial(callbackOwner.context);
    }
}
