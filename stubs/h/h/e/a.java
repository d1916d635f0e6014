// Stand-in: androidx ContextCompat under its shortened name a; hands on to the real class.
package h.h.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {
    protected a() {
    }

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
