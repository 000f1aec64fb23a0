/*
 * Nested "testContent" part of a client request, filled by Gson when the request JSON is parsed.
 * It exposes the operation and selection strings, each null when its key is absent.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class ClientRequestContent {
    @SerializedName("operation")
    private String operation;
    @SerializedName("selection")
    private String selection;

    public final String getOperation() {
        return this.operation;
    }

    public final String getSelection() {
        return this.selection;
    }
}
