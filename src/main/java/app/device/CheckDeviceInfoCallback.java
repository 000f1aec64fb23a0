/*
 * Receives the result of a device-info check for a CheckDeviceInfoTask and forwards it to
 * ActionSelectors.checkDeviceInfoAction. On failure it logs and passes the error code on. On
 * success it first calls onPrepare on the task controller's handler, cast to DmExecuteStarter, and
 * then passes the configurator on.
 */
package app.device;

import app.devicemanager.DmExecuteStarter;
import app.log2.Logger2;
import fota.config.ErrorCode;
import fota.config.FotaConfigurator;
import fota.config.FotaRequestController;
import fota.selector.ActionSelectors;

public final class CheckDeviceInfoCallback extends FotaRequestController {
    public final CheckDeviceInfoTask host;

    public CheckDeviceInfoCallback(CheckDeviceInfoTask host) {
        super(0);
        this.host = host;
    }

    @Override
    public final void onFailure(ErrorCode errorCode) {
        Logger2.error("checkDeviceInfo failed");
        // getClass() throws NullPointerException when host.controller is null, and then the
        // selector is never reached.
        this.host.controller.getClass();
        ActionSelectors.checkDeviceInfoAction(errorCode);
    }

    @Override
    public final void onSuccess(FotaConfigurator fotaConfigurator) {
        Logger2.debug("checkDeviceInfo succeeded");
        ((DmExecuteStarter) this.host.controller.handler).onPrepare();
        // The cast above throws ClassCastException for any other handler type, and in that case
        // this call never runs.
        ActionSelectors.checkDeviceInfoAction(fotaConfigurator);
    }
}
