/*
 * Nested wear-detection result: an overall testStatus plus separate left and right strings,
 * serialized under those keys and null until set.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class WearDetectionTestResult {
    @SerializedName("testStatus")
    private String testStatus;
    @SerializedName("left")
    private String left;
    @SerializedName("right")
    private String right;

    public final void setLeft(String str) {
        this.left = str;
    }

    public final void setRight(String str) {
        this.right = str;
    }

    public final void setTestStatus(String str) {
        this.testStatus = str;
    }
}
