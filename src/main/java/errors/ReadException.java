package errors;

/** Reading from the server failed. */
public class ReadException extends Exception {
    public ReadException() {
        super();
    }

    public ReadException(String message) {
        super(message);
    }
}
