package app.device;

import accessory.link.DeviceState;
import app.fota2.FotaMainManager;
import app.log2.Logger2;

/**
 * The first step of a DM session: asks the earbuds for their information, and
 * CheckDeviceInfoCallback hands the answer to the action selector. The controller is the
 * session's state; its handler is the DmExecuteStarter that started the session.
 */
public final class CheckDeviceInfoTask {
    public final DeviceState controller;

    public CheckDeviceInfoTask(DeviceState controller) {
        this.controller = controller;
    }

    public void start() {
        Logger2.debug("");
        FotaMainManager.getInstance().checkDeviceInfo(new CheckDeviceInfoCallback(this));
    }
}
