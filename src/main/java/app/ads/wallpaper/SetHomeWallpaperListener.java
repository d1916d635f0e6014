/*
 * Sets the home screen wallpaper when the home option in the activity's wallpaper dialog is
 * clicked, using the image file given at construction. The click closes the dialog, decodes the
 * file into a bitmap and hands it to WallpaperManager, and a toast reports the outcome.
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
 * Sets the downloaded image as the home screen wallpaper from the options dialog.
 */
public class SetHomeWallpaperListener implements View.OnClickListener {
    /**
     * Supplies the dialog to close and the context for the toasts.
     */
    public final Full_WallpaperActivity activity;
    public final File imageFile;

    public SetHomeWallpaperListener(Full_WallpaperActivity activity, File file) {
        this.activity = activity;
        this.imageFile = file;
    }

    @Override

    public void onClick(View v) {
        this.activity.wallpaperDialog.dismiss();
        // The manager is taken from the application context, not from the activity itself.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity.getApplicationContext());
        // String.valueOf on a File gives its path; decodeFile returns null if the file cannot be
        // decoded.
        Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(this.imageFile));
        try {
            // The four-argument setBitmap exists only from API 24. With FLAG_SYSTEM alone only
            // the home screen changes, with backup allowed.
            if (Build.VERSION.SDK_INT >= 24) {
                wallpaperManager.setBitmap(myBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(this.activity, "Home screen wallpaper set", Toast.LENGTH_SHORT).show();
            } else {
                wallpaperManager.setBitmap(myBitmap);
                // Below API 24, setBitmap has no target flag.
                Toast.makeText(this.activity, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any exception from setting the wallpaper lands here, after the dialog has already
            // been closed.
            Toast.makeText(this.activity, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
