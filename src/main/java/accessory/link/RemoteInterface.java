package accessory.link;

import android.os.IInterface;

/**
 * Binder interface that declares no methods beyond IInterface.
 */
public interface RemoteInterface extends IInterface {
}
