package com.sybebex.app.signin.sasdk.response;

import app.annotation.NameAlias;

/**
 * Error body returned by the server; the key "error" fills mErrorMessage.
 */
public class ServerErrorResponseJSONData {

    @NameAlias("error_code")
    private String mErrorCode;

    @NameAlias("error_description")
    private String mErrorDescription;

    @NameAlias("error")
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

    /**
     * Missing fields are printed as the text "null".
     */
    public String toString() {
        return "Error : " + this.mErrorMessage + ", Code : " + this.mErrorCode + ", Description : " + this.mErrorDescription;
    }
}
