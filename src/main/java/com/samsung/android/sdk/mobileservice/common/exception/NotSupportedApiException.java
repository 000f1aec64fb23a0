/*
 * Checked exception whose single constructor forwards its message string to Exception.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotSupportedApiException extends Exception {
    public NotSupportedApiException(String str) {
        super(str);
    }
}
