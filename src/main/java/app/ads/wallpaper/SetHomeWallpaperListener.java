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
    public final Full_WallpaperActivity activity;
    public final File imageFile;

    public SetHomeWallpaperListener(Full_WallpaperActivity activity, File file) {
        this.activity = activity;
        this.imageFile = file;
    }

    @Override

    public void onClick(View v) {
        // The dialog is dismissed first, so it closes whether or not setting the wallpaper
        // succeeds.
        this.activity.wallpaperDialog.dismiss();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity.getApplicationContext());
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(this.imageFile));
        try {
            // The four-argument setBitmap exists only from API 24. Flag 1 is
            // WallpaperManager.FLAG_SYSTEM, so only the home screen changes, with backup allowed.
            if (Build.VERSION.SDK_INT >= 24) {
                wallpaperManager.setBitmap(myBitmap, null, true, 1);
                Toast.makeText(this.activity, "Home screen wallpaper set", 0).show();
            } else {
                // Before API 24 no target can be chosen; the single-argument call sets the
                // wallpaper as a whole.
                wallpaperManager.setBitmap(myBitmap);
                Toast.makeText(this.activity, "Wallpaper set successfully!", 0).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this.activity, "failed to set wallpaper", 0).show();
        }
    }
}
