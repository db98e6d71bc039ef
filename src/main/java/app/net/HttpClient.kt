/*
 * One shared HttpClient holds the OkHttp setup. builder() returns it for configuration, and
 * create() (also newRequest() and getInstance()) builds the OkHttpClient if needed and hands out a
 * fresh Builder for one request. A Builder turns its url, headers and body into an OkHttp Request
 * and runs it through execute(), which catches exceptions: failures and unparsable answers come
 * back as an HttpResult with code -1. Synchronous calls return that result. post with a
 * ResponseCallback passes the result to deliver(), which skips the callback once an attached
 * Activity has finished.
 */
package app.net

import android.app.Activity
import android.content.Context
import com.google.gson.JsonParser
import okhttp3.ConnectionPool
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import rx.Observable
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * 网络客户端：builder() 配置唯一的 OkHttpClient，create()/newRequest()/getInstance() 各开始一个新请求。
 */
class HttpClient private constructor() : HttpClientBuilder() {

    private var retryOnFailure = true
    /**
     * This is the client-wide switch for the single retry in execute(); a request is repeated only
     * when both this flag and the request's own retry flag are true.
     */
    private var retryEnabled = false
    private var ignorePaths: List<String> = emptyList()

    fun connectTimeout(second: Int) { setConnectTimeout(second) }

    fun readTimeout(second: Int) { setReadTimeout(second) }

    fun writeTimeout(second: Int) { setWriteTimeout(second) }

    fun retryOnConnectionFailure(retry: Boolean) { retryOnFailure = retry }

    fun baseUrl(url: String) { setBaseUrl(url) }

    fun sslSocketFactory(factory: SSLSocketFactory) { setSslSocketFactory(factory) }

    fun trustManager(manager: X509TrustManager) { setTrustManager(manager) }

    fun hostnameVerifier(verifier: HostnameVerifier) { setHostnameVerifier(verifier) }

    /** 不记录请求体和响应体的路径前缀，逗号分隔 */
    fun ignorePaths(paths: String) { ignorePaths = paths.split(",").map { it.trim() } }

    fun logger(receiver: LogInterceptor.Receiver) {
        setLogInterceptor(receiver)
        setLogEnabled(true)
    }

    fun interceptors(provider: InterceptorProvider) { setInterceptorProvider(provider) }

    override fun build(): HttpClient {
        // This is checked before super.build(), which creates the client, so the retry and
        // ignore-path settings are applied once; later builds leave them as they were.
        val first = client == null
        super.build()
        if (first) {
            loggingInterceptor?.setIgnorePaths(ignorePaths)
            client = client.newBuilder().retryOnConnectionFailure(retryOnFailure).build()
        }
        return this
    }

    /** 连接失败（IOException）的请求再发一次，单个请求可用 retry(false) 关闭 */
    fun enableRetry(): HttpClient {
        // Allows at most one extra attempt, and only when the first attempt throws IOException; an
        // HTTP error status is never retried.
        retryEnabled = true
        return this
    }

    fun maxIdleConnections(max: Int): HttpClient {
        // Replaces the client with one whose pool keeps up to max idle connections for five
        // minutes; only requests made afterwards use the new pool.
        client = okHttpClient.newBuilder().connectionPool(ConnectionPool(max, 5, TimeUnit.MINUTES)).build()
        return this
    }

    val okHttpClient: OkHttpClient
        get() {
            if (client == null) build()
            return client
        }

    internal fun execute(request: Request, cls: Class<*>, retry: Boolean): HttpResult = try {
        val response = try {
            okHttpClient.newCall(request).execute()
        } catch (e: IOException) {
            if (!retry || !retryEnabled) throw e
            okHttpClient.newCall(request).execute()
        }
        response.use {
            val text = it.body?.string() ?: ""
            if (it.isSuccessful) {
                // String.class returns the raw text; any other class is parsed with Gson, and a
                // parse failure turns even a 2xx answer into a -1 result.
                HttpResult(it.code, if (cls == String::class.java) text else gson.fromJson(text, cls), null, it.message, text)
            } else {
                HttpResult(it.code, null, errorMessage(text), it.message, text)
            }
        }
    } catch (e: Exception) {
        HttpResult(-1, null, e.message, e.message, null)
    }

    /** 错误响应里的提示："msg"（注册服务器）或 "errMsg"（平台） */
    private fun errorMessage(text: String): String? = try {
        // "msg" is checked before "errMsg". Text that is not a JSON object, or a hint that is not
        // a plain value, gives null, and deliver() then falls back to the HTTP reason phrase.
        JsonParser.parseString(text).asJsonObject.let { (it["msg"] ?: it["errMsg"])?.asString }
    } catch (e: Exception) {
        null
    }

