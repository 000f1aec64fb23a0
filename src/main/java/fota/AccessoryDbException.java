package fota;

import app.log2.Logger2;

/**
 * A read or write of the update agent's database failed.
 */
public class AccessoryDbException extends Exception {

    public AccessoryDbException() {
        super("update agent database access failed");
    }

    /** Logs the failure with its stack. */
    public void logDetails() {
        Logger2.error(this);
    }

    /** Logs the failure in one line. */
    public void report() {
        Logger2.error(toString());
    }
}
