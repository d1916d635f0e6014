package app.ads.main;

import android.view.View;

import com.elbefen.fullscreenvideostatus.WP.Image_FullWPActivity;

public class AdFailListener extends i.d.b.c.a.c {
    public final Image_FullWPActivity activity;

    public AdFailListener(Image_FullWPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(i.d.b.c.a.m_2 error) {
        // undoes the loaded state: the placeholder comes back and the Google container is hidden
        activity.tempLayout.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
