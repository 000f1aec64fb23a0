/*
 * Receives the result of an installPackage request started by ConnectionCheckTask. Failure logs
 * the error and passes the code to handleErrorState. Success applies the configurator's
 * accessoryInfo through ServiceCallbacks.applyGlideConfig and cancels the primary notification. It
 * then sets fumo status 60 and broadcasts FotaIntentActions.updateInProgressAction to this app's
 * own package. In each method, variant 0 takes the first switch arm and any other value takes the
 * default arm.
 */
package app.device;

import com.samsung.accessory.hearablemgr.Application;
import android.content.Intent;

import app.fota3.FotaIntentActions;
import app.log2.Logger2;
import app.notification.NotificationUtils;
import com.welveza.ui.notification.manager.NotificationId;
import account.profile.BaseSettingsPage;
import app.util3.AppUtils;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import fota.ConnectionSettings;
import fota.config.ErrorCode;
import fota.config.FotaConfigurator;
import fota.config.FotaRequestController;

public final class InstallPackageCallback extends FotaRequestController {
    /**
     * Set to 0 for ConnectionCheckTask mode 0 and to 1 otherwise. The two arms of each switch
     * below run identical steps, so an edit meant for both variants has to be made in both arms.
     */
    public final int variant;
    public final ConnectionCheckTask task;

    public InstallPackageCallback(ConnectionCheckTask task, int variant) {
        super(1);
        this.variant = variant;
        this.task = task;
    }

    @Override
    public final void onFailure(ErrorCode errorCode) {
        switch (variant) {
            case 0:
                Logger2.error("installPackage failed");
                com.bumptech.glide.c.handleErrorState(errorCode);
                return;
            default:
                Logger2.error("installPackage failed");
                com.bumptech.glide.c.handleErrorState(errorCode);
                return;
        }
    }

    @Override
    public final void onSuccess(FotaConfigurator fotaConfigurator) {
        switch (variant) {
            case 0: {
                Logger2.debug("installPackage succeeded");
                new ServiceCallbacks(10);
                // This reads fotaConfigurator.accessoryInfo, so a null configurator throws here before
                // the notification is touched.
                ServiceCallbacks.applyGlideConfig(fotaConfigurator.accessoryInfo);
                ConnectionCheckTask connectionCheckTask = this.task;
                // getClass() throws NullPointerException if task is null, but only after
                // applyGlideConfig has already run.
                connectionCheckTask.getClass();
                Logger2.debug("");
                NotificationUtils notificationUtils = NotificationUtils.INSTANCE;
                NotificationId notificationIdType = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
                notificationUtils.getClass();
                BaseSettingsPage.cancelNotification(notificationIdType);
                // Status 60 is written after the notification is cancelled and before the
                // broadcast is sent.
                ConnectionSettings.setFumoStatus(60);
                Logger2.info("");
                Intent intent = new Intent(FotaIntentActions.updateInProgressAction);
                // setPackage limits delivery to components in this app's package, so other apps do
                // not receive the broadcast.
                intent.setPackage(Application.instance.getPackageName());
                AppUtils.sendBroadcastCompat(intent);
                return;
            }
            default: {
                Logger2.debug("installPackage succeeded");
                new ServiceCallbacks(10);
                // Repeats arm 0 step for step, including the throw on a null configurator
                // described there.
                ServiceCallbacks.applyGlideConfig(fotaConfigurator.accessoryInfo);
                ConnectionCheckTask connectionCheckTask2 = this.task;
                connectionCheckTask2.getClass();
                Logger2.debug("");
                NotificationUtils notificationUtils2 = NotificationUtils.INSTANCE;
                NotificationId notificationIdType2 = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
                notificationUtils2.getClass();
                BaseSettingsPage.cancelNotification(notificationIdType2);
                ConnectionSettings.setFumoStatus(60);
                Logger2.info("");
                Intent intent2 = new Intent(FotaIntentActions.updateInProgressAction);
                intent2.setPackage(Application.instance.getPackageName());
                AppUtils.sendBroadcastCompat(intent2);
                return;
            }
        }
    }
}
