// Stand-in: GMA-internal AppOpenAd implementation under its shortened name uo2 (a = its ad manager, Y1 shows; b = the full-screen callback holder, field c).
package ads.crash.report;

import i.d.b.c.e.a.b;

public final class uo2 extends i.d.b.c.a.u.a {
    public final t a;
    public final b b;

    public uo2(t manager, b holder) {
        a = manager;
        b = holder;
    }
}
