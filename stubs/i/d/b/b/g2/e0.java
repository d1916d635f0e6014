// Stand-in: ExoPlayer Util under its shortened name e0; hands on to the real class.
package i.d.b.b.g2;

import android.content.Context;
import com.google.android.exoplayer2.util.Util;

public final class e0 {
    private e0() {}

    public static String M(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
