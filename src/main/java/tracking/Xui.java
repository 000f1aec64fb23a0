package tracking;

/**
 * The one tracker the hit senders share.
 */
public final class Xui {
    private static Xui instance;

    public static synchronized Xui getInstance() {
        if (instance == null) {
            instance = new Xui();
        }
        return instance;
    }
}
