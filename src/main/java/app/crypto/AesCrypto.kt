/*
 * Encrypts strings to Base64 text and decrypts them back with AES in OFB mode without padding,
 * using a zero-filled 16-byte IV and a 32-byte key built from the given key string. encrypt and
 * decrypt share buildKey and the same cipher setup, so text round-trips only with the same key
 * string. Both print and swallow the listed crypto exceptions, then carry on with an empty byte
 * array.
 */
package app.crypto

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES加密解密 */
abstract class AesCrypto {
    companion object {
        /**
         * 生成合适的key
         * @param encKey 原始key
         */
        private fun buildKey(encKey: String): SecretKeySpec {
            // The key is always 32 bytes and holds the UTF-8 bytes of encKey, truncated past 32.
            // For example, a 5-byte key string fills bytes 0..4 and leaves the rest zero, while a
            // 40-byte string loses its last 8 bytes.
            val key = ByteArray(32)
            Arrays.fill(key, 0x00.toByte())
            val keys = encKey.toByteArray(Charsets.UTF_8)
            System.arraycopy(keys, 0, key, 0, Math.min(keys.size, key.size))
            return SecretKeySpec(key, "AES")
        }

        /** 解密 */
        fun decrypt(base64Content: String, encKey: String): String {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught
            // here and reaches the caller.
            val content = Base64.decode(base64Content, Base64.NO_WRAP)
            var result = ByteArray(0)
            try {
                // OFB runs AES as a stream cipher, so NoPadding accepts any length and the output
                // length equals the input length. For example, 5 plaintext bytes give 5 ciphertext
                // bytes, or 8 Base64 characters.
                val cipher = Cipher.getInstance("AES/OFB/NoPadding")
                val iv = ByteArray(16)
                Arrays.fill(iv, 0x00.toByte())
                val iv2 = IvParameterSpec(iv)
                cipher.init(Cipher.DECRYPT_MODE, buildKey(encKey), iv2)
                result = cipher.doFinal(content)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidAlgorithmParameterException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            }

            // After a caught exception, result is still empty, so an empty string is returned. A
            // wrong key raises no error in OFB and instead yields garbled text.
            return String(result, Charsets.UTF_8)
        }

        /** 加密 */
        fun encrypt(regCode: String, encKey: String): String {
            val content = regCode.toByteArray(Charsets.UTF_8)
            var value = ByteArray(0)
            try {
                val cipher = Cipher.getInstance("AES/OFB/NoPadding")
                val contentBytes = content
                val iv = ByteArray(16)
                Arrays.fill(iv, 0x00.toByte())
                val currentIv = IvParameterSpec(iv)
                val secretKeySpec = buildKey(encKey)
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, currentIv)
                val result = cipher.doFinal(contentBytes)
                value = result
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidAlgorithmParameterException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            }
            // After a caught failure, value stays empty and the returned string is empty.
            return Base64.encodeToString(value, Base64.NO_WRAP)
        }
    }

}
