// Stand-in: GMA-internal empty AdLoader builder under its shortened name b2, used when building the loader failed.
package ads.crash.report;

public final class b2 {
}
