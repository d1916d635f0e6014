/*
 * When a Google ad fails to load on the start screen, it shows the activity's adFrame placeholder
 * and removes the given ad layout.
 */
package app.ads.views;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;

public class StartAdListener extends AdListener {
    private final Start_Activity activity;
    private final FrameLayout layout;

    public StartAdListener(final Start_Activity activity, final FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.adFrame.setVisibility(View.VISIBLE);
        // GONE so the empty layout takes no room.
        layout.setVisibility(View.GONE);
    }
}
