package app.ads.main;

import android.view.View;

import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import i.d.b.c.a.c;
import i.d.b.c.a.m_2;

public class GoogleAdListener extends c {
    private final WPVideoPlayer player;

    public GoogleAdListener(WPVideoPlayer player) {
        this.player = player;
    }

    /**
     * Undoes the loaded state by showing the placeholder card again and hiding the ad placeholder.
     */
    @Override
    public void c(m_2 errorCode) {
        player.tempCard.setVisibility(View.VISIBLE);
        player.adPlaceholder.setVisibility(View.GONE);
    }
}
