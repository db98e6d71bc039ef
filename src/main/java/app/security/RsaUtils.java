/*
 * Turns a Base64 X.509 public key into a PublicKey, and encrypts UTF-8 text with it, returning
 * Base64 without line breaks. Both methods throw GeneralSecurityException on a bad key or bad
 * input.
 */
package app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of the login password with the platform's public key (Base64, X.509 form).
 */
public abstract class RsaUtils {

    public static PublicKey getPublicKey(String base64Key) throws GeneralSecurityException {
        byte[] encoded = Base64.decode(base64Key, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static String encrypt(String text, PublicKey key) throws GeneralSecurityException {
        // With PKCS#1 v1.5 padding, a 2048-bit key takes at most 245 bytes of input (256 minus
        // 11), so longer text makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
