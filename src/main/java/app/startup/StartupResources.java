package app.startup;

/**
 * AppInitializer reads this string to match manifest metadata values.
 */
public abstract class StartupResources {

    // String resource id of the startup metadata value
    public static final int androidx_startup = 2131820748;

}
