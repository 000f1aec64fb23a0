/*
 * Encrypts strings with AES in CBC mode under a random 128-bit key that is made once at class
 * load. That key is itself encrypted by the cipher held in a DeviceState. Each output holds the
 * wrapped key, a fresh IV and the cipher text in that order, Base64 encoded. The cipher, the
 * random source and the key live in one shared BrowserCallback, which is locked during each
 * encryption because every call reuses them.
 */
package app.crypto;

import android.util.Base64;

import accessory.link.DeviceState;

import app.log2.Logger2;
import app.sync.auth.BrowserCallback;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public abstract class SecureAesCipher {
    public static final byte[] wrappedKey;
    public static final BrowserCallback cipherState;

    static {
        BrowserCallback state = null;
        byte[] wrapped = null;
        try {
            BrowserCallback cipherSetup = new BrowserCallback(7);
            cipherSetup.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            cipherSetup.random = random;
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128, random);
            Key aesKey = keyGenerator.generateKey();
            cipherSetup.store = aesKey;
            state = cipherSetup;
            DeviceState keyWrapper = new DeviceState(14);
            byte[] encoded = aesKey.getEncoded();
            synchronized (keyWrapper) {
                wrapped = ((Cipher) keyWrapper.cipher).doFinal(encoded);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        cipherState = state;
        wrappedKey = wrapped;
    }

    public static String encrypt(String key) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] array = key.getBytes(Charset.defaultCharset());
        BrowserCallback state = SecureAesCipher.cipherState;
        int length;
        byte[] encrypted;
        // The lock covers the IV draw, init and doFinal together, since the Cipher and
        // SecureRandom are shared by every call on every thread.
        synchronized (state) {
            int blockSize = ((Cipher) state.cipher).getBlockSize();
            byte[] iv = new byte[blockSize];
            ((SecureRandom) state.random).nextBytes(iv);
            ((Cipher) state.cipher).init(1, (SecretKey) state.store, new IvParameterSpec(iv));
            byte[] cipherText = ((Cipher) state.cipher).doFinal(array);
            // For AES the block size is 16, so a 5-byte input padded by PKCS5 to 16 bytes gives a
            // length of 32.
            length = cipherText.length + blockSize;
            encrypted = new byte[length];
            // IV first, then the cipher text
            System.arraycopy(iv, 0, encrypted, 0, blockSize);
            System.arraycopy(cipherText, 0, encrypted, blockSize, cipherText.length);
        }
        byte[] wrapped = SecureAesCipher.wrappedKey;
        byte[] combined = new byte[wrapped.length + length];
        System.arraycopy(wrapped, 0, combined, 0, wrapped.length);
        System.arraycopy(encrypted, 0, combined, wrapped.length, length);
        return new String(Base64.encode(combined, 2), Charset.defaultCharset());
    }
}
