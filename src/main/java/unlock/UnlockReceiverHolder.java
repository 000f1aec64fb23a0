package unlock;

/** The user-unlock receiver the update client's start registers while it waits for the unlock. */
public final class UnlockReceiverHolder {
    public static final UnlockReceiverHolder instance = new UnlockReceiverHolder();

    public UserUnlockReceiver receiver;
}
