/*
 * Builds a device status payload, or none, depending on variant. The three-argument constructor
 * fixes variant to 1, so its reports return null from buildPayload. The four-argument constructor
 * lets the caller pick variant. Variant 0, variant 2 and every other non-1 value build the same
 * payload: per-side serial, connection, battery and noise mode, with each side included only if
 * connected. The top-level "connected" comes from DmExecuteStarter.isConnected().
 */
package app.report;

import com.google.gson.JsonObject;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class DeviceStatusReport extends FmmBaseModel {
    // Selects the payload built by buildPayload; 1 builds none.
    public final int variant;

    /**
     * Passes a result code to the base class and forces variant 1, so this constructor always
     * yields a null payload.
     */
    public DeviceStatusReport(int resultCode, String command, String requestId) {
        super(resultCode, command, requestId);
        this.variant = 1;
    }

    @Override // fmm.FmmBaseModel
    public final JsonObject buildPayload() {
        // Example: variant 0 gives the full payload, variant 1 gives null, and variant 7 falls to
        // default, which builds exactly what case 0 builds.
        switch (this.variant) {
            case 0: {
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
                // Connection is read again here rather than reusing the value stored in the side
                // object, so each call to DmExecuteStarter is a separate read.
                if (DmExecuteStarter.isLeftConnected().booleanValue()) {
                    detail.add("left", left);
                }
                if (DmExecuteStarter.isRightConnected().booleanValue()) {
                    detail.add("right", right);
                }
                JsonObject payload = new JsonObject();
                // Unlike DeviceInfoReport, the overall flag comes from DmExecuteStarter rather
                // than a field on the report.
                payload.addProperty("connected", DmExecuteStarter.isConnected());
                payload.add("detail", detail);
                return payload;
            }
            // A null return gives the caller no payload object at all, not an empty one.
            case 1:
                return null;
            case 2: {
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
                if (DmExecuteStarter.isLeftConnected().booleanValue()) {
                    detail.add("left", left);
                }
                if (DmExecuteStarter.isRightConnected().booleanValue()) {
                    detail.add("right", right);
                }
                JsonObject payload = new JsonObject();
                payload.addProperty("connected", DmExecuteStarter.isConnected());
                payload.add("detail", detail);
                return payload;
            }
            default: {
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
                if (DmExecuteStarter.isLeftConnected().booleanValue()) {
                    detail.add("left", left);
                }
                if (DmExecuteStarter.isRightConnected().booleanValue()) {
                    detail.add("right", right);
                }
                JsonObject payload = new JsonObject();
                payload.addProperty("connected", DmExecuteStarter.isConnected());
                payload.add("detail", detail);
                return payload;
            }
        }
    }

    /**
     * Uses the base constructor without a result code. Variant is whatever the caller passes, and
     * any value other than 1 produces a payload.
     */
    public DeviceStatusReport(String command, String requestId, int variant, byte marker) {
        super(command, requestId);
        this.variant = variant;
    }
}
