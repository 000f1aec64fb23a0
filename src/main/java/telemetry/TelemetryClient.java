/*
 * Configures a binder-based client by overriding methods of a_2 with fixed values. These are a
 * constant int, the service descriptor, a start action string, an empty Bundle and the shared
 * feature list. n turns the binder it receives into a TelemetryServiceProxy. The options object is
 * kept but contributes nothing to the returned values.
 */
package telemetry;

import client.ClientConfig;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import availability.ApiFeature;

import app.binder.DefaultBinderHolder;

import com.google.android.gms.common.internal.a_2;

import options.TelemetryOptions;

import connection.ConnectionListener;

import connection.ConnectionFailedListener;

public final class TelemetryClient extends a_2 {
    public final TelemetryOptions options;

    public TelemetryClient(Context context, Looper looper, ClientConfig clientConfig, TelemetryOptions telemetryOptions, ConnectionListener connectionListener, ConnectionFailedListener connectionFailedListener) {
        // Passes the constant 270 along with the config and listeners to the superclass
        // constructor.
        super(context, looper, 270, clientConfig, connectionListener, connectionFailedListener);
        this.options = telemetryOptions;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final int m() {
        // Returns a fixed constant.
        return 203400000;
    }

    // Uses the local interface when the binder lives in this process, otherwise wraps it in a proxy.
    @Override // com.google.android.gms.common.internal.a_2
    public final IInterface n(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        // Reuses the local object only when it is already a TelemetryServiceProxy; otherwise it
        // wraps the binder in a new proxy with the same descriptor.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, DESCRIPTOR);
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final ApiFeature[] o() {
        // Returns the shared array held by DefaultBinderHolder, not a copy made here.
        return DefaultBinderHolder.instances;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final Bundle p() {
        // getClass() only forces a NullPointerException when options is null; nothing from options
        // goes into the Bundle.
        this.options.getClass();
        return new Bundle();
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final String r() {
        // Must match the descriptor used in n, since both name the same service interface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final boolean t() {
        // Returns true unconditionally.
        return true;
    }
}
