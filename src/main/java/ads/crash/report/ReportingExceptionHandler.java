package ads.crash.report;

import android.util.Log;

/**
 * Wraps the previous uncaught exception handler.
 *
 * <p>Reporting happens inside a try catch, because the reporter itself could throw an exception.
 * The previous uncaught exception handler is always called afterwards.
 */
public final class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final CrashReporter reporter;
    /**
     * May be null, in which case nothing runs after reporting.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public ReportingExceptionHandler(final CrashReporter crashReporter, final Thread.UncaughtExceptionHandler handler) {
        reporter = crashReporter;
        defaultHandler = handler;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        // Catching Throwable keeps even an Error from the reporter from skipping the previous
        // handler; only a fixed message is logged, not the failure itself.
        try {
            reporter.report(thread, throwable);
        } catch (final Throwable reportFailure) {
            Log.e("Ads", "AdMob exception reporter failed reporting the exception.");
        } finally {
            // Always pass the exception on to the previous handler.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
