/*
 * Talks to the platform's HTTP gateway for key retrieval, password login, person paging and record
 * upload, using host, client and token fields inherited from BoxClient. Login first runs
 * fetchPublicKey. loginWithPassword then RSA-encrypts the password with the returned key and posts
 * the token request. On code "0" it stores the tokens through saveTokens and keeps the username,
 * AES-encrypted password and secret. Paging and upload send headers from buildAuthHeaders, so they
 * depend on a prior login.
 */
package app.crypto

import app.dialog.AppStorage
import app.dialog.PrefsHelper
import app.log.BitmapUtils
import app.log.DateFormatter
import app.log.Logger
import org.apache.commons.lang3.StringUtils
import app.net.HttpClient
import app.security.RsaUtils
import com.pritator.face_dh.bean.DhErrorBean
import com.pritator.face_dh.bean.IccPersonBean
import com.pritator.face_dh.bean.PubKeyBean
import com.pritator.face_dh.bean.VerifyRecord

/**
 * 平台接口客户端
 */
class ServerApiClient : BoxClient() {

    /**
     * 获取公钥
     */
    private fun fetchPublicKey(): DhErrorBean {
        // Starts as failure with code -1. A non-200 status replaces the code with the status
        // number, and a 200 copies the platform's code and message, with success set only when
        // that code is "0".
        val errorBean = DhErrorBean()
        errorBean.code =  "-1"
        errorBean.isSuccess = false
        val call = HttpClient.create().async(false)
            .url("$iccHost/evo-apigw/evo-oauth/1.0.0/oauth/public-key")
        val result = call.get(PubKeyBean::class.java)
        if (result.getCode() == 200) {
            // The !! casts throw if a 200 response carries no parsed body.
            errorBean.code = (result.getT() as PubKeyBean?)!!.code
            errorBean.msg = (result.getT() as PubKeyBean?)!!.errMsg
            if ("0" == (result.getT() as PubKeyBean?)!!.code) {
                errorBean.isSuccess = true
                errorBean.pubKey = (result.getT() as PubKeyBean?)!!.data.publicKey
            }
        } else {
            errorBean.code = result.getCode().toString()
        }
        return errorBean
    }

    // 读取 objectCode
    fun getObjectCode(): String {
        // Returns what setObjectCode last stored in preferences.
        return  PrefsHelper.getInstance().getString("objectCode")
    }

    /**
     * 处理加密后的登录请求并返回 DhErrorBean
     */
    fun loginWithPassword(
        username: String,
        password: String,
        code: String,
        secret:String,
        pubKey: String
    ):DhErrorBean {
        val errorBean = DhErrorBean()
        // An empty username or password returns code -1 before any encryption or network call;
        // isSuccess keeps its default.
        if (StringUtils.isAnyEmpty(username,password)) {
            errorBean.code = "-1"
            errorBean.msg="用户名和密码必填"
            return errorBean
        }
        val params = mutableMapOf<String, Any>()
        //加密密码
        val encryptPwd = RsaUtils.encrypt(password,RsaUtils.getPublicKey(pubKey))
        params["grant_type"] = "password"
        params["username"] = username
        params["password"] = encryptPwd
        params["client_id"] = iccClientId
        params["client_secret"] = iccClientSecret
        params["public_key"] = pubKey
        // An empty code means no captcha, so code and verifyCodeFlag are left out of the form.
        val finalCaptchaStr = code.takeIf { it.isNotEmpty() }
        if (finalCaptchaStr != null) {
            params["code"] = finalCaptchaStr
            params["verifyCodeFlag"] = 1
        }
        val call = HttpClient.create()
            .async(false)
            .url("$iccHost/evo-apigw/evo-oauth/1.0.0/oauth/extend/token")
        // The token response is parsed with the key response's bean type; its data holds the
        // fields that saveTokens copies.
        val result = call.post(params, PubKeyBean::class.java)
        if (result.getCode() == 200) {
            errorBean.code = (result.getT() as PubKeyBean?)!!.code
            errorBean.msg = (result.getT() as PubKeyBean?)!!.errMsg
            if ("0" == (result.getT() as PubKeyBean?)!!.code) {
                val data = (result.getT() as PubKeyBean?)!!.data
                errorBean.isSuccess = true
                saveTokens(errorBean,data)
                //保存登录信息
                this.userName=username
                // Stored encrypted under key; loginWithDefaultCredentials decrypts it with the
                // same key.
                this.password= AesCrypto.encrypt(password, key)
                // clientSecret takes the secret argument, while the request itself sent
                // iccClientSecret.
                this.clientSecret=  secret
            }
        } else {
            errorBean.code = result.getCode().toString()
        }
        return errorBean
    }


