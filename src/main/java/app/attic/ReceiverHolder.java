package app.attic;

public abstract class ReceiverHolder {
    /**
     * Always 0; reading it triggers the static block below.
     */
    public static final int defaultType;

    // Reading defaultType loads this class, which creates the receiver.
    static {
        defaultType = 0;
        new AtticReceiver(0);
    }
}
