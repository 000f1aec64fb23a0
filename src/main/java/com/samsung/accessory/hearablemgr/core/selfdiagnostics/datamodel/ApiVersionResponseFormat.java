/*
 * Reply object for an API-version query, which Gson turns into JSON under the annotated key names.
 * A caller fixes msgId to "apiVersion" and msgType to 3002, then sets the version string before
 * serializing.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class ApiVersionResponseFormat {
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("msgType")
    private int msgType;
    @SerializedName("apiVersion")
    private String apiVersion;

    public final void setApiVersion(String str) {
        this.apiVersion = str;
    }

    public final void setMsgIdToApiVersion() {
        this.msgId = "apiVersion";
    }

    public final void setMsgTypeToResponse() {
        this.msgType = 3002;
    }
}
