/*
 * Checked exception signalling that a transfer was cancelled, with an optional message.
 */
package errors;

/** The transfer was cancelled. */
public class CancelledException extends Exception {
    public CancelledException() {
        super();
    }

    public CancelledException(String message) {
        super(message);
    }
}
