/*
 * Forwards background-state changes to FirebaseApp objects while holding the FirebaseApp.j lock,
 * walking the AppHolder list i of each app whose e.get() returns true. Moving to the foreground
 * calls onForeground() on each held app's h value. Moving to the background does nothing beyond a
 * null check.
 */
package app.attic.util;

import app.background.BackgroundStateObserver;
import app.protocol.ForegroundNotifier;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements BackgroundStateObserver {
    public static final AtomicReference listenerRef = new AtomicReference<>();

    @Override // app.background.BackgroundStateObserver
    public final void onBackgroundStateChanged(boolean inBackground) {
        synchronized (FirebaseApp.j) {
            // Copying the values lets the loop run over a fixed snapshot.
            ArrayList<FirebaseApp> arrayList = new ArrayList(FirebaseApp.l.values());
            for (FirebaseApp firebaseApp : arrayList) {
                if (firebaseApp.e.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator<AppHolder> it = firebaseApp.i.iterator();
                    while (it.hasNext()) {
                        FirebaseApp app = it.next().app;
                        if (inBackground) {
                            app.getClass();
                        } else {
                            ((ForegroundNotifier) app.h.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
