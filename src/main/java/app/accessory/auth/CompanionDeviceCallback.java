package app.accessory.auth;

import android.app.Activity;
import android.companion.CompanionDeviceManager;
import android.content.IntentSender;

import app.log.DeviceUtils;
import app.request.BaseRequest;

/**
 * Receives association callbacks for one device and reports the outcome through
 * BaseRequest.setToken: null once the chooser is launched, otherwise the error text. Each log line
 * formats sourceTag with AddressFormatter, and every path checks callback for null first.
 */
public final class CompanionDeviceCallback extends CompanionDeviceManager.Callback {
    /** The device chooser's request code: the class's identity hash masked to 0..65535. */
    public static final int REQUEST_CODE = CompanionDeviceCallback.class.hashCode() & 65535;
    public final String sourceTag;
    public final Activity activity;
    public final BaseRequest callback;

    public CompanionDeviceCallback(BaseRequest request, Activity activity, String sourceTag) {
        this.sourceTag = sourceTag;
        this.activity = activity;
        this.callback = request;
    }

    public final void onDeviceFound(IntentSender intentSender) {
        DeviceUtils.logDebugOrInfo("Attic_CompanionDeviceUtil", "onDeviceFound(" + AddressFormatter.format(sourceTag) + " )");
        try {
            // The chooser's result returns to the activity under REQUEST_CODE, so the activity
            // must match that code; setToken(null) runs only if this launch did not throw.
            activity.startIntentSenderForResult(intentSender, REQUEST_CODE, null, 0, 0, 0);
            BaseRequest request = this.callback;
            if (request != null) {
                request.setToken(null);
            }
        } catch (IntentSender.SendIntentException e) {
            BaseRequest request2 = this.callback;
            if (request2 != null) {
                // On a failed launch the exception text is passed instead of null.
                request2.setToken(e.toString());
            }
        }
    }

    public final void onFailure(CharSequence charSequence) {
        DeviceUtils.logDebugOrInfo("Attic_CompanionDeviceUtil", "onFailure(" + AddressFormatter.format(sourceTag) + " ) : " + charSequence.toString());
        BaseRequest request = this.callback;
        if (request != null) {
            request.setToken(charSequence.toString());
        }
    }
}
