/*
 * Gates and starts a package install, with the int mode choosing between a checked path (0) and an
 * unchecked one (any other value). isAvailable sets fumo status 50 in every mode. In mode 0 it
 * then returns false when the core service is not ready or FotaMainManager reports work in
 * progress, and true otherwise. initialize asks FotaMainManager to install the package with an
 * InstallPackageCallback whose variant is 0 for mode 0 and 1 for every other mode.
 */
package app.device;

import com.samsung.accessory.hearablemgr.Application;
import app.fota2.FotaMainManager;
import app.log2.Logger2;
import app.util2.AppHelper;
import fota.ConnectionSettings;

public final class ConnectionCheckTask extends AppHelper {
    public final int mode;

    public ConnectionCheckTask(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final boolean isAvailable() {
        switch (this.mode) {
            case 0: {
                ConnectionSettings.setFumoStatus(50);
                // Status 50 is written before this check, so it stays set even when the method
                // returns false.
                if (!Application.coreService.isReady()) {
                    Logger2.error("Device connection is not ready");
                    com.bumptech.glide.c.handleErrorState(null);
                    return false;
                }
                // The service-readiness test runs first, so a not-ready service returns false
                // without consulting FotaMainManager.
                if (FotaMainManager.getInstance().isInProgress()) {
                    Logger2.error("Accessory is in progress");
                    return false;
                }
                return true;
            }
            default:
                ConnectionSettings.setFumoStatus(50);
                return true;
        }
    }

    @Override
    public final void initialize() {
        switch (this.mode) {
            case 0:
                Logger2.debug("");
                InstallPackageCallback installPackageCallback = new InstallPackageCallback(this, 0);
                FotaMainManager.getInstance().installPackage(installPackageCallback);
                return;
            default:
                Logger2.debug("");
                InstallPackageCallback installPackageCallback2 = new InstallPackageCallback(this, 1);
                FotaMainManager.getInstance().installPackage(installPackageCallback2);
                return;
        }
    }
}
