/*
 * Writes buffered bytes to an output stream after checking the timeout, or forwards every write,
 * flush and close to an inner sink; in each method a non-null inner selects forwarding.
 */
package app.stream;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * A sink of kind 1 writes to an output stream, checking its timeout before each write; kind 0
 * wraps another sink so that each write, flush and close runs within the socket timeout.
 */
public final class FramedSink implements Sink {
    private final int kind;
    private final OutputStream out;
    private final Timeout timeout;
    private final Sink inner;

    public FramedSink(OutputStream out, int kind, Timeout timeout) {
        this.kind = kind;
        this.out = out;
        this.timeout = timeout;
        this.inner = null;
    }

    public FramedSink(SocketTimeout timeout, int kind, Sink inner) {
        this.kind = kind;
        this.out = null;
        this.timeout = timeout;
        // Only kind 0 wraps the inner sink in the socket timeout, so other kinds forward to it
        // unwatched.
        this.inner = kind == 0 ? timeout.sink(inner) : inner;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (inner != null) {
            inner.write(source, byteCount);
            return;
        }
        timeout.throwIfReached();
        // copyTo leaves the buffer untouched, so the skip that follows is what consumes the
        // written bytes; without it the same bytes would be sent again on the next write.
        source.copyTo(out, 0, byteCount);
        source.skip(byteCount);
    }

    @Override
    public void flush() throws IOException {
        if (inner != null) {
            inner.flush();
        } else {
            out.flush();
        }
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
            out.close();
        }
    }

    @Override
    public String toString() {
        return "sink(" + (out != null ? out : inner) + ")";
    }
}
