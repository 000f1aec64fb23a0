/*
 * Generic test reply that SDBudsMessageHandler builds for battery and mic results. The caller sets
 * msgId, the tested item name and a ClientTestResultFormat, and setMsgTypeToResponse stores 3002.
 * Gson writes the nested result under "testResult".
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class ClientTestResponseFormat {
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("msgType")
    private int msgType;
    @SerializedName("testItem")
    private String testItem;
    @SerializedName("testResult")
    private ClientTestResultFormat testResult;

    public final void setMsgId(String str) {
        this.msgId = str;
    }

    public final void setMsgTypeToResponse() {
        this.msgType = 3002;
    }

    public final void setTestItem(String str) {
        this.testItem = str;
    }

    public final void setTestResult(ClientTestResultFormat clientTestResultFormat) {
        this.testResult = clientTestResultFormat;
    }
}
