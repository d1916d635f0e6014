// Stand-in: GMA-internal request-parcel factory under its shortened name mu2 (singleton a; a(Context, m1) gives the parcel, here the m1 itself).
package ads.crash.report;

import android.content.Context;

public final class mu2 {
    public static final mu2 a = new mu2();

    public m1 a(Context context, m1 request) {
        return request;
    }
}
