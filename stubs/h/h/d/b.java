// Stand-in: androidx ActivityCompat under its shortened name b; hands on to the real class.
package h.h.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class b extends ActivityCompat {
    protected b() {
    }

    public static boolean m(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
