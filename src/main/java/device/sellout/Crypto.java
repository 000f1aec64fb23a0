package device.sellout;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import fota.ConnectionSettings;

/** The digests of the sell-out request's authorization header (auth type sha-256). */
public final class Crypto {
    /** Weights of the serial number's characters in the consumer secret, one per position. */
    public static final long[] weights = ConnectionSettings.hashFactors;

    private Crypto() {
    }

    /** SHA-256 of the text's UTF-8 bytes. */
    public static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
