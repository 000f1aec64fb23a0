package com.sec.swpedometer;

/**
 * The walker's profile handed to the native pedometer (PedometerInit, PedometerSetUserInfo),
 * which reads its step length and calorie factors from it.
 */
public class UserInfo {
	public float height;	// cm
	public float weight;	// kg
	public int gender;

	public UserInfo(float height, float weight, int gender) {
		this.height = height;
		this.weight = weight;
		this.gender = gender;
	}
}
