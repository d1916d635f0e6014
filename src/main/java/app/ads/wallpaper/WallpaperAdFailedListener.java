package app.ads.wallpaper;

import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import i.d.b.c.a.c;
import i.d.b.c.a.m_2;

/**
 * Shows the placeholder card again when the wallpaper screen's ad fails to load.
 */
public class WallpaperAdFailedListener extends c {
    public final Full_WallpaperActivity activity;

    public WallpaperAdFailedListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void c(m_2 error) {
        this.activity.tempCard.setVisibility(0);
        this.activity.adPlaceholder.setVisibility(8);
    }
}
