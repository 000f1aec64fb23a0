package app.diagnostics;

/** The diagnostics log session: the key set before each message names the tag suffix the message is logged under. */
public class DiagnosticsLogger {
    public String key;
    public String tagSuffix = "";

    public void setKey(String key) {
        this.key = key;
        this.tagSuffix = key == null || key.isEmpty() ? "" : "[" + key + "]";
    }
}
