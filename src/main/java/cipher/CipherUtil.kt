/*
 * Derives an AES key by hex-encoding the MD5 digest of a seed, and decrypts with it; KEY supplies
 * the device id as that seed.
 */
package cipher

import app.crypto.AesCrypto
import app.dialog.DeviceInfo
import java.security.MessageDigest

/**
 * 注册码解密：服务器以本机设备标识为密钥材料加密下发的注册码
 */
object CipherUtil {
    /**
     * A getter, so the device id is read again on every access rather than cached.
     */
    @JvmStatic
    val KEY: String
        get() = DeviceInfo.getInstance().getDeviceId()

    /** 由密钥材料得到 32 位十六进制的 AES 密钥 */
    @JvmStatic
    fun buildKey(seed: String): String =
        MessageDigest.getInstance("MD5").digest(seed.toByteArray()).joinToString("") { "%02x".format(it) }

    /** 解密失败时返回 null */
    @JvmStatic
    fun decrypt(content: String?, key: String): String? =
        AesCrypto.decrypt(content ?: "", key).ifEmpty { null }
}
