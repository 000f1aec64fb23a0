package com.samsung.accessory.hearablemgr.core.bigdata;

import androidx.annotation.Keep;

@Keep
public final class SA$Screen {
    /**
     * IDs are Strings because some carry letter prefixes such as "SET", "WIDG" or "SRCH". Plain
     * numbers and prefixed forms share one namespace.
     */
    public static final String HOME = "102";
    public static final String EQUALIZER = "103";

    public static final String MORE_USEFUL_FEATURES_1 = "525";
    public static final String MORE_USEFUL_FEATURES_2 = "526";
    public static final String MORE_USEFUL_FEATURES_1_ONLY = "527";

    public static final String ABOUT_GALAXY_WEARABLE_APP = "237";

    public static final String ABOUT_EARBUDS = "239";

    public static final String USE_AMBIENT_SOUND_DURING_CALLS = "SET002";

    public static final String TOUCH_CONTROLS = "SET003";

    /**
     * A Java identifier cannot start with a digit, hence the leading underscore.
     */
    public static final String _360_AUDIO = "SET004";

    public static final String IN_EAR_DETECTION = "SET005";

    public static final String CALIBRATION_START = "SET006";

    public static final String CALIBRATION_ING = "SET007";

    public static final String CALIBRATION_FAILED = "SET008";

    public static final String CALIBRATION_COMPLETE = "SET009";

    public static final String EARBUDS_SETTINGS = "SET001";

    public static final String SETTING_TOUCH_PAD = "260";

    /**
     * LABS below also holds "264", so an event logged with either constant carries the same value.
     */
    public static final String TAPPING_PRACTICE = "264";

    public static final String TIPS_AND_USER_MANUAL = "263";

    public static final String GENERAL = "262";

    public static final String CONVERSATION_AWARE = "267";

    public static final String SEAMLESS_EARBUD_CONNECTION = "266";

    public static final String TOUCH_AND_HOLD = "268";

    public static final String WELNETIX_VOICE_WAKE_UP = "270";

    public static final String EARBUDS_FIT_TEST = "269";

    public static final String HEARING_ENHANCEMENTS = "271";

    public static final String CUSTOMIZE_AMBIENT_SOUND = "272";

    public static final String ADVANCED = "261";

    public static final String INSTALLATION_BEFORE_DL = "701";

    public static final String INSTALLATION_AFTER_DL = "702";

    public static final String NOTIFICATION = "660";
    public static final String TERMS_AND_CONDITIONS = "553";

    public static final String FRONT_COVER_SCREEN_WIDGET = "WIDG002";

    public static final String LOCKSCREEN_WIDGET = "WIDG003";

    public static final String BATTERY_WIDGET = "680";

    public static final String QUICK_CONTROL_WIDGET = "681";

    public static final String FIND_MY_EARBUDS_READY = "310";

    public static final String FIND_MY_EARBUDS_FINDING = "311";

    public static final String BUDS_WIDGET = "WIDG001";
    /**
     * The suffix keeps this apart from ADVANCED, which holds "261".
     */
    public static final String ADVANCED_265 = "265";
    public static final String LABS = "264";
    public static final String GM_DRAWER = "250";
    public static final String SEARCH = "SRCH01";
    public static final String SEARCH_ALL_TAGS = "SRCH04";
    public static final String SEARCH_ALL_HISTORY = "SRCH05";
    public static final String GW_SETTINGS = "DRAW010";
    public static final String UPDATE_EARBUDS_SOFTWARE = "700";
    public static final String POSTURE_GUIDE = "SET010";
    public static final String POSTURE_CALIBRATION_START = "SET011";
    public static final String POSTURE_CALIBRATION_STEP2_FAILED = "SET013";
    public static final String POSTURE_CALIBRATION_STEP1_FAILED = "SET012";
    public static final String POSTURE_CALIBRATION_SUCESS = "SET014";
    public static final String POSTURE_NOTI = "SET015";
    public static final String NOTIFICATION_MANAGE = "661";
    public static final String NOTIFICATION_MANAGE_DETAIL = "670";
}
