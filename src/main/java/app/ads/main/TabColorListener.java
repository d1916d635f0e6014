package app.ads.main;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;

/**
 * Restyles each tab's custom_tab_name text. That view must exist in the tab's custom view, or
 * findViewById returns null and the calls throw.
 */
public class TabColorListener implements TabLayout.OnTabSelectedListener {
    private final WP_MainActivity activity;

    public TabColorListener(WP_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * onTabUnselected and onTabSelected mirror each other: the first sets tabtextun at size 15,
     * the second tabtext at size 22. Change them together.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(activity.getResources().getColor(R.color.tabtextun));
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(15);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(activity.getResources().getColor(R.color.tabtext));
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(22);
    }
}
