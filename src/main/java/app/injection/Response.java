package app.injection;

import app.log2.Logger2;
import app.noise.NoiseControlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A server's answer to one request: the HTTP code, the body, the header fields and, for a failed
 * request, the server's error code and message read from the body's error element.
 */
public final class Response {
    public final int code;
    public final Object body;
    public final Object headers;
    public Object errorCode;
    public Object errorMessage;

    public Response(int code, String body, Map headerFields) {
        this.code = code;
        this.body = body;
        this.headers = headerFields == null ? new HashMap() : new HashMap(headerFields);
        if (code != 200 && body != null && !body.isEmpty()) {
            try {
                errorCode = NoiseControlUtil.evaluateXPath(body, "error/code");
                errorMessage = NoiseControlUtil.evaluateXPath(body, "error/message");
            } catch (Exception e) {
                Logger2.warn("no error element in the response body");
            }
        }
    }

    public void logFailure() {
        Logger2.warn("request failed: http " + code + ", error " + errorCode + " : " + errorMessage);
    }
}
