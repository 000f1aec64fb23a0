package com.samsung.android.sdk.mobileservice.social.share;

/**
 * ShareController is a controller class for status change about sharing activity.
 *
 */
public class ShareController {

    /**
     * Listener for the status change about sharing activity.
     */
    public interface ShareStatusListener {
    }

    /**
     * Marker interface with no methods; ShareApiImpl$1 implements it.
     */
    public interface ShareControllerApiPicker {
    }
}
