package errors;

/** The update file to write to could not be opened. */
public class DeltaFileNotFoundException extends RuntimeException {
    public DeltaFileNotFoundException() {
        super();
    }

    public DeltaFileNotFoundException(String message) {
        super(message);
    }
}
