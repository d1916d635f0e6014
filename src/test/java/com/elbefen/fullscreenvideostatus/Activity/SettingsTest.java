/*
 * Exercises the settings screen, the trending (more apps) list and the rating dialog by tapping
 * their views and reading the intents the host activity starts. A test backend runs for each test
 * so the splash screen's more-apps fetch has something to answer. The fetched list is kept in the
 * static Splash_Activity.appList, which outlives a single test, so tearDown clears it. The click
 * helper pairs a tap with the next recorded start, so each call sees only the intent its own tap
 * caused.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbefen.fullscreenvideostatus.AppTestSupport;
import com.elbefen.fullscreenvideostatus.NewApp.MoreAppList;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import app.ads.helpers.RatingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the trending (more apps) screen and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
        // The static list survives between tests in the same process. Without this reset, one
        // test's list would feed the next trending screen.
        Splash_Activity.appList = null;
    }

    /**
     * Returns null if the tap started nothing, and the caller's next dereference then fails the
     * test.
     */
    private static Intent click(Activity a, View v) {
        v.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingsShowsPathAndEachEntryStartsItsIntent() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The expected path is the public Downloads folder with the app name appended.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + MyApplication.appName,
                a.pathText.getText().toString());
        assertEquals("market://details?id=" + a.getPackageName(), click(a, a.rateLayout).getDataString());
        Intent share = click(a, a.shareLayout);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the store-link suffix is fixed; the share text before it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));
        assertEquals(TrendingAppActivity.class.getName(), click(a, a.moreAppLayout).getComponent().getClassName());
        Intent privacy = click(a, a.privacyLayout);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme is checked, not the page itself.
        assertTrue(privacy.getDataString().startsWith("https://"));
    }

    @Test
    public void trendingListsMoreAppsAndTapOpensStore() {
        // One second of settling lets the fetch response arrive before the trending screen reads
        // appList.
        Robolectric.buildActivity(Splash_Activity.class).setup(); // fetches the more-apps list from the backend
        AppTestSupport.settle(Duration.ofSeconds(1));
        TrendingAppActivity a = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        RecyclerView list = a.recyclerView;
        assertEquals(View.GONE, a.emptyTextView.getVisibility());
        // One row is expected per fetched app, so every item must be laid out.
        assertEquals(Splash_Activity.appList.size(), list.getChildCount());
        MoreAppList.DATum first = Splash_Activity.appList.get(0);
        View item = list.getChildAt(0);
        assertEquals(first.getName(), ((TextView) item.findViewById(R.id.rv_textView)).getText().toString());
        Intent store = click(a, item.findViewById(R.id.rr_main));
        assertEquals("market://details?id=" + first.getPackageName(), store.getDataString());
    }

    @Test
    public void trendingWithoutAppsShowsEmptyText() {
        // An empty list, not null, is the case the empty text covers.
        Splash_Activity.appList = new ArrayList<>();
        TrendingAppActivity a = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.emptyTextView.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    private static RatingDialog rating(Activity host, boolean finishOnLater) {
        // finishOnLater decides whether Later also finishes the host activity, as
        // ratingLaterDismissesOrFinishesAsConstructed shows.
        RatingDialog d = new RatingDialog(host, finishOnLater);
        d.show();
        return d;
    }

    @Test
    public void ratingStarsSetRatingAndSubmitOpensStore() {
        Activity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RatingDialog d = rating(host, false);
        d.star2.performClick();
        // Tapping the second star sets the rating to 2. Stars up to it switch to the filled
        // drawable and later ones stay blurred, which is checked through the resource each
        // drawable was created from.
        assertEquals(2, d.rating);
        assertEquals(R.drawable.ic_star, shadowOf(d.star2.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_blur, shadowOf(d.star3.getDrawable()).getCreatedFromResId());
        // Picking a star leaves the dialog open; only submit opens the store and dismisses it.
        assertTrue(d.isShowing());
        d.submitButton.performClick();
        assertEquals("market://details?id=" + host.getPackageName(), shadowOf(host).getNextStartedActivity().getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void ratingLaterDismissesOrFinishesAsConstructed() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        // With false, Later only dismisses. A second dialog built with true on the same host makes
        // Later finish that host.
        RatingDialog d = rating(c.get(), false);
        d.laterButton.performClick();
        assertFalse(d.isShowing());
        assertFalse(c.get().isFinishing());
        rating(c.get(), true).laterButton.performClick();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void ratingShareStartsShareIntent() {
        Activity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        rating(host, false).shareButton.performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The share is wrapped in a chooser, so the SEND intent is read from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + host.getPackageName()));
    }
}
