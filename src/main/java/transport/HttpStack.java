/*
 * Carries one device-management HTTP exchange over HttpURLConnection: openConnection makes an
 * unconnected connection, applyHeaders sets the method and headers from the HttpObject, prepare
 * sets timeouts and body direction, writeBody sends the bytes, readResponse stores status and
 * length back into the HttpObject, and readChunk pulls the body piece by piece. Failures surface
 * as SendException, ReadException, DataException or CancelledException. Both writeBody and
 * readResponse stop the shared TransferTimer.
 */
package transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import adapter.HttpObject;
import adapter.TransferTimer;
import app.log2.Logger2;
import errors.CancelledException;
import errors.DataException;
import errors.ReadException;
import errors.SendException;
import fota.FotaManager;

/** The HttpURLConnection steps of the device-management client's transport: open, headers, send, read. */
public class HttpStack {
    /**
     * Used for both the connect and the read timeout, so each phase may stall up to 60 seconds.
     */
    public static final int TIMEOUT_MS = 60000;
    /**
     * The read buffer in readChunk, so one call returns at most 5120 bytes.
     */
    public static final int CHUNK_SIZE = 5120;

    /** Opens a connection to the server the application id talks to (0 the DM server, 1 the download server). */
    public static HttpURLConnection openConnection(int appId) throws SendException {
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it also becomes a
            // SendException.
            return (HttpURLConnection) new URL(FotaManager.getServerUrl(appId)).openConnection();
        } catch (IOException e) {
            throw new SendException("openConnection Fail: " + e);
        }
    }

    /** Sets the method and the request headers of the exchange; 0 on success, -1 when the method can't be set. */
    public static int applyHeaders(HttpObject object, HttpURLConnection connection, int length) {
        try {
            // setRequestMethod throws ProtocolException, an IOException, for an unknown method or
            // once the connection is connected.
            connection.setRequestMethod(object.method != null ? object.method : "POST");
        } catch (IOException e) {
            Logger2.error(e.toString());
            return -1;
        }
        // setHeader skips null or empty values, so unset fields send no header at all.
        setHeader(connection, "Connection", object.connection);
        setHeader(connection, "User-Agent", object.userAgent);
        setHeader(connection, "Accept", object.accept);
        setHeader(connection, "Content-Type", object.contentType);
        setHeader(connection, "x-syncml-hmac", object.authorization);
        if (object.extraHeader != null) {
            // Splits at the first colon and trims both halves: "X-Foo: a:b" gives name "X-Foo",
            // value "a:b". A missing or leading colon sends nothing.
            int colon = object.extraHeader.indexOf(':');
            if (colon > 0) {
                setHeader(connection, object.extraHeader.substring(0, colon).trim(), object.extraHeader.substring(colon + 1).trim());
            }
        }
        // With a positive length the body written must be exactly that many bytes. Zero or less
        // keeps the default streaming.
        if (length > 0) {
            connection.setFixedLengthStreamingMode(length);
        }
        return 0;
    }

    private static void setHeader(HttpURLConnection connection, String name, String value) {
        if (value != null && !value.isEmpty()) {
            connection.setRequestProperty(name, value);
        }
    }

    /**
     * Must run after applyHeaders, because doOutput follows the method already set; run earlier it
     * sees the default GET and leaves output off.
     */
    public static void prepare(HttpURLConnection connection) {
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // writeBody's getOutputStream needs doOutput true, so only POST and PUT exchanges can
        // carry a body.
        connection.setDoOutput("POST".equals(connection.getRequestMethod()) || "PUT".equals(connection.getRequestMethod()));
    }

    public static void writeBody(HttpURLConnection connection, byte[] data, TransferTimer timer) throws SendException {
        try (OutputStream output = connection.getOutputStream()) {
            output.write(data);
            output.flush();
        } catch (IOException e) {
            throw new SendException("writeBody Fail: " + e);
        } finally {
            // The timer stops whether the write succeeded or failed.
            timer.stop();
        }
    }

    /** Reads the status line and the length of the response into the exchange's state. */
    public static void readResponse(HttpURLConnection connection, HttpObject object, TransferTimer timer)
            throws CancelledException, ReadException, DataException {
        // A cancelled thread gives up before blocking on the network.
        if (Thread.currentThread().isInterrupted()) {
            throw new CancelledException("receive cancelled");
        }
        try {
            // getResponseCode connects if needed and blocks for the status line. It gives -1 when
            // the reply is not valid HTTP, which the check below turns into DataException.
            object.responseCode = connection.getResponseCode();
            // -1 when the response has no Content-Length header.
            object.contentLength = connection.getContentLengthLong();
            object.transferState = 1;
        } catch (IOException e) {
            throw new ReadException("readResponse Fail: " + e);
        } finally {
            timer.stop();
        }
        // Checked after the finally block, so the timer is already stopped when DataException is
        // thrown.
        if (object.responseCode < 0) {
            throw new DataException("no valid HTTP response");
        }
    }

    /** Reads the next chunk of the response body; null at the end of the stream. */
    public static byte[] readChunk(InputStream input) throws IOException {
        byte[] chunk = new byte[CHUNK_SIZE];
        // read blocks until it gets at least one byte, the end of the stream (-1) or an error.
        int read = input.read(chunk);
        if (read <= 0) {
            return null;
        }
        // Copies only the bytes read: a 100-byte read returns 100 bytes, not 5120.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(read);
        buffer.write(chunk, 0, read);
        return buffer.toByteArray();
    }
}
