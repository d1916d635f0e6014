/*
 * Exercises the online player reached from the first category's second video. openPlayer builds
 * the list screen, taps child 1 and builds VideoPlayer_Online from the intent that tap started.
 * Every test therefore begins at currentPosition 1, with the tapped title kept in tappedTitle.
 * Tests drive swiping, play/pause, download, both shares and the report dialog. Results are
 * checked through files under Download/<app_name>, started intents, toasts and the reports that
 * server.BackendServer recorded.
 */
package com.elbefen.fullscreenvideostatus.Video;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elbefen.fullscreenvideostatus.AppTestSupport;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import app.player.listeners.OnlineVideoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online player, opened by tapping the second video of the first category tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerOnlineTest {
    private VideoPlayer_Online screen;
    private String tappedTitle;

    @Before
    public void openPlayer() throws Exception {
        AppTestSupport.startBackend();
        // As on a device, Download/ lies under the shared storage root (the FileProvider's external-path); Robolectric
        // keeps them apart, and FileProvider caches the roots of an earlier test's temp dir.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Video_MainActivity list = Robolectric.buildActivity(Video_MainActivity.class).setup().get();
        AppTestSupport.settle(Duration.ofSeconds(3));
        OnlineVideoFragment tab = (OnlineVideoFragment) list.getSupportFragmentManager().getFragments().get(0);
        tappedTitle = tab.adapter.items.get(1).title;
        tab.recyclerView.getChildAt(1).performClick();
        // getNextStartedActivity() pops the intent the tap started, so the player receives the
        // same pos and c_id extras a real tap sends.
        screen = Robolectric.buildActivity(VideoPlayer_Online.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSupport.settle(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    /**
     * Download/<app_name>/<tappedTitle>.mp4 in the public Download directory. Every download and
     * share below is checked against this path for the second video.
     */
    private File saved() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                screen.getString(R.string.app_name) + "/" + tappedTitle + ".mp4");
    }

    @Test
    public void opensOnTheTappedVideo() {
        // Position 1 matches the tapped child. The view at that position shows its title, and the
        // media item's URI is the video field of the same list entry.
        assertEquals(1, screen.currentPosition);
        assertEquals(tappedTitle, ((TextView) screen.layoutManager.findViewByPosition(1).findViewById(R.id.name)).getText().toString());
        assertEquals(Uri.parse(screen.videoList.get(1).video), screen.player.getCurrentMediaItem().playbackProperties.uri);
        // The placeholder .mp4 does not decode: the player reports it and the page stays.
        assertNotNull(screen.player.getPlayerError());
    }

    @Test
    public void swipingMovesToTheNextVideo() {
        // One swipe advances one page, from position 1 to 2, and the player's media item switches
        // to entry 2.
        OnlineVideosTest.swipeUp(screen.recyclerView);
        AppTestSupport.settle(Duration.ofSeconds(1));
        assertEquals(2, screen.currentPosition);
        assertEquals(Uri.parse(screen.videoList.get(2).video), screen.player.getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void swipingToTheLastLoadedVideosBringsTheNextPage() {
        // Five swipes from position 1 reach 6, the first item of page two. By then the adapter has
        // grown from 6 to 12, so the next page was fetched as the last loaded items came up.
        for (int i = 0; i < 5; i++) {
            OnlineVideosTest.swipeUp(screen.recyclerView);
            AppTestSupport.settle(Duration.ofSeconds(1));
        }
        assertEquals(6, screen.currentPosition);
        assertEquals(12, screen.adapter.getItemCount());
        assertEquals(Uri.parse(screen.videoList.get(6).video), screen.player.getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void playPauseTogglesThePlayer() {
        // Playback starts with playWhenReady true. Each click flips it and swaps the icon to play
        // when paused or pause when playing, checked by the drawable's source resource id.
        assertTrue(screen.player.getPlayWhenReady());
        screen.videoImageView.performClick();
        assertFalse(screen.player.getPlayWhenReady());
        assertEquals(R.drawable.play, shadowOf(screen.videoImageView.getDrawable()).getCreatedFromResId());
        screen.videoImageView.performClick();
        assertTrue(screen.player.getPlayWhenReady());
        assertEquals(R.drawable.pause, shadowOf(screen.videoImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadSavesTheFileUnderDownloadAppName() {
        screen.downloadImage.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        // Both isFile and a nonzero length are required, so an empty file would not pass.
        assertTrue(saved().isFile() && saved().length() > 0);
        assertEquals("Video Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadingAgainIsRefusedAndShareReusesTheSavedFile() {
        screen.downloadImage.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        // The second click finds saved() already present and only shows a toast. The backend is
        // then stopped, so the share can succeed only by reusing the file on disk, whose file URI
        // the chooser's inner intent streams.
        screen.downloadImage.performClick();
        assertEquals("Video Already Downloaded", ShadowToast.getTextOfLatestToast());
        AppTestSupport.stopBackend();
        screen.shareImage.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aFailedDownloadSaysSoAndLeavesNoFile() {
        // With the backend down, besides the failure toast saved() must not exist, so no partial
        // file may remain.
        AppTestSupport.stopBackend();
        screen.downloadImage.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(saved().exists());
    }

    @Test
    public void shareStartsTheShareIntentWithTheFile() {
        // No download was clicked first, yet the chooser's inner ACTION_SEND must stream the file
        // URI of saved().
        screen.shareImage.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(saved()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsAppShareStartsWhatsAppWithTheFile() {
        // Registering a PackageInfo for com.whatsapp is what lets this share go ahead. Without it,
        // as in the next test, only a toast appears and no intent starts.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        screen.whatsappImage.performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Unlike the generic share, this stream is a content URI whose authority is the package
        // name plus ".provider". Its path still ends in the same <app_name>/<title>.mp4 as
        // saved().
        assertEquals(screen.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(saved().isFile());
        assertTrue(stream.getPath().endsWith(screen.getString(R.string.app_name) + "/" + tappedTitle + ".mp4"));
    }

    @Test
    public void whatsAppShareWithoutWhatsAppOnlySaysSo() {
        screen.whatsappImage.performClick();
        assertEquals("Whatsapp Not Installed..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void reportWithAnEmptyFieldIsRefusedAndAFilledOneReachesTheServer() {
        // The toasts show the checks run in order, email first and then report type. A failing
        // check keeps the dialog open, and nothing reaches the server until all pass, so reports()
        // is still empty before rb1 is chosen.
        screen.reportImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_note)).setText("Broken");
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("Invalid Email Address", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.email_address)).setText("user@example.com");
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please select type...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(server.BackendServer.reports().isEmpty());

        ((RadioButton) dialog.findViewById(R.id.rb1)).performClick();
        // With rb1 chosen, one submit posts once. The recorded body is JSON holding the entered
        // address under "emailid", and the dialog closes before the success toast.
        dialog.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.settle(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertEquals(1, server.BackendServer.reports().size());
        assertTrue(server.BackendServer.reports().get(0).contains("\"emailid\":\"user@example.com\""));
        assertEquals("Video Reported Successfully", ShadowToast.getTextOfLatestToast());
    }
}
