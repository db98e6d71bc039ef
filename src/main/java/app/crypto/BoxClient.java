/*
 * Stores the platform clients' settings, credentials, token and session state as named preference
 * entries, and reads each one afresh on every call, so no field of this class keeps a copy that
 * could go stale. Two getters add logic: the registration host falls back to a built-in server
 * when its entry is empty, and the AES key is created on its first read. The other helpers build
 * request headers, session parameters and readable error messages from these values. checkUpdate
 * and the AES helpers use the stored host and key.
 */
package app.crypto;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import com.pritator.face_dh.bean.DhPersonInfo;
import com.pritator.face_dh.bean.UpdateInfoBean;

import app.dialog.DeviceInfo;
import app.dialog.PrefsHelper;
import app.net.HttpClient;
import app.net.ResponseCallback;
import app.net.ServerException;

/**
 * Settings, credentials and session of the platform clients (ServerApiClient, VisitorApi). Every
 * value lives in PrefsHelper, so both clients share one state.
 */
public abstract class BoxClient {

    /** The registration server (registration, licence, log upload, update check) when none is set. */
    private static final String DEFAULT_REGISTER_HOST = "http://203.0.113.10:7877";

    public interface ResultCallback {
        void onSuccess(List<DhPersonInfo.InfoDTO.PersonDTO> data);

        void onError(String msg);
    }

    /**
     * Looks up the shared PrefsHelper on each call instead of keeping it, so every BoxClient
     * instance reads and writes the same entries.
     */
    private static PrefsHelper prefs() {
        return PrefsHelper.getInstance();
    }

    /** Address of the registration server, setting "registerHost". */
    public String getRegisterHost() {
        String host = prefs().getString("registerHost");
        // An empty entry, whether never set or set to an empty string, yields the built-in
        // registration server, so setRegisterHost("") restores the default.
        return host.isEmpty() ? DEFAULT_REGISTER_HOST : host;
    }

    public void setRegisterHost(String registerHost) {
        prefs().putString("registerHost", registerHost);
    }

    public String getIccHost() {
        return prefs().getString("iccHost");
    }

    public void setIccHost(String iccHost) {
        prefs().putString("iccHost", iccHost);
    }

    public String getIccClientId() {
        return prefs().getString("iccClientId");
    }

    public void setIccClientId(String iccClientId) {
        prefs().putString("iccClientId", iccClientId);
    }

    public String getIccClientSecret() {
        return prefs().getString("iccClientSecret");
    }

    public void setIccClientSecret(String iccClientSecret) {
        prefs().putString("iccClientSecret", iccClientSecret);
    }

    public String getUserName() {
        return prefs().getString("userName");
    }

    public void setUserName(String userName) {
        prefs().putString("userName", userName);
    }

    /** The login password, AES-encrypted with getKey(). */
    public String getPassword() {
        // setPassword writes its argument unchanged, so callers hand it the encrypted form and
        // pass this value to decrypt() to get the plain text back.
        return prefs().getString("password");
    }

    public void setPassword(String password) {
        prefs().putString("password", password);
    }

    public String getClientSecret() {
        return prefs().getString("clientSecret");
    }

    public void setClientSecret(String clientSecret) {
        prefs().putString("clientSecret", clientSecret);
    }

    /** AES key of the stored password, made once on this device. */
    public String getKey() {
        String key = prefs().getString("key");
        // The key is created on the first read and kept from then on; clearing the "key" entry
        // makes a new key, and text encrypted under the old one can no longer be decrypted.
        if (key.isEmpty()) {
            // A random UUID string is 36 characters including four hyphens, so the stored key is
            // 32 hex characters.
            key = UUID.randomUUID().toString().replace("-", "");
            prefs().putString("key", key);
        }
        return key;
    }

    /**
     * The entry name is spelled "assessToken"; renaming it would lose a token that is already
     * stored.
     */
    public String getAssessToken() {
        return prefs().getString("assessToken");
    }

    public void setAssessToken(String assessToken) {
        prefs().putString("assessToken", assessToken);
    }

    public String getTokenType() {
        return prefs().getString("tokenType");
    }

    public void setTokenType(String tokenType) {
        prefs().putString("tokenType", tokenType);
    }

    public String getRefreshToken() {
        return prefs().getString("refreshToken");
    }

    public void setRefreshToken(String refreshToken) {
        prefs().putString("refreshToken", refreshToken);
    }

    public int getExpiresIn() {
        return prefs().getInt("expiresIn");
    }

