/*
 * Adds named action handlers to a map held in CapsuleProvider, under that class's shared lock.
 * When a registered name equals CapsuleProvider.q, it logs and wakes one thread waiting on the
 * lock.
 */
package welnetix.actions;

import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import java.util.HashMap;

import app.action.ActionHandler;

public final class ActionHandlerRegistry {
    public static ActionHandlerRegistry instance;

    static {
        ActionHandlerRegistry.class.getSimpleName().concat("_1.0.23");
    }

    /**
     * A null or empty name is rejected. A name that already has a handler keeps it, so the first
     * registration wins.
     */
    public static void register(String str, ActionHandler actionHandler) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Action handler is NULL. pass valid app action handler implementation.");
        }
        Object lock = CapsuleProvider.p;
        // Holding the lock's monitor is required for notify, which otherwise throws
        // IllegalMonitorStateException.
        synchronized (lock) {
            HashMap hashMap = CapsuleProvider.m;
            if (((ActionHandler) hashMap.get(str)) == null) {
                hashMap.put(str, actionHandler);
                String str2 = CapsuleProvider.q;
                if (str2 != null && str2.equals(str)) {
                    Log.i("CapsuleProvider_1.0.23", "handler added: ".concat(str));
                    // wake the provider waiting for this handler
                    lock.notify();
                }
            }
        }
    }
}
