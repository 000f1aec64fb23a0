/*
 * Listens for the platform's connectivity-change broadcast and acts once the type field picks a
 * case. registerConnectivityReceiver must run first: type 2 registers on the component context's
 * own context, and any other type registers on the context held by the messaging service.
 * onReceive then handles only types 2 and 3. Each of those calls a sync method with 0L,
 * unregisters from the same context it registered on, and nulls obj. A later broadcast then finds
 * obj null and does nothing.
 */
package app.feature;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import app.galteto.util.FirebaseComponentContext;
import app.galteto.util.ObjectHolder;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stays out of the build. The Firebase instance-id and messaging libraries' connectivity receiver
 * (types 2 and 3) was merged into AtticBroadcastReceiver: it reads the libraries' private fields
 * (FirebaseInstanceId.j, FirebaseMessaging's context c_2) and nothing builds a receiver of those
 * types or registers it. Its lines are kept here unchanged: the register method, and the two
 * onReceive cases.
 */
final class AtticBroadcastReceiverUnjoined {
    /**
     * Picks the branch. Type 2 is the instance-id path; any other value registers on the messaging
     * path, but onReceive ignores every value except 2 and 3.
     */
    public int type;
    /**
     * Must hold a FirebaseComponentContext. It is cleared after the first handled broadcast, which
     * is what makes later broadcasts return early.
     */
    public Object obj;

    public void registerConnectivityReceiver() {
        switch (this.type) {
            case 2:
                {
                    ObjectHolder store = FirebaseInstanceId.j;
                    // Log level 3 is Log.DEBUG, so the message is written only when debug logging
                    // is enabled for this tag.
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        Log.d("FirebaseInstanceId", "Connectivity change received registered");
                    }

                    // The action string is the platform's connectivity-change broadcast, the same
                    // one both branches listen for.
                    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                    ((FirebaseComponentContext) this.obj).getContext().registerReceiver(this, intentFilter);
                    return;
                }
            default:
                {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity change received registered");
                    }

                    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                    ((FirebaseMessaging) ((FirebaseComponentContext) this.obj).service).c_2.registerReceiver(this, intentFilter);
                    return;
                }
        }
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 2:
                {
                    FirebaseComponentContext componentContext = (FirebaseComponentContext) this.obj;
                    if (componentContext != null) {
                        // "connectivity" is the Context.CONNECTIVITY_SERVICE name. A missing
                        // manager is treated the same as having no active network.
                        ConnectivityManager connectivityManager = (ConnectivityManager) componentContext.getContext().getSystemService("connectivity");
                        NetworkInfo networkInfo;
                        if (connectivityManager != null) {
                            networkInfo = connectivityManager.getActiveNetworkInfo();
                        } else {
                            networkInfo = null;
                        }

                        // A disconnected or absent network leaves the receiver registered and obj
                        // set, so the next connectivity change is checked again.
                        if (networkInfo != null && networkInfo.isConnected()) {
                            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                                Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.");
                            }

                            componentContext = (FirebaseComponentContext) this.obj;
                            ((FirebaseInstanceId) componentContext.service).getClass();
                            // The receiver is unregistered only after this call, then obj is
                            // dropped.
                            FirebaseInstanceId.d(componentContext, 0L);
                            ((FirebaseComponentContext) this.obj).getContext().unregisterReceiver(this);
                            this.obj = null;
                        }
                    }
                    return;
                }
            case 3:
                {
                    FirebaseComponentContext componentContext = (FirebaseComponentContext) this.obj;
                    // Unlike type 2, this case checks only isEnabled and never the network state,
                    // so any connectivity broadcast while enabled starts the sync.
                    if (componentContext != null && componentContext.isEnabled()) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                        }

                        componentContext = (FirebaseComponentContext) this.obj;
                        ((FirebaseMessaging) componentContext.service).getClass();
                        // The receiver is unregistered from c_2, the same context it was
                        // registered on in the default register branch.
                        FirebaseMessaging.b(componentContext, 0L);
                        ((FirebaseMessaging) ((FirebaseComponentContext) this.obj).service).c_2.unregisterReceiver(this);
                        this.obj = null;
                    }
                    return;
                }
        }
    }
}
