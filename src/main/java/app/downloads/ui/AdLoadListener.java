/*
 * Supplies the Google Mobile Ads initialization callback for a DownloadScreen_Activity and keeps a
 * final reference to that activity. Completion changes no state.
 */
package app.downloads.ui;

import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * onInitializationComplete receives a status object and does nothing with it.
 */
public class AdLoadListener implements OnInitializationCompleteListener {
    public final DownloadScreen_Activity activity;

    public AdLoadListener(DownloadScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
