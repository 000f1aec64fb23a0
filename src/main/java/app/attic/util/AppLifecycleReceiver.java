/*
 * One-shot broadcast receiver: on its first delivery it calls d() on every FirebaseApp held in
 * FirebaseApp.l while holding the FirebaseApp.j lock. It then unregisters itself through the
 * context it was built with.
 */
package app.attic.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppLifecycleReceiver extends BroadcastReceiver {
    public static final AtomicReference instanceRef = new AtomicReference<>();
    public final Context appContext;

    public AppLifecycleReceiver(Context context) {
        this.appContext = context;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseApp.j) {
            Iterator it = FirebaseApp.l.values().iterator();
            while (it.hasNext()) {
                FirebaseApp firebaseApp = (FirebaseApp) it.next();
                firebaseApp.d();
            }
        }
        // Unregistering after the loop means later broadcasts are no longer delivered here.
        this.appContext.unregisterReceiver(this);
    }
}
