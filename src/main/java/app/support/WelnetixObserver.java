/*
 * Reacts to content changes by logging which check fired and, for observer type 0 only, calling
 * AmbientSupport.refresh on the owning AmbientSupport when Application.coreService reports a
 * connection. Any other type only logs, adding a second message when not connected.
 */
package app.support;

import android.database.ContentObserver;
import android.os.Handler;

import com.samsung.accessory.hearablemgr.Application;

import app.log.DeviceUtils;

public final class WelnetixObserver extends ContentObserver {
    /**
     * Picks the branch in onChange: 0 is the locale check, and any other value falls to the
     * wake-up keyword check.
     */
    public final int type;
    public final AmbientSupport owner;

    public WelnetixObserver(AmbientSupport ambientSupport, Handler handler, int type) {
        super(handler);
        this.type = type;
        owner = ambientSupport;
    }

    /**
     * Runs on the Handler given to the constructor. The connection test stops refresh from being
     * called while disconnected.
     */
    @Override
    public final void onChange(boolean selfChange) {
        switch (type) {
            case 0:
                super.onChange(selfChange);
                DeviceUtils.logDebugOrInfo("Attic_AomManager", "welnetixLocaleCheckObserver");
                if (Application.coreService.isConnected()) {
                    AmbientSupport.refresh(owner);
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_AomManager", "not connected");
                }
                break;
            default:
                super.onChange(selfChange);
                DeviceUtils.logDebugOrInfo("Attic_AomManager", "welnetixWakeupKeywordCheckObserver");
                if (!Application.coreService.isConnected()) {
                    DeviceUtils.logDebugOrInfo("Attic_AomManager", "not connected");
                }
        }
    }
}
