/*
 * Builds a JSON payload that describes the left and right sides: serial number, connection flag,
 * battery and noise mode, all read from DmExecuteStarter. The top-level "connected" value comes
 * from the enabled field set by the caller, not from DmExecuteStarter.
 */
package app.report;

import com.google.gson.JsonObject;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class DeviceInfoReport extends FmmBaseModel {
    /**
     * Defaults to false and is written unchanged into the payload's top-level "connected".
     */
    public boolean enabled;

    public DeviceInfoReport(String command, String requestId) {
        super(command, requestId);
    }

    @Override // fmm.FmmBaseModel
    public final JsonObject buildPayload() {
        JsonObject left = new JsonObject();
        left.addProperty("sn", DmExecuteStarter.getLeftSerialNumber());
        left.addProperty("connected", DmExecuteStarter.isLeftConnected());
        left.addProperty("battery", DmExecuteStarter.getLeftBattery());
        left.addProperty("status", DmExecuteStarter.getLeftNoiseMode());
        JsonObject right = new JsonObject();
        right.addProperty("sn", DmExecuteStarter.getRightSerialNumber());
        right.addProperty("connected", DmExecuteStarter.isRightConnected());
        right.addProperty("battery", DmExecuteStarter.getRightBattery());
        right.addProperty("status", DmExecuteStarter.getRightNoiseMode());
        JsonObject detail = new JsonObject();
        // Only connected sides are added. With neither side connected, detail is an empty object,
        // though both side objects were still built.
        if (DmExecuteStarter.isLeftConnected().booleanValue()) {
            detail.add("left", left);
        }
        if (DmExecuteStarter.isRightConnected().booleanValue()) {
            detail.add("right", right);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("connected", this.enabled);
        payload.add("detail", detail);
        return payload;
    }
}
