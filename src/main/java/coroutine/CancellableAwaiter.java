package coroutine;

/** A suspended caller whose wait can be cancelled. */
public interface CancellableAwaiter extends Awaiter {
}
