/*
 * Tests the statuses screen over WhatsApp/Media/.Statuses in Robolectric's external storage. setUp
 * fixes Start_Activity.appName, creates the folder and resets FileProvider. Each test places
 * files, builds WP_MainActivity with start() and reaches rows through cell(), and confirm()
 * answers the save dialogs. Pager fragment 0 is the video tab and fragment 1 the image tab, and
 * copies land in Download/<appName>. settle, confirm and freshFileProvider are static because
 * StatusPlayerTest uses them too.
 */
package com.elbefen.fullscreenvideostatus.WP;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ads.main.WpImageFragment;
import app.ads.main.WpVideoFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WhatsApp statuses screen: both tabs over the statuses folder, saving, and the full image viewer. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    File statuses;
    File downloads;

    @Before
    public void setUp() throws Exception {
        // Start_Activity sets this on the way to home, before the user reaches this screen.
        Start_Activity.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // Computed per test rather than once, because each test gets its own external storage
        // directory.
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Start_Activity.appName);
        statuses.mkdirs();
        freshFileProvider();
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own external storage dir. */
    static void freshFileProvider() throws Exception {
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    /**
     * Each file holds "data of " plus its name, so a copy can be matched to its source byte for
     * byte.
     */
    void place(String... names) throws Exception {
        for (String name : names)
            Files.write(new File(statuses, name).toPath(), ("data of " + name).getBytes());
    }

    /**
     * Twenty rounds of a 20 ms sleep, then a drain of the main looper, about 400 ms in all. The
     * sleeps let work posted from other threads arrive between drains, which a single idle() would
     * miss.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    WP_MainActivity start() throws Exception {
        WP_MainActivity activity = Robolectric.buildActivity(WP_MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Throws NullPointerException when the position has no bound view holder, that is, when it
     * isn't laid out.
     */
    static View cell(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Takes the newest dialog, which must be an androidx AlertDialog, and clicks its positive
     * button. It then drains the main looper once so the click's posted work runs.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsBothTabsWithTheStatusFiles() throws Exception {
        // notes.txt lands in neither tab. The mp4 shows as "c" without its extension, while images
        // keep theirs. Image order isn't fixed, hence the regex.
        place("a.jpg", "b.png", "c.mp4", "notes.txt");
        WP_MainActivity activity = start();
        assertEquals("WP Videos", activity.tabLayout.getTabAt(0).getText());
        assertEquals("WP Images", activity.tabLayout.getTabAt(1).getText());
        RecyclerView videos = ((WpVideoFragment) activity.pagerAdapter.fragments.get(0)).recyclerView;
        RecyclerView images = ((WpImageFragment) activity.pagerAdapter.fragments.get(1)).recyclerView;
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("c", ((TextView) cell(videos, 0, R.id.tv_name)).getText().toString());
        assertEquals(2, images.getAdapter().getItemCount());
        assertTrue(((TextView) cell(images, 0, R.id.name)).getText().toString().matches("a.jpg|b.png"));
    }

    @Test
    public void saveCopiesIntoDownloads() throws Exception {
        place("a.jpg", "c.mp4");
        WP_MainActivity activity = start();
        // Saves from the image tab, then the video tab, confirming each, and compares each copy
        // with what place() wrote.
        cell(((WpImageFragment) activity.pagerAdapter.fragments.get(1)).recyclerView, 0, R.id.save).performClick();
        confirm();
        assertArrayEquals("data of a.jpg".getBytes(), Files.readAllBytes(new File(downloads, "a.jpg").toPath()));
        cell(((WpVideoFragment) activity.pagerAdapter.fragments.get(0)).recyclerView, 0, R.id.save).performClick();
        confirm();
        assertArrayEquals("data of c.mp4".getBytes(), Files.readAllBytes(new File(downloads, "c.mp4").toPath()));
    }

    @Test
    public void emptyFolderShowsEmptyState() throws Exception {
        // With the folder empty, each tab shows its own empty-state text.
        WP_MainActivity activity = start();
        assertEquals("No videos!", ((WpVideoFragment) activity.pagerAdapter.fragments.get(0)).emptyTextView.getText().toString());
        TextView noImage = ((WpImageFragment) activity.pagerAdapter.fragments.get(1)).emptyTextView;
        assertEquals(View.VISIBLE, noImage.getVisibility());
        assertEquals("No Image !", noImage.getText().toString());
    }

    @Test
    public void fullViewerOpensAtTappedImageSwipesAndActsOnShownFile() throws Exception {
        place("a.jpg", "b.png");
        WP_MainActivity main = start();
        RecyclerView images = ((WpImageFragment) main.pagerAdapter.fragments.get(1)).recyclerView;
        String first = ((TextView) cell(images, 0, R.id.name)).getText().toString();
        String second = ((TextView) cell(images, 1, R.id.name)).getText().toString();
        // The viewer opens at the tapped image, and setCurrentItem(1) moves the title and every
        // action to the second. Its download copies at once with no dialog, and both shares stream
        // the original in .Statuses, not the copy.
        cell(images, 0, R.id.thumbnail).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Image_FullWPActivity viewer = Robolectric.buildActivity(Image_FullWPActivity.class, open).setup().get();
        assertEquals(first, viewer.titleView.getText().toString());

        viewer.viewPager.setCurrentItem(1);
        assertEquals(second, viewer.titleView.getText().toString());

        viewer.downloadIcon.performClick();
        assertArrayEquals(("data of " + second).getBytes(), Files.readAllBytes(new File(downloads, second).toPath()));

        viewer.shareIcon.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/.Statuses/" + second));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(viewer.getPackageManager()).installPackage(whatsapp);
        viewer.shareWpIcon.performClick();
        Intent wp = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", wp.getPackage());
        assertTrue(((Uri) wp.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/.Statuses/" + second));
    }

    @Test
    public void existingCopyIsKeptAndMissingWhatsAppIsReported() throws Exception {
        place("a.jpg");
        // A copy already in Download/<appName> hides the row's save button, and the viewer must
        // not overwrite it: the older bytes survive. With no com.whatsapp package, the share only
        // shows a toast.
        downloads.mkdirs();
        Files.write(new File(downloads, "a.jpg").toPath(), "older".getBytes());
        WP_MainActivity main = start();
        RecyclerView images = ((WpImageFragment) main.pagerAdapter.fragments.get(1)).recyclerView;
        assertEquals(View.GONE, cell(images, 0, R.id.save).getVisibility());
        cell(images, 0, R.id.thumbnail).performClick();
        Image_FullWPActivity viewer = Robolectric.buildActivity(Image_FullWPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        viewer.downloadIcon.performClick();
        assertEquals("Image Alrady Exits!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals("older".getBytes(), Files.readAllBytes(new File(downloads, "a.jpg").toPath()));

        viewer.shareWpIcon.performClick();
        assertEquals("WhatsApp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void savingAVanishedVideoStatusReportsFailureAndLeavesNoFile() throws Exception {
        place("c.mp4");
        WP_MainActivity activity = start();
        // The file is deleted after the list loaded, so the row still shows while its source is
        // gone. The confirmed save must report failure and create nothing.
        new File(statuses, "c.mp4").delete();
        cell(((WpVideoFragment) activity.pagerAdapter.fragments.get(0)).recyclerView, 0, R.id.save).performClick();
        confirm();
        assertEquals("Video Not Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(downloads, "c.mp4").exists());
    }

    @Test
    public void viewerSavingAVanishedImageReportsFailureAndLeavesNoFile() throws Exception {
        place("a.jpg");
        WP_MainActivity main = start();
        cell(((WpImageFragment) main.pagerAdapter.fragments.get(1)).recyclerView, 0, R.id.thumbnail).performClick();
        Image_FullWPActivity viewer = Robolectric.buildActivity(Image_FullWPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Deleted after the viewer opened, the image's immediate save must report failure and
        // leave no file.
        new File(statuses, "a.jpg").delete();
        viewer.downloadIcon.performClick();
        assertEquals("Picture Not Saved.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(downloads, "a.jpg").exists());
    }
}
