package errors;

/** The storage the update file goes to is not available. */
public class StorageUnavailableException extends RuntimeException {
    public StorageUnavailableException() {
        super();
    }

    public StorageUnavailableException(String message) {
        super(message);
    }
}
