package adapter;

/** The device-management client's state of one HTTP exchange: the request headers it sends and the response it read. */
public class HttpObject {
    public String host;
    public int port;
    public String method;
    public int httpVersion;
    public String connection;
    public String contentType;
    public String userAgent;
    public String accept;
    public String extraHeader;
    public String authorization;
    public int responseCode;
    public long contentLength;
    public int transferState;
}
