/*
 * Callback for sync requests. On failure it builds a text with the code and message in brackets;
 * for example, code E1 and message busy give "requestSync onFailure : code=[E1], message=[busy] ".
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Bundle;

class PlaceApi$1 extends IPlaceResultCallback.Stub {

    @Override
    public final void onFailure(String str, String str2) {
        StringBuilder sb = new StringBuilder("requestSync onFailure : code=[");
        sb.append(str);
        sb.append("], message=[");
        sb.append(str2);
        sb.append("] ");
        throw null;
    }

    @Override
    public final void onSuccess(Bundle bundle) {
        throw null;
    }
}
