package app.ads.main;

import android.view.View;

import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the placeholder card again when the ad fails to load.
 */
public class MainBannerAdListener extends AdListener {
    public final WP_MainActivity activity;

    public MainBannerAdListener(WP_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // This reverses the loader's swap: the card becomes visible and the ad slot is removed.
        this.activity.tempCard.setVisibility(View.VISIBLE);
        this.activity.adPlaceholder.setVisibility(View.GONE);
    }
}
