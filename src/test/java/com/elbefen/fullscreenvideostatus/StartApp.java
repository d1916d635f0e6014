/*
 * Drives the app from its launcher activity as a user would start it, and records where it ends
 * up. It builds the activity named by the package's launch intent and answers its last permission
 * request with all-granted results. It then builds each activity the current screen starts until
 * none is left, and renders the last screen's decor view into a PNG. NATIVE graphics mode and the
 * fixed 360x640 dp xhdpi qualifiers give the drawn bitmap a real size and real pixels.
 */
package com.elbefen.fullscreenvideostatus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire runs it only when named): starts the backend stand-in, launches the
 * manifest's launcher activity, grants the storage permissions when the splash asks for them, follows the screens it
 * starts, says which one it reached and saves a screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        AppTestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name from the launch intent's component, so the run follows
        // whatever the manifest marks as launcher. setup() takes it through create, start and
        // resume before any permission answer arrives.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Started " + screen.getClass().getSimpleName());
        // getLastRequestedPermission() is null when the screen asked for nothing, and then the
        // grant step is skipped.
        String[] asked = shadowOf(screen).getLastRequestedPermission() == null ? null
                : shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            // Granting in the shadow application first keeps later permission checks in line with
            // the granted array. The callback is then replayed by hand with the request's own
            // code.
            shadowOf(app).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, granted);
            System.out.println("Granted " + String.join(", ", asked));
        }
        AppTestSupport.settle(Duration.ofSeconds(6));
        Intent next;
        // Intents are popped from the current screen only, and screen moves to each newly built
        // activity, so the loop follows a chain of launches. An intent without a component can't
        // be built and is only logged, and the next pop then comes from the same screen.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("Skipped " + next);
                continue;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            AppTestSupport.settle(Duration.ofSeconds(2));
        }
        System.out.println("Reached screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView().getRootView();
        // With 360x640 dp at xhdpi the decor view measures 720x1280 pixels, which sets the
        // bitmap's size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        AppTestSupport.stopBackend();
    }
}
