/*
 * Click handler from the download options of Full_WallpaperActivity that applies a downloaded file
 * to the lock screen only. It dismisses wallpaperDialog and decodes the file. On API 24 and later
 * it calls setBitmap with FLAG_LOCK alone, so the home screen is left as it was, and it reports
 * the outcome in a toast.
 */
package app.ads.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.io.File;

public class LockWallpaperClickListener implements View.OnClickListener {

    public final Full_WallpaperActivity.DownloadOptionsTask host;
    public final File file;

    public LockWallpaperClickListener(Full_WallpaperActivity.DownloadOptionsTask host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        host.activity.wallpaperDialog.dismiss();
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(file));
        // Unlike the home-screen handler, this manager comes from the activity itself, not the
        // application context.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(host.activity);
        try {
            // The four-argument setBitmap exists from API 24; true allows
            // backup. Older devices only get a toast and nothing is set.
            if (Build.VERSION.SDK_INT >= 24) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                Toast.makeText(host.activity, "Lock screen wallpaper set", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(host.activity, "Lock screen wallpaper not supported", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Only exceptions thrown inside the try, such as an IOException from setBitmap, reach
            // this toast; the decoding above runs before it.
            Toast.makeText(host.activity, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
