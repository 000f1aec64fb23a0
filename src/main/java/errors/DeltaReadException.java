package errors;

/** Reading the update file failed. */
public class DeltaReadException extends Exception {
    public DeltaReadException() {
        super();
    }

    public DeltaReadException(String message) {
        super(message);
    }
}
