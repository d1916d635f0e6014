// Stand-in: GMA-internal dummy AdLoader under its shortened name a2 (used when building failed; its load does nothing).
package ads.crash.report;

public final class a2 extends t {
    public a2(b2 builder) {
    }
}
