/*
 * Receives the mobile ads SDK initialization callback for WP_MainActivity.
 * onInitializationComplete is empty, so completing initialization does nothing in this class.
 */
package app.ads.main;

import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainAdsInitListener implements OnInitializationCompleteListener {
    private final WP_MainActivity activity;

    public MainAdsInitListener(WP_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
