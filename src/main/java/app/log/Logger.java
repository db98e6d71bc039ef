/*
 * Builds log lines prefixed with the caller's method, file and line, taken from a stack trace.
 * logError also sends the line to Android's error log under tag "TAG.E". The caller details pass
 * through static fields, so each public method is synchronized to keep one call's capture and
 * formatting from mixing with another's.
 */
package app.log;

import android.util.Log;

public abstract class Logger {
    private static int lineNumber;
    private static String methodName;
    private static String fileName;

    private static String format(String log) {
        StringBuilder buffer = new StringBuilder();
        // No separator follows the closing parenthesis, so the message text starts right after it.
        buffer.append(methodName).append("(").append(fileName).append(":").append(lineNumber).append(")").append(log);
        return buffer.toString();
    }

    public static synchronized String getDescription(String log) {
        captureCaller(new Throwable().getStackTrace());
        return format(log);
    }

    public static synchronized String logError(String log) {
        captureCaller(new Throwable().getStackTrace());
        String message = format(log);
        Log.e("TAG.E", message);
        return message;
    }

    // Element 1 is the code that called the public logging method.
    private static void captureCaller(StackTraceElement[] traceElements) {
        fileName = traceElements[1].getFileName();
        methodName = traceElements[1].getMethodName();
        lineNumber = traceElements[1].getLineNumber();
    }

    public static synchronized String getDebugMessage(String msg) {
        captureCaller(new Throwable().getStackTrace());
        return format(msg);
    }

}
