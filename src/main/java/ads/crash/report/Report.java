package ads.crash.report;

/**
 * One crash report, built by ReportProvider.
 */
public class Report {
}
