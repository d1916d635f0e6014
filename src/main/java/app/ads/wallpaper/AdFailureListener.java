package app.ads.wallpaper;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

/**
 * Reverses GoogleNativeAdListener's switch: on an error the placeholder card returns and
 * adPlaceholder hides.
 */
public class AdFailureListener extends i.d.b.c.a.c {

    public final WallpaperActivity activity;

    public AdFailureListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(i.d.b.c.a.m_2 error) {
        activity.tempCard.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
