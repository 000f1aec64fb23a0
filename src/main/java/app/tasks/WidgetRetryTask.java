package app.tasks;

import fota.state.ConsumerState;
import fota.config.ErrorCode;

import android.widget.Toast;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.facewidget.FaceWidgetProvider;

/**
 * Action chosen by type. Types 1 to 3 each clear one widget provider's tap block, and any
 * type above 5 shows a buffer-length error toast.
 */
public final class WidgetRetryTask implements Runnable {
    public final int type;

    public WidgetRetryTask(int type) {
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
            case 4:
                // A proxy retry and a library's scheduler receiver merged here stay out: see
                // WidgetRetryTaskUnjoined.
                return;
            case 1:
                WidgetMasterProvider.clickBlocked = false;
                return;
            case 2:
                CoverWidgetMasterProvider.toastBlocked = false;
                return;
            case 3:
                FaceWidgetProvider.clickBlocked = false;
                return;
            case 5:
                // The error is reported only when the consumer state has been modified.
                if (ConsumerState.INSTANCE.modified) {
                    com.bumptech.glide.c.handleErrorState(ErrorCode.ERROR_CONSUMER_MODIFIED);
                }
                return;
            default:
                Application application = Application.instance;
                Toast.makeText(application, "MsgUsageReport : Buffer length error !!!", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
