package app.ads.wallpaper;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

/**
 * Restyles the custom tab labels. Every tab's custom view must contain custom_tab_name.
 */
public class TabStyleListener implements TabLayout.OnTabSelectedListener {

    public final WallpaperActivity activity;

    public TabStyleListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies tabtextun at 15, the smaller style.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(activity.getResources().getColor(R.color.tabtextun));
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(15);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Applies tabtext at 22, the style tab 0 starts with.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(activity.getResources().getColor(R.color.tabtext));
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(22);

    }
}
