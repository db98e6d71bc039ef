package app.net;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Supplies the application interceptors added to the shared client when it is built.
 */
public interface InterceptorProvider {
    /**
     * Set the provider before the first request, which builds the shared client.
     */
    List<Interceptor> getInterceptors();
}
