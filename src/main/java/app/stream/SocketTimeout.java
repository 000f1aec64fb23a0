package app.stream;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

/**
 * A socket's timeout: when it runs out, the socket is closed, which ends the blocked read or write.
 */
public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            SocketStreams.logger.warning("Failed to close timed out socket " + socket + ": " + e);
        }
    }
}
