package app.ads.wallpaper;

import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import i.d.b.c.a.y.b;
import i.d.b.c.a.y.c;

/**
 * Ad SDK initialization listener for the wallpaper screen; does nothing on completion.
 */
public class WallpaperAdLoadListener implements c {
    public final Full_WallpaperActivity activity;

    public WallpaperAdLoadListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void a(b initializationStatus) {
    }
}
