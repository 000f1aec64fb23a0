/*
 * Reads from an input stream into an okio buffer after checking the timeout, or forwards reads and
 * close to an inner source wrapped in the socket timeout; in each method a non-null inner selects
 * forwarding.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source reading from an input stream, checking its timeout before each read; or one wrapping
 * another source so that each read runs within the socket timeout.
 */
public final class FramedSource implements Source {
    private final InputStream in;
    private final Timeout timeout;
    private final Source inner;

    public FramedSource(InputStream in, Timeout timeout) {
        this.in = in;
        this.timeout = timeout;
        this.inner = null;
    }

    public FramedSource(SocketTimeout timeout, Source inner) {
        this.in = null;
        this.timeout = timeout;
        this.inner = timeout.source(inner);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (inner != null) {
            return inner.read(sink, byteCount);
        }
        if (byteCount == 0) {
            return 0;
        }
        timeout.throwIfReached();
        // Each read moves at most 8192 bytes through a temporary array, so a request for 20000
        // returns no more than 8192 and the caller reads again.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
        int count = in.read(bytes);
        // A count of -1 marks the end of the stream and is passed on unchanged.
        if (count == -1) {
            return -1;
        }
        sink.write(bytes, 0, count);
        return count;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        if (inner != null) {
            inner.close();
        } else {
            in.close();
        }
    }
}
