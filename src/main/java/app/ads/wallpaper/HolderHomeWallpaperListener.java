/*
 * Sets the home screen wallpaper when its option in the activity's wallpaper dialog is clicked,
 * from an image file handed in at construction. It reaches the activity only through the task's
 * activity field. Each click closes the dialog, decodes the file into a bitmap and passes it to
 * WallpaperManager, and a toast reports the outcome.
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

/**
 * Sets the image saved by {@code DownloadOptionsTask} as the home screen wallpaper.
 */
public class HolderHomeWallpaperListener implements View.OnClickListener {
    /**
     * Only the task's activity is used: it supplies the dialog and the context for the manager and
     * the toasts.
     */
    public final Full_WallpaperActivity.DownloadOptionsTask task;
    public final File imageFile;

    public HolderHomeWallpaperListener(Full_WallpaperActivity.DownloadOptionsTask task, File file) {
        this.task = task;
        this.imageFile = file;
    }

    @Override

    public void onClick(View view) {
        // The dialog is closed before anything else, so it closes whether or not setting the
        // wallpaper succeeds.
        this.task.activity.wallpaperDialog.dismiss();
        // String.valueOf on a File gives its path; decodeFile returns null when the file cannot be
        // decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(this.imageFile));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.task.activity);
        try {
            // The four-argument setBitmap exists only from API 24. With FLAG_SYSTEM alone only
            // the home screen changes.
            if (Build.VERSION.SDK_INT >= 24) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(this.task.activity, "Home screen wallpaper set", Toast.LENGTH_SHORT).show();
            } else {
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(this.task.activity, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any exception thrown while setting the wallpaper ends here.
            Toast.makeText(this.task.activity, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
