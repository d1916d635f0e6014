package app.ads.main;

import com.elbefen.fullscreenvideostatus.WP.Image_FullWPActivity;

/**
 * the load callback leaves the activity unchanged
 */
public class FullWpAdLoadListener implements i.d.b.c.a.y.c {
    public final Image_FullWPActivity activity;

    public FullWpAdLoadListener(Image_FullWPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.c.a.y.b nativeAd) {

    }
}
