package errors;

/** No room is left to store the update file. */
public class NoSpaceException extends Exception {
    public NoSpaceException() {
        super();
    }

    public NoSpaceException(String message) {
        super(message);
    }
}
