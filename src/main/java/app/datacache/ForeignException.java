/*
 * Wraps a throwable in an unchecked exception with a fixed message.
 */
package app.datacache;

public final class ForeignException extends RuntimeException {
    public ForeignException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
