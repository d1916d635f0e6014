/*
 * Provider whose create call builds a new Report each time it runs.
 */
package ads.crash.report;

public final class ReportProvider implements Provider {
    @Override
    public final Object create() {
        return new Report();
    }
}
