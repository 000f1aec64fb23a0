/*
 * Plain mutable record of one session's fields, with no constructor or methods; other code reads
 * and writes the public fields directly. Each field starts at its Java default until assigned:
 * null for objects and arrays, 0 for numbers, false for flags and '\0' for chars. Readers must
 * therefore handle those values.
 */
package app.sync.auth;

import app.net.HeaderMap;
import app.protocol.ProtoEncoder;
import request.RequestBody;
import app.security.Authenticator;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncCommandBlock;
import app.dm.extra.SessionExtras;
import java.io.ByteArrayOutputStream;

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
    public TreeContext context;
    /**
     * Both byte arrays start null and have no fixed size here; whoever fills this record must
     * allocate them.
     */
    public byte[] recvBuffer;
    public byte[] sendBuffer;
    public String cnonce;
    public String realm;
    public String nonce;
    public String opaque;
    public String uri;
    /**
     * errorCode and statusCode both start at 0, which cannot be told apart from a value that was
     * set to 0.
     */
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
    /** The client's authentication state: 1 accepted, -7 challenged (401). */
    public int authState;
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
    /** The session state that runStateMachine encodes a message for (2 start, 3 client init, 4 processing, ...). */
    public int state;
    /** The client's next MsgID. */
    public int msgId;
    public String serverUrl;
    public int serverPort;
    public String targetUri;
    public String deviceId;
    /** Whether the message being built carries Final. */
    public boolean isFinal;
    public boolean endOfResults;
    /**
     * The three size limits start at 0 and are not checked here against each other or against the
     * buffers.
     */
    public int maxMsgSize;
    public int maxObjSize;
    public int maxBufferSize;
    /** The status of the last Atomic block: 1 done, 2 rolled back. */
    public int bodyMarker;
    public Object bodyReader;
    public int fileVersion;
    public int reserved;
    /**
     * sent, opened, closed and aborted are independent flags; nothing here keeps them consistent.
     */
    public boolean sent;
    public int sessionId;
    public boolean opened;
    public char lastChar;
    public int mode;
    public SessionExtras extras;
}
