/*
 * Builds WallpaperActivity's category tabs once a token arrives. On a 200 token response it
 * requests the category list with that token and puts a locally made "All" category with index "0"
 * in front. It creates the pager adapter and one tab per category, links the tab layout to the
 * ViewPager and gives each tab a custom view. It then installs TabStyleListener and hides the
 * progress bar. A failed token or category call goes to activity.loadFailed, while a category
 * response other than 200 does nothing.
 */
package app.ads.wallpaper;

import retrofit2.Callback;
import retrofit2.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.Tokan;
import com.elbefen.fullscreenvideostatus.Model.Wallpaper_Cat;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

import java.util.ArrayList;

import retrofit2.Response;

public class WallpaperTokanCallback implements Callback<Tokan> {

    public final WallpaperActivity activity;

    public WallpaperTokanCallback(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Tokan> call, Response<Tokan> response) {
        // Continues only when response.code() is 200. Anything else leaves the progress bar showing.
        if (response.code() == 200) {
            Tokan tokan = response.body();
            APIClient.getWallpaperTokan().GetWallpaper_list("Bearer " + tokan.tokan)
                    .enqueue(new Callback<Wallpaper_Cat>() {
                @Override
                public void onResponse(Call<Wallpaper_Cat> call, Response<Wallpaper_Cat> response) {
                    if (response.code() == 200) {
                        Wallpaper_Cat wallpaper_cat = response.body();
                        Wallpaper_Cat.Wallpaper allCategory = new Wallpaper_Cat.Wallpaper();
                        allCategory.setCategory("All");
                        allCategory.setIndexNumber("0");
                        // Add "All" as the first category
                        wallpaper_cat.data.add(0, allCategory);
                        // The copy is a new list, so the adapter and the loops below do not share
                        // the response's list object.
                        ArrayList<Wallpaper_Cat.Wallpaper> categories = new ArrayList<>();
                        categories.addAll(wallpaper_cat.data);
                        // When fragmentManager is null, pagerAdapter keeps what it held before,
                        // and that value is still given to the ViewPager below.
                        if (activity.fragmentManager != null) {
                            // getTabCount() is read before any tab is added below, so it passes
                            // the number of tabs already present.
                            activity.pagerAdapter = activity.new WallpaperPagerAdapter(activity.fragmentManager, activity.tabLayout.getTabCount(), categories);
                        }
                        // These tabs do not last: setupWithViewPager below rebuilds the tab list
                        // from the pager adapter.
                        for (int i = 0; i < categories.size(); i++) {
                            TabLayout.Tab tab = activity.tabLayout.newTab();
                            tab.setText(categories.get(i).Wall_category);
                            activity.tabLayout.addTab(tab);
                        }
                        activity.tabLayout.setSmoothScrollingEnabled(true);
                        activity.viewPager.setAdapter(activity.pagerAdapter);
                        activity.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));
                        // TabLayout drops and recreates its tabs from the adapter here, so the
                        // custom views must be set after this call.
                        activity.tabLayout.setupWithViewPager(activity.viewPager);
                        activity.tabLayout.setSmoothScrollingEnabled(true);

                        // Each tab gets a custom_tab view with its category name. Tab 0 is set to
                        // tabtext at 22, the same style TabStyleListener's onTabSelected applies.
                        for (int i = 0; i < categories.size(); i++) {
                            // Requires the rebuilt tab count to be at least categories.size(), or
                            // getTabAt returns null for the missing index.
                            final TabLayout.Tab tabAt = activity.tabLayout.getTabAt(i);
                            ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(i).requestLayout();
                            final View customLayout = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
                            final TextView customTabName = customLayout.findViewById(R.id.custom_tab_name);
                            customTabName.setText(categories.get(i).Wall_category);
                            tabAt.setCustomView(customLayout);

                            ((TextView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(activity.getResources().getColor(R.color.tabtext));
                            ((TextView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(22.0f);
                        }
                        // Added after tab 0 is styled by hand, so it only handles later selection
                        // changes; it needs every tab to carry the custom view set above.
                        activity.tabLayout.addOnTabSelectedListener(new TabStyleListener(activity));
                        // Reached only on a 200 category response, so any other code leaves the
                        // bar showing.
                        activity.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Wallpaper_Cat> call, Throwable t) {
                    activity.loadFailed();
                }
            });
        }
    }

    /**
     * A failed token or category request shows the no-internet panel, whose reload asks again.
     */
    @Override
    public void onFailure(Call<Tokan> call, Throwable t) {
        activity.loadFailed();
    }
}
