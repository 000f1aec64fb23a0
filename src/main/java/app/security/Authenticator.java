package app.security;

/**
 * The HMAC authentication a server message carries in its transport header: the algorithm (MD5),
 * the server's user name, the digest (MAC) and the length of the body it covers.
 * checkServerAuth compares the digest with the one computed over the received body.
 */
public class Authenticator {
    public String algorithm;
    public String username;
    public String digest;
    public long contentLength;
}
