/*
 * Answers the gyro calibration dialog buttons. Kind 0 queues a handler message on the activity
 * with zero delay, so the activity's handler deals with it after this click returns. Any other
 * kind launches the home screen.
 */
package app.galteto.ui2;

import android.content.DialogInterface;
import android.os.Handler;

import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

import app.solver.StringUtils;

public final class GyroDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GyroCalibrationActivity activity;

    public GyroDialogClickListener(GyroCalibrationActivity gyroCalibrationActivity, int i) {
        this.kind = i;
        this.activity = gyroCalibrationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GyroCalibrationActivity gyroCalibrationActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = GyroCalibrationActivity.REQUEST_CODE;
                Handler handler = gyroCalibrationActivity.handler;
                handler.sendMessageDelayed(handler.obtainMessage(StringUtils.ordinal(3)), 0L);
                return;
            default:
                int i3 = GyroCalibrationActivity.REQUEST_CODE;
                // Launches home with the calibration activity as the context. This listener does
                // not finish the activity itself.
                HomeActivity.launch(gyroCalibrationActivity);
                return;
        }
    }
}
