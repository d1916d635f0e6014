// Stand-in: Google Mobile Ads AdListener (the app overrides only onAdFailedToLoad).
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdFailedToLoad here; the SDK class also has onAdLoaded, onAdClicked, onAdClosed,
     * onAdOpened and onAdImpression.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
