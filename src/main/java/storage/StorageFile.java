package storage;

import com.samsung.accessory.hearablemgr.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The DM client's numbered storage files in the app's files folder: 256 holds the management
 * tree, 257 its data area.
 */
public final class StorageFile {

    public static String getPath(int id) {
        return new File(Application.instance.getFilesDir(), "dm_storage_" + id + ".dat").getPath();
    }

    public static long getSize(int id) {
        return new File(getPath(id)).length();
    }

    /** Reads up to length bytes of the file into buffer; gives the count read, -1 when it can't. */
    public static int read(byte[] buffer, int id, int length) {
        try (FileInputStream in = new FileInputStream(getPath(id))) {
            int total = 0;
            int count;
            while (total < length && (count = in.read(buffer, total, length - total)) > 0) {
                total += count;
            }
            return total;
        } catch (IOException e) {
            return -1;
        }
    }

    public static boolean delete(int id) {
        return new File(getPath(id)).delete();
    }
}
