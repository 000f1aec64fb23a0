package app.availability;

/**
 * The outcome of connecting to a service: status code 0 is success, any other code says why it
 * failed.
 */
public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
