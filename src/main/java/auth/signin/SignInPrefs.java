/*
 * Process-wide singleton around the sign-in SharedPreferences file. getInstance creates it lazily
 * under a static lock, and getString reads a key under a per-instance lock, returning null for an
 * absent key.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs
{
    /**
     * Guards creation of instance, so concurrent first calls build only one object.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final SharedPreferences preferences;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefs(Context context)
    {
        this.preferences =
                context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context context)
    {
        Objects.requireNonNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try
        {
            if (instance == null)
            {
                // Built from the application context, so the long-lived singleton holds no
                // activity or other short-lived context.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        }
        finally
        {
            reentrantLock.unlock();
        }
    }

    public final String getString(String str)
    {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try
        {
            return this.preferences.getString(str, null);
        }
        finally
        {
            reentrantLock.unlock();
        }
    }
}
