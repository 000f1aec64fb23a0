package app.result;

/**
 * A failed result: carries the exception in place of a value.
 */
public final class FailureWrapper {
    public final Throwable cause;

    public FailureWrapper(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Failure(" + cause + ")";
    }
}
