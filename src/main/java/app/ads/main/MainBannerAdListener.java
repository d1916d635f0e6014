package app.ads.main;

import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;

import i.d.b.c.a.c;
import i.d.b.c.a.m_2;

/**
 * Shows the placeholder card again when the ad fails to load.
 */
public class MainBannerAdListener extends c {
    public final WP_MainActivity activity;

    public MainBannerAdListener(WP_MainActivity activity) {
        this.activity = activity;
    }

    @Override

    public void c(m_2 error) {
        // This reverses the loader's swap: the card becomes visible (0) and the ad slot is removed
        // (8).
        this.activity.tempCard.setVisibility(0);
        this.activity.adPlaceholder.setVisibility(8);
    }
}
