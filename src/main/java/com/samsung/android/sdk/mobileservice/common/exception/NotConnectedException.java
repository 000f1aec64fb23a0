/*
 * Checked exception whose only constructor hands its message text to Exception unchanged.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotConnectedException extends Exception {
    public NotConnectedException(String str) {
        super(str);
    }
}
