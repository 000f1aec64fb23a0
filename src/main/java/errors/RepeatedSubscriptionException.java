package errors;

/**
 * An observer that takes one subscription was subscribed a second time.
 */
public final class RepeatedSubscriptionException extends IllegalStateException {
    public RepeatedSubscriptionException(String message) {
        super(message);
    }
}
