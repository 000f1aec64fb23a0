/*
 * Holds a request code taken from the class's identity hash, masked to 0..65535.
 */
package app.accessory.auth;

public abstract class RequestCode {
    public static final int REQUEST_CODE = RequestCode.class.hashCode() & 65535;
}
