/*
 * Abstract Binder base for the service side; it only declares a transaction-code constant of 0.
 */
package game.service;

import android.os.Binder;

public abstract class GosServiceStub extends Binder implements GosService {
  public static final int DEFAULT_TRANSACTION = 0;
}
