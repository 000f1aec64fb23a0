/*
 * Empty class that declares no fields or methods.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

public class Activity {
}
