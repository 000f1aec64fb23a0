package app.report;

import com.google.gson.o_2;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

/**
 * Uses the same side layout as DeviceStatusReport. The top-level flag comes from enabled rather
 * than from the overall connection state.
 */
public final class DeviceInfoReport extends FmmBaseModel {
    public boolean enabled;

    public DeviceInfoReport(String command, String requestId) {
        super(command, requestId);
    }

    @Override // fmm.FmmBaseModel
    public final o_2 buildPayload() {
        o_2 left = new o_2();
        left.d("sn", DmExecuteStarter.getLeftSerialNumber());
        left.b(DmExecuteStarter.isLeftConnected());
        left.c("battery", DmExecuteStarter.getLeftBattery());
        left.c("status", DmExecuteStarter.getLeftNoiseMode());
        o_2 right = new o_2();
        right.d("sn", DmExecuteStarter.getRightSerialNumber());
        right.b(DmExecuteStarter.isRightConnected());
        right.c("battery", DmExecuteStarter.getRightBattery());
        right.c("status", DmExecuteStarter.getRightNoiseMode());
        o_2 detail = new o_2();
        if (DmExecuteStarter.isLeftConnected().booleanValue()) {
            detail.a("left", left);
        }
        if (DmExecuteStarter.isRightConnected().booleanValue()) {
            detail.a("right", right);
        }
        o_2 payload = new o_2();
        // enabled defaults to false, so the payload reports false unless a caller sets it before
        // building.
        payload.b(this.enabled);
        payload.a("detail", detail);
        return payload;
    }
}
