/*
 * Binder interface with no methods of its own, shared by the proxy and the stub.
 */
package game.service;

import android.os.IInterface;

public interface GosService extends IInterface {}
