package app.ads.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.io.File;

/**
 * Click listener for the "Share" action in the wallpaper detail view.
 * Shares the saved image, or downloads it first if it is not saved yet.
 */
public class ShareWallpaperClickListener implements View.OnClickListener {
    public final Full_WallpaperActivity activity;

    public ShareWallpaperClickListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        this.activity.shareButton.startAnimation(this.activity.bounceAnimation);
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
        // When the file is not on disk, ShareTask is started with the image URL instead of sharing
        // now.
        if (!file.exists()) {
            activity.new ShareTask().execute(share_url);
        } else {
            // The authority must match the provider declared for packageName + ".provider".
            // getUriForFile throws IllegalArgumentException for a file outside that provider's
            // configured paths.
            Uri fromFile = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, fromFile);
            activity.startActivity(Intent.createChooser(share, "Share using"));
        }
    }
}
