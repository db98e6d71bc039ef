package app.net;

/**
 * Lock shared by every HttpClientBuilder while the one OkHttpClient is created.
 */
public final class HttpLock {
    /**
     * Private constructor, so no instances are ever made.
     */
    private HttpLock() {
    }
}
