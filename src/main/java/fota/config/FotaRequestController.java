package fota.config;

/**
 * A request to the earbuds (type 0 check the device information, 1 install the package) and
 * its result.
 */
public abstract class FotaRequestController {

    public final int type;

    protected FotaRequestController(int type) {
        this.type = type;
    }

    public abstract void onFailure(ErrorCode errorCode);

    public abstract void onSuccess(FotaConfigurator fotaConfigurator);

    /** The earbuds answered with their information: the request succeeded. */
    public void onDeviceInfoReceived(FotaConfigurator fotaConfigurator) {
        onSuccess(fotaConfigurator);
    }
}
