/*
 * Checks the splash screen's storage-permission flow and its timed hand-off to the home screen.
 * The answer helper stands in for the system permission screen: it takes the request intent the
 * splash started and feeds back a result that gives every asked permission the same outcome. Grant
 * paths also set the shadow application's permission state, since the splash can check it
 * directly. Denial paths set the rationale flags on the shadow package manager, which decide
 * between the explanation dialog and the settings dialog. A test backend runs for the whole of
 * each test.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elbefen.fullscreenvideostatus.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    /** The splash asks for storage and the user answers; the system's permission screen returns the answer as its result. */
    private static void answer(Splash_Activity splash, int result) {
        // A runtime permission request shows up as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Reading it also removes it from the queue.
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Builds one result per asked name, all equal, so two asked permissions produce two
        // identical entries.
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void grantedStorageOpensHomeAfterFiveSeconds() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The grant is recorded before the answer arrives, so any later check by the splash also
        // sees the permissions held.
        shadowOf(app).grantPermissions(shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        answer(splash, PackageManager.PERMISSION_GRANTED);

        // After 4.9 s nothing has started, and 0.2 s more crosses five seconds and opens home.
        // Together the two steps pin the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The application's databaseProvider must be set by the time home opens.
        assertNotNull("videos are cached on disk", ((MyApplication) app).databaseProvider);
    }

    @Test
    public void splashRecreatedByARotationOpensHomeOnce() {
        // Granting before creation means the splash needs no request and goes straight to its
        // timer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Recreating one second in simulates a rotation. After six more seconds, the two instances
        // together must have started home exactly once.
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Start_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedStorageShowsRationaleThenSettings() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        PackageManager pm = app.getPackageManager();
        String[] storage = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).denyPermissions(storage);
        // A rationale flag of true after a denial selects the explanation dialog.
        for (String p : storage) shadowOf(pm).setShouldShowRequestPermissionRationale(p, true);
        answer(splash, PackageManager.PERMISSION_DENIED);

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Give permission to access storage file",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the re-request posted by OK, so a new request intent is queued for the next answer.
        shadowOf(Looper.getMainLooper()).idle();
        // OK asks again; this time the user ticks "don't ask again" and denies.
        for (String p : storage) shadowOf(pm).setShouldShowRequestPermissionRationale(p, false);
        answer(splash, PackageManager.PERMISSION_DENIED);

        // With the rationale flags off after a denial, the splash offers the settings screen
        // instead of asking again.
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Take Me To SETTINGS", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings intent opens this app's own details page through a package: URI.
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }
}
