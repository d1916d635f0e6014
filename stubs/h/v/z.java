// Stand-in: MobileAds.initialize under the shortened name h.v.z.T; nothing to start, so the listener just hears "complete" on the main looper.
package h.v;

import android.content.Context;

import com.google.android.gms.ads.TestAdSettings;

import i.d.b.c.a.y.b;
import i.d.b.c.a.y.c;

public final class z {
    public static void T(Context context, final c listener) {
        TestAdSettings.post(() -> listener.a(new b()));
    }
}
