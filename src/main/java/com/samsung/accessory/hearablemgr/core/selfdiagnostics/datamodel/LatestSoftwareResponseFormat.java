/*
 * Reply for the latest-software check, with msgId and testItem fixed to "latestSoftware" and
 * msgType to 3002. A nested result holds the status plus wearable and device strings. The fields
 * are package-private, and getTestResult lets a caller fetch the attached result to fill it in
 * place.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class LatestSoftwareResponseFormat {
    @SerializedName("msgId")
    String msgId;
    @SerializedName("msgType")
    int msgType;
    @SerializedName("testItem")
    String testItem;
    @SerializedName("testResult")
    LatestSoftwareTestResultResponseFormat testResult;

    public final LatestSoftwareTestResultResponseFormat getTestResult() {
        return this.testResult;
    }

    public final void setMsgIdToLatestSoftware() {
        this.msgId = "latestSoftware";
    }

    public final void setMsgTypeToResponse() {
        this.msgType = 3002;
    }

    public final void setTestItemToLatestSoftware() {
        this.testItem = "latestSoftware";
    }

    public final void setTestResult(LatestSoftwareTestResultResponseFormat latestSoftwareTestResultResponseFormat) {
        this.testResult = latestSoftwareTestResultResponseFormat;
    }
}
