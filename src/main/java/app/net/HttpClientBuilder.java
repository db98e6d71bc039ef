/*
 * Configures and builds one OkHttpClient and one Gson for subclasses to use. Setters store
 * timeouts, interceptors, logging, TLS and cookie settings and return this for chaining. build()
 * makes a new Gson on every call but creates the client only on the first call, under a lock on
 * HttpLock.class, so settings changed after the first build never reach the client.
 * defaultSchedulerTransformer moves Rx work onto the IO scheduler and delivers results on the
 * Android main thread.
 */
package app.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.log.Logger;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class HttpClientBuilder {

    /**
     * Media type string for JSON bodies; it is an instance field, unlike the form type below.
     */
    public final String contentTypeJson = "application/json; charset=utf-8";
    public static final MediaType CONTENT_TYPE_FORM = MediaType.parse("application/x-www-form-urlencoded");

    //超时时间
    public int connectTimeout = 30;
    /**
     * Timeouts are in seconds; build passes them with TimeUnit.SECONDS.
     */
    public int writeTimeout = 25;
    public int readTimeout = 25;

    /**
     * When true, Gson writes null fields as JSON null instead of leaving them out; no setter here
     * changes it.
     */
    private boolean serializeNulls = true;
    //gson
    protected Gson gson;
    //okhttp3 client
    protected volatile OkHttpClient client;

    /**
     * Supplies application interceptors, which are added before the logging interceptor.
     */
    private InterceptorProvider interceptorProvider;

    //网络请求的url
    protected String baseUrl;
    //日志拦截器
    private LogInterceptor loggingInterceptor;
    //是否允许日志拦截器运行
    private boolean logEnabled;
    //日志拦截器接收器
    private LogInterceptor.Receiver logReceiver;

    private String logTag;

    /**
     * Raw-typed transformer for compose(): the upstream subscribes on the IO scheduler and emits
     * to subscribers on the Android main thread.
     */
    public static rx.Observable.Transformer defaultSchedulerTransformer() {
        return upstream -> applySchedulers((rx.Observable) upstream);
    }

    private static rx.Observable applySchedulers(rx.Observable upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isValidUrl(String url) {
        return url != null && !url.isEmpty() && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Null until build has created the client with a log receiver set.
     */
    public LogInterceptor getLoggingInterceptor () {
        return loggingInterceptor;
    }

    public HttpClientBuilder build() {
        final GsonBuilder b;
        if (serializeNulls) {
            b = new GsonBuilder().serializeNulls();
        } else {
            b = new GsonBuilder();
        }
        gson = b.create();

        // Double-checked creation: client is volatile and the lock is the HttpLock class object,
        // so builds on different instances also wait for each other.
        if (client == null) {
            synchronized (HttpLock.class) {
                if (client == null) {
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                            .readTimeout(readTimeout, TimeUnit.SECONDS);


                    if (interceptorProvider != null) {

                        List<Interceptor> interceptorList = interceptorProvider.getInterceptors();

                        // OkHttp runs application interceptors in the order they are added, so
                        // provider interceptors run before the logging interceptor, which sees the
                        // request they produce.
                        if (interceptorList != null && interceptorList.size() > 0) {
                            for (Interceptor interceptor : interceptorList) {

                                builder.addInterceptor(interceptor);

                            }

                        }
                    }


                    if (logReceiver != null) {
                        // logEnabled is handed to the interceptor, which is added whenever a
                        // receiver exists, even with logging turned off.
                        loggingInterceptor = new LogInterceptor(logEnabled, logReceiver, logTag);
                        builder.addInterceptor(loggingInterceptor);
                    } else {
                        Logger.logError("跳过日志监听");
                    }

                    // A custom socket factory is used only when a trust manager is also set;
                    // either one alone is ignored.
                    if (sslSocketFactory != null && trustManager != null) {
                        builder.sslSocketFactory(sslSocketFactory, trustManager);
                        if (hostnameVerifier != null) {
                            builder.hostnameVerifier(hostnameVerifier);
                        }

                    }

                    if (cookieJar != null) {
                        builder.cookieJar(cookieJar);
                    }

                    // The hostname verifier is applied whether or not custom TLS was configured.
                    if(hostnameVerifier!=null){
                        builder.hostnameVerifier(hostnameVerifier);
                    }



                    // 网络连接请求信息 StethoInterceptor【stetho在Chrome浏览器检查请求网络的插件】
                    builder.addNetworkInterceptor(new StethoInterceptor());

                    // Lets OkHttp retry requests after connection failures.
                    builder.retryOnConnectionFailure(true);

                    client = builder.build();

                }
            }
        }
        // Returns this even when the client already existed.
        return this;
    }

    public HttpClientBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }


    public HttpClientBuilder setInterceptorProvider(InterceptorProvider interceptorProvider) {
        this.interceptorProvider = interceptorProvider;
        return this;
    }

    public HttpClientBuilder setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpClientBuilder setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public HttpClientBuilder setSslSocketFactory(SSLSocketFactory sslSocketFactory) {

        this.sslSocketFactory = sslSocketFactory;

        return this;

    }

    public HttpClientBuilder setLogInterceptor(LogInterceptor.Receiver logReceiver) {
        this.logReceiver = logReceiver;
        return this;
    }

    public HttpClientBuilder setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpClientBuilder setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    public HttpClientBuilder setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
        return this;
    }

    public HttpClientBuilder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    public HttpClientBuilder setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    /**
     * Public fields read by build; they can be set directly or through the setters, and cookieJar
     * has no setter here.
     */
    public SSLSocketFactory sslSocketFactory;
    public HostnameVerifier hostnameVerifier;
    public X509TrustManager trustManager;
    public CookieJar cookieJar;
}
