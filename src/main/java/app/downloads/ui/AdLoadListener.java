package app.downloads.ui;

import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;

/**
 * a() receives a status object and does nothing with it.
 */
public class AdLoadListener implements i.d.b.c.a.y.c {
    public final DownloadScreen_Activity activity;

    public AdLoadListener(DownloadScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.c.a.y.b status) {
    }
}
