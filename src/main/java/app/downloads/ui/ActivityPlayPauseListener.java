package app.downloads.ui;

import android.os.Handler;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;
import com.elbefen.fullscreenvideostatus.R;

public class ActivityPlayPauseListener implements View.OnClickListener {
    private final Player_DActivity activity;

    public ActivityPlayPauseListener(Player_DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPlayWhenReady() picks the branch: true pauses and shows the play icon, false resumes
        // and shows the pause icon.
        if (activity.player.getPlayWhenReady()) {
            activity.pauseVideo();
            activity.playButton.setImageResource(R.drawable.play);
        } else {
            activity.resumeVideo();
            activity.playButton.setImageResource(R.drawable.pause);

            // Two seconds after resuming, the button hides only if getPlayWhenReady() is true by
            // then; otherwise it stays visible.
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
