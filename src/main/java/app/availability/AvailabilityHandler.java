/*
 * A handler that, on message 1, calls client.b with the application context and e_2.a. For result
 * codes 1, 2, 3 or 9 it builds an intent with client.a and passes it to client.f, wrapped in an
 * activity PendingIntent. Any other message is logged as a warning and ignored.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.samsung.accessory.hearablemgr.module.home.PluginUpdateHandler;

import app.availability.d_2;
import app.availability.e_2;
import app.availability.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

import r3.c;

public final class AvailabilityHandler extends PluginUpdateHandler {
    public final d_2 client;
    public final Context appContext;

    public AvailabilityHandler(d_2 client, Context context) {
        // Runs on the constructing thread's looper when that thread has one, otherwise on the main
        // looper, since a handler needs a looper to deliver messages.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 2);
        this.client = client;
        // Only the application context is kept, so the handler does not hold on to the context
        // that was passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            StringBuilder sb = new StringBuilder(50);
            sb.append("Don't know how to handle this message: ");
            sb.append(i);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }
        int requiredVersion = e_2.a;
        d_2 availability = this.client;
        Context context = this.appContext;
        int errorCode = availability.b(context, requiredVersion);
        AtomicBoolean atomicBoolean = f_2.a;
        if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
            Intent intent = availability.a(errorCode, context, "n");
            // A null intent yields a null PendingIntent; the call to f still happens.
            availability.f(context, errorCode, intent == null ? null : PendingIntent.getActivity(context, 0, intent, c.a | 134217728));
        }
    }
}
