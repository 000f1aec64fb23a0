/*
 * HMAC-SHA256 of the text's UTF-8 bytes under the key, written as 64 lower-case hex characters.
 */
package device.sellout;

import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs a text with a key for the sell-out consumer secret: HMAC-SHA256, as lower-case hex. */
public final class Signer {
    private Signer() {
    }

    public static String sign(String text, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                // Masking each nibble with 0xf drops the byte's sign extension: for b = -1 (0xff),
                // b >> 4 is -1, which masks to 15, so the byte is written as "ff".
                hex.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
