package accessory.link;

import app.availability.ConnectionResult;

/**
 * Callback that is handed a ConnectionResult through its single method.
 */
public interface ResultCallback {
    void onResult(ConnectionResult connectionResult);
}
