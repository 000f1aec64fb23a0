package errors;

/** The connection to the server failed. */
public class ConnectFailedException extends Exception {
    public ConnectFailedException() {
        super();
    }

    public ConnectFailedException(String message) {
        super(message);
    }
}
