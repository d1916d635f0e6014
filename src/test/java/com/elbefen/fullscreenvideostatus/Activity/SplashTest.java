package com.elbefen.fullscreenvideostatus.Activity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    /** The splash asks for storage, the user answers; the answer reaches onRequestPermissionsResult as the system sends it. */
    private static ShadowActivity.PermissionsRequest answer(Splash_Activity splash, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("splash asks for storage", asked);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return asked;
    }

    @Test
    public void grantedStorageOpensHomeAfterFiveSeconds() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(app).grantPermissions(shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        answer(splash, PackageManager.PERMISSION_GRANTED);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void deniedStorageShowsRationaleThenSettings() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        PackageManager pm = app.getPackageManager();
        String[] storage = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).denyPermissions(storage);
        for (String p : storage) shadowOf(pm).setShouldShowRequestPermissionRationale(p, true);
        answer(splash, PackageManager.PERMISSION_DENIED);

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Give permission to access storage file",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        shadowOf(splash).clearNextStartedActivities();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK asks again; this time the user ticks "don't ask again" and denies.
        for (String p : storage) shadowOf(pm).setShouldShowRequestPermissionRationale(p, false);
        answer(splash, PackageManager.PERMISSION_DENIED);

        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Take Me To SETTINGS", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }
}
