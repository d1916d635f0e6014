/*
 * Wraps an Activity to test and request the two external-storage permissions, read and write.
 */
package app.downloads.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission checks for the downloads player's publish button.
 */
public class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when WRITE_EXTERNAL_STORAGE is currently granted to the app; the check itself does not
     * prompt the user.
     */
    public boolean checkWritePermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkReadPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        // Asks for write and read together in one system dialog; the answer arrives in the
        // activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }
}
