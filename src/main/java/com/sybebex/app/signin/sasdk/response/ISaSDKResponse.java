package com.sybebex.app.signin.sasdk.response;

import android.os.Bundle;

/**
 * Receives the result of a sign-in SDK request that ends without a redirect to the app.
 */
public interface ISaSDKResponse {
    void onResponseReceived(Bundle resultBundle);
}
