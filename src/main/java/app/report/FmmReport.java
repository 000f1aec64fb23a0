package app.report;

import com.google.gson.JsonObject;

import app.findmy.FmmConfig;
import fmm.FmmBaseModel;

/**
 * The answer to GET_DEVICE_INFO: the configuration the earbuds reported
 * (FmmManager.requestedConfig), both sides, in the form SET_DEVICE_INFO takes.
 */
public final class FmmReport extends FmmBaseModel {
    public String deviceAddress;

    public FmmReport(int code, String operation, String uid) {
        super(code, operation, uid);
    }

    @Override // fmm.FmmBaseModel
    public final JsonObject buildPayload() {
        FmmConfig config = FmmManager.requestedConfig;
        JsonObject detail = new JsonObject();
        detail.add("left", config.toJson(true));
        detail.add("right", config.toJson(false));
        JsonObject payload = new JsonObject();
        payload.addProperty("device_address", deviceAddress);
        payload.add("detail", detail);
        return payload;
    }
}
