/*
 * Public class with no fields; its constructor has an empty body.
 */
package com.samsung.android.sdk.mobileservice.auth;

public class DeviceAuthInfo {
	
	public DeviceAuthInfo() {
		
	}

}
