/*
 * Nested error reason for an error reply; the only value its setter can store is
 * "unavailableBuds".
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class ErrorDetails {
    @SerializedName("errorReason")
    private String errorReason;

    public final void setErrorReasonToUnavailableBuds() {
        this.errorReason = "unavailableBuds";
    }
}
