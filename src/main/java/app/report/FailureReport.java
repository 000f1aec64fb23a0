/*
 * Reports a failed command per side. Each side starts as result "fail" with code 4. Callers may
 * overwrite the public fields before buildPayload, which adds each side's noise mode and includes
 * only connected sides.
 */
package app.report;

import com.google.gson.JsonObject;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class FailureReport extends FmmBaseModel {
    public int leftCode;
    public String leftResult;
    public int rightCode;
    public String rightResult;

    /**
     * Takes requestId before command but passes them to the base class in the order command,
     * requestId.
     */
    public FailureReport(String requestId, String command) {
        super(command, requestId);
        this.leftResult = "fail";
        this.rightResult = "fail";
        this.leftCode = 4;
        this.rightCode = 4;
    }

    @Override // fmm.FmmBaseModel
    public final JsonObject buildPayload() {
        JsonObject left = new JsonObject();
        left.addProperty("result", this.leftResult);
        left.addProperty("result_code", this.leftCode);
        left.addProperty("status", DmExecuteStarter.getLeftNoiseMode());
        JsonObject right = new JsonObject();
        right.addProperty("result", this.rightResult);
        right.addProperty("result_code", this.rightCode);
        right.addProperty("status", DmExecuteStarter.getRightNoiseMode());
        JsonObject detail = new JsonObject();
        // Sides are filtered by connection at build time, so a side that disconnects after
        // construction is left out.
        if (DmExecuteStarter.isLeftConnected().booleanValue()) {
            detail.add("left", left);
        }
        if (DmExecuteStarter.isRightConnected().booleanValue()) {
            detail.add("right", right);
        }
        JsonObject payload = new JsonObject();
        payload.add("detail", detail);
        return payload;
    }
}
