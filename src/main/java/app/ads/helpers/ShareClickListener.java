/*
 * Click handler that opens a chooser for sharing plain text. It reads the subject and package name
 * from the activity of the given RatingDialog, which must be non-null when the click arrives.
 */
package app.ads.helpers;

import android.content.Intent;
import android.view.View;

import com.elbefen.fullscreenvideostatus.R;

public class ShareClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public ShareClickListener(RatingDialog ratingDialog) {
        dialog = ratingDialog;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, dialog.activity.getString(R.string.app_name));
        // The store address is built from the running package name, so it follows whatever package
        // the app is installed under.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: " + "https://play.google.com/store/apps/details?id=" + dialog.activity.getPackageName());
        dialog.activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
    }
}
