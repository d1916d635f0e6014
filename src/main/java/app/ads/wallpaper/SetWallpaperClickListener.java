package app.ads.wallpaper;

import android.os.Environment;
import android.view.View;

import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.io.File;

/**
 * Click listener for the "Set wallpaper" action in the wallpaper detail view.
 * Downloads the image first if needed, otherwise shows the wallpaper options dialog.
 */
public class SetWallpaperClickListener implements View.OnClickListener {
    public final Full_WallpaperActivity activity;

    public SetWallpaperClickListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        this.activity.setWallpaperButton.startAnimation(this.activity.bounceAnimation);
        int pos = this.activity.currentPosition;
        StringBuilder builder = new StringBuilder();
        NativeAdUtils.appendStoragePath(builder, "/");
        // The path ends in "/Download/" plus the app name; mkdirs also creates missing parent
        // directories.
        File myDir = new File(
                builder.append(Environment.DIRECTORY_DOWNLOADS).append("/").append(Splash_Activity.appName).toString());
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // get(pos) throws IndexOutOfBoundsException when currentPosition is outside the list.
        activity.imageUrl = activity.wallpapers.get(pos).getLarge();
        activity.currentTitle = activity.wallpapers.get(pos).getTitle();
        String share_url = activity.imageUrl;
        File file = new File(myDir, NativeAdUtils.appendTwoAndBuild(new StringBuilder(),
                activity.currentTitle, ".jpg"));
        if (!file.exists()) {
            // not yet on disk -> download first
            activity.new DownloadOptionsTask().execute(share_url);
        } else {
            // already on disk -> show the home/lock/both wallpaper options dialog
            activity.wallpaperDialog.show();
            // setOnClickListener replaces any earlier listener. Each time the dialog is shown, its
            // options are rebound to the current file.
            activity.homeOptionLayout.setOnClickListener(new SetHomeWallpaperListener(activity, file));
            activity.lockOptionLayout.setOnClickListener(new SetLockWallpaperListener(activity, file));
            activity.bothOptionLayout.setOnClickListener(new SetSystemWallpaperListener(activity, file));
        }
    }
}
