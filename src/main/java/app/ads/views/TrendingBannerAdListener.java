/*
 * Banner listener for the trending screen. A failed load shows adCard and hides adPlaceholder, and
 * success changes nothing here.
 */
package app.ads.views;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Activity.TrendingAppActivity;

public class TrendingBannerAdListener extends AdListener {
    public final TrendingAppActivity activity;

    public TrendingBannerAdListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The reverse of TrendingNativeAdBinder, which hides adCard and shows adPlaceholder when a
        // native ad arrives.
        activity.adCard.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
