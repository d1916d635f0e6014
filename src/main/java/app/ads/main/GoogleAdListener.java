/*
 * When a mobile ads load fails, WPVideoPlayer's ad area falls back: tempCard becomes visible and
 * adPlaceholder is hidden with GONE, giving up its layout space.
 */
package app.ads.main;

import android.view.View;

import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class GoogleAdListener extends AdListener {
    private final WPVideoPlayer player;

    public GoogleAdListener(WPVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        player.tempCard.setVisibility(View.VISIBLE);
        player.adPlaceholder.setVisibility(View.GONE);
    }
}