    /** 一个请求：地址、请求头、请求体，同步得到 HttpResult，或把结果交给 ResponseCallback */
    class Builder internal constructor(private val http: HttpClient) {
        private var url = ""
        private var base: String? = null
        private var path = ""
        private var async = true
        private var retry = true
        private var json = true
        private var showLog = true
        private var context: Context? = null
        private val headers = HashMap<String, String>()

        fun url(url: String) = apply { this.url = url }

        fun baseUrl(url: String?) = apply { base = url }

        fun path(path: String) = apply { this.path = path }

        fun async(async: Boolean) = apply { this.async = async }

        fun retry(retry: Boolean) = apply { this.retry = retry }

        fun setJson(json: Boolean) = apply { this.json = json }

        fun setShowLog(showLog: Boolean) = apply { this.showLog = showLog }

        /** 结果到达时该界面已关闭，回调不再执行 */
        fun with(context: Context) = apply { this.context = context }

        fun context(context: Context) = with(context)

        fun headers(headers: Map<String, String>) = apply { this.headers.putAll(headers) }

        /**
         * get() and the synchronous posts block the calling thread; on Android's main thread the
         * network call is refused and comes back as a -1 result.
         */
        fun get(cls: Class<*>): HttpResult = http.execute(request(null), cls, retry)

        fun post(body: Any, cls: Class<*>): HttpResult = http.execute(request(body), cls, retry)

        fun postSync(body: Any, cls: Class<*>): HttpResult = post(body, cls)

        fun postSyncQuiet(body: Any, cls: Class<*>): HttpResult = setShowLog(false).post(body, cls)

        fun postAsync(body: Any, cls: Class<*>, callBack: ResponseCallback) = async(true).post(body, cls, callBack)

        /** async(true)（默认）时在后台执行，回调在主线程 */
        fun post(body: Any, cls: Class<*>, callBack: ResponseCallback) {
            // The Request is built before any threading, so changes to this Builder after the call
            // do not affect it.
            val request = request(body)
            if (!async) return deliver(http.execute(request, cls, retry), callBack)
            Observable.fromCallable { http.execute(request, cls, retry) }
                .compose(HttpClientBuilder.defaultSchedulerTransformer())
                .subscribe { deliver(it as HttpResult, callBack) }
        }

        fun download(url: String): Call<ResponseBody> {
            // Every ApiService call names its full address, so the base is never requested.
            val retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(http.okHttpClient).build()
            // Only this Builder's headers are used; its url, base, path and log flag do not apply
            // to the download.
            return retrofit.create(ApiService::class.java).downloadImg(headers, url)
        }

        private fun request(body: Any?): Request {
            val builder = Request.Builder()
                .url(url.ifEmpty { (base ?: http.baseUrl ?: "") + path })
                .tag(Boolean::class.javaObjectType, showLog)
            headers.forEach { (name, value) -> builder.header(name, value) }
            when {
                body == null -> builder.get()
                body is RequestBody -> builder.post(body)
                // A null body makes a GET, and a RequestBody is posted as it is. The json flag
                // chooses only between JSON and a form, and a form needs a Map body whose keys and
                // values are sent through toString().
                json -> builder.post(http.gson.toJson(body).toRequestBody(http.contentTypeJson.toMediaType()))
                else -> builder.post(FormBody.Builder().apply {
                    (body as Map<*, *>).forEach { (k, v) -> add(k.toString(), v.toString()) }
                }.build())
            }
            return builder.build()
        }

        private fun deliver(result: HttpResult, callBack: ResponseCallback) {
            val activity = context as? Activity
            // Only an Activity context is checked; with no context, or another kind of Context,
            // the callback always runs.
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
            if (result.getCode() in 200..299) {
                callBack.onSuccess(result.getT())
            } else {
                // The parsed server hint is preferred over the HTTP reason or exception text, and
                // the raw body is passed along too.
                callBack.onError(ServerException(result.getCode(), result.getErrorMessage() ?: result.getMessage(), result.text))
            }
        }
    }

    companion object {
        private val shared = HttpClient()

        @JvmStatic
        fun builder(): HttpClient = shared

        @JvmStatic
        fun create(): Builder {
            // Touching okHttpClient builds the client here, so retry and ignore-path settings made
            // through builder() after the first create() no longer take effect.
            shared.okHttpClient
            return Builder(shared)
        }

        @JvmStatic
        fun newRequest(): Builder = create()

        @JvmStatic
        fun getInstance(): Builder = create()
    }
}

/**
 * 同步请求的结果：HTTP 状态码（连接失败为 -1）、解析后的对象、错误提示、状态说明和响应原文
 */
class HttpResult(
    private val code: Int,
    private val t: Any?,
    private val errorMessage: String?,
    private val message: String?,
    val text: String?
) {
    fun getCode() = code

    fun getT() = t

    fun getErrorMessage() = errorMessage

    fun getMessage() = message

    fun statusCode() = code

    fun body() = t

    fun message() = message ?: ""
}
