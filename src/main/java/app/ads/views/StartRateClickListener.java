/*
 * Rate-button handler for the exit dialog: it closes the dialog, then opens this app's store
 * listing, first through the market scheme and, if nothing handles that, through the web page.
 */
package app.ads.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;

public class StartRateClickListener implements View.OnClickListener {
    private final Start_Activity activity;

    public StartRateClickListener(final Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Start_Activity.exitDialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
