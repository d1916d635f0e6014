package app.downloads.ui;

import android.os.Handler;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;
import com.elbefen.fullscreenvideostatus.R;

public class ActivityPlayPauseAltListener implements View.OnClickListener {
    private final Player_DActivity activity;

    public ActivityPlayPauseAltListener(Player_DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPlayWhenReady() picks the branch: true pauses and sets the play icon, false resumes and
        // sets the pause icon.
        if (activity.player.getPlayWhenReady()) {
            activity.pauseVideo();
            activity.playButton.setImageResource(R.drawable.play);
        } else {
            activity.resumeVideo();
            activity.playButton.setImageResource(R.drawable.pause);

            // The delayed check re-reads getPlayWhenReady() after two seconds, so the button hides
            // only if it is still true then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.player.getPlayWhenReady()) {
                        activity.playButton.setVisibility(View.GONE);
                    }
                }
            }, 2000);
        }
    }
}
