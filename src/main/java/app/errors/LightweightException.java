package app.errors;

/** Throwable that does not capture a stack trace. */
public final class LightweightException extends Throwable {

    /**
     * Skips stack capture, so construction is cheap and the stack trace stays empty.
     */
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public LightweightException(java.lang.String detailMessage) {
        super(detailMessage);
    }
}
