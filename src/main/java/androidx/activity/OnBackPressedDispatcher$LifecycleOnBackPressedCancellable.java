/*
 * Ties a back-press callback's registration with the dispatcher to a lifecycle. It observes the
 * lifecycle from construction, adds the callback to the dispatcher's deque on each start, cancels
 * that registration on stop, and detaches everything on destroy or on an explicit cancel. The
 * handle created on start is kept in s so that stop and cancel undo that same registration.
 */
package androidx.activity;

import androidx.fragment.app.h0_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.net.signing.DeviceUpdateHelper;

import java.util.ArrayDeque;

class OnBackPressedDispatcher$LifecycleOnBackPressedCancellable implements LifecycleEventObserver, Cancellable {
    public p_2 s;
    public final OnBackPressedDispatcher t;
    public final Lifecycle q;
    public final h0_2 r;

    public OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(OnBackPressedDispatcher onBackPressedDispatcher, Lifecycle lifecycle, h0_2 onBackPressedCallback) {
        this.t = onBackPressedDispatcher;
        this.q = lifecycle;
        this.r = onBackPressedCallback;
        // Registering in the constructor sends the lifecycle's events to onStateChanged until
        // cancel removes this observer.
        lifecycle.addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            OnBackPressedDispatcher onBackPressedDispatcher = this.t;
            ArrayDeque arrayDeque = onBackPressedDispatcher.b;
            h0_2 onBackPressedCallback = this.r;
            arrayDeque.add(onBackPressedCallback);
            // The handle is built from the same dispatcher and callback and is also added to the
            // callback's b collection, so it is reachable from the callback as well as from s.
            p_2 cancellable = new p_2(onBackPressedDispatcher, onBackPressedCallback);
            onBackPressedCallback.b.add(cancellable);
            // The dispatcher's c() runs before its c field is copied into the callback, so the
            // callback receives the value as it stands after that call.
            if (DeviceUpdateHelper.isAndroidTiramisuOrLater()) {
                onBackPressedDispatcher.c();
                onBackPressedCallback.c = onBackPressedDispatcher.c;
            }
            this.s = cancellable;
        } else if (event == Lifecycle.Event.ON_STOP) {
            // Stop cancels only the start registration and keeps the observer, so a later ON_START
            // adds the callback again.
            p_2 currentCancellable = this.s;
            if (currentCancellable != null) {
                currentCancellable.cancel();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public final void cancel() {
        // Detaching happens in three places: the lifecycle, the callback's b collection and the
        // active start registration, which is cleared so a repeated cancel skips it.
        this.q.removeObserver(this);
        this.r.b.remove(this);
        p_2 currentCancellable = this.s;
        if (currentCancellable != null) {
            currentCancellable.cancel();
            this.s = null;
        }
    }
}
