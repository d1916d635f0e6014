package app.ads.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.io.File;

/**
 * Click listener for the "WhatsApp share" action in the wallpaper detail view.
 * Shares the image through WhatsApp, downloading it first if needed, and tells the
 * user when WhatsApp is not installed.
 */
public class WhatsAppShareClickListener implements View.OnClickListener {
    public final Full_WallpaperActivity activity;

    public WhatsAppShareClickListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        this.activity.whatsAppShareButton.startAnimation(this.activity.bounceAnimation);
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
        // Only two paths return early: not on disk with WhatsApp installed, and on disk with
        // WhatsApp installed. Every other case falls through to the toast. Nothing is downloaded
        // when WhatsApp is missing.
        if (!file.exists()) {
            // not downloaded yet -> download it then share
            if (activity.isPackageInstalled("com.whatsapp")) {
                activity.new WhatsAppShareTask().execute(share_url);
                return;
            }
        } else {
            // already downloaded -> build a content:// uri and share via WhatsApp
            Uri imageUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            // The URI above is built before this check, so getUriForFile runs even when WhatsApp
            // is absent.
            if (activity.isPackageInstalled("com.whatsapp")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // setPackage limits the send to WhatsApp, so the chooser offers only that app.
                share.setPackage("com.whatsapp");
                activity.startActivity(Intent.createChooser(share, "Share using"));
                return;
            }
        }
        Toast.makeText(activity, "WhatsApp is not currently installed on your phone", Toast.LENGTH_SHORT).show();
    }
}
