/*
 * Callback receiving update availability for two apps, an error flag, and whether a runtime check
 * produced it.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate;

public interface IAppUpdateListener {
    public void onUpdateInformationAvailable(final boolean atticMgrAppUpdateAvail, final boolean uhmAppUpdateAvail, final boolean error, final boolean isRuntimeUpdateCheck);
}
