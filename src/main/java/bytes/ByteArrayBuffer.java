package bytes;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growing byte buffer: bytes are written at the end and read from the front; size is the count
 * not read yet.
 */
public final class ByteArrayBuffer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int readPosition;
    public long size;

    public void writeByte(int value) {
        out.write(value);
        size++;
    }

    public void writeString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        size += bytes.length;
    }

    /** Reads and removes count bytes from the front. */
    public byte[] readByteArray(long count) {
        if (count > size) {
            throw new IllegalArgumentException("count " + count + " > size " + size);
        }
        byte[] all = out.toByteArray();
        byte[] result = Arrays.copyOfRange(all, readPosition, readPosition + (int) count);
        readPosition += (int) count;
        size -= count;
        return result;
    }

    public void writeUtf8(String text) {
        writeString(text);
    }

    /** Writes the characters of text from begin to end (exclusive). */
    public void writeUtf8Range(int begin, int end, String text) {
        writeString(text.substring(begin, end));
    }

    public byte readByte() {
        return readByteArray(1)[0];
    }

    /** Reads and removes count bytes from the front, as a ByteSequence. */
    public ByteSequence readByteString(long count) throws EOFException {
        if (count > size) {
            throw new EOFException();
        }
        return new ByteSequence(readByteArray(count));
    }
}
