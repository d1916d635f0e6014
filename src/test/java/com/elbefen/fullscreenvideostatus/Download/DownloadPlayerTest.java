/*
 * Robolectric tests of the downloads video player, reached the way a user reaches it. setUp uses
 * DownloadsTest's helpers to write three files into the downloads folder and the MediaStore test
 * provider. openVideo opens the downloads screen, taps a row on the videos tab and builds the
 * player from the intent that tap started. Each test then drives the player's buttons and checks
 * the play state, started intents, dialogs, toasts and files on disk. Delete outcomes are steered
 * through the static flags of DownloadsTest.MediaStoreProvider, and tearDown stops the backend and
 * closes the provider's database.
 */
package com.elbefen.fullscreenvideostatus.Download;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.downloads.ui.MediaListFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The downloads player, opened by tapping a video on the downloads screen (tiny placeholder videos no decoder plays). */
@RunWith(RobolectricTestRunner.class)
public class DownloadPlayerTest {
    @Before
    public void setUp() throws Exception {
        DownloadsTest.setUpDevice();
        // a.mp4 is written oldest and c.mp4 newest, so the newest-first videos tab lists c.mp4,
        // b.gif, a.mp4. Index 0 is therefore c.mp4 and index 1 is b.gif.
        DownloadsTest.download("a.mp4", "b.gif", "c.mp4");
    }

    @After
    public void tearDown() {
        DownloadsTest.tearDownDevice();
    }

    /** Taps video number i on the videos tab and opens the player it starts. */
    static Player_DActivity openVideo(int i) {
        DownloadScreen_Activity activity = DownloadsTest.open();
        DownloadsTest.tab(0).getChildAt(i).findViewById(R.id.item).performClick();
        // The tap only records the started intent; the player activity has to be built from it
        // here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Player_DActivity player = Robolectric.buildActivity(Player_DActivity.class, started).setup().get();
        // Idling runs work the player posted during setup before any test reads its state.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void tappingAVideoOpensThePlayerAtIt() {
        Player_DActivity player = openVideo(1);
        // The player starts at the tapped index, and the row at that position shows the tapped
        // file's name.
        assertEquals(1, player.currentPosition);
        assertEquals("b.gif", ((TextView) player.layoutManager.findViewByPosition(1).findViewById(R.id.name)).getText().toString());
        assertTrue(player.player.getPlayWhenReady());
        AppTestSupport.settle(Duration.ofSeconds(2)); // the placeholder fails to decode: the screen stays
        assertTrue(player.player.getPlayerError() != null && !player.isFinishing());
    }

