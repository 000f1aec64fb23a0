/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotAuthorizedException extends Exception {
    public NotAuthorizedException(String str) {
        super(str);
    }
}
