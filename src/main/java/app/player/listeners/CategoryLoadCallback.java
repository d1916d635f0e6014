package app.player.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.APIInterface;
import com.elbefen.fullscreenvideostatus.Model.CategoryList;
import com.elbefen.fullscreenvideostatus.Model.Tokan;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

import ads.nativead.util.NativeAdUtils;

import java.util.List;

import r.g0;

/**
 * Uses a fetched token to request the category list and builds one custom tab per category.
 */
public class CategoryLoadCallback implements r.f<Tokan> {
    public final Video_MainActivity activity;

    public CategoryLoadCallback(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(r.d<Tokan> call, Throwable t) {
        showNoData();
    }

    /** A failed token or category request shows the no-data view, whose Retry button asks again. */
    public void showNoData() {
        activity.noDataLayout.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void a(r.d<Tokan> call, g0<Tokan> response) {
        String tag = String.valueOf(("onResponse:  response.........    " + response));
        // Only a 200 in response.a.e proceeds; anything else shows the no-data view.
        if (response.a.e == 200) {
            Tokan res = response.b;

            APIInterface api = APIClient.getTokan();
            // Sent as "Bearer " + token, the same header form fetchVideos uses.
            r.d<CategoryList> call2 = api.doGetCategory(NativeAdUtils.newBuilderWith("Bearer ").append(res.tokan).toString());
            call2.T(new r.f<CategoryList>() {
                @Override
                public void a(r.d<CategoryList> call, g0<CategoryList> response) {
                    if (response.a.e == 200) {
                        CategoryList apirespo = response.b;
                        List<CategoryList.Datum> videoCategoriesList = apirespo.data;
                        boolean empty = videoCategoriesList.isEmpty();
                        Video_MainActivity.CategoryPagerAdapter pagerAdapter = activity.new CategoryPagerAdapter
                                (activity.getSupportFragmentManager(), activity.tabLayout.getTabCount(), videoCategoriesList);

                        activity.tabLayout.setSmoothScrollingEnabled(true);
                        activity.viewPager.setAdapter(pagerAdapter);


                        activity.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));
                        // setupWithViewPager recreates the tabs from the pager adapter, so custom
                        // tab views must be set after this call.
                        activity.tabLayout.setupWithViewPager(activity.viewPager);
                        activity.tabLayout.setSmoothScrollingEnabled(true);
                        for (int i = 0; i < videoCategoriesList.size(); i++) {
                            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);

                            // The default tab view is only asked to lay out again; the inflated
                            // custom_tab view then takes its place.
                            ViewGroup childAt = (ViewGroup) activity.tabLayout.getChildAt(0);
                            View tabView = childAt.getChildAt(i);
                            tabView.requestLayout();
                            tabView = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
                            TextView custom_tab_name = tabView.findViewById(R.id.custom_tab_name);
                            custom_tab_name.setText(videoCategoriesList.get(i).category_name);

                            tab.setCustomView(tabView);
                            // On every pass the first tab's text is restyled with tabtext at 22sp,
                            // matching TabStyleListener.c.
                            ((TextView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).
                                    setTextColor(activity.getResources().getColor(R.color.tabtext));
                            ((TextView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(22);
                        }
                        // register the tab style listener only once
                        TabLayout tabLayout = activity.tabLayout;
                        TabStyleListener tabStyleListener = new TabStyleListener(activity);
                        tabLayout.addOnTabSelectedListener(tabStyleListener);

                        // Progress and no-data views are hidden only after the tabs are built; an
                        // empty list, which yields no tabs, shows the no-data view instead.
                        activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                        activity.progressView.setVisibility(View.GONE);


                    } else {
                        showNoData();
                    }
                }

                @Override
                public void b(r.d<CategoryList> call, Throwable t) {
                    String tag = String.valueOf(t.getMessage());
                    showNoData();
                }
            });

        } else {
            showNoData();
        }

    }

}
