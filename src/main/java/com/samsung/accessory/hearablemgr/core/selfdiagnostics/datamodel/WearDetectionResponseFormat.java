/*
 * Wear-detection reply holding only a testItem fixed to "wearDetection" and a nested result;
 * unlike the other replies, it has no msgId or msgType field.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class WearDetectionResponseFormat {
    @SerializedName("testItem")
    private String testItem;
    @SerializedName("testResult")
    private WearDetectionTestResult testResult;

    public final void setTestItemToWearDetection() {
        this.testItem = "wearDetection";
    }

    public final void setTestResult(WearDetectionTestResult wearDetectionTestResult) {
        this.testResult = wearDetectionTestResult;
    }
}
