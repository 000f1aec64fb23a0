package platform;

/** A library's name and version, as the app's components list them. */
public final class VersionInfo {
    public final String libraryName;
    public final String version;

    public VersionInfo(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.libraryName = libraryName;
        this.version = version;
    }
}
