/*
 * Handles clicks on the find-my-earbuds screen, with the kind fixed at construction choosing what
 * happens. Kind 0 toggles ringing as a whole: it stops an active ring, or it asks
 * RingManager.find() for a status code and then starts ringing, shows a confirmation dialog or
 * shows a snackbar. Any other kind uses the clicked view's id to toggle ringing on one side,
 * reading the shared device state held by Application.coreService. Each handled branch also
 * reports an analytics event through AppHelper.
 */
package app.galteto.ui2;

import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;

import B2.a_2;
import app.callback.DialogClickListener;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.findmy.RingManager;
import app.util2.AppHelper;
import f.c;

public final class FindMyEarbudsClickListener implements View.OnClickListener {
    public final int kind;

    public final FindMyEarbudsActivity activity;

    public FindMyEarbudsClickListener(FindMyEarbudsActivity findMyEarbudsActivity, int i) {
        this.kind = i;
        this.activity = findMyEarbudsActivity;
    }

    @Override
    public final void onClick(View view) {
        FindMyEarbudsActivity findMyEarbudsActivity = this.activity;
        DeviceFeature deviceFeature = DeviceFeature.RING_ON_WEARING;
        // Every path in case 0 ends in a return, so it never falls through into the per-side
        // handling in default.
        switch (this.kind) {
            case 0:
                // While a ring is active, a press stops it and reports event "3050" instead of
                // starting a new ring.
                if (RingManager.isRinging) {
                    DeviceUtils.logDebugOrInfo("Attic_FindMyEarbudsActivity", "mStartButton onClick:: RingManager.ready()");
                    RingManager.ready(null);
                    AppHelper.sendEventWithDetails("3050", "311", null, null);
                    return;
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_FindMyEarbudsActivity", "mStartButton onClick:: RingManager.find()");
                    int result = RingManager.find();
                    // Only status codes 0, 2 and 3 get a response; any other code returns with no
                    // snackbar and no analytics event.
                    if (result != 0) {
                        if (result == 2) {
                            DeviceUtils.logDebugOrInfo("Attic_FindMyEarbudsActivity", "onClick:: RingManager.DEVICE_BOTH_WEARING");
                            AppHelper.showSnackbarResId(findMyEarbudsActivity, 2131821493);
                            AppHelper.sendEventWithDetails("3010", "310", null, null);
                            return;
                        } else if (result != 3) {
                            return;
                        } else {
                            DeviceUtils.logDebugOrInfo("Attic_FindMyEarbudsActivity", "onClick:: RingManager.DEVICE_CALLING");
                            AppHelper.showSnackbarResId(findMyEarbudsActivity, 2131821496);
                            AppHelper.sendEventWithDetails("3010", "310", null, null);
                            return;
                        }
                    } else {
                        DeviceUtils.logDebugOrInfo("Attic_FindMyEarbudsActivity", "onClick:: RingManager.SUCCESS");
                        // When the retail support list has the RING_ON_WEARING entry, ringing is
                        // not started here; the dialog is shown and the next step rests on its two
                        // DialogClickListener buttons. Without the entry, ringing starts at once.
                        if (RetailSupportHelper.containsEntry(deviceFeature)) {
                            int i = FindMyEarbudsActivity.REQUEST_CODE;
                            final a_2 builder = new a_2(findMyEarbudsActivity);
                            String title = Application.instance.getString(2131821294);
                            c params = (c) builder.j;
                            params.d = title;
                            params.f = Application.instance.getString(2131821293);
                            builder.g(Application.instance.getString(2131820803), new DialogClickListener(8));
                            builder.k(Application.instance.getString(2131821292), new DialogClickListener(9));
                            builder.n();
                        } else {
                            RingManager.start(null);
                        }
                        AppHelper.sendEventWithDetails("3010", "310", null, null);
                        return;
                    }
                }
            default: {
                String off = "b";
                // Two view ids map to each side, so two controls per earbud share this handler;
                // ids not listed do nothing and send no event.
                switch (view.getId()) {
                    case 2131230892:
                    case 2131231168: {
                        int i = FindMyEarbudsActivity.REQUEST_CODE;
                        // The new state is the inverse of the current ringing flag, so each press
                        // flips that earbud; the event's last detail is "a" when turning on and
                        // "b" when turning off.
                        boolean ringOn = !Application.coreService.deviceState.leftRinging;
                        AppHelper.sendEventWithDetails("3051", "311", null, ringOn ? "a" : off);
                        // Only turning a ring on can be refused, and only while that earbud is
                        // worn and the RING_ON_WEARING entry is absent; switching off always
                        // reaches setLeftRing.
                        if (ringOn && Application.coreService.deviceState.leftWearing && !RetailSupportHelper.containsEntry(deviceFeature)) {
                            DeviceUtils.logDebugOrInfo("Attic_FindMyEarbudsActivity", "onClick:: isWearLeftDevice false");
                            break;
                        }
                        RingManager.setLeftRing(null, ringOn);
                        break;
                    }
                    case 2131230893:
                    case 2131231169: {
                        int i = FindMyEarbudsActivity.REQUEST_CODE;
                        boolean ringOn = !Application.coreService.deviceState.rightRinging;
                        AppHelper.sendEventWithDetails("3052", "311", null, ringOn ? "a" : off);
                        // Mirrors the left-side check with the right earbud's ringing and wearing
                        // flags.
                        if (ringOn && Application.coreService.deviceState.rightWearing && !RetailSupportHelper.containsEntry(deviceFeature)) {
                            DeviceUtils.logDebugOrInfo("Attic_FindMyEarbudsActivity", "onClick:: isWearRightDevice false");
                            break;
                        }
                        RingManager.setRightRing(null, ringOn);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }
}
