// Stand-in: Google Mobile Ads interstitial.InterstitialAd; load delivers a local test ad (or, with TestAdSettings.noFill, no fill).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.TestAdSettings;

public abstract class InterstitialAd {
    /** Loads an interstitial: on the main looper, onAdLoaded(ad) or, with TestAdSettings.noFill, onAdFailedToLoad. Nothing is sent. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback loadCallback) {
        // Context, ad unit ID and request are ignored here, unlike the Google Mobile Ads SDK,
        // which loads the ad for that unit.
        TestAdSettings.deliver(() -> loadCallback.onAdLoaded(new TestInterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class TestInterstitialAd extends InterstitialAd {
        private final TestAdSettings.FullScreenAd ad = new TestAdSettings.FullScreenAd();

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            ad.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            ad.show();
        }
    }
}
