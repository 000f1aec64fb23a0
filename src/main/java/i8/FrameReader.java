package i8;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the frames of an HTTP/2 connection: the client preface, then frames of a 9-byte header
 * (24-bit length, type, flags, 31-bit stream id) and their payload, each handed to the handler.
 */
public final class FrameReader implements Closeable {
    public static final byte[] PREFACE = "PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n".getBytes(StandardCharsets.US_ASCII);

    /** Takes each frame read. */
    public interface Handler {
        void onFrame(int type, int flags, int streamId, byte[] payload);
    }

    private final DataInputStream in;

    public FrameReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public void readPreface(Object handler) throws IOException {
        byte[] preface = new byte[PREFACE.length];
        in.readFully(preface);
        if (!Arrays.equals(preface, PREFACE)) {
            throw new IOException("Expected a connection header but was " + new String(preface, StandardCharsets.US_ASCII));
        }
    }

    /** Reads one frame; false at the end of the stream (or, when requireSettings, if it is not SETTINGS). */
    public boolean nextFrame(boolean requireSettings, Object handler) throws IOException {
        int first = in.read();
        if (first < 0) {
            return false;
        }
        int length = (first << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
        int type = in.readUnsignedByte();
        int flags = in.readUnsignedByte();
        int streamId = in.readInt() & 0x7fffffff;
        if (requireSettings && type != 4) {
            throw new IOException("Expected a SETTINGS frame but was " + type);
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        if (handler instanceof Handler) {
            ((Handler) handler).onFrame(type, flags, streamId, payload);
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
