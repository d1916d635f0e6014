// Stand-in: GMA-internal mediation adapter creator under its shortened name qd (no adapters in the stand-in).
package ads.crash.report;

public final class qd {
}
