package errors;

/** Sending to the server failed. */
public class SendException extends Exception {
    public SendException() {
        super();
    }

    public SendException(String message) {
        super(message);
    }
}
