/*
 * On a click, bounces the given button with the activity's bounceAnimation and, only when the
 * network is available, requests a token that CategoryLoadCallback turns into the category tabs.
 */
package app.player.listeners;

import android.view.View;
import android.widget.Button;

import app.ads.helpers.AdConfig;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

public class TokenFetchClickListener implements View.OnClickListener {
    public final Video_MainActivity activity;
    public final Button button;

    public TokenFetchClickListener(Video_MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.startAnimation(activity.bounceAnimation);
        // Offline, the click plays only the animation.
        if (AdConfig.isNetworkAvailable(activity)) {
            APIClient.getTokan().Tokan_Url().enqueue(new CategoryLoadCallback(activity));
        }
    }
}
