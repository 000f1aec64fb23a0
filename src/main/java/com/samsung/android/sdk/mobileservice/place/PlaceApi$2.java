/*
 * Callback for place creation that builds status text from what the service sends back. On failure
 * it brackets the code and the message. On success it turns the returned Bundle into a Place and
 * reports that place's name and time.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Bundle;

class PlaceApi$2 extends IPlaceResultCallback.Stub {

    @Override
    public final void onFailure(String str, String str2) {
        // For example, code E2 and message denied give "requestPlaceCreation onFailure :
        // code=[E2], message=[denied] ".
        StringBuilder sb = new StringBuilder("requestPlaceCreation onFailure : code=[");
        sb.append(str);
        sb.append("], message=[");
        sb.append(str2);
        sb.append("] ");
        throw null;
    }

    @Override
    public final void onSuccess(Bundle bundle) {
        // The Bundle may be null when the sender flagged it as absent, and it is passed to Place
        // as it arrives.
        Place place = new Place(bundle);
        // The text takes the form "requestPlaceCreation onSuccess : name=[...], createTime=[...]",
        // filled from place.name and place.time.
        StringBuilder sb = new StringBuilder("requestPlaceCreation onSuccess : name=[");
        sb.append(place.name);
        sb.append("], createTime=[");
        sb.append(place.time);
        sb.append("]");
        throw null;
    }
}
