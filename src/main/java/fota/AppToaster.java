package fota;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;

import app.log2.Logger2;

/**
 * The agent's file store (FotaManager.store): reads a stored file back into a caller's buffer, and
 * encodes the bytes of a derived credential as text.
 */
public final class AppToaster {

    public AppToaster() {
    }

    public AppToaster(int kind) {
    }

    /** The credential bytes as Base64 text; the user name has already been mixed into them. */
    public static String encode(String userName, byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Reads the first length bytes of the file at path into buffer; true when all of them were read. */
    public static boolean verify(int length, String path, byte[] buffer) {
        try (FileInputStream in = new FileInputStream(path)) {
            int read = 0;
            while (read < length) {
                int n = in.read(buffer, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return read == length;
        } catch (IOException e) {
            Logger2.error(e.toString());
            return false;
        }
    }
}
