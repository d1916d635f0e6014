package app.downloads.ui;

import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;

/**
 * Receives a() callbacks with an event object and ignores every one.
 */
public class ImageAdListener implements i.d.b.c.a.y.c {
    public final Image_FullShowActivity activity;
    public ImageAdListener(Image_FullShowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(i.d.b.c.a.y.b adEvent) {
    }
}
