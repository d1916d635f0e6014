package app.player.listeners;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

/**
 * Restyles a tab's custom_tab_name text: onTabUnselected sets tabtextun at 15sp and onTabSelected
 * sets tabtext at 22sp. Every tab needs the custom view from CategoryLoadCallback, or findViewById fails.
 */
public class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public final Video_MainActivity activity;

    public TabStyleListener(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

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
