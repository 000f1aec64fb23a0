package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

public final class SaConstants {
    /** Length of the random state sent with each web request. */
    public static final int RANDOM_STATE_LENGTH = 20;
    /** Length of the PKCE code verifier. */
    public static final int CODE_VERIFIER_LENGTH = 50;
}
