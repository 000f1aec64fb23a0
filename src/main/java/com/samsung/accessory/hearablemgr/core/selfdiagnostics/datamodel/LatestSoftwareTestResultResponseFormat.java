/*
 * Nested result of the latest-software reply, written under "testResult". It holds a status plus
 * one string for the wearable and one for the device, each set on its own and null until set.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class LatestSoftwareTestResultResponseFormat {
    @SerializedName("testStatus")
    String testStatus;
    @SerializedName("wearable")
    String wearable;
    @SerializedName("device")
    String device;

    public final void setDevice(String str) {
        this.device = str;
    }

    public final void setTestStatus(String str) {
        this.testStatus = str;
    }

    public final void setWearable(String str) {
        this.wearable = str;
    }
}
