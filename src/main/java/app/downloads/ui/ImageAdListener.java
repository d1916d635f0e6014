/*
 * Google Mobile Ads initialization callback for the full-image screen; it holds the activity
 * reference, and completion triggers no further work.
 */
package app.downloads.ui;

import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Receives the initialization status and ignores it.
 */
public class ImageAdListener implements OnInitializationCompleteListener {
    public final Image_FullShowActivity activity;
    public ImageAdListener(Image_FullShowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInitializationComplete(InitializationStatus adEvent) {
    }
}
