package support;

import app.fota2.FotaMainManager;

/** Controls the firmware copy to the accessory, one for the process. */
public final class TransferController {

    public static final TransferController instance = new TransferController();

    /** Abandons the copy: it is neither running nor waiting any more. */
    public void cancelTransfer() {
        FotaMainManager.clearCopyInProgress();
        FotaMainManager.clearCopyPending();
    }
}
