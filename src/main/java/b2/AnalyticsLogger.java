package b2;

import android.util.Log;

import app.log.Logger;

/**
 * Records errors that are handled and not rethrown, with their stack trace, in the device log.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logError(Throwable e) {
        Logger.logError(Log.getStackTraceString(e));
    }

    /**
     * Alias of logError; both write the same full stack trace to the log.
     */
    public static void logException(Throwable e) {
        logError(e);
    }
}
