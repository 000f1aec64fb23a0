package http;

/** The answer of the server to an HTTP call: its status code and body. */
public final class HttpResponse {
    public final int code;
    public final Object body;

    public HttpResponse(int code, Object body) {
        this.code = code;
        this.body = body;
    }
}
