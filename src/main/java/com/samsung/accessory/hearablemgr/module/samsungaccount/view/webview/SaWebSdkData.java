/*
 * A mutable record of one web SDK exchange. It holds the generated state and the pending request
 * code, plus fields for an auth code, tokens, a user id and a result bundle, and is shared through
 * SaMetaDataManager.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview;

import android.os.Bundle;

class SaWebSdkData {
    String state;
    Integer currentRequest;
    String authCode;
    String accessToken;
    String userId;
    Bundle resultBundle;

    SaWebSdkData(String state, Integer currentRequest, String authCode, String accessToken, String userId, Bundle resultBundle) {
        this.state = state;
        this.currentRequest = currentRequest;
        this.authCode = authCode;
        this.accessToken = accessToken;
        this.userId = userId;
        this.resultBundle = resultBundle;
    }
}
