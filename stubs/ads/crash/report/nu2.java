// Stand-in: GMA-internal AdSize parcel under its shortened name nu2 (d() = the app-open size).
package ads.crash.report;

public final class nu2 {
    public static nu2 d() {
        return new nu2();
    }
}
