/*
 * Runnable that leaves the splash screen: it opens Start_Activity and then finishes the splash
 * activity.
 */
package app.ads.views;

import android.content.Intent;

import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;

public class SplashNavigateTask implements Runnable {
    private final Splash_Activity activity;

    public SplashNavigateTask(final Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Intent goMainScreen = new Intent(activity, Start_Activity.class);
        activity.startActivity(goMainScreen);
        // Finishing removes the splash screen from the back stack, so back cannot return to it.
        activity.finish();
    }
}
