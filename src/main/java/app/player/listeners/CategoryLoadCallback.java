/*
 * Builds Video_MainActivity's category tabs from two chained Retrofit requests: the token answer
 * received here is sent as a Bearer header to doGetCategory, and the category list that comes back
 * feeds a CategoryPagerAdapter, the ViewPager and the TabLayout. Each tab gets an inflated
 * custom_tab view carrying its category name, and TabStyleListener is attached to restyle tabs as
 * they are selected. Any network failure or non-200 answer at either step ends in showNoData.
 * TokenFetchClickListener enqueues an instance of this callback on the token request.
 */
package app.player.listeners;

import retrofit2.Callback;
import retrofit2.Call;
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

import java.util.List;

import retrofit2.Response;

public class CategoryLoadCallback implements Callback<Tokan> {
    public final Video_MainActivity activity;

    public CategoryLoadCallback(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<Tokan> call, Throwable t) {
        showNoData();
    }

    /** A failed token or category request shows the no-data view, whose Retry button asks again. */
    public void showNoData() {
        activity.noDataLayout.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<Tokan> call, Response<Tokan> response) {
        // Only a 200 response code proceeds; anything else shows the no-data view.
        if (response.code() == 200) {
            Tokan res = response.body();

            // The category request goes through APIClient.getTokan(), the same client the token
            // request is sent with.
            APIInterface api = APIClient.getTokan();
            // The header value is "Bearer " followed by the raw token string; a token abc gives
            // "Bearer abc".
            Call<CategoryList> categoryCall = api.doGetCategory("Bearer " + res.tokan);
            categoryCall.enqueue(new Callback<CategoryList>() {
                @Override
                public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                    if (response.code() == 200) {
                        CategoryList categoryList = response.body();
                        List<CategoryList.Datum> videoCategoriesList = categoryList.data;
                        // empty is read before any tab is built and decides, after the loop,
                        // whether the no-data view stays visible.
                        boolean empty = videoCategoriesList.isEmpty();
                        // The adapter gets the TabLayout's tab count as it stands now, before
                        // setupWithViewPager, together with the category list.
                        Video_MainActivity.CategoryPagerAdapter pagerAdapter = activity.new CategoryPagerAdapter
                                (activity.getSupportFragmentManager(), activity.tabLayout.getTabCount(), videoCategoriesList);

                        activity.tabLayout.setSmoothScrollingEnabled(true);
                        activity.viewPager.setAdapter(pagerAdapter);


                        // The page listener keeps the tab indicator in step with swipes, and
                        // setupWithViewPager then rebuilds the tabs from the adapter's pages, so
                        // the custom views set in the loop land on those rebuilt tabs.
                        activity.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));
                        activity.tabLayout.setupWithViewPager(activity.viewPager);
                        activity.tabLayout.setSmoothScrollingEnabled(true);
                        // One pass per category; getTabAt(i) relies on the adapter having produced
                        // at least as many pages as there are categories.
                        for (int i = 0; i < videoCategoriesList.size(); i++) {
                            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);

                            // The first child of the TabLayout is the strip holding the tab views;
                            // the old view only gets a relayout request, as tabView is then
                            // reassigned to a newly inflated custom_tab.
                            ViewGroup tabStrip = (ViewGroup) activity.tabLayout.getChildAt(0);
                            View tabView = tabStrip.getChildAt(i);
                            tabView.requestLayout();
                            // Inflated with a null parent, the view gets no layout params until
                            // setCustomView attaches it to the tab.
                            tabView = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
                            TextView tabName = tabView.findViewById(R.id.custom_tab_name);
                            tabName.setText(videoCategoriesList.get(i).category_name);

                            // The custom view replaces the tab's default title, so the
                            // category_name set above is what the tab shows.
                            tab.setCustomView(tabView);
                            // On every pass the first tab's text is restyled with tabtext at 22sp,
                            // matching TabStyleListener.onTabSelected.
                            ((TextView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).
                                    setTextColor(activity.getResources().getColor(R.color.tabtext));
                            ((TextView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(22);
                        }
                        // register the tab style listener only once
                        activity.tabLayout.addOnTabSelectedListener(new TabStyleListener(activity));

                        // Progress and no-data views are hidden only after the tabs are built; an
                        // empty list, which yields no tabs, shows the no-data view instead.
                        activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                        activity.progressView.setVisibility(View.GONE);


                    } else {
                        // A non-200 category answer, like the network failure handled below, falls
                        // back to the same no-data view as a failed token request.
                        showNoData();
                    }
                }

                @Override
                public void onFailure(Call<CategoryList> call, Throwable t) {
                    showNoData();
                }
            });

        } else {
            showNoData();
        }

    }

}
