/*
 * Implements ShareController.ShareControllerApiPicker, an interface that declares no methods, so
 * the class needs no bodies.
 */
package com.samsung.android.sdk.mobileservice.social.share;

class ShareApiImpl$1 implements ShareController.ShareControllerApiPicker {
}
