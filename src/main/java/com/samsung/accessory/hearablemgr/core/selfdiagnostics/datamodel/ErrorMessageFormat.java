/*
 * Error reply sent to the client. The caller supplies msgId and an ErrorDetails object, and
 * setMsgTypeToError stores 3003 where the successful replies store 3002.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class ErrorMessageFormat {
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("msgType")
    private Integer msgType;
    @SerializedName("errorDetails")
    private ErrorDetails errorDetails;

    public final void setErrorDetails(ErrorDetails errorDetails) {
        this.errorDetails = errorDetails;
    }

    public final void setMsgId(String str) {
        this.msgId = str;
    }

    public final void setMsgTypeToError() {
        this.msgType = 3003;
    }
}
