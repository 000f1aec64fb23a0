/*
 * Holds the string ids that the app sends as analytics keys. Screen holds screen ids, Status holds
 * setting and device status keys, and Event is a group with no members. Each id is a public static
 * final String constant, so callers refer to it by name and the compiler copies the literal into
 * their code. The outer class only groups the three nested classes and has no methods or state.
 * @Keep stops code shrinking from removing or renaming these classes, and lookups by field name
 * depend on those names.
 */
package com.samsung.accessory.hearablemgr.core.bigdata;

import androidx.annotation.Keep;

/**
 * The analytics ids: screens, events and status keys, each group a nested class read by
 * reflection.
 */
@Keep
public final class SA {

/**
 * Screen ids mix plain numbers with prefixed codes such as SET, WIDG, SRCH and DRAW. They are
 * compared as whole strings, so "SET001", "001" and "SET0001" are three different keys, and
 * neither a prefix nor a leading zero can be dropped.
 */
@Keep
public static final class Screen {
    public static final String HOME = "102";
    public static final String EQUALIZER = "103";

    public static final String MORE_USEFUL_FEATURES_1 = "525";
    public static final String MORE_USEFUL_FEATURES_2 = "526";
    public static final String MORE_USEFUL_FEATURES_1_ONLY = "527";

    public static final String ABOUT_GALAXY_WEARABLE_APP = "237";

    public static final String ABOUT_EARBUDS = "239";

    /**
     * SET screen ids here use three digits, while Status SET keys use other widths (SET0005,
     * SET50, SET2721). A value moved between the two groups must match the form used in the group
     * it goes into.
     */
    public static final String USE_AMBIENT_SOUND_DURING_CALLS = "SET002";

    public static final String TOUCH_CONTROLS = "SET003";

    public static final String _360_AUDIO = "SET004";

    public static final String IN_EAR_DETECTION = "SET005";

    public static final String CALIBRATION_START = "SET006";

    public static final String CALIBRATION_ING = "SET007";

    public static final String CALIBRATION_FAILED = "SET008";

    public static final String CALIBRATION_COMPLETE = "SET009";

    /**
     * EARBUDS_SETTINGS (SET001) is declared after SET002 to SET009. Declaration order has no
     * effect on the values, and reflection gives no guaranteed field order, so no code may depend
     * on that order.
     */
    public static final String EARBUDS_SETTINGS = "SET001";

    public static final String SETTING_TOUCH_PAD = "260";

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

    /**
     * With FRONT_COVER_SCREEN_WIDGET and LOCKSCREEN_WIDGET this fills the run WIDG001 to WIDG003,
     * while BATTERY_WIDGET and QUICK_CONTROL_WIDGET use plain numbers.
     */
    public static final String BUDS_WIDGET = "WIDG001";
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
    /**
     * STEP2_FAILED (SET013) is declared above STEP1_FAILED (SET012). The step number in the name,
     * not the position in the file, follows the id order.
     */
    public static final String POSTURE_CALIBRATION_STEP2_FAILED = "SET013";
    public static final String POSTURE_CALIBRATION_STEP1_FAILED = "SET012";
    public static final String POSTURE_CALIBRATION_SUCESS = "SET014";
    public static final String POSTURE_NOTI = "SET015";
    public static final String NOTIFICATION_MANAGE = "661";
    public static final String NOTIFICATION_MANAGE_DETAIL = "670";
}

/**
 * Values here are inlined into callers like those in SA.Screen. A name shared with SA.Screen can
 * map to a different value: USE_AMBIENT_SOUND_DURING_CALLS is "SET002" there and "2346" here.
 */
@Keep
public static final class Status {
    public static final String DEVICE_NAME = "2214";

    public static final String EARBUDS_SW_VERSION = "9017";
    /**
     * The EB keys come in left/right pairs counting up from EB0008. Wireless, powershare and wired
     * counts take EB0008 to EB0013, and the matching times take EB0014 to EB0019, with the left
     * side always on the even value.
     */
    public static final String CHARGE_WIRELESS_COUNT_LEFT = "EB0008";
    public static final String CHARGE_WIRELESS_COUNT_RIGHT = "EB0009";
    public static final String CHARGE_POWERSHARE_COUNT_LEFT = "EB0010";
    public static final String CHARGE_POWERSHARE_COUNT_RIGHT = "EB0011";
    public static final String CHARGE_WIRED_COUNT_LEFT = "EB0012";
    public static final String CHARGE_WIRED_COUNT_RIGHT = "EB0013";
    public static final String CHARGE_WIRELESS_TIME_LEFT = "EB0014";
    public static final String CHARGE_WIRELESS_TIME_RIGHT = "EB0015";
    public static final String CHARGE_POWERSHARE_TIME_LEFT = "EB0016";
    public static final String CHARGE_POWERSHARE_TIME_RIGHT = "EB0017";
    public static final String CHARGE_WIRED_TIME_LEFT = "EB0018";
    public static final String CHARGE_WIRED_TIME_RIGHT = "EB0019";
    /**
     * Unlike the EB pairs and TOUCH_AND_HOLD_LEFT/RIGHT (2317/2318), the left charging-cycle id is
     * the higher number here, 9033 against 9032 for the right, so the side cannot be inferred from
     * numeric order.
     */
    public static final String LEFT_EARBUD_CHARGING_CYCLE = "9033";
    public static final String RIGHT_EARBUD_CHARGING_CYCLE = "9032";
    public static final String NOISE_CONTROLS_WITH_ONE_EARBUDS = "SET0005";
    public static final String EARBUD_FIT_TEST_RESULT_LEFT = "SET0014";
    public static final String EARBUD_FIT_TEST_RESULT_RIGHT = "SET0015";
    public static final String TAP_STATUS = "SET0008";
    public static final String DOUBLE_TAP_STATUS = "SET0009";
    public static final String TRIPLE_TAP_STATUS = "SET0010";
    public static final String DOUBLE_TAP_SWITCH_FOR_CALLS = "SET0016";
    public static final String TOUCH_AND_HOLD_STATUS = "SET0011";
    public static final String TOUCH_AND_HOLD_SWITCH_FOR_CALLS = "SET0017";
    public static final String IN_EAR_DETECTION_STATUS = "SET0061";
    public static final String TOUCH_CONTROLS_STATUS = "SET0013";

