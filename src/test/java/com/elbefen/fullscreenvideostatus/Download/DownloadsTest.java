/*
 * Robolectric tests of the downloads screen and its full-screen image viewer, plus the device
 * setup that DownloadPlayerTest reuses. setUpDevice starts the backend, registers
 * MediaStoreProvider under the media authority, mounts shared storage with public folders under
 * its root and clears FileProvider's root cache. download then writes files into Download/<app
 * name> and inserts one row per file. open goes through the home screen to the downloads screen
 * and keeps its controller in downloads, so tab, openImage and later pause/resume refreshes all
 * act on that one activity. State passes through static fields, so setUpDevice must run before
 * every test.
 */
package com.elbefen.fullscreenvideostatus.Download;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elbefen.fullscreenvideostatus.AppTestSupport;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.helpers.MediaItem;
import app.downloads.ui.MediaListFragment;
import app.downloads.ui.VideoListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The downloads screen (opened from home) with its two tabs, and the full image viewer its images tab opens. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The folder that download last wrote into; tests build expected paths from it.
     */
    static File folder;
    /**
     * Controller of the screen that open started, kept so tests can pause and resume it to force a
     * reload.
     */
    static ActivityController<DownloadScreen_Activity> downloads;

    /** MediaStore as the media scanner leaves it: one files table; deleting a row deletes its file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * An in-memory database made fresh by each onCreate. One table serves every MediaStore URI
         * because query, insert and delete ignore the URI.
         */
        static SQLiteDatabase db;
        /** The files belong to another app (e.g. saved before a reinstall): deleting needs the user's consent. */
        static boolean othersFiles;
        /** Deleting is refused outright, with no way to ask for consent (e.g. the file is on a volume the app may not write). */
        static boolean refused;

        /**
         * setupContentProvider creates a new instance for each test, so onCreate also resets the
         * two static flags a previous test may have set.
         */
        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table files(_id integer primary key, _data text, title text, _size integer, date_modified integer, duration integer, _display_name text)");
            othersFiles = false;
            refused = false;
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            // Only where, args and order select rows; projection picks the columns.
            return db.query("files", projection, where, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Returns the given URI with the new row id appended, so the third insert into a fresh
            // table yields the files URI ending in /3.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }
        @Override public int delete(Uri uri, String where, String[] args) {
            // refused is checked first, so with both flags set the delete fails without any
            // consent request.
            if (refused) throw new SecurityException("not allowed");
            // The RemoteAction's PendingIntent is what the code under test launches to ask for
            // consent; the tests then read that launch's request code.
            if (othersFiles) throw new RecoverableSecurityException(new SecurityException("not the owner"), "Allow to delete?",
                    new RemoteAction(Icon.createWithResource(getContext(), android.R.drawable.ic_delete), "Allow", "Allow",
                            PendingIntent.getActivity(getContext(), 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE)));
            // Files of the matching rows are deleted before the rows themselves. A where clause
            // that matches no row deletes nothing and the method returns 0.
            try (Cursor c = query(uri, new String[]{"_data"}, where, args, null)) {
                while (c.moveToNext()) new File(c.getString(0)).delete();
            }
            return db.delete("files", where, args);
        }
        /**
         * Updates change nothing and report zero rows.
         */
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    /** Writes the files into Download/<app name> a minute apart (oldest first) and scans each into MediaStore. */
    static void download(String... names) throws Exception {
        // The folder is rebuilt on every call so it points into the current test's storage root.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            Files.write(file.toPath(), ("data of " + names[i]).getBytes());
            // Timestamps start at 1_600_000_000_000 ms and grow by one minute per file, so later
            // names are newer. For the third file, i = 2 gives 1_600_000_120_000 ms, stored below
            // as date_modified 1_600_000_120 seconds.
            file.setLastModified(1_600_000_000_000L + i * 60_000L);
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", names[i]);
            row.put("_size", file.length());
            row.put("date_modified", file.lastModified() / 1000);
            // Only path, display name, size and date are set; title and duration stay null.
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        }
    }

    /** Backend, MediaStore, and mounted shared storage with one root as on a device (Robolectric puts public dirs elsewhere). */
    static void setUpDevice() throws Exception {
        AppTestSupport.startBackend();
        // media is the authority that MediaStore content URIs use, so the app's resolver calls
        // reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Public directories are placed at the external storage root, so Download lands at
        // <root>/Download.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps its roots across tests, but each test gets a new storage dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    static void tearDownDevice() {
        AppTestSupport.stopBackend();
        // onCreate opens a new database for the next test.
        MediaStoreProvider.db.close();
    }

    @Before
    public void setUp() throws Exception {
        setUpDevice();
    }

    @After
    public void tearDown() {
        tearDownDevice();
    }

    /**
     * A bare package entry is what the app's installed check finds; before this call the WhatsApp
     * buttons only show a toast.
     */
    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /** Opens the downloads screen from the home screen's download icon. */
    static DownloadScreen_Activity open() {
        // The home screen is fully set up (created, started, resumed) so the download icon can be
        // clicked.
        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        home.findViewById(R.id.img_download).performClick();
        // The downloads screen is built from the intent the home screen started, so any extras it
        // adds reach the screen.
        downloads = Robolectric.buildActivity(DownloadScreen_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Idling lets both tabs load their lists before anything reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return downloads.get();
    }

    static RecyclerView tab(int i) {
        // Index 0 is the videos tab and index 1 the images tab; both use the same RecyclerView id.
        return downloads.get().pagerAdapter.fragmentList.get(i).getView().findViewById(R.id.videoImageRecyclerView);
    }

    static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) names.add(item.name);
        return names;
    }

    /** Taps image number i on the images tab and opens the viewer it starts. */
    static Image_FullShowActivity openImage(int i) {
        open();
        // getChildAt picks the i-th laid-out row, which is list position i while the list is
        // scrolled to the top.
        tab(1).getChildAt(i).findViewById(R.id.item).performClick();
        Intent started = shadowOf(downloads.get()).getNextStartedActivity();
        return Robolectric.buildActivity(Image_FullShowActivity.class, started).setup().get();
    }

    static void confirmDelete(boolean yes) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabListsItsFilesNewestFirst() throws Exception {
        // Only mp4 and gif reach the videos tab, and only jpg and png the images tab. e.txt is in
        // neither, and gone.jpg keeps its row but loses its file, so it is skipped too. In write
        // order f.mp4 is newest, giving f.mp4, c.gif, a.mp4.
        download("a.mp4", "b.jpg", "c.gif", "d.png", "e.txt", "f.mp4", "gone.jpg");
        new File(folder, "gone.jpg").delete();
        open();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tab(0).getChildCount(); i++) shown.add(((TextView) tab(0).getChildAt(i).findViewById(R.id.name)).getText().toString());
        assertEquals(List.of("f.mp4", "c.gif", "a.mp4"), shown);
        // The images tab is checked both by row count and by its list order, with d.png newer than
        // b.jpg.
        assertEquals(2, tab(1).getChildCount());
        assertEquals(List.of("d.png", "b.jpg"), names(((VideoListFragment) downloads.get().pagerAdapter.fragmentList.get(1)).imageList));
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        DownloadScreen_Activity activity = open();
        for (int i = 0; i < 2; i++) {
            // With nothing downloaded each tab holds one child: the empty-state view, whose first
            // child carries the nothing_here text.
            assertEquals(1, tab(i).getChildCount());
            assertEquals(activity.getString(R.string.nothing_here), ((TextView) ((ViewGroup) tab(i).getChildAt(0)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void tappingAnImageOpensTheViewerAtItAndSwipingMovesOn() throws Exception {
        download("a.jpg", "b.png", "c.jpg");
        // Newest first the images are c.jpg, b.png, a.jpg, so index 1 opens b.png and page 2 is
        // a.jpg; the title follows the page.
        Image_FullShowActivity viewer = openImage(1);
        assertEquals("b.png", viewer.titleView.getText().toString());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        viewer.viewPager.setCurrentItem(2);
        assertEquals("a.jpg", viewer.titleView.getText().toString());
    }

    @Test
    public void shareAndWhatsAppShareSendTheShownImage() throws Exception {
        download("a.jpg", "b.png");
        Image_FullShowActivity viewer = openImage(0);
        // The list is b.png, a.jpg, so page 1 shows a.jpg. Both shares must send the file of the
        // current page, not the one that was tapped.
        viewer.viewPager.setCurrentItem(1);
        Uri shown = FileProvider.getUriForFile(viewer, viewer.getPackageName() + ".provider", new File(folder, "a.jpg"));
        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shown, share.getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.shareWhatsAppButton.performClick();
        // Until installWhatsApp runs the package is absent, so only a toast appears.
        assertEquals("WhatsApp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        installWhatsApp();
        viewer.shareWhatsAppButton.performClick();
        Intent whatsApp = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(shown, whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksAndConfirmedRemovesTheImageAndRefreshesTheList() throws Exception {
        download("a.jpg", "b.png");
        // Index 0 is b.png, the newer of the two images.
        Image_FullShowActivity viewer = openImage(0);
        viewer.deleteButton.performClick();
        confirmDelete(false);
        assertTrue(new File(folder, "b.png").exists());
        viewer.deleteButton.performClick();
        confirmDelete(true);
        assertFalse(new File(folder, "b.png").exists());
        assertTrue(viewer.isFinishing());
        // Resuming the downloads screen reloads the images tab, which now holds a.jpg alone.
        downloads.pause().resume();
        assertEquals(1, tab(1).getAdapter().getItemCount());
        assertEquals(List.of("a.jpg"), names(((VideoListFragment) downloads.get().pagerAdapter.fragmentList.get(1)).imageList));
    }

    @Test
    public void deletingAnotherAppsImageAsksTheSystemAndDeletesOnceAllowed() throws Exception {
        download("a.jpg", "b.png");
        // The provider throws RecoverableSecurityException until the flag is cleared, so the file
        // survives the first attempt.
        MediaStoreProvider.othersFiles = true;
        Image_FullShowActivity viewer = openImage(0);
        viewer.deleteButton.performClick();
        confirmDelete(true);
        assertTrue(new File(folder, "b.png").exists());
        int request = shadowOf(viewer).getLastIntentSenderRequest().requestCode;
        MediaStoreProvider.othersFiles = false;
        // Passing RESULT_OK back with the intent sender's request code makes the viewer repeat the
        // delete, which now succeeds.
        viewer.onActivityResult(request, Activity.RESULT_OK, null);
        assertFalse(new File(folder, "b.png").exists());
        assertTrue(viewer.isFinishing());
        downloads.pause().resume();
        assertEquals(List.of("a.jpg"), names(((VideoListFragment) downloads.get().pagerAdapter.fragmentList.get(1)).imageList));
    }

    @Test
    public void deleteRefusedWithoutConsentSaysItFailedAndKeepsTheImage() throws Exception {
        download("a.jpg", "b.png");
        // A plain SecurityException offers no consent path, so the viewer shows the failure toast,
        // keeps the file and stays open.
        MediaStoreProvider.refused = true;
        Image_FullShowActivity viewer = openImage(0);
        viewer.deleteButton.performClick();
        confirmDelete(true);
        assertEquals("Delete Failed...!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "b.png").exists());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void deleteMatchingNoRowSaysItFailedAndKeepsTheViewerOpen() throws Exception {
        download("a.jpg", "b.png");
        Image_FullShowActivity viewer = openImage(0);
        MediaStoreProvider.db.execSQL("update files set _id = _id + 10"); // re-indexed since the list was read
        // The viewer still deletes by the old id, so zero rows match and nothing on disk is
        // removed.
        viewer.deleteButton.performClick();
        confirmDelete(true);
        assertEquals("Delete Failed...!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "b.png").exists());
        assertFalse(viewer.isFinishing());
    }
}
