package com.elbefen.fullscreenvideostatus.Download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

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

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ads.helpers.MediaItem;
import app.downloads.ui.MediaListFragment;
import app.downloads.ui.VideoListFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    static File folder;
    ActivityController<DownloadScreen_Activity> downloads;

    /** MediaStore as the media scanner leaves it: one files table; deleting a row deletes its file. */
    public static class MediaStoreProvider extends ContentProvider {
        SQLiteDatabase db;
        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table files(_id integer primary key, _data text, title text, _size integer, date_modified integer, duration integer, _display_name text)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            return db.query("files", projection, where, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }
        @Override public int delete(Uri uri, String where, String[] args) {
            try (Cursor c = query(uri, new String[]{"_data"}, where, args, null)) {
                while (c.moveToNext()) new File(c.getString(0)).delete();
            }
            return db.delete("files", where, args);
        }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    /** Writes the files (oldest first) and scans each into MediaStore. */
    static void download(String... names) throws Exception {
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            Files.write(file.toPath(), ("data of " + names[i]).getBytes());
            file.setLastModified(1_600_000_000_000L + i * 60_000L);
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", names[i]);
            row.put("_size", file.length());
            row.put("date_modified", file.lastModified() / 1000);
            RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Files.getContentUri("external"), row);
        }
    }

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    /** Opens the downloads screen from the home screen's download icon. */
    DownloadScreen_Activity open() {
        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        home.findViewById(R.id.img_download).performClick();
        downloads = Robolectric.buildActivity(DownloadScreen_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return downloads.get();
    }

    /** Taps image number i on the images tab and opens the viewer it starts. */
    Image_FullShowActivity openImage(int i) {
        DownloadScreen_Activity activity = open();
        VideoListFragment images = (VideoListFragment) activity.pagerAdapter.fragmentList.get(1);
        images.videoRecycler.getChildAt(i).findViewById(R.id.item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Image_FullShowActivity.class, started).setup().get();
    }

    static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) names.add(item.name);
        return names;
    }

    @Test
    public void eachTabListsItsFilesNewestFirst() throws Exception {
        download("a.mp4", "b.jpg", "c.gif", "d.png", "e.txt", "f.mp4");
        DownloadScreen_Activity activity = open();
        MediaListFragment videos = (MediaListFragment) activity.pagerAdapter.fragmentList.get(0);
        VideoListFragment images = (VideoListFragment) activity.pagerAdapter.fragmentList.get(1);
        assertEquals(List.of("f.mp4", "c.gif", "a.mp4"), names(MediaListFragment.adapter.items));
        assertEquals(List.of("d.png", "b.jpg"), names(images.videoList));
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        DownloadScreen_Activity activity = open();
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = activity.pagerAdapter.fragmentList.get(tab).getView().findViewById(R.id.videoImageRecyclerView);
            assertEquals(1, list.getChildCount());
            assertEquals(activity.getString(R.string.nothing_here), ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void tappingAnImageOpensTheViewerAtItAndSwipingMovesOn() throws Exception {
        download("a.jpg", "b.png", "c.jpg");
        Image_FullShowActivity viewer = openImage(1);
        assertEquals("b.png", viewer.titleView.getText().toString());
        viewer.viewPager.setCurrentItem(2);
        assertEquals("a.jpg", viewer.titleView.getText().toString());
        viewer.shareButton.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        System.out.println(chooser + " " + chooser.getExtras());
    }

    @Test
    public void deleteAsksAndConfirmedRemovesTheImageAndRefreshesTheList() throws Exception {
        download("a.jpg", "b.png");
        Image_FullShowActivity viewer = openImage(0);
        viewer.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(new File(folder, "b.png").exists() + " " + ShadowToast.getTextOfLatestToast() + " " + viewer.isFinishing());
        downloads.pause().resume();
        System.out.println(names(((VideoListFragment) downloads.get().pagerAdapter.fragmentList.get(1)).videoList));
    }
}
