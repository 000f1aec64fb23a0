package cancelable;

/**
 * A running piece of work (a subscription, a scheduled task) that its owner can stop.
 */
public interface Cancelable {
    void cancel();
}
