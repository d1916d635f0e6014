// Stand-in: GMA-internal AdListener wrapper under its shortened name fu2.
package ads.crash.report;

import com.google.android.gms.ads.AdListener;

public final class fu2 {
    final AdListener a;

    public fu2(AdListener listener) {
        a = listener;
    }
}
