/*
 * Holds either a bottom sheet owner with a CallbackAdapter, or a context, a service listener and a
 * profile for asking the default Bluetooth adapter for a profile proxy. requestProfile makes that
 * request, and once a request returns normally it is never made again.
 */
package app.bluetooth;

import app.callback.CallbackAdapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


// Serves either a bottom sheet settling callback or a Bluetooth profile proxy request,
// depending on which constructor created it.
public final class ProfileProxyRequester {
    public final Object target;
    public final Object owner;
    public int profile;
    public boolean requested;

    public ProfileProxyRequester(BottomSheetBehavior target) {
        this.requested = false;
        this.owner = target;
        this.target = new CallbackAdapter(3, this);
    }

    public ProfileProxyRequester(Context context, BluetoothProfile.ServiceListener serviceListener, int profile) {
        this.requested = false;
        this.target = context;
        this.owner = serviceListener;
        this.profile = profile;
    }

    /**
     * The unlocked check skips the lock once a request has succeeded, and the second check under
     * the lock stops two threads from both requesting. requested is set only after getProfileProxy
     * returns, so a failure, including a missing default adapter, is logged and a later call can
     * retry.
     */
    public void requestProfile() {
        if (!this.requested) {
            synchronized (this) {
                try {
                    // A repeated request is reported through the catch block.
                    if (this.requested) {
                        throw new Throwable("mRequested == true");
                    } else {
                        BluetoothAdapter.getDefaultAdapter().getProfileProxy((Context)this.target, (BluetoothProfile.ServiceListener)this.owner, this.profile);
                        this.requested = true;
                    }
                } catch (final Throwable t) {
                    Log.e("Attic_BluetoothProfileProxyRequester", "request() : Exception : " + t.getMessage());
                }
            }
        }
    }
}
