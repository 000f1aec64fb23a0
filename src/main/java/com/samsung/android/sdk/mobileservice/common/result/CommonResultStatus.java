/*
 * Immutable holder of one int status that defaults to -1 when none is given.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public class CommonResultStatus {
    public final int a;

    public CommonResultStatus(int i) {
        this.a = i;
    }

    public CommonResultStatus() {
        this.a = -1;
    }
}