    @Test
    public void playPauseToggles() {
        Player_DActivity player = openVideo(0);
        player.playButton.performClick();
        assertFalse(player.player.getPlayWhenReady());
        player.playButton.performClick();
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void shareSendsTheVideo() {
        Player_DActivity player = openVideo(0);
        player.shareButton.performClick();
        // The plain share goes through a chooser, so the send intent is the chooser's
        // EXTRA_INTENT. It carries a file: Uri, while the WhatsApp share below carries a
        // FileProvider content Uri.
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(DownloadsTest.folder, "c.mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsAppShareSendsTheVideoToWhatsApp() {
        DownloadsTest.installWhatsApp();
        Player_DActivity player = openVideo(1);
        player.wpButton.performClick();
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(FileProvider.getUriForFile(player, player.getPackageName() + ".provider", new File(DownloadsTest.folder, "b.gif")),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void publishCopiesTheVideoIntoTheAppFolderOnceStorageIsAllowed() throws Exception {
        Player_DActivity player = openVideo(0);
        player.publishButton.performClick();
        // Without storage permission the first tap only requests it, with request code 1, and
        // copies nothing.
        assertEquals(1, shadowOf(player).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        player.publishButton.performClick();
        File published = new File(player.getExternalFilesDir("/"), "c.mp4");
        assertArrayEquals(Files.readAllBytes(new File(DownloadsTest.folder, "c.mp4").toPath()), Files.readAllBytes(published.toPath()));
        // A third tap finds the copy already in place and only shows a toast.
        player.publishButton.performClick();
        assertEquals("Video Already Published", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksAndConfirmedRemovesTheVideoAndTheListRefreshes() {
        Player_DActivity player = openVideo(1);
        player.deleteButton.performClick();
        // Tapping delete pauses playback before the dialog is answered.
        assertFalse(player.player.getPlayWhenReady());
        // The negative button closes the dialog without deleting, so the same button can be tapped
        // again.
        DownloadsTest.confirmDelete(false);
        assertTrue(new File(DownloadsTest.folder, "b.gif").exists());
        player.deleteButton.performClick();
        DownloadsTest.confirmDelete(true);
        assertFalse(new File(DownloadsTest.folder, "b.gif").exists());
        assertTrue(player.isFinishing());
        // Pausing and resuming the downloads screen makes it reload its list; b.gif is gone and
        // the other two stay newest first.
        DownloadsTest.downloads.pause().resume();
        assertEquals(List.of("c.mp4", "a.mp4"), DownloadsTest.names(MediaListFragment.adapter.items));
    }

    @Test
    public void deletingAnotherAppsVideoAsksTheSystemAndDeletesOnceAllowed() {
        // With this flag the provider's delete throws RecoverableSecurityException, which the
        // player answers by starting the consent intent sender.
        DownloadsTest.MediaStoreProvider.othersFiles = true;
        Player_DActivity player = openVideo(1);
        player.deleteButton.performClick();
        DownloadsTest.confirmDelete(true);
        assertTrue(new File(DownloadsTest.folder, "b.gif").exists());
        // This request code is what ties the result passed back below to the pending delete.
        int request = shadowOf(player).getLastIntentSenderRequest().requestCode;
        // The flag is cleared first so that the repeated delete, run once RESULT_OK arrives,
        // succeeds.
        DownloadsTest.MediaStoreProvider.othersFiles = false;
        player.onActivityResult(request, Activity.RESULT_OK, null);
        assertFalse(new File(DownloadsTest.folder, "b.gif").exists());
        assertTrue(player.isFinishing());
        DownloadsTest.downloads.pause().resume();
        assertEquals(List.of("c.mp4", "a.mp4"), DownloadsTest.names(MediaListFragment.adapter.items));
    }

    @Test
    public void deleteRefusedWithoutConsentSaysItFailedAndKeepsTheVideo() {
        // Here delete throws a plain SecurityException with nothing to ask the user, so the player
        // reports failure and stays open.
        DownloadsTest.MediaStoreProvider.refused = true;
        Player_DActivity player = openVideo(1);
        player.deleteButton.performClick();
        DownloadsTest.confirmDelete(true);
        assertEquals("Delete Failed...!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(DownloadsTest.folder, "b.gif").exists());
        assertFalse(player.isFinishing());
    }

    @Test
    public void deleteMatchingNoRowSaysItFailedAndKeepsThePlayerOpen() {
        Player_DActivity player = openVideo(1);
        DownloadsTest.MediaStoreProvider.db.execSQL("update files set _id = _id + 10"); // re-indexed since the list was read
        // The player still deletes by the old id, the provider removes zero rows, and zero is
        // treated as failure.
        player.deleteButton.performClick();
        DownloadsTest.confirmDelete(true);
        assertEquals("Delete Failed...!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(DownloadsTest.folder, "b.gif").exists());
        assertFalse(player.isFinishing());
    }

    @Test
    public void savingAVideoThatVanishedSaysItFailedAndSavesNothing() {
        Player_DActivity player = openVideo(0);
        File shown = new File(DownloadsTest.folder, "c.mp4");
        shown.delete(); // removed by another app while it plays
        // Share first asks whether to save; confirming tries to copy a file that no longer exists,
        // so a toast reports it and no share is started.
        player.shareButton.performClick();
        DownloadsTest.confirmDelete(true); // "Save"
        assertEquals("Video save failed...!", ShadowToast.getTextOfLatestToast());
        assertFalse(shown.exists());
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
