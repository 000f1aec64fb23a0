package settings;

import app.analytics.AtticHelper;

import com.samsung.accessory.hearablemgr.Application;

/**
 * What the setup wizard keeps once it is done: the versions of the terms and the privacy notice
 * the user agreed to, with the device they were agreed for, and that device's address as the
 * last one the app set up.
 */
public final class DeviceSettingsUtil {

    public static final String KEY_TERMS_AGREEMENT = "terms_and_conditions.agreed_version";
    public static final String KEY_PRIVACY_AGREEMENT = "terms_and_conditions.privacy_notice_version";

    private DeviceSettingsUtil() {
    }

    public static void saveTermsAgreement(String version) {
        AtticHelper.putDeviceString(KEY_TERMS_AGREEMENT, version);
    }

    public static void savePrivacyAgreement(String version) {
        AtticHelper.putDeviceString(KEY_PRIVACY_AGREEMENT, version);
    }

    public static void saveDeviceAddress(String address) {
        Application.setupState.setLastAddress(address);
    }
}
