/*
 * Public class declaring no fields, so instances keep no state.
 */
package com.samsung.android.sdk.mobileservice.auth;

import java.util.HashMap;

public class DisclaimerAgreementInfo {

	public DisclaimerAgreementInfo () {
		HashMap<String, String> map = new HashMap<>();
	}
}
