/*
 * When an AdMob ad fails to load, tempCard is shown again and adPlaceholder is set to GONE, so the
 * empty ad slot takes no space in the layout.
 */
package app.ads.wallpaper;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

public class AdFailureListener extends AdListener {

    public final WallpaperActivity activity;

    public AdFailureListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.tempCard.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
