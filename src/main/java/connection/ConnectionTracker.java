/*
 * Wraps bindService and unbindService in a process-wide registry that records which
 * ServiceConnection objects it bound, so unbind can match them and failed binds leave no record.
 * ConnectionState connections bypass the registry in both directions. Binding refuses services in
 * stopped packages, and unbinding swallows the exceptions raised for connections the platform no
 * longer knows. The map exists only on the instance built by getInstance.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import link.ConnectionState;
import app.util.Preconditions;

import devicemanager.DeviceManager;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

/** Just a simple tracker for ServiceConnection bind/unbind. */
public final class ConnectionTracker {

    /**
     * volatile lets the unlocked null check in getInstance see a fully built tracker.
     */
    public static volatile ConnectionTracker instance;

    public static final Object lock = new Object();

    /**
     * Maps each tracked connection to itself; it stays null until getInstance creates it.
     */
    public ConcurrentHashMap connections;

    public final void unbind(
        final Context context,
        final ServiceConnection conn) {

        // bind never records ConnectionState objects, so they are unbound directly.
        if (conn instanceof ConnectionState) {
            try {
                context.unbindService(conn);
            } catch (final IllegalArgumentException | IllegalStateException
                | NoSuchElementException ignored) {
            }

            return;
        }

        // The entry is removed in finally, so a tracked connection is forgotten even when
        // unbindService throws.
        if (this.connections.containsKey(conn)) {
            try {
                context.unbindService(
                    (ServiceConnection) this.connections.get(conn));
            } catch (final IllegalArgumentException | IllegalStateException
                | NoSuchElementException ignored) {
            } finally {
                this.connections.remove(conn);
            }

            return;
        }

        try {
            context.unbindService(conn);
        } catch (final IllegalArgumentException | IllegalStateException
            | NoSuchElementException ignored) {
        }
    }


    /**
     * Returns false without binding when the target package is stopped; otherwise returns the
     * result of bindService, and rethrows its exceptions after undoing the map entry. callerName
     * only appears in the duplicate warning.
     */
    public final boolean bind(
        final Context context,
        final String callerName,
        final Intent intent,
        final ServiceConnection conn,
        final int flags) {

        final ComponentName componentName = intent.getComponent();

        // Intents without an explicit component, or whose package cannot be found, skip the
        // stopped check and bind anyway.
        if (componentName != null) {
            final String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // May throw NameNotFoundException if package is not found.
                final ApplicationInfo appInfo = DeviceManager.getInstance(context)
                    .context
                    .getPackageManager()
                    .getApplicationInfo(packageName, 0);

                // ApplicationInfo.FLAG_STOPPED
                if ((appInfo.flags & (1 << 21)) != 0) {
                    Log.w("ConnectionTracker",
                        "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (final PackageManager.NameNotFoundException ignored) {
            }
        }

        if (conn instanceof ConnectionState) {
            return context.bindService(intent, conn, flags);
        }

        final ConcurrentHashMap concurrentHashMap = connections;
        final ServiceConnection connection = (ServiceConnection) concurrentHashMap.putIfAbsent(
            conn,
            conn);

        // Warns only when an equal but distinct object is already stored; rebinding the same
        // object returns itself and stays silent. The bind proceeds either way.
        if (connection != null && conn != connection) {
            Log.w(
                "ConnectionTracker",
                String.format(
                    "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                    conn,
                    callerName,
                    intent.getAction()));
        }

        try {
            final boolean isBound = context.bindService(intent, conn, flags);
            // A refused or throwing bind is removed again so unbind won't treat it as tracked.
            if (!isBound) {
                connections.remove(conn, conn);
            }
            return isBound;
        } catch (final Throwable throwable) {
            connections.remove(conn, conn);
            throw throwable;
        }
    }

    /**
     * The map is set before the tracker is published to instance, so callers never see a tracker
     * with a null map.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    final ConnectionTracker connectionTracker = new ConnectionTracker();
                    connectionTracker.connections = new ConcurrentHashMap();
                    instance = connectionTracker;
                }
            }
        }

        final ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);

        return connectionTracker;
    }
}
