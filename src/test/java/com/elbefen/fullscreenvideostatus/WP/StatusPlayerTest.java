/*
 * Covers the player for files in WhatsApp/Media/.Statuses under external storage. open() writes
 * the given files and builds WP_MainActivity. It then taps the first video thumbnail and builds
 * WPVideoPlayer from the started intent, reusing StatusesTest's FileProvider reset and settle
 * loop. The tests check play/pause, saving into Download/<appName>, both shares, and a source file
 * deleted after the player opened.
 */
package com.elbefen.fullscreenvideostatus.WP;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ads.main.WpVideoFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WhatsApp status player, opened by tapping a video in the statuses screen. */
@RunWith(RobolectricTestRunner.class)
public class StatusPlayerTest {

    File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    /** Places the named statuses and opens the player on the first one the statuses screen lists. */
    WPVideoPlayer open(String... names) throws Exception {
        // The save path is built from this static, and these tests never pass through
        // Start_Activity, so it is set here.
        Start_Activity.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        statuses.mkdirs();
        StatusesTest.freshFileProvider();
        for (String name : names)
            Files.write(new File(statuses, name).toPath(), "not a real video".getBytes());
        WP_MainActivity main = Robolectric.buildActivity(WP_MainActivity.class).setup().get();
        StatusesTest.settle();
        RecyclerView videos = ((WpVideoFragment) main.pagerAdapter.fragments.get(0)).recyclerView;
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();

        WPVideoPlayer player = Robolectric.buildActivity(WPVideoPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StatusesTest.settle();
        return player;
    }

    @Test
    public void tappedVideoPlaysTogglesAndItsButtonsActOnIt() throws Exception {
        WPVideoPlayer player = open("clip.mp4");
        assertTrue(player.exoPlayer.getPlayWhenReady());
        player.playPauseButton.performClick();
        assertFalse(player.exoPlayer.getPlayWhenReady());
        player.playPauseButton.performClick();
        assertTrue(player.exoPlayer.getPlayWhenReady());

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Start_Activity.appName + "/clip.mp4");
        // Saving asks in an AlertDialog first. confirm() presses its positive button before the
        // copy is read.
        player.downloadButton.performClick();
        StatusesTest.confirm();
        assertArrayEquals("not a real video".getBytes(), Files.readAllBytes(saved.toPath()));

        // The generic share streams the file URI of the saved copy, while the com.whatsapp share
        // below streams the original in .Statuses.
        player.shareButton.performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(player.getPackageManager()).installPackage(whatsapp);
        player.whatsappButton.performClick();
        Intent wp = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", wp.getPackage());
        assertTrue(((Uri) wp.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/.Statuses/clip.mp4"));
    }

    @Test
    public void sharingAVanishedVideoReportsTheFailedSave() throws Exception {
        WPVideoPlayer player = open("clip.mp4");
        // Deleting the source after the player opened makes the save before sharing fail. The
        // toast reports it, no copy appears and no intent starts.
        new File(statuses, "clip.mp4").delete();
        player.shareButton.performClick();
        StatusesTest.confirm();
        assertEquals("Video not saved...!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Start_Activity.appName + "/clip.mp4").exists());
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
