/*
 * Styles the custom tab labels in DownloadScreen_Activity's tab bar. The selected tab's label
 * turns tabtext colour at 22 sp, and a deselected one turns tabtextun at 15 sp. Reselecting a tab
 * changes nothing.
 */
package app.downloads.ui;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;
import com.elbefen.fullscreenvideostatus.R;

public class TabChangeListener implements TabLayout.OnTabSelectedListener {
    public final DownloadScreen_Activity activity;

    public TabChangeListener(DownloadScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(activity.getResources().getColor(R.color.tabtext));
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.custom_tab_name);
        textView.setTextSize(22);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(activity.getResources().getColor(R.color.tabtextun));
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.custom_tab_name);
        textView.setTextSize(15);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