    public static final String NOISE_CONTROLS_MODE = "2324";
    public static final String NOISE_CONTROLS_MODE_RIGHT = "2327";

    public static final String NOISE_CONTROLS_STATUS_SINGLE = "2377";
    public static final String NOISE_CONTROLS_STATUS = "2376";

    public static final String ACTIVE_NOISE_CANCELLING_LEVEL_STATUS = "2378";
    public static final String AMBIENT_SOUND_VOLUME_STATUS = "2380";

    public static final String RELIEVE_PRESSURE_WITH_AMBIENT_SOUND_STATUS = "2367";
    public static final String VOICE_DETECT_STATUS = "2382";
    public static final String EXTRA_HIGH_VOLUME_AMBIENT = "2351";
    public static final String AMBIENT_SOUND = "2325";

    public static final String AMBIENT_SOUND_VOLUME = "2326";

    public static final String CONVERSATION_MODE_TIME_SETTING = "2384";

    public static final String EQUALIZER_STATUS = "2329";

    public static final String DOUBLE_TAP_SIDE = "2349";

    public static final String TOUCH_AND_HOLD_RIGHT = "2318";
    public static final String TOUCH_AND_HOLD_LEFT = "2317";
    public static final String LOCK_TOUCHPAD = "2319";
    public static final String TAH_LEFT_STATUS = "2320";
    public static final String TAH_RIGHT_STATUS = "2321";

    /**
     * These drawer keys use four digits (DRAW0001, DRAW0002), while the Screen id GW_SETTINGS uses
     * three (DRAW010).
     */
    public static final String CURRENT_DEVICE_STATUS = "DRAW0001";
    public static final String DRAWER_PANEL_STATUS = "DRAW0002";

    public static final String USE_AMBIENT_SOUND_DURING_CALLS = "2346";

    public static final String GAME_MODE = "2339";

    public static final String GAMING_MODE_STATUS = "2355";

    public static final String ANC = "2356";

    /**
     * This key is "2721", while AMBIENT_SOUND_VOLUME_LEFT below is "SET2721". The prefix is part
     * of the key, so the two never collide.
     */
    public static final String _3D_AUDIO_FOR_VIDEOS_STATUS = "2721";

    public static final String SEAMLESS_EARBUD_CONNECTION_STATUS = "2365";

    public static final String VOICE_WAKE_UP_STATUS = "2701";

    public static final String APP_TO_SELECT = "6654";

    /**
     * AMBIENT_SOUND_VOLUME_RIGHT (SET2722) is declared before its left partner (SET2721). The pair
     * still has consecutive ids with the left one lower, and AMBIENT_SOUND_TONE takes the next id,
     * SET2723.
     */
    public static final String AMBIENT_SOUND_VOLUME_RIGHT = "SET2722";

    public static final String AMPLIFY_AMBIENT = "2712";

    public static final String SOUND_BALANCE = "2711";

    public static final String AMBIENT_SOUND_VOLUME_LEFT = "SET2721";

    public static final String AMBIENT_SOUND_TONE = "SET2723";

    public static final String WITCH_WIDGET_INSTALLED = "6681";

    /**
     * NOISE_REDUCTION, BOOST_VOICE and the other keys from SET48 to SET53 use a short SET form
     * with no zero padding, unlike the four-digit SET0005 style above.
     */
    public static final String NOISE_REDUCTION = "SET50";

    public static final String BOOST_VOICE = "SET49";

    public static final String AUTO_DOWNLOAD_OVER_WIFI = "7002";
    /**
     * The notification keys 6603, 6604, 6660, 6661, 6672 and 6678 are declared out of numeric
     * order, and that order has no effect on the ids.
     */
    public static final String NOTIFICATION_ON = "6603";
    public static final String APPS_ALLOWED = "6672";
    public static final String ALL_APPS = "6604";
    public static final String READ_OUT_WHILE_USING_PHONE = "6678";
    public static final String REPEAT = "6660";
    public static final String AUTO_ADJUST_SOUND = "SET51";
    public static final String READ_OUT_NOTIFICATION = "6661";
    public static final String HEAD_TRACKING_STATUS = "SET48";
    public static final String SPEAK_SEAMLESSLY = "2703";
    public static final String AUTO_UPDATE_SETTING = "SET52";
    public static final String NECK_STRETCH_REMINDER = "SET53";
}

/**
 * Event ids are passed as literals; sendEventWithDetails looks a name up here for its log only.
 */
@Keep
public static final class Event {
}
}
