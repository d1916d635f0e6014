/*
 * Sets the lock screen wallpaper when the lock option in the activity's wallpaper dialog is
 * clicked, using the image file given at construction. The click closes the dialog and decodes the
 * file. On API 24 and above the bitmap goes to WallpaperManager with FLAG_LOCK; on older versions
 * nothing is set and a toast says so.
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
 * Sets the downloaded image as the lock screen wallpaper from the options dialog
 * (only on API 24 and above).
 */
public class SetLockWallpaperListener implements View.OnClickListener {
    public final Full_WallpaperActivity activity;
    public final File imageFile;

    public SetLockWallpaperListener(Full_WallpaperActivity activity, File file) {
        this.activity = activity;
        this.imageFile = file;
    }

    @Override

    public void onClick(View v) {
        // The dialog closes first, on every path, including the unsupported one.
        this.activity.wallpaperDialog.dismiss();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity.getApplicationContext());
        // The file is decoded even below API 24, where the bitmap goes unused.
        Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(this.imageFile));
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // A separate lock screen wallpaper can only
                // be set from API 24.
                wallpaperManager.setBitmap(myBitmap, null, true, WallpaperManager.FLAG_LOCK);
                // Backup is allowed, and no crop rectangle is passed.
                Toast.makeText(this.activity, "Lock screen wallpaper set", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "Lock screen wallpaper not supported", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any exception from setting the wallpaper ends here.
            Toast.makeText(this.activity, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
