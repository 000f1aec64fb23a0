/*
 * Builds per-side results from leftCode and rightCode: code 0 maps to "success" and any other
 * value to "fail", alongside each side's noise mode. Both sides are always included, whatever
 * their connection state.
 */
package app.report;

import com.google.gson.JsonObject;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class ResultReport extends FmmBaseModel {
    public String message;
    /**
     * Defaults to 0, so a report whose codes are never set shows both sides as success.
     */
    public int leftCode;
    public int rightCode;

    public ResultReport(int resultCode, String command, String requestId) {
        super(resultCode, command, requestId);
    }

    @Override // fmm.FmmBaseModel
    public final JsonObject buildPayload() {
        String rightResult;
        JsonObject left = new JsonObject();
        left.addProperty("result", this.leftCode == 0 ? "success" : "fail");
        left.addProperty("result_code", this.leftCode);
        left.addProperty("status", DmExecuteStarter.getLeftNoiseMode());
        JsonObject right = new JsonObject();
        if (this.rightCode == 0) {
            rightResult = "success";
        } else {
            rightResult = "fail";
        }
        right.addProperty("result", rightResult);
        right.addProperty("result_code", this.rightCode);
        right.addProperty("status", DmExecuteStarter.getRightNoiseMode());
        JsonObject detail = new JsonObject();
        // No connection check here, unlike FailureReport, so a disconnected side still appears.
        detail.add("left", left);
        detail.add("right", right);
        JsonObject payload = new JsonObject();
        payload.add("detail", detail);
        return payload;
    }
}
