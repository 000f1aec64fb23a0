package account;

import android.os.Binder;

/**
 * Stand-in for the binder-side base class of the account sign-in service; DEFAULT_TRANSACTION is 0.
 */
public abstract class SaServiceStub extends Binder implements SaService {
    public static final int DEFAULT_TRANSACTION = 0;
}
