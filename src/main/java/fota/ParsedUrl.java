package fota;

/**
 * A server address split into its parts.
 */
public class ParsedUrl {
    public String url;
    public String protocol;
    public String host;
    public int port;
    public String path;
    public String query;
}
