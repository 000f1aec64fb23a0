/*
 * Copies the cover's switch state from each ScoverManager callback into the service's
 * coverSwitchState flag and logs it.
 */
package app.notification3;

import app.log.DeviceUtils;

import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;

public final class CoverStateListener extends ScoverManager.StateListener {
    public final NotificationCoreService service;
    public CoverStateListener(NotificationCoreService service){
        this.service = service;
    }
    @Override
    public void onCoverStateChanged(ScoverState scoverState) {
        DeviceUtils.logDebugOrInfo("Attic_NotificationCoreService", "cover = " + scoverState.getSwitchState());
        // Each callback overwrites the flag with getSwitchState, so true sets it and false clears
        // it.
        if (scoverState.getSwitchState()) {
            service.coverSwitchState = true;
        } else {
            service.coverSwitchState = false;
        }
    }
}
