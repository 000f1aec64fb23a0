/*
 * Closes a dialog when any of its buttons is pressed, with the closing style picked by the
 * dialogType given at construction. Types 0 to 3, 9 and every other value call cancel, while types
 * 4 to 8 call dismiss.
 */
package app.ui.adapters;

import android.content.DialogInterface;

import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

/**
 * 다이얼로그 버튼의 클릭 이벤트
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int dialogType;

    public DialogButtonListener(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is never read, so every button of a given dialog closes it the same way.
        switch(dialogType) {
            case 0:
                // cancel also runs the dialog's OnCancelListener, if one is set, before
                // dismissing, whereas dismiss does not, so only the cancel types reach such a
                // listener.
                dialog.cancel();
                return;
            case 1:
                int buttonIndex = CustomizeAmbientSoundActivity.DEFAULT_VALUE;
                dialog.cancel();
                return;
            case 2:
                buttonIndex = FitTestActivity.INITIAL_STATE;
                dialog.cancel();
                return;
            case 3:
                buttonIndex = GyroCalibrationActivity.REQUEST_CODE;
                dialog.cancel();
                return;
            case 4:
                buttonIndex = GyroCalibrationActivity.REQUEST_CODE;
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.cancel();
                return;
            default:
                buttonIndex = TipsAndUserManualActivity.DEFAULT_STATE;
                dialog.cancel();
                return;
        }
    }
}
