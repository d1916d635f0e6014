/*
 * Gives the Mobile Ads SDK an initialization callback bound to the online player. The callback
 * ignores the status, so nothing in the player waits on initialization through this class.
 */
package app.player.listeners;

import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class GoogleAdListener implements OnInitializationCompleteListener {
    private final VideoPlayer_Online player;

    public GoogleAdListener(VideoPlayer_Online player) {
        this.player = player;
    }

    /**
     * Receives the initialization callback and takes no action on it.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
