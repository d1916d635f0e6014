package app.player.listeners;

import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization callback with an empty body; the status passed to it is ignored.
 */
public class AdInitListener implements OnInitializationCompleteListener {
    public final Video_MainActivity activity;

    public AdInitListener(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
