/*
 * Receives the ad SDK's initialization-complete callback for the wallpaper screen; its method body
 * is empty, so completion starts no further work here.
 */
package app.ads.wallpaper;

import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad SDK initialization listener for the wallpaper screen; does nothing on completion.
 */
public class WallpaperAdLoadListener implements OnInitializationCompleteListener {
    public final Full_WallpaperActivity activity;

    public WallpaperAdLoadListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
