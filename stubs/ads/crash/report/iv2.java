// Stand-in: GMA-internal client API (remote creator) under its shortened name iv2; the stand-ins create everything locally.
package ads.crash.report;

public final class iv2 {
}
