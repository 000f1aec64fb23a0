package settings;

/**
 * The columns of SettingsProvider's table: a setting's name and its value as text.
 */
public final class SettingsColumns {
    public static final String[] NAMES = {"name", "value"};

    private SettingsColumns() {
    }
}
