// Stand-in: Google Mobile Ads appopen.AppOpenAd; load delivers a local test ad (or, with TestAdSettings.noFill, no fill).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.TestAdSettings;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** Loads an app-open ad: on the main looper, onAdLoaded(ad) or, with TestAdSettings.noFill, onAdFailedToLoad. Nothing is sent. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        // Context, ad unit ID, request and orientation are all ignored here, unlike the Google
        // Mobile Ads SDK, which requests an ad for that unit.
        TestAdSettings.deliver(() -> loadCallback.onAdLoaded(new TestAppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    private static final class TestAppOpenAd extends AppOpenAd {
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