    public void setExpiresIn(int expiresIn) {
        prefs().putInt("expiresIn", expiresIn);
    }

    public String getLastTokenTime() {
        return prefs().getString("lastTokenTime");
    }

    public void setLastTokenTime(String lastTokenTime) {
        prefs().putString("lastTokenTime", lastTokenTime);
    }

    public boolean isOpenRecordUpload() {
        return prefs().getBoolean("isOpenRecordUpload");
    }

    public void setOpenRecordUpload(boolean openRecordUpload) {
        prefs().putBoolean("isOpenRecordUpload", openRecordUpload);
    }

    /** The device (pool) code entered in the settings, kept as "objectCode". */
    public String getDeviceCode() {
        return prefs().getString("objectCode");
    }

    public String getBoxId() {
        return prefs().getString("boxId");
    }

    public void setBoxId(String boxId) {
        prefs().putString("boxId", boxId);
    }

    public String getBoxName() {
        return prefs().getString("boxName");
    }

    public void setBoxName(String boxName) {
        prefs().putString("boxName", boxName);
    }

    public String getSerial() {
        return prefs().getString("serial");
    }

    public void setSerial(String serial) {
        prefs().putString("serial", serial);
    }

    public String getSessionId() {
        return prefs().getString("sessionId");
    }

    public void setSessionId(String sessionId) {
        prefs().putString("sessionId", sessionId);
    }

    public int getBoxSequence() {
        return prefs().getInt("boxSequence");
    }

    public void setBoxSequence(int boxSequence) {
        prefs().putInt("boxSequence", boxSequence);
    }

    public String getBoxLastTime() {
        return prefs().getString("boxLastTime");
    }

    public void setBoxLastTime(String boxLastTime) {
        prefs().putString("boxLastTime", boxLastTime);
    }

    public int getInfoHeight() {
        return prefs().getInt("infoHeight");
    }

    public int getInfoBackHeight() {
        return prefs().getInt("infoBackHeight");
    }

    /** Advances the stored session sequence and returns the new value. */
    public synchronized int nextSequence() {
        // Read, increment and write run under this object's lock, so two calls on the same
        // instance never return the same number; a stored 41 returns 42 and leaves 42 stored.
        int sequence = getBoxSequence() + 1;
        setBoxSequence(sequence);
        return sequence;
    }

    public HashMap<String, String> buildAuthHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // Authorization is sent only when the access token is non-empty, formed as type, space,
        // token: type "Bearer" and token "abc" give "Bearer abc".
        if (!getAssessToken().isEmpty()) {
            headers.put("Authorization", getTokenType() + " " + getAssessToken());
        }
        return headers;
    }

    /** The session fields every visitor-centre call after the session login carries. */
    public HashMap<String, Object> buildSessionParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        // Each call uses up a sequence number, so build a fresh map for every request; a map that
        // is built but never sent still advances the counter.
        params.put("sequence", nextSequence());
        params.put("poolCode", getDeviceCode());
        return params;
    }

    public String parseErrorMessage(ServerException e) {
        // A non-empty message from the server wins; otherwise the numeric code is mapped to a
        // fixed text.
        return e.msg != null && !e.msg.isEmpty() ? e.msg : describeErrorCode(String.valueOf(e.code));
    }

    public String describeErrorCode(String code) {
        // Code 606 asks the user to register again, 401 reports a missing or expired login, and
        // any other code is shown as a generic failure with the code appended.
        if ("606".equals(code)) {
            return "会话已失效，请重新注册";
        }
        if ("401".equals(code)) {
            return "未登录或登录已过期";
        }
        return "请求失败，错误码：" + code;
    }

    /** Asks the registration server for a newer version; answers UpdateInfoBean, or 434 when up to date. */
    public void checkUpdate(ResponseCallback callback) {
        // The request keeps the Builder's default async setting, so the answer reaches the
        // callback through deliver() rather than as a return value.
        HttpClient.create()
                .baseUrl(getRegisterHost())
                .path("/api/public/update/check")
                .post(DeviceInfo.getInstance().registerRequest(), UpdateInfoBean.class, callback);
    }

    public String decrypt(String text) {
        // Uses this device's stored key, so only text encrypted here under the current key
        // decrypts to readable text.
        return AesCrypto.Companion.decrypt(text, getKey());
    }

    /**
     * Uses the same key as the password, so decrypt() reverses it.
     */
    public String encryptIdCard(String idCard) {
        return AesCrypto.Companion.encrypt(idCard, getKey());
    }
}
