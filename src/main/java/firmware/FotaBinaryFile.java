package firmware;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.File;
import java.util.ArrayList;

/**
 * A firmware binary for the earbuds: a header (magic, total size, entry count, then id, CRC,
 * offset and size per entry, each a little-endian unsigned int), the entries' bytes, and a 4-byte
 * trailer. The core service parses the header into entries; the transfer reads entry bytes here.
 */
public final class FotaBinaryFile {
    public final File file;
    public final ArrayList<FotaEntry> entries = new ArrayList<>();
    public long trailerValue;

    public FotaBinaryFile(File file) {
        this.file = file;
    }

    /** A little-endian unsigned int from the stream. */
    public static long readUnsignedInt(InputStream in) throws IOException {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("end of file");
            }
            value |= ((long) b) << (8 * i);
        }
        return value;
    }

    /** The little-endian unsigned int of four bytes. */
    public static long fromBytes(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value |= ((long) (bytes[i] & 0xFF)) << (8 * i);
        }
        return value;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The entry with the id, or null. */
    public FotaEntry getEntry(int id) {
        for (FotaEntry entry : entries) {
            if (entry.id == id) {
                return entry;
            }
        }
        return null;
    }

    /** Up to length bytes of the entry from offset within it (fewer at its end). */
    public byte[] read(FotaEntry entry, long offset, int length) throws IOException {
        int count = (int) Math.max(0, Math.min(length, entry.size - offset));
        byte[] data = new byte[count];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(entry.offset + offset);
            in.readFully(data);
        }
        return data;
    }
}
