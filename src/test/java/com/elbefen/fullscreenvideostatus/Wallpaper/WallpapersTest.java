/*
 * Robolectric tests of WallpaperActivity and its per-category grids, run against the backend
 * AppTestSupport starts before each test and stops after it. open() builds the activity and
 * settles three seconds so that categories and the first page have arrived. allTab then finds the
 * WallpaperFragment for category "0"; FullWallpaperTest uses it too, to tap into the full screen.
 * The fixed counts assume the backend serves four categories and, for All, pages of 6, 6 and 3
 * wallpapers.
 */
package com.elbefen.fullscreenvideostatus.Wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbefen.fullscreenvideostatus.AppTestSupport;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads.wallpaper.WallpaperFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Wallpaper categories as tabs, a category's grid with paging, tapping a wallpaper, and the no-internet panel. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    private WallpaperActivity open() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        AppTestSupport.settle(Duration.ofSeconds(3));
        return activity;
    }

    /** The fragment of the selected tab ("All", category "0"). */
    static WallpaperFragment allTab(WallpaperActivity activity) {
        // Every attached fragment is searched because more than one category grid may be attached;
        // categoryId "0" picks the All grid whatever its position in the list.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperFragment && "0".equals(((WallpaperFragment) f).categoryId)) {
                return (WallpaperFragment) f;
            }
        }
        // Throwing AssertionError makes a missing grid fail the test with a message, rather than
        // with a NullPointerException in the caller.
        throw new AssertionError("no grid for the All tab");
    }

    @Test
    public void categoriesShowAsTabs() {
        WallpaperActivity activity = open();
        // Tab 0 "All" and tab 3 "Abstract" pin both the count and the order; the progress bar must
        // be gone once the tabs are shown.
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals("All", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Abstract", activity.tabLayout.getTabAt(3).getText());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void tabShowsGridAndScrollingLoadsNextPage() {
        WallpaperFragment grid = allTab(open());
        RecyclerView list = grid.recyclerView;
        // The first page holds 6; scrolling to position 5, its last, asks for page 2 and brings
        // the count to 12.
        assertEquals(6, list.getAdapter().getItemCount());

        list.scrollToPosition(5);
        AppTestSupport.settle(Duration.ofSeconds(3));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void pagingStopsAfterTheLastPage() {
        WallpaperFragment grid = allTab(open());
        // Trace: the grid starts with page 1 (6 wallpapers). The first scroll, to 5, loads page 2
        // (12); the second, to 11, loads page 3 (15). The third, to 14, must ask for nothing more,
        // so the count stays 15 and currentPage stays 3.
        for (int i = 0; i < 3; i++) {
            grid.recyclerView.scrollToPosition(grid.adapter.getItemCount() - 1);
            AppTestSupport.settle(Duration.ofSeconds(3));
        }
        assertEquals(15, grid.adapter.getItemCount());
        assertEquals(3, grid.currentPage);
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        WallpaperFragment grid = allTab(open());
        // Stopping the backend after open() makes only the page-2 request fail.
        AppTestSupport.stopBackend();
        grid.recyclerView.scrollToPosition(5);
        AppTestSupport.settle(Duration.ofSeconds(3));
        // A failed page must close the loading dialog; otherwise the dialog would stay over the
        // grid.
        assertFalse(grid.loadingDialog.isShowing());

        AppTestSupport.startBackend();
        // Scrolling back to 0 first makes the next scrollToPosition(5) an actual move, so the end
        // is reached again and page 2 is asked for again; 12 shows that it came.
        grid.recyclerView.scrollToPosition(0);
        AppTestSupport.settle(Duration.ofSeconds(1));
        grid.recyclerView.scrollToPosition(5);
        AppTestSupport.settle(Duration.ofSeconds(3));
        assertEquals(12, grid.adapter.getItemCount());
    }

    @Test
    public void tappingWallpaperOpensItFullScreen() {
        WallpaperActivity activity = open();
        WallpaperFragment grid = allTab(activity);
        RecyclerView list = grid.recyclerView;
        // findViewHolderForAdapterPosition only finds rows that are laid out; row 1 is there once
        // open() has settled.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Full_WallpaperActivity.class.getName(), next.getComponent().getClassName());
        // The tapped position and title reach Full_WallpaperActivity as the "pos" and "name"
        // extras; -1 as the default makes a missing "pos" fail.
        assertEquals(1, next.getIntExtra("pos", -1));
        assertEquals(grid.adapter.wallpapers.get(1).getTitle(), next.getStringExtra("name"));
    }

    @Test
    public void withoutNetworkTheNoInternetPanelShowsAndReloadRetries() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back before reload; with null as the active
        // network, the activity must see no connection.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WallpaperActivity activity = open();
        View panel = activity.findViewById(R.id.no_internet);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // With no connection no categories are fetched, so no tabs appear.
        assertEquals(0, activity.tabLayout.getTabCount());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Reload only retries, so the network has to be restored first, on the line above;
        // afterwards the panel is hidden and the same 4 tabs appear as with a network from the
        // start.
        activity.findViewById(R.id.reload).performClick();
        AppTestSupport.settle(Duration.ofSeconds(3));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(4, activity.tabLayout.getTabCount());
    }
}
