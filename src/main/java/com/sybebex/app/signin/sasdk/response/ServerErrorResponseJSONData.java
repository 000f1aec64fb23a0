/*
 * Holds a server error body that Gson parses from the keys error, error_code and
 * error_description. toString joins all three on one line, and absent keys print as "null".
 */
package com.sybebex.app.signin.sasdk.response;

import com.google.gson.annotations.SerializedName;

public class ServerErrorResponseJSONData {

    @SerializedName("error_code")
    private String mErrorCode;

    @SerializedName("error_description")
    private String mErrorDescription;

    /**
     * The field is named as a message but is read from the JSON key "error".
     */
    @SerializedName("error")
    private String mErrorMessage;

    public String getErrorCode() {
        return this.mErrorCode;
    }

    public String getErrorDescription() {
        return this.mErrorDescription;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }

    public String toString() {
        return "Error : " + this.mErrorMessage + ", Code : " + this.mErrorCode + ", Description : " + this.mErrorDescription;
    }
}
