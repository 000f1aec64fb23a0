package account;

import android.os.IInterface;

/**
 * Stand-in for the account sign-in service's binder interface ("com.msc.sa.aidl.ISAService"):
 * the type a bound binder is checked against. The sign-in service itself is not rebuilt.
 */
public interface SaService extends IInterface {}
