/*
 * Single callback for reporting a thread's uncaught throwable.
 */
package ads.crash.report;

/**
 * Reports an uncaught exception; ReportingExceptionHandler calls it before the previous handler.
 */
public interface CrashReporter {
    void report(Thread thread, Throwable throwable);
}
