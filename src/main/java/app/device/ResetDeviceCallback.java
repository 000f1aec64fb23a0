/*
 * Handles the result of a device reset request. Failure logs the error and hands the code to
 * handleErrorState. Success only writes a debug log and changes no state.
 */
package app.device;

import app.fota.FotaUtils;
import app.log2.Logger2;
import fota.config.ErrorCode;
import fota.config.FotaConfigurator;

public final class ResetDeviceCallback extends FotaUtils {
    @Override
    public final void handleRequest(ErrorCode errorCode) {
        Logger2.error("resetDevice failed");
        com.bumptech.glide.c.handleErrorState(errorCode);
    }

    @Override
    public final void sendRequest(FotaConfigurator fotaConfigurator) {
        Logger2.debug("resetDevice succeeded");
    }
}
