package startup;

/**
 * The update agent's start-up holder, one for the process.
 */
public final class StartupHolder {
    public static final StartupHolder instance = new StartupHolder();
}
