package http;

/** Told how an HTTP call ended: with the server's response, or with the failure that stopped it. */
public interface Callback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, Throwable t);
}
