/*
 * Builds the encrypted request payload the sign-in server expects, and also computes a URL-safe
 * SHA-256 code challenge. encrypt reads chkDoNum and a Base64 RSA public key from the entry-point
 * data held by MetaManager. It derives a 16-byte AES key with PBKDF2 from a SHA-256 hash of
 * chkDoNum and a random salt. It then encrypts the Gson JSON of the service parameters with
 * AES-CBC under a fresh random IV, and wraps the AES key with RSA. The same key bytes feed both
 * ciphers, and getEncryptedValue fills the caller's IV array in place, so the hex IV must be read
 * only after it returns.
 */
package com.sybebex.app.signin.sasdk.common;

import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.sybebex.app.signin.sasdk.server.SvcParamVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encryption rule
 * Generate random encryption key (Creating a random 16-byte salt)
 * Derive a 128-bit encryption key (Using PasswordBaseDeriationFunction2 for 128-bit encryption key)
 * Add input JSON message(serialized into a string) encrypted by AES-128bit
 * Add IV used for the encryption (Initialization Vector with 128 bits)
 * Encrypt the encryption key using the PKI public key provided by the server
 */
public class Encryption {

    private static final String TAG = "Encryption";

    private static final String SHA_ALGORITHM = "SHA-256";

    private static final int KEY_SIZE = 16;

    private static final String CHAR_SET_NAME = "UTF-8";

    /**
     * Throws so the class is used only through its static methods; reflection that reaches this
     * constructor still fails.
     */
    private Encryption() {
        throw new IllegalStateException(Encryption.class.getSimpleName() + " class can not be instantiated");
    }

    /**
     * iteratorCount is parsed as a decimal int, so a non-numeric value throws
     * NumberFormatException before any crypto runs. MetaManager must already hold entry-point
     * data, because a null getEntryPointResponseData() makes the next lines throw
     * NullPointerException.
     */
    public static String encrypt(SvcParamVO svcParamVO, String iteratorCount) throws NoSuchAlgorithmException,
            InvalidKeySpecException, IOException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, JSONException {
        int numIterations = Integer.parseInt(iteratorCount);
        // Public Key parsing
        MetaManager metaManager = MetaManager.getInstance();
        String chkDoNum = metaManager.getEntryPointResponseData().getChkDoNum();
        String pkiPublicKey = metaManager.getEntryPointResponseData().getPkiPublicKey();
        // The key text is Base64 of DER X.509 SubjectPublicKeyInfo bytes; KeyFactory throws
        // InvalidKeySpecException if they do not form an RSA public key.
        byte[] byteKey = Base64.decode(pkiPublicKey, Base64.NO_WRAP);
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(byteKey));

        // SvcParamVO To String(Json Mapper)
        String params = new GsonBuilder().create().toJson(svcParamVO);
        // Only the length is logged, so the plaintext parameters stay out of the log.
        SDKLog.d(TAG, "SvcParamVO params length : " + params.length());

        // generate authentication key generate
        byte[] key = getKey(chkDoNum, numIterations);
        // Same key array that encrypts the parameters below; the server recovers it from this
        // RSA-wrapped form, since the random salt is never sent.
        String svcEncKY = getEncryptedKey(key, publicKey);
        String svcEncParam;

        // initialization vector generate
        byte[] iv = new byte[KEY_SIZE];
        svcEncParam = getEncryptedValue(key, iv, params);
        // 16 IV bytes become 32 lowercase hex characters.
        String svcEncIV = new String(Hex.encodeHex(iv));

