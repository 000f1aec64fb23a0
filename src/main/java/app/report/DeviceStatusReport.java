package app.report;

import com.google.gson.o_2;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

/**
 * The payload holds the overall connection flag and a "detail" object with per-side serial,
 * battery and noise mode.
 */
public final class DeviceStatusReport extends FmmBaseModel {
    // Selects the payload built by buildPayload; 1 builds none.
    public final int variant;

    /**
     * A report built with a result code always gets variant 1.
     */
    public DeviceStatusReport(int resultCode, String command, String requestId) {
        super(resultCode, command, requestId);
        this.variant = 1;
    }

    @Override // fmm.FmmBaseModel
    public final o_2 buildPayload() {
        // Variant 0, variant 2 and every unlisted value build identical payloads. Only variant 1
        // differs.
        switch (this.variant) {
            case 0: {
                o_2 left = new o_2();
                left.d("sn", DmExecuteStarter.getLeftSerialNumber());
                // Both side objects are always filled, even for a side that is later dropped from
                // detail.
                left.b(DmExecuteStarter.isLeftConnected());
                left.c("battery", DmExecuteStarter.getLeftBattery());
                left.c("status", DmExecuteStarter.getLeftNoiseMode());
                o_2 right = new o_2();
                right.d("sn", DmExecuteStarter.getRightSerialNumber());
                right.b(DmExecuteStarter.isRightConnected());
                right.c("battery", DmExecuteStarter.getRightBattery());
                right.c("status", DmExecuteStarter.getRightNoiseMode());
                o_2 detail = new o_2();
                // A side is listed only when connected. With neither side connected, detail is
                // still sent, but empty.
                if (DmExecuteStarter.isLeftConnected().booleanValue()) {
                    detail.a("left", left);
                }
                if (DmExecuteStarter.isRightConnected().booleanValue()) {
                    detail.a("right", right);
                }
                o_2 payload = new o_2();
                payload.b(DmExecuteStarter.isConnected());
                payload.a("detail", detail);
                return payload;
            }
            case 1:
                return null;
            case 2: {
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
                payload.b(DmExecuteStarter.isConnected());
                payload.a("detail", detail);
                return payload;
            }
            default: {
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
                payload.b(DmExecuteStarter.isConnected());
                payload.a("detail", detail);
                return payload;
            }
        }
    }

    /**
     * This overload takes the variant explicitly and uses the base constructor without a result
     * code.
     */
    public DeviceStatusReport(String command, String requestId, int variant, byte marker) {
        super(command, requestId);
        this.variant = variant;
    }
}
