/*
 * Sets both the home and the lock screen wallpaper when the both option in the activity's
 * wallpaper dialog is clicked, from the image file given at construction. The click closes the
 * dialog and decodes the file into a bitmap. On API 24 and above both flags are passed; older
 * versions use the plain setBitmap.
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
 * Sets the downloaded image as both home and lock screen wallpaper from the options dialog.
 */
public class SetSystemWallpaperListener implements View.OnClickListener {
    public final Full_WallpaperActivity activity;
    public final File imageFile;

    public SetSystemWallpaperListener(Full_WallpaperActivity activity, File file) {
        this.activity = activity;
        this.imageFile = file;
    }

    @Override

    public void onClick(View v) {
        this.activity.wallpaperDialog.dismiss();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity.getApplicationContext());
        // String.valueOf on a File gives its path; decodeFile returns null for an unreadable file.
        Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(this.imageFile));
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // Both screens change. Backup is disabled
                // here, unlike the home and lock listeners.
                wallpaperManager.setBitmap(myBitmap, null, false, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
            } else {
                wallpaperManager.setBitmap(myBitmap);
            }
            // One success toast covers both branches, because it follows the if block.
            Toast.makeText(this.activity, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            // Any exception from either setBitmap call ends here.
            Toast.makeText(this.activity, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
