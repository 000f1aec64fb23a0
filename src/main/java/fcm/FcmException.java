package fcm;

/**
 * A push token could not be had; the message is an error code such as "FCM_UNKNOWN_ERROR".
 */
public class FcmException extends Exception {

    public FcmException(String code) {
        super(code);
    }

    public FcmException(String code, Throwable cause) {
        super(code, cause);
    }
}
