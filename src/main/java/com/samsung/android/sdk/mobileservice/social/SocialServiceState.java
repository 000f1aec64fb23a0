/*
 * Plain state type with only an empty public no-argument constructor.
 */
package com.samsung.android.sdk.mobileservice.social;

public class SocialServiceState {

    public SocialServiceState() {
    }
}
