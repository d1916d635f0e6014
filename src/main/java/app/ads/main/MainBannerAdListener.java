package app.ads.main;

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
        // This reverses the loader's swap: the card becomes visible (0) and the ad slot is removed
        // (8).
        this.activity.tempCard.setVisibility(0);
        this.activity.adPlaceholder.setVisibility(8);
    }
}
