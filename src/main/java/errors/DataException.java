package errors;

/** The received data could not be read. */
public class DataException extends Exception {
    public DataException() {
        super();
    }

    public DataException(String message) {
        super(message);
    }
}
