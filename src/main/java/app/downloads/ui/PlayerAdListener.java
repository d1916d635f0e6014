/*
 * Google Mobile Ads initialization callback for the player screen; it keeps the activity
 * reference, and completion leads to no further action.
 */
package app.downloads.ui;

import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Receives the initialization status and ignores it.
 */
public class PlayerAdListener implements OnInitializationCompleteListener {
    public final Player_DActivity activity;
    public PlayerAdListener(Player_DActivity activity){
        this.activity = activity;
    }
    @Override
    public void onInitializationComplete(InitializationStatus adEvent) {

    }
}
