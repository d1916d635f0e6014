// Stand-in: GMA-internal app-open options (orientation) under its shortened name uu2.
package ads.crash.report;

public final class uu2 {
    public final int a;

    public uu2(int orientation) {
        a = orientation;
    }
}
