package app.ads.wallpaper;

import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

/**
 * Receives a status and ignores it; nothing here depends on it.
 */
public class AdInitListener implements i.d.b.c.a.y.c {
    public final WallpaperActivity activity;

    public AdInitListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.c.a.y.b status) {
    }
}
