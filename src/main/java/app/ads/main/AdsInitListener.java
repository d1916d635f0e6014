/*
 * Implements the mobile ads SDK initialization-complete callback and holds a WPVideoPlayer.
 * onInitializationComplete has an empty body, so finishing initialization takes no action here.
 */
package app.ads.main;

import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitListener implements OnInitializationCompleteListener {
    private final WPVideoPlayer player;

    public AdsInitListener(WPVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
