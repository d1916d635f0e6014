/*
 * Click handler that closes the app: finishAffinity finishes this activity and every activity
 * below it in the task with the same affinity.
 */
package app.ads.views;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;

public class StartFinishClickListener implements View.OnClickListener {
    private final Start_Activity activity;

    public StartFinishClickListener(final Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
