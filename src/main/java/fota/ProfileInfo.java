package fota;

/**
 * A row of the profile table: one DM server profile (address, credentials, nonces).
 */
public class ProfileInfo {
    public String protocol;
    public int serverPort;
    public String serverUrl;
    public String serverIp;
    public String path;
    public String protocolOrg;
    public int serverPortOrg;
    public String serverUrlOrg;
    public String serverIpOrg;
    public String pathOrg;
    /** The query part of the server address, and of the original address. */
    public String query;
    public String queryOrg;
    public boolean changedProtocol;
    public int obexType;
    public int authType;
    public int serverAuthType;
    public String appId;
    public String authLevel;
    public String serverAuthLevel;
    public String prefConRef;
    public String username;
    public String password;
    public String serverId;
    public String serverPwd;
    public String clientNonce;
    public String serverNonce;
    public int serverNonceFormat;
    public int clientNonceFormat;
    public String profileName;
    public String networkConnName;
    public int networkConnIndex;
    public int magicNumber;
}
