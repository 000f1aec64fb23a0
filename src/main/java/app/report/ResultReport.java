package app.report;

import com.google.gson.o_2;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class ResultReport extends FmmBaseModel {
    public String message;
    public int leftCode;
    public int rightCode;

    public ResultReport(int resultCode, String command, String requestId) {
        super(resultCode, command, requestId);
    }

    @Override // fmm.FmmBaseModel
    public final o_2 buildPayload() {
        String rightResult;
        o_2 left = new o_2();
        // A code of 0 yields "success". Any other value, negative included, yields "fail", and the
        // code is passed through unchanged.
        left.d("result", this.leftCode == 0 ? "success" : "fail");
        left.c("result_code", this.leftCode);
        left.c("status", DmExecuteStarter.getLeftNoiseMode());
        o_2 right = new o_2();
        if (this.rightCode == 0) {
            rightResult = "success";
        } else {
            rightResult = "fail";
        }
        right.d("result", rightResult);
        right.c("result_code", this.rightCode);
        right.c("status", DmExecuteStarter.getRightNoiseMode());
        o_2 detail = new o_2();
        // Both sides are always included, whatever their connection state.
        detail.a("left", left);
        detail.a("right", right);
        o_2 payload = new o_2();
        payload.a("detail", detail);
        return payload;
    }
}
