package app.stream;

import java.util.logging.Logger;

/**
 * Shared state of the socket streams: their logger.
 */
public final class SocketStreams {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private SocketStreams() {
    }
}
