package i8;

import java.io.Closeable;
import java.io.IOException;

/**
 * An HTTP/2 connection as its reader sees it: closed once, with the error codes of the
 * connection and of its streams, and the failure that ended it, if any.
 */
public final class FrameConnection {
    private final Closeable socket;
    public int connectionCode = -1;
    public int streamCode = -1;
    public IOException failure;

    public FrameConnection(Closeable socket) {
        this.socket = socket;
    }

    public synchronized void closeWith(int connectionCode, int streamCode, IOException failure) {
        if (this.connectionCode != -1) {
            return;
        }
        this.connectionCode = connectionCode;
        this.streamCode = streamCode;
        this.failure = failure;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
