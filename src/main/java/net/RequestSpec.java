package net;

import java.util.HashMap;

/** One HTTP request to a server: url, method, headers, body, and a title for the logs. */
public final class RequestSpec {
    public Object url;
    public Object method;
    public Object headers = new HashMap();
    public Object body;
    public String title;

    public RequestSpec(String url, String method) {
        this.url = url;
        this.method = method;
    }
}
