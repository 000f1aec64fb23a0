/*
 * Reply object for a buds firmware-update request, serialized by Gson under the annotated keys.
 * Callers fix msgId to "budsFotaUpdate" and msgType to 3002, and pass the outcome as a free-form
 * result string.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class BudsFotaUpdateResponseFormat {
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("msgType")
    private int msgType;
    @SerializedName("result")
    private String result;

    public final void setMsgIdToBudsFotaUpdate() {
        this.msgId = "budsFotaUpdate";
    }

    public final void setMsgTypeToResponse() {
        this.msgType = 3002;
    }

    public final void setResult(String str) {
        this.result = str;
    }
}
