/*
 * Callable that supplies a process-wide TokenStore and wraps it in a TokenTask. It reuses the
 * store held by a weak reference while it is still reachable. Otherwise it loads a new store from
 * the "com.google.android.gms.appid" preferences through FontRequest.load, using the given
 * executor. The new store is cached for later callers.
 */
package app.attic.net;

import android.content.Context;
import android.content.SharedPreferences;

import app.galteto.util.IdStore;
import ui.view.MessagingConfig;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import queue.FontRequest;

/** Loads the shared TokenStore and creates the task that uses it. */
public final class TokenStoreLoader implements Callable {

    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final IdStore idStore;
    public final MessagingConfig config;

    public TokenStoreLoader (Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, IdStore idStore, MessagingConfig config)
    {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.idStore = idStore;
        this.config = config;
    }

    @Override
    public final Object call() {

        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        IdStore idStore = this.idStore;
        MessagingConfig config = this.config;
        TokenStore tokenStore;

        // Locking on the TokenStore class means two loaders running at once cannot both create a
        // store, and so both end up sharing one cached instance.
        synchronized (TokenStore.class) {
            // Reuse the cached store while it is still alive, otherwise load a new one.

            WeakReference<TokenStore> weakReference = TokenStore.cachedInstance;

            TokenStore t;
            if (weakReference != null) {
                t = weakReference.get();
            } else {
                t = null;
            }

            if (t == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                t = new TokenStore();

                // The assignment is made under the store's own monitor, the same one
                // peekPendingToken synchronizes on, so readers see a fully set store.
                synchronized (t) {
                    t.store = FontRequest.load(sharedPreferences, executor);
                }

                weakReference = new WeakReference<TokenStore>(t);
                TokenStore.cachedInstance = weakReference;
            }
            // t is still held as a local on both paths, so this get cannot return null.
            tokenStore = weakReference.get();
        }

        // The task receives the same context and executor that were used to load the store.
        return new TokenTask(messaging, idStore, tokenStore, config, context, executor);

    }
}
