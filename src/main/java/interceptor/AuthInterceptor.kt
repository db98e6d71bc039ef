/*
 * Handles tokens for OkHttp calls. Requests whose path contains the visitor-center session path
 * pass straight through. Requests under /evo-apigw/evo-brm are sent once, then sent again with
 * fresh Accept and Authorization headers if the reply is 401 or its JSON code is neither "200" nor
 * "0". Every other request goes on unchanged.
 */
package interceptor

import app.crypto.ServerApiClient
import app.dialog.JsonHelper
import app.log.Logger
import com.pritator.face_dh.bean.PubKeyBean
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor : Interceptor {
    fun buildAuthRequest(chain: Interceptor.Chain): Request {
        // Logs in first, so the header carries whatever token type and token that login left in
        // ServerApiClient. The retried reply is passed on without being checked again.
        ServerApiClient.instance.loginWithDefaultCredentials()
        return chain.request().newBuilder()
            .header(
                "Accept",
                "application/json"
            )
            .header(
                "Authorization",
                ServerApiClient.instance.getTokenType() + " " + ServerApiClient.instance.getAssessToken()
            )
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val path = url.encodedPath
        // 如果是登陆页面
        if (path.contains("/CardSolution/visitorcenter/session")) return chain.proceed(request)
        // evo-brm 接口：token 无效或过期时重新登录后重试
        if (path.contains("/evo-apigw/evo-brm")) {
            val response = chain.proceed(request)

            if (response.code == 401) {
                Logger.logError("发现无效token，重新获取")
                // Closed before retrying so the 401 response's connection is handed back.
                response.close()
                return chain.proceed(buildAuthRequest(chain))
            }

            val responseBody = response.body!!
            // string() uses up the body, so the response returned below gets a new body built from
            // the same text and content type.
            val bodyString = responseBody.string()
            val pubKeyBean = JsonHelper.INSTANCE.fromJson(bodyString, PubKeyBean::class.java)
            if (pubKeyBean.code != "200" && pubKeyBean.code != "0") {
                Logger.logError("token过期重新获取")
                return chain.proceed(buildAuthRequest(chain))
            }
            return response.newBuilder().body(bodyString.toResponseBody(responseBody.contentType())).build()
        }

        return chain.proceed(request)
    }
}