        // Key order in the output JSON is not fixed, so the receiver must read the four fields by
        // name.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("chkDoNum", chkDoNum);
        jsonObj.put("svcEncParam", svcEncParam);
        jsonObj.put("svcEncKY", svcEncKY);
        jsonObj.put("svcEncIV", svcEncIV);
        // The JSON bytes come from the platform default charset. Base64 output can contain '+',
        // '/' and '=', which URLEncoder turns into %2B, %2F and %3D so the result can sit in a
        // query string.
        return URLEncoder.encode(new String(Base64.encode(jsonObj.toString().getBytes(), Base64.NO_WRAP),
                CHAR_SET_NAME), CHAR_SET_NAME);
    }

    /**
     * The PBKDF2 password is the 44-character Base64 form of SHA-256(chkDoNum), not chkDoNum
     * itself. A new 16-byte salt is drawn on every call, so two calls with the same inputs give
     * different keys. If hashData returns null, toCharArray throws NullPointerException.
     */
    private static byte[] getKey(String chkDoNum, int iterationCount) {
        String serverKey = hashData(chkDoNum);
        SecureRandom secureRandom = new SecureRandom();
        byte[] salt = new byte[KEY_SIZE];
        secureRandom.nextBytes(salt);
        return pbkdf2(serverKey.toCharArray(), salt, iterationCount);
    }

    private static String getEncryptedValue(byte[] key, byte[] iv, String params)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // Writes random bytes into the caller's iv array rather than returning a new one, which is
        // how encrypt learns the IV it must send.
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, key.length, "AES"), new IvParameterSpec(iv));
        // PKCS5 padding rounds the UTF-8-free default-charset bytes up to a 16-byte multiple: a
        // 40-byte JSON string becomes 48 ciphertext bytes and then 64 Base64 characters.
        return new String(Base64.encode(cipher.doFinal(params.getBytes()), Base64.NO_WRAP), CHAR_SET_NAME);
    }

    private static String getEncryptedKey(byte[] key, PublicKey publicKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // RSA encrypts the Base64 text of the key (24 ASCII bytes for a 16-byte key), not the raw
        // bytes, so the receiver must Base64-decode after RSA decryption. PKCS#1 v1.5 accepts at
        // most modulus length minus 11 bytes, which 24 bytes fits for common key sizes.
        Cipher RSA = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        RSA.init(Cipher.ENCRYPT_MODE, publicKey);
        return new String(Base64.encode(RSA.doFinal(Base64.encode(key, Base64.NO_WRAP)), Base64.NO_WRAP), CHAR_SET_NAME);
    }

    private static String base64Encode(byte[] bytes) {
        return new String(Base64.encode(bytes, Base64.NO_WRAP));
    }

    /**
     * PBKDF2 with HMAC-SHA256 over the UTF-8 bytes of the password; KEY_SIZE * 8 = 128 bits, so
     * exactly 16 key bytes are returned, matching AES-128.
     */
    private static byte[] pbkdf2(char[] password, byte[] salt, int iterationCount) {
        PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new SHA256Digest());
        gen.init(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password), salt, iterationCount);
        return ((KeyParameter) gen.generateDerivedMacParameters(KEY_SIZE * 8)).getKey();
    }

    /**
     * Returns standard Base64 (with '=' padding) of the SHA-256 digest, or null if UTF-8 or
     * SHA-256 is unavailable, after logging the error.
     */
    private static String hashData(String value) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(SHA_ALGORITHM);
            return base64Encode(messageDigest.digest(value.getBytes(CHAR_SET_NAME)));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            SDKLog.e(TAG, "Exception occurred during hashData", e);
        }
        return null;
    }

    /**
     * The 32-byte digest becomes 44 Base64 characters ending in one '='; removing padding and
     * mapping '+' to '-' and '/' to '_' yields 43 Base64url characters. On failure the result
     * stays null and that null is logged and returned.
     */
    public static String generateCodeChallenge(String value) {
        String valueHashed = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(SHA_ALGORITHM);
            valueHashed = base64Encode(messageDigest.digest(value.getBytes(CHAR_SET_NAME)));

            // replace specific chars (replaceAll : regular expression)
            valueHashed = valueHashed.replaceAll("=", "");
            // replaceAll takes a regex, so '+' must be escaped here while '=' and '/' need no
            // escaping.
            valueHashed = valueHashed.replaceAll("\\+", "-");
            valueHashed = valueHashed.replaceAll("/", "_");
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            SDKLog.e(TAG, "Exception occurred during generateCodeChallenge", e);
        }
        SDKLog.d(TAG, "code_challenge : " + valueHashed);
        return valueHashed;
    }
}
