/*
 * Binder interface that declares no methods beyond IInterface; AccountAccessorProxy adds
 * getAccount.
 */
package accessory.link;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
