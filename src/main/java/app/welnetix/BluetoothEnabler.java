package app.welnetix;

/**
 * Receives the JSON result of a voice assistant action.
 */
public interface BluetoothEnabler {
    void onResult(String json);
}
