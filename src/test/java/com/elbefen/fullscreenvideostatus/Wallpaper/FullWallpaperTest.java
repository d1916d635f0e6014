/*
 * Robolectric tests of Full_WallpaperActivity, reached the same way a user reaches it. setUp
 * starts the test backend, builds WallpaperActivity and taps item 1 of its All grid. It then
 * builds the full-screen activity from the intent that tap started, so every test begins on
 * wallpaper 1. The tests scroll the horizontal list, press the set-wallpaper, download and share
 * buttons, and check the shadowed WallpaperManager, the file under Download, the toasts and the
 * started intents. Each asynchronous step is followed by AppTestSupport.settle before anything is
 * asserted; tearDown stops the backend, which some tests also stop and restart midway to make a
 * page request fail.
 */
package com.elbefen.fullscreenvideostatus.Wallpaper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.AppTestSupport;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import app.ads.wallpaper.WallpaperTokenCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen wallpaper opened from the grid: swiping, paging, set as wallpaper, download and shares. */
@RunWith(RobolectricTestRunner.class)
public class FullWallpaperTest {
    /** Names the placeholder so the test compile takes it in (see WallpaperDescription). */
    static final Class<?> SHADOW_NEEDS = android.app.wallpaper.WallpaperDescription.class;
    /**
     * The activity under test, built anew in setUp; the tests read its views and its paging fields
     * (currentPosition, currentPage, adapter, wallpapers) directly.
     */
    private Full_WallpaperActivity screen;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, because the grid asks for wallpapers as soon as it
        // is set up; tearDown stops it again.
        AppTestSupport.startBackend();
        // FileProvider keeps the storage roots it read in a static cache, but each test has its own storage dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Set by the splash screen on every start.
        Splash_Activity.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // setup() drives the grid activity to resumed, so its first page request goes out here,
        // and the settle after it lets the rows appear before one is tapped.
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        AppTestSupport.settle(Duration.ofSeconds(3));
        // Position 1 rather than 0 is tapped, so that opensAtTappedWallpaperAndSwipingMovesOn
        // fails if the full screen ignores the tapped position and starts at the first wallpaper.
        WallpapersTest.allTab(wallpapers).recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The started intent carries the "pos" and "name" extras that WallpapersTest checks, so
        // setUp goes through the app's own hand-off instead of a hand-made intent.
        screen = Robolectric.buildActivity(Full_WallpaperActivity.class, shadowOf(wallpapers).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    /**
     * The file every download, share and set-wallpaper check looks at: the title of wallpaper 1
     * (the one open) plus ".jpg", under Download/Full Screen Video Status on external storage.
     */
    private File saved() {
        return new File(Environment.getExternalStorageDirectory(), "Download/Full Screen Video Status/" + screen.wallpapers.get(1).getTitle() + ".jpg");
    }

    @Test
    public void opensAtTappedWallpaperAndSwipingMovesOn() {
        assertEquals(1, screen.layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(screen.wallpapers.get(1).getTitle(), screen.titleView.getText().toString());

        // One full list width moves the horizontal list one item on, from 1 to 2; the activity
        // must then update both currentPosition and the title.
        screen.recyclerView.scrollBy(screen.recyclerView.getWidth(), 0);
        assertEquals(2, screen.currentPosition);
        assertEquals(screen.wallpapers.get(2).getTitle(), screen.titleView.getText().toString());
    }

    @Test
    public void swipingToTheEndLoadsTheNextPage() {
        // Position 5 is the last of the 6 wallpapers on the first page, so reaching it asks for
        // page 2; 6 + 6 gives the 12 checked below.
        screen.recyclerView.scrollToPosition(5);
        AppTestSupport.settle(Duration.ofSeconds(3));
        assertEquals(12, screen.adapter.getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // With the backend down, the page-2 request fails; the restarted backend then has to serve
        // the retry.
        AppTestSupport.stopBackend();
        screen.recyclerView.scrollToPosition(5);
        AppTestSupport.settle(Duration.ofSeconds(3));

        AppTestSupport.startBackend();
        // Moving back to 0 first makes the second scrollToPosition(5) an actual move, so the list
        // scrolls again and the activity checks for the end again.
        screen.recyclerView.scrollToPosition(0);
        AppTestSupport.settle(Duration.ofSeconds(1));
        screen.recyclerView.scrollToPosition(5);
        AppTestSupport.settle(Duration.ofSeconds(3));
        // 12 means page 2 was asked for again. Had the failed attempt still moved the page counter
        // on, the retry would fetch page 3, whose 3 wallpapers (see pagingStopsAfterTheLastPage)
        // would give 9.
        assertEquals(12, screen.adapter.getItemCount());
    }

    @Test
    public void anAppendedPageAddsOnlyItsOwnWallpapers() {
        // currentPage is raised to 2 by hand and the token request is enqueued directly with
        // WallpaperTokenCallback(screen, true), so no scroll is involved and only the callback's
        // handling of one more page is tested.
        screen.currentPage++;
        APIClient.getWallpaperTokan().Tokan_Url().enqueue(new WallpaperTokenCallback(screen, true));
        AppTestSupport.settle(Duration.ofSeconds(3));
        // 12 is the 6 already shown plus the 6 of page 2; a callback that also added the current
        // list again would give 18.
        assertEquals(12, screen.adapter.getItemCount());
    }

    /**
     * Opens the set-wallpaper dialog, gives the button's work two seconds, taps the given option
     * (R.id.ll_home, ll_lock or ll_both) and reads back both wallpapers.
     */
    private Bitmap[] setAs(int option) {
        screen.setWallpaperButton.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return wallpaper();
    }

    /** Home and lock wallpaper, each checked to be decoded from the saved file when set. */
    private Bitmap[] wallpaper() {
        WallpaperManager manager = WallpaperManager.getInstance(screen);
        // Robolectric's WallpaperManager shadow keeps one bitmap per flag, with null for a screen
        // that was not set, so index 0 is the home screen (FLAG_SYSTEM) and index 1 is the lock
        // screen (FLAG_LOCK).
        Bitmap[] set = {shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM), shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)};
        for (Bitmap bitmap : set) {
            // Robolectric records getCreatedFromPath when a bitmap is decoded from a file path, so
            // a wallpaper decoded from memory or from another file fails here.
            assertTrue(bitmap == null || saved().getPath().equals(shadowOf(bitmap).getCreatedFromPath()));
        }
        return set;
    }

    @Test
    public void setAsHomeScreen() {
        // Home only: FLAG_SYSTEM is set and the lock screen must stay unset; the lock test below
        // is its mirror.
        Bitmap[] set = setAs(R.id.ll_home);
        assertNotNull(set[0]);
        assertNull(set[1]);
    }

    @Test
    public void setAsLockScreen() {
        Bitmap[] set = setAs(R.id.ll_lock);
        assertNull(set[0]);
        assertNotNull(set[1]);
    }

    @Test
    public void setAsBothScreens() {
        // Both options must set both flags, each from the same saved file.
        Bitmap[] set = setAs(R.id.ll_both);
        assertNotNull(set[0]);
        assertNotNull(set[1]);
    }

    @Test
    public void downloadSavesUnderDownloadAppName() {
        // The first download fetches the image and writes it to saved(); a length above zero shows
        // that bytes were written, not just an empty file created.
        screen.downloadButton.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertTrue(saved().length() > 0);
        // The exact toast texts are compared, so changing the app's wording breaks these tests.
        assertEquals("Image Downloaded", ShadowToast.getTextOfLatestToast());
    }

    private Intent shared() {
        // The file must exist before its URI is handed out, and the chooser is only started after
        // this settle, so both are checked after it.
        AppTestSupport.settle(Duration.ofSeconds(2));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The app wraps its share intent in a chooser, and the share intent itself is read back
        // from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(saved().length() > 0);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected URI is built with the authority package name + ".provider"; it only matches
        // if FileProvider maps the current test's storage root, which is why setUp empties its
        // sCache.
        Uri saved = FileProvider.getUriForFile(screen, screen.getPackageName() + ".provider", saved());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));
        return share;
    }

    @Test
    public void shareSendsTheSavedFile() {
        screen.shareButton.performClick();
        // No package on the inner intent means any app may take the share.
        assertNull(shared().getPackage());
    }

    @Test
    public void whatsAppShareSendsTheSavedFileToWhatsApp() {
        // Robolectric's package manager knows no WhatsApp, so one is installed for this test; the
        // case without it is whatsAppShareWithoutWhatsAppSaysSo.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        screen.whatsAppShareButton.performClick();
        // The WhatsApp share is aimed at "com.whatsapp" by package name.
        assertEquals("com.whatsapp", shared().getPackage());
    }

    @Test
    public void savedWallpaperIsNotFetchedAgain() {
        screen.downloadButton.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        // The second press finds the file from the first download and answers at once with the
        // already-downloaded toast, which is read without a settle.
        screen.downloadButton.performClick();
        assertEquals("This Image Already Downloaded", ShadowToast.getTextOfLatestToast());

        // No settle follows the set-wallpaper and option clicks: with the file already saved, the
        // lock wallpaper must be there at once, and wallpaper() still checks that it came from
        // that file. The share then goes through shared(), whose URI check is against the same
        // file.
        screen.setWallpaperButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_lock).performClick();
        assertNotNull(wallpaper()[1]);
        screen.shareButton.performClick();
        shared();
    }

    @Test
    public void whatsAppShareWithoutWhatsAppSaysSo() {
        // Without com.whatsapp installed, the button must only show a toast; a null next activity
        // shows that no chooser or share intent was started.
        screen.whatsAppShareButton.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertEquals("WhatsApp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
