/*
 * Factory interface with one method that returns an Object when asked.
 */
package ads.crash.report;

/**
 * Supplies an object on demand; see ReportProvider and NullProvider.
 */
public interface Provider {
    Object create();
}
