/*
 * When an AdMob ad fails to load, the player's fallback card is shown and the ad placeholder is
 * set to GONE, so the empty placeholder takes no space.
 */
package app.player.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

public class AdFailedListener extends AdListener {
    private final VideoPlayer_Online player;

    public AdFailedListener(VideoPlayer_Online player) {
        this.player = player;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        player.cardView.setVisibility(View.VISIBLE);
        player.adPlaceholder.setVisibility(View.GONE);
    }
}
