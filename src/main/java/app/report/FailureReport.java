package app.report;

import com.google.gson.o_2;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class FailureReport extends FmmBaseModel {
    public int leftCode;
    public String leftResult;
    public int rightCode;
    public String rightResult;

    /**
     * The arguments are requestId then command, in the reverse of the order passed to super. Both
     * sides start as "fail" with code 4 until a caller overwrites them.
     */
    public FailureReport(String requestId, String command) {
        super(command, requestId);
        this.leftResult = "fail";
        this.rightResult = "fail";
        this.leftCode = 4;
        this.rightCode = 4;
    }

    @Override // fmm.FmmBaseModel
    public final o_2 buildPayload() {
        o_2 left = new o_2();
        left.d("result", this.leftResult);
        left.c("result_code", this.leftCode);
        left.c("status", DmExecuteStarter.getLeftNoiseMode());
        o_2 right = new o_2();
        right.d("result", this.rightResult);
        right.c("result_code", this.rightCode);
        right.c("status", DmExecuteStarter.getRightNoiseMode());
        o_2 detail = new o_2();
        // Only connected sides are sent, so results set for a disconnected side are dropped.
        if (DmExecuteStarter.isLeftConnected().booleanValue()) {
            detail.a("left", left);
        }
        if (DmExecuteStarter.isRightConnected().booleanValue()) {
            detail.a("right", right);
        }
        o_2 payload = new o_2();
        payload.a("detail", detail);
        return payload;
    }
}
