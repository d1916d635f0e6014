// Stand-in: GMA-internal app-open load-callback wrapper under its shortened name to2.
package ads.crash.report;

import i.d.b.c.a.u.a;

public final class to2 {
    final a.a_2 a;
    final String b;

    public to2(a.a_2 callback, String adUnitId) {
        a = callback;
        b = adUnitId;
    }
}
