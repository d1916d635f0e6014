/*
 * Robolectric tests against the local backend server, which is started before and stopped after
 * each test. One test starts the splash screen, checks that the apps list it fetches lands in the
 * static Splash_Activity.appList, and checks that the home grid then shows it. The other calls the
 * API clients directly, in the same token, main URL, list order the video screens use, and checks
 * paging and category filtering of the served video data.
 */
package com.elbefen.fullscreenvideostatus.Model;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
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
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    @Test
    public void splashFetchesMoreAppsAndHomeShowsThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        AppTestSupport.settle(Duration.ofSeconds(1));
        // The served data holds four apps. Home is built afterwards and reads the same static
        // list.
        assertEquals(4, Splash_Activity.appList.size());

        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llview).getVisibility());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Photo Frames", ((TextView) grid.getChildAt(0).findViewById(R.id.rv_textView)).getText().toString());
    }

    /** One video page, fetched as the video screens do: token, then the main URL, then the list with the bearer. */
    private static Video_List page(int page, String category) throws Exception {
        // Each execute returns its body immediately on the test thread, so no looper settling is
        // needed here.
        String bearer = "Bearer " + APIClient.getTokan().Tokan_Url().execute().body().tokan;
        // The first entry of aPIlinks holds the list endpoint used below.
        String url = APIClient.getClient().Main_Url().execute().body().aPIlinks.get(0).videoStatusAPI;
        return APIClient.getClient().doGetList(url, bearer, String.valueOf(page), category).execute().body();
    }

    private static List<String> titles(Video_List list) {
        List<String> titles = new ArrayList<>();
        for (Video_List.Datum d : list.data) titles.add(d.getTitle());
        return titles;
    }

    @Test
    public void videoListIsPagedByPageAndCategory() throws Exception {
        Video_List first = page(1, "0");
        Video_List last = page(3, "0");
        assertEquals(Integer.valueOf(3), first.totalPages);
        // Category "0" returns every video. Fifteen videos at six per page give three pages, and
        // the last page holds only videos 13 to 15.
        assertEquals(6, first.data.size());
        assertEquals("Love Status 1", first.data.get(0).getTitle());
        assertEquals(List.of("Love Status 13", "Sad Status 14", "Funny Status 15"), titles(last));
        Video_List love = page(1, "2");
        assertEquals(Integer.valueOf(1), love.totalPages);
        // Category "2" keeps every third video (1, 4, 7, 10, 13), and those five fit on one page.
        assertEquals(List.of("Love Status 1", "Love Status 4", "Love Status 7", "Love Status 10", "Love Status 13"), titles(love));
    }
}
