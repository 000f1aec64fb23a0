package app.report;

import com.google.gson.o_2;

import app.devicemanager.DmExecuteStarter;
import fmm.FmmBaseModel;

public final class SetDeviceInfoReport extends FmmBaseModel {
    public final int leftCode;
    public final int rightCode;

    public SetDeviceInfoReport(int resultCode, String requestId, String extra) {
        super("SET_DEVICE_INFO", requestId);
        // A zero resultCode leaves the result fields as the base constructor set them.
        if (resultCode != 0) {
            this.result = "fail";
            this.resultCode = resultCode;
        }
        this.extra = extra;
        // A disconnected side is forced to code 1. For example, resultCode 0 with the right side
        // disconnected gives left 0 "success" and right 1 "fail".
        this.leftCode = DmExecuteStarter.isLeftConnected().booleanValue() ? resultCode : 1;
        this.rightCode = !DmExecuteStarter.isRightConnected().booleanValue() ? 1 : resultCode;
    }

    @Override // fmm.FmmBaseModel
    public final o_2 buildPayload() {
        o_2 left = new o_2();
        String rightResult = "success";
        left.d("result", this.leftCode == 0 ? "success" : "fail");
        left.c("result_code", this.leftCode);
        o_2 right = new o_2();
        if (this.rightCode != 0) {
            rightResult = "fail";
        }
        right.d("result", rightResult);
        right.c("result_code", this.rightCode);
        o_2 detail = new o_2();
        // Both sides are always sent, including a disconnected side with its forced code.
        detail.a("left", left);
        detail.a("right", right);
        o_2 payload = new o_2();
        payload.a("detail", detail);
        return payload;
    }
}
