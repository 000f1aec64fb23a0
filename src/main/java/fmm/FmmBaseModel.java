/*
 * Builds and broadcasts a JSON result for an FMM operation. Subclasses supply the data object
 * through buildPayload. send wraps it with the type, operation, uid, result and result code, and
 * puts it into an Intent together with extra and the name of the reply receiver. The broadcast is
 * limited to one target package and to receivers holding a permission. The name-based constructor
 * also chooses the broadcast action from the operation.
 */
package fmm;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;

import app.log.DeviceUtils;

public abstract class FmmBaseModel {
    private static final String TAG = "Attic_FmmBaseModel";
    public final String operation;
    /**
     * Null unless set, in which case the Intent carries a null "extra" value.
     */
    public String extra;
    public final String responseAction;
    /**
     * Mutable, with defaults of "success" and 0 from both constructors; they may be overwritten
     * before send.
     */
    public String result;
    public int resultCode;
    public final String type;
    public final String uid;

    public abstract JsonObject buildPayload();

    // The int argument is not used; the response always goes out as OPERATION_RESPONSE.
    public FmmBaseModel(int code, String operation, String uid) {
        this.responseAction = "com.samsung.android.fmm.OPERATION_RESPONSE";
        this.type = "buds";
        this.operation = operation;
        this.uid = uid;
        this.result = "success";
        this.resultCode = 0;
    }

    public FmmBaseModel(String operation, String uid) {
        int operationIndex;
        // The string switch maps the operation name to an index; for example, "RING" gives 7, and
        // an unknown name gives -1.
        switch (operation) {
            case "MUTE-L":
                operationIndex = 8;
                break;
            case "MUTE-R":
                operationIndex = 9;
                break;
            case "REMOVE":
                operationIndex = 1;
                break;
            case "UPDATE":
                operationIndex = 0;
                break;
            case "STATUS_CHANGE":
                operationIndex = 4;
                break;
            case "CONNECTION":
                operationIndex = 2;
                break;
            case "RING":
                operationIndex = 7;
                break;
            case "GET_DEVICE_INFO":
                operationIndex = 5;
                break;
            case "RINGSTATUS":
                operationIndex = 3;
                break;
            case "CONNECTIONCHECK":
                operationIndex = 6;
                break;
            default:
                operationIndex = -1;
                break;
        }
        // Indices 0 to 4 (UPDATE, REMOVE, CONNECTION, RINGSTATUS, STATUS_CHANGE) use WD_CHANGED.
        // All others, including unknown names, use OPERATION_RESPONSE; for example, "RING" gives
        // 7, which leads to OPERATION_RESPONSE.
        this.responseAction = (operationIndex == 0 || operationIndex == 1 || operationIndex == 2 || operationIndex == 3 || operationIndex == 4) ? "com.samsung.android.fmm.WD_CHANGED" : "com.samsung.android.fmm.OPERATION_RESPONSE";
        this.type = "buds";
        this.operation = operation;
        this.uid = uid;
        this.result = "success";
        this.resultCode = 0;
    }

    public final void send(Context context) {
        String str;
        DeviceUtils.logDebugOrInfo(TAG, "send()");
        Intent intent = new Intent(this.responseAction);
        JsonObject json = new JsonObject();
        json.addProperty("type", this.type);
        json.addProperty("operation", this.operation);
        json.addProperty("uid", this.uid);
        json.addProperty("result", this.result);
        json.addProperty("result_code", this.resultCode);
        // buildPayload is called on every send, so the data reflects the subclass state at that
        // moment.
        json.add("data", buildPayload());
        intent.putExtra("result", json.toString());
        intent.putExtra("extra", this.extra);
        intent.putExtra("plugin_package", context.getPackageName());
        intent.putExtra("plugin_receiver", FmmRequestReceiver.class.getName());
        intent.setPackage("com.samsung.android.fmm");
        // The extras are read back from the Intent so the log shows exactly what is sent, and the
        // text is only built in debug mode.
        if (Application.debugMode) {
            StringBuilder sb = new StringBuilder("Intent Extra: extra=");
            sb.append(intent.getStringExtra("extra"));
            sb.append('|');
            sb.append("result=");
            sb.append(intent.getStringExtra("result"));
            str = sb.toString();
        } else {
            str = "";
        }
        if (Application.debugMode) {
            DeviceUtils.logDebugOrInfo(TAG, str);
        }
        // Besides the package set above, delivery also requires receivers to hold the named
        // permission.
        context.sendBroadcast(intent, "com.sec.android.permission.DSMLAWMO");
    }
}
