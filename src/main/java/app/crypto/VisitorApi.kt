/*
 * Talks to the visitor-center endpoints on the ICC host through one shared client whose session
 * state lives in BoxClient. Every request carries buildAuthHeaders. queryPerson and
 * queryVisitorPage start from buildSessionParams and post asynchronously, while login and
 * ensureSession post synchronously to the session endpoint and return a DhErrorBean. A successful
 * login stores box id, name, serial, sequence, session id and timestamp through BoxClient setters.
 * On result code 606, login calls ensureSession and, if that succeeds, retries itself once.
 */
package app.crypto

import app.dialog.DeviceInfo
import com.pritator.face_dh.MyApp
import com.pritator.face_dh.bean.DhErrorBean
import com.pritator.face_dh.bean.DhPersonInfo
import com.pritator.face_dh.bean.DhRegister
import app.net.HttpClient
import app.net.ResponseCallback
import app.net.ServerException

// =========================================================================================
//  VisitorApi.kt —— 访客中心 API（单例）
// -----------------------------------------------------------------------------------------
//  继承 BoxClient 获取会话管理能力；
//  提供 login()/ensureSession()/queryPerson()/queryVisitorPage() 四个方法。
// =========================================================================================

/**
 * 访客中心 API 客户端。
 */
class VisitorApi private constructor() : BoxClient() {

    // ── 惰性初始化单例 ──

    companion object {
        /**
         * lazy initializes in synchronized mode by default, so getInstance() and instance share
         * one VisitorApi created on first use.
         */
        private val instanceLazy = lazy { create() }

        /** 外部入口：通过 getInstance() 访问单例。 */
        @JvmStatic
        fun getInstance(): VisitorApi = instanceLazy.value

        /**
         * Java sees this getter as instance(); under its default name, getInstance, it would clash
         * with the function above.
         */
        @get:JvmName("instance")
        val instance: VisitorApi get() = instanceLazy.value

        private fun create(): VisitorApi {
            return VisitorApi()
        }
    }

    /**
     * 查询人员信息。
     *
     * @param name 关键词（姓名/证件号等）
     */
    fun queryPerson(name: String, callback: ResultCallback) {
        // Session fields come from buildSessionParams; the keyword goes under info.person.
        val obj = buildSessionParams().apply {
            this["info"] = mutableMapOf("person" to name)
        }
        HttpClient.newRequest()
            .setShowLog(false)
            .headers(buildAuthHeaders())
            .url("${getIccHost()}/CardSolution/visitorcenter/person")
            .postAsync(obj, DhPersonInfo::class.java, object : ResponseCallback {
                override fun onError(exceptionBean: ServerException) {
                    // Transport and server errors reach the caller as text from parseErrorMessage.
                    callback.onError(parseErrorMessage(exceptionBean))
                }

                override fun onSuccess(t: Any?) {
                    // The cast is unchecked and relies on postAsync having parsed the body into
                    // the requested DhPersonInfo.
                    handlePersonInfo(t as DhPersonInfo)
                }

                private fun handlePersonInfo(t: DhPersonInfo) {
                    // Result code "200", compared as a string, means success and the person list
                    // is passed on; any other code becomes describeErrorCode text.
                    if (t.getCode() == "200") {
                        val personList = t.info.personList
                        callback.onSuccess(personList)
                    } else {
                        callback.onError(describeErrorCode(t.getCode()))
                    }
                }

            })
    }

    /**
     * 分页查询访客记录。
     *
     * @param isvName  访客/被访人姓车牌查询（可选）
     * @param pageNum  页码（从 1 开始）
     * @param startTime 开始时间字符串
     * @param endTime   结束时间字符串
     */
    fun queryVisitorPage(
        isvName: String,
        pageNum: Int,
        startTime: String,
        endTime: String,
    ) {
        // Times and page number go under info. isv_name is added only when non-empty, the page
        // size is fixed at "10" as a string, and statuses 1 to 4 are always requested.
        val obj = buildSessionParams().apply {
            this["info"] = mutableMapOf<String, Any>(
                "startTime" to startTime,
                "endTime" to endTime,
                "pageNum" to pageNum,
            ).apply {
                if (isvName.length > 0)
                    put("isv_name", isvName)
                put("pageSize", "10")
                put("statuses", listOf(1, 2, 3, 4))
            }
        }
        HttpClient.newRequest()
            .setShowLog(false)
            .headers(buildAuthHeaders())
            .url("${getIccHost()}/CardSolution/visitorcenter/visitorPage")
            .postAsync(obj, DhRegister::class.java, object : ResponseCallback {
                override fun onError(exceptionBean: ServerException?) {
                }

                override fun onSuccess(t: Any?) {
                    handleRegister(t as DhRegister)
                }

                // 结果不做处理
                private fun handleRegister(t: DhRegister) {
                }

            })
    }

