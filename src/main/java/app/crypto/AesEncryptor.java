/*
 * Encrypts a string with a cipher whose transformation and raw key bytes both come from NativeUtil
 * at class load, and returns the result as single-line Base64. If anything fails, it logs the
 * error and returns an empty string.
 */
package app.crypto;

import android.util.Base64;

import app.log2.Logger2;

import com.samsung.android.fotaprovider.util.NativeUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesEncryptor {
    public static final String transformation;
    public static final byte[] key;

    static {
        transformation = NativeUtil.getDataLogKey();
        key = NativeUtil.mealyMachine(5932, 16).getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(String str) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, transformation));
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            return new String(Base64.encode(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)), 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger2.logError("Exception : " + e.toString());
            return "";
        }
    }
}
