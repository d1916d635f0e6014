// Stand-in: Google Mobile Ads AdLoader under its shortened name e (inlined shape: a = parcel factory, b = context, c = loader).
package i.d.b.c.a;

import android.content.Context;

import ads.crash.report.mu2;
import ads.crash.report.t;

public class e {
    public final mu2 a;
    public final Context b;
    public final t c;

    public e(Context context, t loader, mu2 parcels) {
        this.b = context;
        this.c = loader;
        this.a = parcels;
    }
}
