/*
 * When a Google ad fails to load on the settings screen, it shows the activity's placeholder
 * layout and removes the given ad frame.
 */
package app.ads.views;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Activity.SettingActivity;

public class SettingAdListener extends AdListener {
    private final SettingActivity activity;
    private final FrameLayout layout;

    public SettingAdListener(final SettingActivity activity, final FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.tempBigLayout.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the empty frame takes no space.
        layout.setVisibility(View.GONE);
    }
}
