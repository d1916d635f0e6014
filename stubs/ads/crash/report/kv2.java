// Stand-in: GMA-internal client registry under its shortened name kv2 (singleton j, client API b).
package ads.crash.report;

public final class kv2 {
    public static final kv2 j = new kv2();
    public final iv2 b = new iv2();
}
