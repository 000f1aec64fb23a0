/*
 * Builds the reply to the fixed command SET_DEVICE_INFO with per-side result codes. Codes are
 * decided at construction from the given result code and each side's connection state, so later
 * connection changes do not alter the payload.
 */
package app.report;

import com.google.gson.JsonObject;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class SetDeviceInfoReport extends FmmBaseModel {
    public final int leftCode;
    public final int rightCode;

    public SetDeviceInfoReport(int resultCode, String requestId, String extra) {
        super("SET_DEVICE_INFO", requestId);
        // A non-zero code marks the inherited result as "fail" and stores the code; zero leaves
        // the base defaults.
        if (resultCode != 0) {
            this.result = "fail";
            this.resultCode = resultCode;
        }
        this.extra = extra;
        // A disconnected side gets code 1 whatever resultCode is. For example, resultCode 0 with
        // the right side disconnected gives left 0 "success" and right 1 "fail".
        this.leftCode = DmExecuteStarter.isLeftConnected().booleanValue() ? resultCode : 1;
        this.rightCode = !DmExecuteStarter.isRightConnected().booleanValue() ? 1 : resultCode;
    }

    @Override // fmm.FmmBaseModel
    public final JsonObject buildPayload() {
        JsonObject left = new JsonObject();
        String rightResult = "success";
        left.addProperty("result", this.leftCode == 0 ? "success" : "fail");
        left.addProperty("result_code", this.leftCode);
        JsonObject right = new JsonObject();
        if (this.rightCode != 0) {
            rightResult = "fail";
        }
        right.addProperty("result", rightResult);
        right.addProperty("result_code", this.rightCode);
        JsonObject detail = new JsonObject();
        detail.add("left", left);
        detail.add("right", right);
        JsonObject payload = new JsonObject();
        payload.add("detail", detail);
        return payload;
    }
}
