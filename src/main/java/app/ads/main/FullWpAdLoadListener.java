/*
 * Keeps a reference to Image_FullWPActivity as the callback for Google Mobile Ads SDK
 * initialization. The completion method has an empty body, so finishing initialization starts
 * nothing from here.
 */
package app.ads.main;

import com.elbefen.fullscreenvideostatus.WP.Image_FullWPActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FullWpAdLoadListener implements OnInitializationCompleteListener {
    public final Image_FullWPActivity activity;

    public FullWpAdLoadListener(Image_FullWPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
