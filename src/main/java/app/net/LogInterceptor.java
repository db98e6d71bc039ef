/*
 * Lets the request proceed first, then builds its log from the finished exchange when enabled. The
 * fallback line holds method, URL, status and elapsed milliseconds. Bodies are appended to a copy
 * of that line only for text, JSON or form media types. When a tag was given, the same text also
 * goes to logcat.
 */
package app.net;

import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each exchange to its Receiver: the full text with the text bodies, and a one-line
 * fallback. Paths in the ignore list and requests tagged with Boolean false get no bodies or no
 * log at all.
 */
public class LogInterceptor implements Interceptor {

    public interface Receiver {
        /**
         * Called once for each logged exchange. log holds bodies when they are allowed and
         * fallbackLog never does. type is the response media type, or an empty string when the
         * body has none.
         */
        void onLog(String log, String fallbackLog, String type, String path, int code);
    }

    private final boolean enabled;
    private final Receiver receiver;
    private final String tag;
    private List<String> ignorePaths = Collections.emptyList();

    public LogInterceptor(boolean enabled, Receiver receiver, String tag) {
        this.enabled = enabled;
        this.receiver = receiver;
        this.tag = tag;
    }

    public void setIgnorePaths(List<String> ignorePaths) {
        this.ignorePaths = ignorePaths;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A request built with setShowLog(false) carries the tag false.
        if (!enabled || Boolean.FALSE.equals(request.tag(Boolean.class))) {
            return chain.proceed(request);
        }
        // Timing starts before proceed, so the milliseconds cover the network call and every
        // interceptor after this one.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        String path = request.url().encodedPath();
        MediaType mediaType = response.body() == null ? null : response.body().contentType();
        String fallbackLog = request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + "ms)";
        String log = fallbackLog;
        boolean ignored = false;
        for (String ignorePath : ignorePaths) {
            // The |= keeps checking every prefix. An empty prefix is skipped, since every path
            // starts with it. With the prefix /api/upload, the path /api/upload/face is ignored.
            ignored |= !ignorePath.isEmpty() && path.startsWith(ignorePath);
        }
        if (!ignored) {
            RequestBody body = request.body();
            if (body != null && isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log += "\n" + buffer.readUtf8();
            }
            if (isText(mediaType)) {
                // peekBody copies at most 1 MiB (1048576 bytes) without consuming the body, so the
                // response returned below is still unread for the caller. A longer body appears
                // cut off in the log.
                log += "\n" + response.peekBody(1024 * 1024).string();
            }
        }
        if (tag != null) {
            Log.d(tag, log);
        }
        receiver.onLog(log, fallbackLog, mediaType == null ? "" : mediaType.toString(), path, response.code());
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && (type.type().equals("text") || type.subtype().contains("json")
                || type.subtype().contains("form-urlencoded"));
    }
}
