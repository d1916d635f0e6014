package app.ads.wallpaper;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.io.File;

/**
 * Click listener for the "Download" action in the wallpaper detail view.
 * Downloads the current wallpaper unless it is already saved.
 */
public class DownloadWallpaperClickListener implements View.OnClickListener {
    public final Full_WallpaperActivity activity;

    public DownloadWallpaperClickListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        this.activity.downloadButton.startAnimation(this.activity.bounceAnimation);
        int pos = this.activity.currentPosition;
        StringBuilder builder = new StringBuilder();
        NativeAdUtils.appendStoragePath(builder, "/");
        // The path ends in "/Download/" plus the app name, since Environment.DIRECTORY_DOWNLOADS is
        // "Download". mkdirs also creates missing parent directories.
        File myDir = new File(
                builder.append(Environment.DIRECTORY_DOWNLOADS).append("/").append(Splash_Activity.appName).toString());
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // get(pos) throws IndexOutOfBoundsException when currentPosition is outside the list. Both
        // values are stored on the activity before any task starts.
        activity.imageUrl = activity.wallpapers.get(pos).getLarge();
        activity.currentTitle = activity.wallpapers.get(pos).getTitle();
        String share_url = activity.imageUrl;
        File file = new File(myDir, NativeAdUtils.appendTwoAndBuild(new StringBuilder(),
                activity.currentTitle, ".jpg"));
        // Whether the file exists is decided only by the name built from currentTitle and ".jpg".
        if (file.exists()) {
            Toast.makeText(activity, "This Image Already Downloaded", Toast.LENGTH_SHORT).show();
        } else {
            // DownloadTask is an inner class, so it is created with the activity as its enclosing
            // instance.
            activity.new DownloadTask().execute(share_url);
        }
    }
}
