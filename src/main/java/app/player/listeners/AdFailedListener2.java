package app.player.listeners;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

/**
 * On a failed load, shows the card view again and hides adPlaceholder, undoing
 * GoogleNativeAdLoader's switch.
 */
public class AdFailedListener2 extends i.d.b.c.a.c {
    public final Video_MainActivity activity;

    public AdFailedListener2(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(i.d.b.c.a.m_2 adError) {
        activity.cardView.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
