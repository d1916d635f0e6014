/*
 * Receives the Mobile Ads initialization callback for a WallpaperActivity;
 * onInitializationComplete ignores the status and does nothing, so finishing initialization starts
 * no ad load here.
 */
package app.ads.wallpaper;

import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {
    public final WallpaperActivity activity;

    public AdInitListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
