/*
 * Request callback whose setToken receives an error string, with null meaning success, and whose
 * action id picks the receiver. Id 0 targets the terms activity: on an error it marks association
 * as failed and advances to the next step, while on success it only marks association as
 * succeeded. Any other id targets a home dialog listener: it clears that listener's activity's
 * Bluetooth enabler, then connects the core service on success or logs the error.
 */
package app.setup;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.HomeDialogClickListener;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.request.BaseRequest;

public final class AssociateAlertCallback extends BaseRequest {
    public final int actionId;
    public final Object target;

    public AssociateAlertCallback(int actionId, Object obj) {
        super(4);
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void setToken(String str) {
        switch (this.actionId) {
            case 0:
                Log.e("Attic_TermsAndConditionsActivity", "showAssociateAlert() : Error : " + str);
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.target;
                if (str != null) {
                    termsAndConditionsActivity.associateSucceeded = false;
                    termsAndConditionsActivity.proceedToNextStep();
                    return;
                }
                termsAndConditionsActivity.associateSucceeded = true;
                return;
            default:
                ((HomeDialogClickListener) this.target).activity.bluetoothEnabler = null;
                if (str == null) {
                    Application.coreService.connect();
                    return;
                } else {
                    Log.e("Attic_HomeActivity", "Error: ".concat(str));
                    return;
                }
        }
    }
}
