/*
 * Undoes the ad slot on the wallpaper screen when an ad load fails: the placeholder card is shown
 * again and the ad placeholder is removed from the layout.
 */
package app.ads.wallpaper;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the placeholder card again when the wallpaper screen's ad fails to load.
 */
public class WallpaperAdFailedListener extends AdListener {
    public final Full_WallpaperActivity activity;

    public WallpaperAdFailedListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.tempCard.setVisibility(View.VISIBLE);
        // GONE frees the placeholder's space, so the card fills it.
        this.activity.adPlaceholder.setVisibility(View.GONE);
    }
}
