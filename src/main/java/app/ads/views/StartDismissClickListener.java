/*
 * Click handler that only dismisses the exit dialog held in Start_Activity's static exitDialog
 * field; the app stays open.
 */
package app.ads.views;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;

public class StartDismissClickListener implements View.OnClickListener {
    private final Start_Activity activity;

    public StartDismissClickListener(final Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Start_Activity.exitDialog.dismiss();
    }
}
