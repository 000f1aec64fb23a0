/*
 * Carries a server's JSON error body; Gson matches the three keys by @SerializedName and leaves
 * any missing one null.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.response;

import com.google.gson.annotations.SerializedName;

public class SaJsonErrorResponse {

    @SerializedName("error")
    public String error = null;

    @SerializedName("error_code")
    public String errorCode = null;

    @SerializedName("error_description")
    public String errorDescription = null;
}
