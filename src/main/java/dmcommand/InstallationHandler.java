package dmcommand;

import app.config.ItemQueue;

/** The DM session's package installation part; it works on the command handler's configuration. */
public final class InstallationHandler {
    public ItemQueue config;
}
