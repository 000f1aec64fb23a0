package action;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import app.accessory.auth.UpdateRecord;
import app.attic.util.AtticUtil;
import app.fota.FotaUtils;
import app.fota2.FotaMainManager;
import app.fota3.FotaIntentActions;
import app.log.DeviceUtils;
import app.log2.Logger2;
import app.util3.AppUtils;
import fota.ConnectionSettings;
import register.FotaDeviceInfo;
import update.FotaUpdateEvent;

/**
 * The internal events of InternalEventProvider, by kind: 0 earbuds connected, 1 earbuds
 * disconnected, 2 execute the automatic update, 3 last update, 4 reset the update information,
 * 5 setup wizard complete, 6 software update asked by the user.
 */
public final class DeviceAction extends InternalEventAction {
    public final int kind;

    public DeviceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void resetState() {
        switch (kind) {
            case 0:
            case 5:
            case 6:
                // An unknown device is registered first; the register job starts polling once done.
                AtticUtil.registerFotaType(FotaDeviceInfo.DEVICE);
                return;
            case 1:
                FotaMainManager.getInstance().disconnect();
                return;
            case 4:
                FotaUtils.resetDatabase(Application.instance);
                return;
            default:
                Logger2.warn("device is not registered, do nothing");
                return;
        }
    }

    @Override
    public final void flushPending() {
        switch (kind) {
            case 0:
                // The connection answers through the callback's notifyStarted or notifyFinished.
                FotaMainManager.getInstance().connect(new ServiceCallbacks(11, this));
                return;
            case 1:
                FotaMainManager.getInstance().disconnect();
                return;
            case 2:
                // Auto-update state 1 is off: the update waits for the user.
                if (FotaUtils.getAutoUpdateState() == 1) {
                    Logger2.debug("auto update is off, do nothing");
                    return;
                }
                DeviceUtils.startFotaUpdate(FotaUpdateEvent.CHECK_CURRENT_STATUS);
                return;
            case 3: {
                UpdateRecord lastUpdate = ConnectionSettings.getLastUpdateRecord();
                long time = lastUpdate != null ? lastUpdate.date : 0;
                Logger2.info("send last update time: " + time);
                Intent intent = new Intent(FotaIntentActions.lastUpdateInfoAction);
                intent.putExtra("time", time);
                intent.setPackage(Application.instance.getPackageName());
                AppUtils.sendBroadcastCompat(intent);
                return;
            }
            case 4:
                FotaUtils.resetDatabase(Application.instance);
                return;
            case 5:
                DeviceUtils.initDeviceIfPollingDue();
                return;
            default:
                DeviceUtils.startFotaUpdate(FotaUpdateEvent.INITIALIZE_PULL);
                return;
        }
    }
}
