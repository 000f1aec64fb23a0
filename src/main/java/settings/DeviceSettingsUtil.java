package settings;

import com.samsung.accessory.hearablemgr.Application;

import device.sellout.SellOutHelper;

/**
 * What the setup wizard keeps once it is done: the versions of the terms and the privacy notice
 * the user agreed to, with the device they were agreed for, and that device's address as the
 * last one the app set up.
 */
public final class DeviceSettingsUtil {

    public static final String KEY_TERMS_AGREEMENT = "preference_sell_out.eula_version";
    public static final String KEY_PRIVACY_AGREEMENT = "preference_sell_out.privacy_notice";

    private DeviceSettingsUtil() {
    }

    public static void saveTermsAgreement(String version) {
        SellOutHelper.setEulaVersion(version);
    }

    public static void savePrivacyAgreement(String version) {
        SellOutHelper.setPrivacyNoticeVersion(version);
    }

    public static void saveDeviceAddress(String address) {
        Application.setupState.setLastAddress(address);
    }
}
