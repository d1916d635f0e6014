/*
 * Checks the online video screen against the backend that AppTestSupport starts: category tabs,
 * first-tab paging, search, the tap into the player, and the retry paths. Each test builds a fresh
 * Video_MainActivity and takes fragment 0 as the first category tab. Several tests stop and
 * restart the backend mid-test to make one request fail. The expected counts (4 categories, 6
 * items per page, 5 in the third category) are what the tests assert the backend serves.
 */
package com.elbefen.fullscreenvideostatus.Video;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbefen.fullscreenvideostatus.AppTestSupport;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Model.Video_List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.player.listeners.OnlineVideoFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online video screen: category tabs, the first tab's paged grid, its search and the tap that opens the player. */
@RunWith(RobolectricTestRunner.class)
public class OnlineVideosTest {
    private Video_MainActivity activity;
    private OnlineVideoFragment tab;

    @Before
    public void openScreen() throws Exception {
        AppTestSupport.startBackend();
        activity = Robolectric.buildActivity(Video_MainActivity.class).setup().get();
        AppTestSupport.settle(Duration.ofSeconds(3));
        tab = (OnlineVideoFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    /** A quick upward finger drag over the view (200 px in 50 ms), as a user swipes to the next page. */
    static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Every event carries the same down time t, so the view treats them as one gesture. The
        // moves step 40 px each and reach y=100 at t+50, where ACTION_UP ends it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 300 - 40 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 100, 0));
    }

    @Test
    public void categoriesShowAsTabs() {
        assertEquals(4, activity.tabLayout.getTabCount());
        String[] names = {"New", "Love", "Sad", "Funny"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custom_tab_name)).getText());
        }
    }

    @Test
    public void tabListsVideosAndScrollingToTheEndLoadsTheNextPage() {
        RecyclerView list = tab.recyclerView;
        // Six items make one page. One swipe to the end brings page 2, doubling the count to 12
        // and moving currentPage from 1 to 2.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(tab.adapter.items.get(0).title, ((TextView) list.getChildAt(0).findViewById(R.id.tv_audio_title)).getText().toString());
        swipeUp(list);
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(2, tab.currentPage);
    }

    @Test
    public void nextPageIsAnnouncedAfterTheShownItems() {
        int[] inserted = new int[2];
        // The observer keeps only the last insertion. {6, 6} means six new items went in at
        // positions 6 to 11, after the shown ones, rather than the whole list being replaced.
        tab.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        swipeUp(tab.recyclerView);
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertArrayEquals(new int[]{6, 6}, inserted);
    }

    @Test
    public void failedNextPageLoadsOnTheNextScroll() throws Exception {
        // With the backend down the page-2 request fails and the loading dialog must close. The
        // next scroll to the end must retry that same page: currentPage ends at 2, not 3.
        AppTestSupport.stopBackend();
        swipeUp(tab.recyclerView);
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertFalse(tab.loadingDialog.isShowing());
        AppTestSupport.startBackend();
        // Back up a little, then to the end again.
        tab.recyclerView.scrollBy(0, -100);
        swipeUp(tab.recyclerView);
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertEquals(12, tab.adapter.getItemCount());
        assertEquals(2, tab.currentPage);
    }

    @Test
    public void failedFirstPageShowsRetryWhichLoadsIt() throws Exception {
        AppTestSupport.stopBackend();
        // Position 2 is the third category. Its fragment is found by its catInt argument "3"
        // rather than by list index.
        activity.viewPager.setCurrentItem(2);
        AppTestSupport.settle(Duration.ofSeconds(2));
        OnlineVideoFragment sad = (OnlineVideoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "3".equals(f.getArguments().getString("catInt"))).findFirst().get();
        assertTrue(sad.retryButton.isShown());
        AppTestSupport.startBackend();
        sad.retryButton.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        // This category's first page holds only five items, so currentPage stays 1, and the
        // empty-state layout is hidden once they arrive.
        assertEquals(5, sad.adapter.getItemCount());
        assertEquals(1, sad.currentPage);
        assertEquals(View.GONE, sad.noDataLayout.getVisibility());
    }

    @Test
    public void failedCategoriesShowRetryWhichLoadsThem() throws Exception {
        AppTestSupport.stopBackend();
        // The activity is built while the backend is down, so the categories request itself fails:
        // retry shows and the progress view is hidden.
        Video_MainActivity offline = Robolectric.buildActivity(Video_MainActivity.class).setup().get();
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertTrue(offline.retryButton.isShown());
        assertEquals(View.GONE, offline.progressView.getVisibility());
        AppTestSupport.startBackend();
        offline.retryButton.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertEquals(4, offline.tabLayout.getTabCount());
        assertEquals(View.GONE, offline.noDataLayout.getVisibility());
    }

    @Test
    public void searchNarrowsTheList() {
        // The query is set without submitting. The list must shrink to between 1 and 5 items, and
        // every remaining title must start with "Love" even though the query is lower case.
        tab.searchView.setQuery("love", false);
        assertTrue(tab.adapter.getItemCount() > 0 && tab.adapter.getItemCount() < 6);
        for (Video_List.Datum video : tab.adapter.items) {
            assertTrue(video.title.startsWith("Love"));
        }
    }

    @Test
    public void tappingAVideoOpensThePlayerOnIt() {
        RecyclerView list = tab.recyclerView;
        // Child 1 is the second card. The player intent carries that position as "pos" and the
        // category id "1" as "c_id".
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer_Online.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        assertEquals("1", started.getStringExtra("c_id"));
    }
}
