/*
 * Runs the launch splash screen, which shows only after storage read and write permissions are
 * granted. onCreate loads an interstitial, fills the static fields other screens read, and, when
 * online, queues the more-apps request and a Firebase Remote Config fetch. It then starts the
 * timer or asks for permissions. The permission result, the return from app settings, and the
 * rationale dialog all come back to the same check: start the timer if both permissions are held,
 * otherwise ask again. onPause and onResume cancel and re-post the pending SplashNavigateTask so
 * navigation waits while the screen is hidden.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;
import com.elbefen.fullscreenvideostatus.NewApp.APIClient;
import com.elbefen.fullscreenvideostatus.NewApp.APIInterface;
import com.elbefen.fullscreenvideostatus.NewApp.MoreAppList;
import com.elbefen.fullscreenvideostatus.R;

import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;
import app.ads.views.MoreAppsCallback;
import app.ads.views.SplashConfigListener;
import app.ads.views.SplashNavigateTask;

import java.util.ArrayList;
import java.util.List;

public class Splash_Activity extends AppCompatActivity {
    /**
     * Static so other classes can read these without an instance; both are assigned in onCreate
     * before any permission or network step.
     */
    public static String appName;
    public static String downloadPath;
    public RelativeLayout rootLayout;
    public String[] permissions;
    public ImageView logoImage;
    public boolean openedSettings;
    /**
     * Read from the "PREFERENCE" file on every onCreate, defaulting to true when the key is
     * absent; this class never writes it.
     */
    public static boolean firstRun;
    /**
     * handler and navigateTask stay null until startSplashTimer runs, and onPause and onResume
     * test both for null.
     */
    public Handler handler;
    public Runnable navigateTask;
    /**
     * Set only when a pending task was cancelled in onPause, so onResume re-posts only after such
     * a cancel.
     */
    public boolean wasPaused;
    public APIInterface apiInterface;

    /**
     * Replaced with a fresh empty list in each onCreate, before the more-apps request is queued
     * with this activity.
     */
    public static List<MoreAppList.DATum> appList;
    public FirebaseAnalytics firebaseAnalytics;
    public static int videoPosition;
    public boolean initialized;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Posts SplashNavigateTask once after 5000 ms and starts the logo animation, so logoImage must
     * already be bound. A second call makes a new Handler and Runnable, and onPause can then
     * cancel only the latest pair.
     */
    public final void startSplashTimer() {
        handler = new Handler();
        navigateTask = new SplashNavigateTask(Splash_Activity.this);
        handler.postDelayed(navigateTask, 5000);
        Animation splashanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splashicon);
        logoImage.startAnimation(splashanim);


    }


    /**
     * Shown when the system will no longer display the permission prompt. Neither button can be
     * skipped, because the dialog is not cancelable.
     */
    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Activity.this);
        String message = "This app require permission to use awesome feature. Grant them in app settings.";
        builder.setTitle("Required Permissions");
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("Take Me To SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                openedSettings = true;
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Request code 101 is the one onActivityResult handles, where permissions are
                // checked again on return.
                startActivityForResult(intent, 101);
            }
        });
        builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Declining closes the splash without starting the timer.
                finish();
            }

        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Shown while the system can still prompt. OK asks again only if permissions are still
     * missing, and that request returns to onRequestPermissionsResult.
     */
    public void showRationaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Activity.this);
        builder.setTitle("Required Permission");
        builder.setMessage("Give permission to access storage file");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (!isStorageGranted(Splash_Activity.this)) {
                    requestStoragePermissions();
                }

            }
        });

        AlertDialog dialog = builder.create();
        dialog.setTitle("Required Permission");
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Asks for both entries of permissions, which onCreate must fill first.
     */
    public final void requestStoragePermissions() {
        boolean showRationaleWrite = ActivityCompat.shouldShowRequestPermissionRationale(Splash_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(Splash_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        final int requestCode = 1;
        // Request code 1 selects the first case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, requestCode);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The interstitial starts loading before any permission or network check, so it loads even
        // if the user later declines.
        InterstitialAdManager.loadInterstitial(Splash_Activity.this);
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // MODE_PRIVATE keeps this preference file readable only by this app.
        SharedPreferences pref = this.getApplicationContext().getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        firstRun = pref.getBoolean("firstrun", true);
        AppOpenManagerNew.showAdOnResume = true;
        AppOpenManagerNew.canShowAd = true;
        appName = getString(R.string.app_name);
        // DIRECTORY_DOWNLOADS is "Download", so this builds the relative path "/Download/"
        // followed by the app name.
        downloadPath = "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        appList = new ArrayList<>();
        rootLayout = findViewById(R.id.rr_main);

        // Without a network, neither the more-apps list nor remote config is requested, so
        // navigation depends only on the timer.
        if (AdConfig.isNetworkAvailable(this)) {
            apiInterface.doGetAppList("shine").enqueue(new MoreAppsCallback(Splash_Activity.this));
            // [START get_remote_config_instance]
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // [END get_remote_config_instance]
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // A zero interval lets every launch fetch fresh values instead of reusing cached ones.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0); // fetch instantly
            FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
            remoteConfig.setConfigSettingsAsync(configSettings);

            // Passing the activity to addOnCompleteListener ties the listener to its lifecycle, so
            // it is removed when the activity stops.
            SplashConfigListener listener = new SplashConfigListener(this);
            // bind the listener to this activity's lifecycle
            remoteConfig.fetch().addOnCompleteListener(this, listener);
        }


        logoImage = findViewById(R.id.img_text);
        // The system prompt pauses this activity while handler is still null. onPause then leaves
        // wasPaused false, and onResume does not post a second task after the grant starts the
        // timer.
        if (hasStoragePermissions()) {
            startSplashTimer();
        } else {
            requestStoragePermissions();
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Splash_Activity", bundle);
    }


    /**
     * Left empty so Back does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1: {
                boolean isGranted = true;
                // An empty grantResults, which the system returns when a request is interrupted,
                // leaves isGranted true. The hasStoragePermissions check below then asks again.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }
                if (isGranted) {
                    Snackbar.make(rootLayout, "Permission granted successfully", Snackbar.LENGTH_LONG).show();
                    if (hasStoragePermissions()) {
                        startSplashTimer();
                    } else {
                        requestStoragePermissions();
                    }
                }
                // Permission denied.
                else {

                    // Check if the user has permission denied the permission by "never show again" or "don't ask again"
                    boolean showRationaleWriteStorage = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean showRationaleReadStorage = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // shouldShowRequestPermissionRationale returns false for both after "don't ask
                    // again", so only the settings screen can grant them.
                    if (!showRationaleWriteStorage && !showRationaleReadStorage) {
                        showSettingsDialog();
                    } else {
                        showRationaleDialog();
                    }
                }
            }
            break;
            // Any other request code gets the same rationale-or-settings choice as a denial,
            // without reading grantResults.
            default:
                boolean showRationaleWriteStorage = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean showRationaleReadStorage = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!showRationaleWriteStorage && !showRationaleReadStorage) {
                    showSettingsDialog();
                } else {
                    showRationaleDialog();
                }
                break;
        }
    }

    /**
     * Static form of hasStoragePermissions, used from the rationale dialog's click listener.
     */
    public static boolean isStorageGranted(final Splash_Activity activity) {
        return activity.hasStoragePermissions();
    }

    public final boolean hasStoragePermissions() {
        final int permRead = ContextCompat.checkSelfPermission(Splash_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        final int permWrite = ContextCompat.checkSelfPermission(Splash_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both must be granted; holding only one counts as not granted.
        return (permRead == PackageManager.PERMISSION_GRANTED && permWrite == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reached after returning from app settings, whatever resultCode is, since only the
            // current permission state is checked.
            case 101: {
                if (hasStoragePermissions()) {
                    startSplashTimer();
                } else {
                    requestStoragePermissions();
                }
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending navigation so it cannot run while the screen is hidden. wasPaused
        // belongs to this instance, so a recreated splash only runs its own timer.
        if (handler != null && navigateTask != null) {
            // Cancelling here stops navigation from firing while the splash is in the background.
            wasPaused = true;
            handler.removeCallbacks(navigateTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPaused && handler != null && navigateTask != null) {
            // After a pause, navigation waits 2000 ms rather than the full 5000 ms, counted from
            // the resume.
            handler.postDelayed(navigateTask, 2000);
            wasPaused = false;
        }
    }
}
