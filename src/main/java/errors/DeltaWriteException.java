package errors;

/** Writing the update file failed. */
public class DeltaWriteException extends RuntimeException {
    public DeltaWriteException() {
        super();
    }

    public DeltaWriteException(String message) {
        super(message);
    }
}
