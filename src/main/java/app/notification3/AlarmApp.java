package app.notification3;

/**
 * The alarm entry of the read-aloud list: its key, stored and checked like an app's package.
 */
public final class AlarmApp {
    public static final String appId = TtsUtils.tags[2];

    private AlarmApp() {
    }
}