    fun login(sn: String, reLogin: Boolean): DhErrorBean {
        // A fresh session request uses sessionId 0, sequence 1, the Wi-Fi MAC, and the device code
        // as poolCode.
        val obj = mutableMapOf<String, Any>()
        obj["mac"] = DeviceInfo.getInstance().getWifiMac(MyApp.getInstance())
        obj["sessionId"] = 0
        obj["sequence"] = 1
        obj["poolCode"] = getDeviceCode()
        obj["info"] = mutableMapOf<String, Any>("clientType" to "1")
        // Preset to failure ("-1", false), so every path that misses the success branch reports
        // failure.
        val errorBean = DhErrorBean()
        errorBean.setCode("-1")
        errorBean.setSuccess(false)
        val httpResult = HttpClient.newRequest()
            .setShowLog(false)
            .headers(buildAuthHeaders())
            .url("${getIccHost()}/CardSolution/visitorcenter/session")
            .postSync(obj, DhRegister::class.java)
        // HTTP 200 only means the transport worked; the body's result code decides the outcome.
        if (httpResult.statusCode() == 200) {
            val register = httpResult.body() as DhRegister
            if (register.getCode() == "200") {
                val boxId = register.info.boxInfo.boxId
                setBoxId(boxId)
                val boxName = register.info.boxInfo.boxName
                setBoxName(boxName)
                setSerial(sn)
                // The stored sequence restarts at 1, matching the sequence sent in this request.
                setBoxSequence(1)
                setSessionId(register.sessionId.toString())
                errorBean.setCode("0")
                errorBean.setSuccess(true)
                setBoxLastTime(System.currentTimeMillis().toString())
                return errorBean
            }
            // On code 606 with reLogin, ensureSession runs and login is retried with reLogin
            // false, so at most one retry happens. The message comes from the final code; a retry
            // that gets 606 again ends with code 606 and its description.
            if (register.getCode() == "606" && reLogin) {
                val sessionResult = ensureSession()
                errorBean.apply {
                    if (sessionResult.isSuccess) {
                        val retryResult = login(sn, false)
                        setSuccess(retryResult.isSuccess)
                        setCode(retryResult.getCode())
                    } else {
                        setCode(sessionResult.getCode())
                    }
                    setMsg(describeErrorCode(getCode()))
                }
                return errorBean
            }
            // Any other result code is returned as-is, with a described message.
            errorBean.setCode(register.getCode())
            errorBean.setMsg(describeErrorCode(errorBean.getCode()))
        } else {
            // A non-200 response returns the HTTP status as the code and the HTTP message as the
            // text.
            errorBean.setCode(httpResult.statusCode().toString())
            errorBean.setMsg(httpResult.message())
        }
        return errorBean
    }

    fun ensureSession(): DhErrorBean {
        val errorBean = DhErrorBean()
        //如果会话存活，则直接返回就绪
        if (getAssessToken().length > 0) {
            // A non-empty access token counts as a live session: no request is sent, and only the
            // success flag is set.
            errorBean.setSuccess(true)
            return errorBean
        }
        val obj = mutableMapOf<String, Any>()
        obj["sessionId"] = 0
        // The sequence comes from BoxClient's nextSequence instead of the fixed 1 that login
        // sends.
        obj["sequence"] = nextSequence()
        obj["poolCode"] = getDeviceCode()
        obj["info"] = mutableMapOf<String, Any>("clientType" to "1")
        val httpResult = HttpClient.newRequest()
            .setShowLog(false)
            .headers(buildAuthHeaders())
            .url("${getIccHost()}/CardSolution/visitorcenter/session")
            .postSyncQuiet(obj, DhRegister::class.java)
        if (httpResult.statusCode() == 200) {
            // Only the result code is read from the reply; unlike login, nothing from it is
            // stored.
            val code = (httpResult.body() as DhRegister).getCode()
            if (code == "200") {
                errorBean.setCode("0")
                errorBean.setSuccess(true)
                return errorBean
            }
            errorBean.setCode(code)
            errorBean.setMsg(describeErrorCode(errorBean.getCode()))
        } else {
            errorBean.setCode(httpResult.statusCode().toString())
            errorBean.setMsg(httpResult.message())
        }
        return errorBean
    }
}
