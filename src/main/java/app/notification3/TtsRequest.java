package app.notification3;

public final class TtsRequest {
    public boolean enabled;
    /** Whether the all-apps switch turns this entry on and off with the others. */
    public boolean available;
    public int type;
    public final boolean urgent;
    public boolean speakNow;
    public String text;
    public final String tag;

    /**
     * type and speakNow are not set here; they keep their defaults, 0 and false.
     */
    public TtsRequest(String text, String tag, boolean enabled, boolean urgent){
        this.enabled = enabled;
        this.text = text;
        this.tag = tag;
        this.urgent = urgent;
    }
}
