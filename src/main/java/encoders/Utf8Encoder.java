package encoders;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes characters as UTF-8 bytes.
 */
public final class Utf8Encoder {
    /** The encoding in use: UTF-8. */
    public static final int encodingFlag = 8;

    private Utf8Encoder() {
    }

    public static void encode(char[] chars, OutputStream out) throws IOException {
        out.write(new String(chars).getBytes(StandardCharsets.UTF_8));
    }
}
