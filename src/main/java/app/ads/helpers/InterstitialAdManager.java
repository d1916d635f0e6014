package app.ads.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;

/**
 * Holds a single interstitial in static state and loads and shows it.
 */
public class InterstitialAdManager {
    public static InterstitialAd interstitialAd;
    public static boolean adLoaded = false;
    public static boolean adLoadFailed = false;

    public static void loadInterstitial(Context context) {
        // Both flags are reset before each request, and the ad it replaces is dropped, so a shown
        // ad is never shown again. The load callbacks then set one of them to true.
        adLoaded = false;
        adLoadFailed = false;
        interstitialAd = null;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        // The listener keeps the context so InterstitialCallback can reload with it later.
        InterstitialAd.load(context, AdConfig.interstitialAdPath, adRequest, new InterstitialAdListener(context) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                    String message = "google_inter_failed_" + loadAdError;
                    interstitialAd = null;
                    adLoadFailed = true;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                adLoaded = true;
                InterstitialCallback callback = new InterstitialCallback(this);
                interstitialAd.setFullScreenContentCallback(callback);
            }
        });
    } 

    /**
     * With an ad, showAdOnResume is set before showing. Without one, a reload happens only after a
     * failed load, so an in-flight request is not repeated.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            AppOpenManagerNew.showAdOnResume = true;
            interstitialAd.show(activity);
        } else if (adLoadFailed) {
            loadInterstitial(activity);
        }
    }

    // Load callback that keeps the context so the ad can be reloaded later
    abstract static class InterstitialAdListener extends InterstitialAdLoadCallback {
        final Context context;

        InterstitialAdListener(Context context) {
            this.context = context;
        }
    }
}
