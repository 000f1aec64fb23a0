package app.sync.auth;

import app.net.HeaderMap;
import app.protocol.ProtoEncoder;
import app.request.RequestBody;
import app.security.Authenticator;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncCommandBlock;
import java.io.ByteArrayOutputStream;

/**
 * Holds per-connection state as plain public fields with no constructor, so every field starts at
 * its Java default: null, 0, false or '\0'.
 */
public final class ParseState {
    public boolean dirty;
    public SyncAlertCommand codec;
    public CommandTarget transport;
    public HeaderMap requestHeaders;
    public HeaderMap responseHeaders;
    public HeaderMap cookies;
    public HeaderMap authHeaders;
    public HeaderMap proxyHeaders;
    public HeaderMap extraHeaders;
    public char separator;
    /**
     * Buffers and context stay null until a caller assigns them.
     */
    public TreeContext context;
    public byte[] recvBuffer;
    public byte[] sendBuffer;
    public String cnonce;
    public String realm;
    public String nonce;
    public String opaque;
    public String uri;
    public int errorCode;
    public SyncCommandBlock dispatcher;
    public String method;
    public String host;
    public int position;
    public int flags;
    public int priority;
    public int index;
    public int mark;
    public String contentType;
    public String charset;
    public boolean verbose;
    public int contentLength;
    public int offset;
    public int capacity;
    public String tag;
    public boolean finished;
    public ByteArrayOutputStream bodyBuffer;
    public HeaderMap trailers;
    public Authenticator authenticator;
    public int size;
    public int bytesWritten;
    public int bytesRead;
    public int limit;
    public int writeTimeout;
    public int readTimeout;
    public int retryCount;
    public int statusCode;
    public boolean eof;
    public boolean gzip;
    public boolean keepAlive;
    public boolean closed;
    public boolean aborted;
    public String version;
    public ProtoEncoder listener;
    public RequestBody requestBody;
    public boolean ready;
    public boolean chunked;
    public int redirectCount;
    public int pendingCount;
}
