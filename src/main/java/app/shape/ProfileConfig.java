package app.shape;

/**
 * A download descriptor (the OMA DD the server points the client at): what the package is, where
 * to get it and where to report its install. Kind 0 is the descriptor as parsed
 * (DmExecuteStarter.parseDescriptor).
 */
public final class ProfileConfig {
    public final int kind;
    public String name;
    public String size;
    public String ddVersion;
    public String objectUri;
    public String type;
    public String vendor;
    public String description;
    public String installNotifyUri;
    public String nextUrl;
    public String infoUrl;
    public String iconUri;
    public String installParam;

    public ProfileConfig(int kind) {
        this.kind = kind;
    }
}
