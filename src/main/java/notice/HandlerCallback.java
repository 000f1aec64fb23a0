package notice;

import android.os.Handler;
import android.os.Message;

import accessory.dm.DmEventTask;
import app.request.BaseRequest;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

/**
 * The message callback of a looper thread, picked by kind: 3 is the update client's UI thread,
 * whose messages carry the DM, download and accessory events (DmEventTask.handleMessage); 1 is the
 * gyro calibration screen, whose state messages go to its current step.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind == 1) {
            BaseRequest step = ((GyroCalibrationActivity) owner).calibrationHelper;
            return step != null && step.handleBackPressed(message);
        }
        if (kind == 3) {
            DmEventTask.handleMessage(message);
            return true;
        }
        return false;
    }
}
