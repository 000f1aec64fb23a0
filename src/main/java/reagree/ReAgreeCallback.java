package reagree;

import android.app.Activity;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.analytics.AtticHelper;
import app.util2.AppHelper;

import settings.DeviceSettingsUtil;

/**
 * The re-agreeing dialog's owner: the terms or the privacy notice changed since the setup wizard
 * saved the versions the user agreed to. OK (DialogButtonListener) agrees to the current
 * versions; cancelling (CancelListener 1) closes the activity that showed the dialog.
 */
public final class ReAgreeCallback {
    public final Activity activity;

    public ReAgreeCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the setup wizard is done and the terms or privacy notice version saved for the
     * device is not the current one. Before the setup wizard is done nothing was agreed yet: the
     * wizard itself asks.
     */
    public static boolean isReAgreeNeeded() {
        if (!Application.setupState.isFinished()) {
            return false;
        }
        String terms = AtticHelper.getDeviceString(DeviceSettingsUtil.KEY_TERMS_AGREEMENT, null);
        String privacy = AtticHelper.getDeviceString(DeviceSettingsUtil.KEY_PRIVACY_AGREEMENT, null);
        return !TermsAndConditionsActivity.getTermsAgreement().equals(terms)
                || !TermsAndConditionsActivity.getPrivacyAgreement().equals(privacy);
    }

    /** The user agreed again: the current versions are saved and analytics reads the consent again. */
    public void onConfirm() {
        Log.d("Attic_ReAgreeingDialog", "onConfirm()");
        DeviceSettingsUtil.saveTermsAgreement(TermsAndConditionsActivity.getTermsAgreement());
        DeviceSettingsUtil.savePrivacyAgreement(TermsAndConditionsActivity.getPrivacyAgreement());
        AppHelper.updateSdkConfiguration();
    }
}