    /**
     * 登录时 携带验证码
     * 先获取公钥再登录
     */
    fun loginWithCode(username: String, password: String, code: String):DhErrorBean {
        var errorBean = fetchPublicKey()
        if (errorBean.isSuccess ){
            // If the key request fails, its error bean is returned, so callers see that code.
            errorBean = loginWithPassword(username, password, code,iccClientSecret,errorBean.pubKey)
        }
        return errorBean
    }

    /**
     * 使用本地保存的用户名和密码登录
     */
    fun loginWithDefaultCredentials() {
        // The result is discarded; success shows only through the token fields that saveTokens
        // updates.
        loginWithCode(userName, AesCrypto.decrypt(password, key), "")
    }

    /**
     * 保存token
     */
    fun  saveTokens(errorBean: DhErrorBean,t: PubKeyBean.DataDTO){
        errorBean.accessToken = t.accessToken
        this.assessToken =  errorBean.accessToken
        errorBean.tokenType  =  t.tokenType
        this.tokenType = errorBean.tokenType
        errorBean.refreshToken = t.refreshToken
        this.refreshToken = errorBean.refreshToken
        errorBean.rememberToken = t.rememberToken
        errorBean.expiresIn = t.expiresIn
        // Converted with toInt(); lastTokenTime records when these tokens were obtained.
        this.expiresIn =  errorBean.expiresIn.toInt()
        this.lastTokenTime = DateFormatter.getInstance().getCurrentDateTime()
    }

    // 保存 objectCode
    fun setObjectCode(data: String) {
        PrefsHelper.getInstance().putString("objectCode", data)
    }

    /**
     * 分页获取人员
     * @param pageNum    第几页
     * @param pageSize   每页数量
     * @return 分页结果
     */
    fun fetchPersonPage(pageNum: Int, pageSize: Int): IccPersonBean {
        var bean: IccPersonBean
        // Page number and size are sent as strings, in insertion order.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        val call = HttpClient.create()
            .async(false)
            .headers(buildAuthHeaders())
            .url("$iccHost/evo-apigw/evo-brm/1.2.0/person/subsystem/list-page")
        val result = call.post(params, IccPersonBean::class.java)

        // On a non-200 status a fresh bean is returned with success false and the status code;
        // errMsg prefers the error message and falls back to the general message when that is null
        // or empty.
        if (result.getCode() == 200) {
            bean = result.getT() as IccPersonBean
        } else {
            bean = IccPersonBean()
            bean.success = false
            bean.code = result.getCode().toString()
            val errorMessage = result.getErrorMessage()
            bean.errMsg = if (errorMessage.isNullOrEmpty()) result.getMessage() else errorMessage
        }
        return bean
    }

    /**
     * 上传记录到平台
     */
    fun uploadVerifyRecord(v: VerifyRecord):Boolean{
        val params = mutableMapOf<String, Any>()
        // Only the camera photo is sent as image data; the ID-card image field is an empty string.
        params["idCardFaceImageBase64"] =""
        params["faceDetectImageBase64"] =Base64Utils.encode(BitmapUtils.decodeFile(v.faceCameraPath))
        // compareResult is true only when faceResult is 0.
        params["compareResult"] = (v.faceResult==0)
        params["object"] =  getObjectCode()
        val info = mutableMapOf<String, Any>()
        // 男 maps to 1 and 女 to 2; anything else, including null, sends the string 未知, so this
        // field can be a number or text.
        info["sex"] =if (v.sex== "男"){
            1
        }else{
            if (v.sex== "女"){
                2
            }else{
                "未知"
            }
        }
        info["citizen"] =  v.name?:""
        info["number"] =  v.idCardNum?:""
        params["idInfo"] =info
        val result = HttpClient.create()
            .async(false)
            .headers(buildAuthHeaders())
            .url("$iccHost/evo-apigw/evo-accesscontrol/1.0.0/integrate/records")
            .post(params, IccPersonBean::class.java)
        // Success needs HTTP 200, a true success flag and code "0". A 404 sets isOpenRecordUpload
        // to false and is logged, and any other status just returns false.
        if (result.getCode() == 200) {
            return  ( result.getT() as IccPersonBean?)!!.success &&
                    (result.getT() as IccPersonBean?)!!.code == "0"
        } else if (result.getCode() == 404) {
            isOpenRecordUpload = false
            AppStorage.getInstance().logDeviceLog(Logger.logError("上传记录发生404，取消上传"))
        }
        return false
    }

    companion object {
        /**
         * Lazily created shared client, so its token and credential fields are common to all
         * callers.
         */
        val instance: ServerApiClient by lazy {
            ServerApiClient()
        }
    }
}
