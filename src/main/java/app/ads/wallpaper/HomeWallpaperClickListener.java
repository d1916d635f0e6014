/*
 * Click handler that sets a downloaded image file as the wallpaper from the options dialog of
 * Full_WallpaperActivity. It closes host.activity's wallpaperDialog, decodes the file into a
 * bitmap, applies it through WallpaperManager and reports the result in a toast.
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

public class HomeWallpaperClickListener implements View.OnClickListener {

    public final Full_WallpaperActivity.DownloadOptionsTask host;
    public final File file;

    public HomeWallpaperClickListener(Full_WallpaperActivity.DownloadOptionsTask host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        host.activity.wallpaperDialog.dismiss();
        // The manager is obtained from the application context rather than from the activity
        // itself.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(host.activity.getApplicationContext());
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(file));
        try {
            // The four-argument setBitmap with which-flags exists only from API 24, hence the
            // split.
            if (Build.VERSION.SDK_INT >= 24) {
                // Home and lock screen both change, with
                // backup off. Below API 24 the one-argument setBitmap sets the system wallpaper.
                wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                Toast.makeText(host.activity, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
            } else {
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(host.activity, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception thrown by setBitmap, such as an IOException or a SecurityException,
            // ends in this toast instead of a crash.
            Toast.makeText(host.activity, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
