/*
 * Keeps one shared connection state per service key so that several callbacks can share a single
 * binding. bindService and unbindService both lock the connections map, add or remove a callback
 * in the state's callbacks map, and throw IllegalStateException for a callback bound twice or
 * unbound without being bound. When the last callback leaves, a delayed message 0 that carries the
 * key goes to the handler, and a later bind for that key removes it first.
 */
package accessory.link;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import app.service.ServiceCallback;
import com.samsung.accessory.hearablemgr.module.home.PluginUpdateHandler;
import connection.ConnectionTracker;

public final class ConnectionManager {
    public static ConnectionManager instance;
    public static HandlerThread handlerThread;
    public static final Object lock = new Object();
    public final Context context;
    public final long connectTimeoutMs;
    public final long unbindDelayMs;
    public volatile PluginUpdateHandler handler;
    public final ConnectionTracker monitor;
    public final HashMap connections = new HashMap();

    public ConnectionManager(Context context, Looper looper) {
        ServiceCallback serviceCallback = new ServiceCallback(7, this);
        this.context = context.getApplicationContext();
        this.handler = new PluginUpdateHandler(looper, serviceCallback, 4);
        this.monitor = ConnectionTracker.getInstance();
        // unbindDelayMs is the wait between the last unbind and the delayed message;
        // connectTimeoutMs is five minutes.
        this.unbindDelayMs = 5000L;
        this.connectTimeoutMs = 300000L;
    }

    public final boolean bindService(ConnectionKey connectionKey, ServiceConnectionCallback serviceConnectionCallback, String tag) {
        boolean bound;
        synchronized (this.connections) {
            // The map is keyed by ConnectionKey, so lookups depend on its equals and hashCode.
            ConnectionState connectionState = (ConnectionState) this.connections.get(connectionKey);
            if (connectionState == null) {
                connectionState = new ConnectionState(this, connectionKey);
                // Each callback is mapped to itself, so the map works as a set of registered
                // callbacks.
                connectionState.callbacks.put(serviceConnectionCallback, serviceConnectionCallback);
                connectionState.connect(tag);
                this.connections.put(connectionKey, connectionState);
            } else {
                // Cancels any unbind message still pending for this key, so a rebind within
                // unbindDelayMs keeps the existing state.
                this.handler.removeMessages(0, connectionKey);
                if (!connectionState.callbacks.containsKey(serviceConnectionCallback)) {
                    connectionState.callbacks.put(serviceConnectionCallback, serviceConnectionCallback);
                    int state = connectionState.state;
                    // In state 1 the callback is called at once with the stored component and
                    // binder, and state 2 starts a new connect. Any other state leaves the
                    // callback registered to wait.
                    if (state == 1) {
                        serviceConnectionCallback.onServiceConnected(connectionState.componentName, connectionState.binder);
                    } else if (state == 2) {
                        connectionState.connect(tag);
                    }
                } else {
                    String keyText = connectionKey.toString();
                    // The capacity is only a size hint for the builder; the message text does not
                    // depend on it.
                    StringBuilder sb = new StringBuilder(keyText.length() + 81);
                    sb.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    sb.append(keyText);
                    throw new IllegalStateException(sb.toString());
                }
            }
            // Read under the lock after the update; for a new key it is the bound flag that
            // connect left.
            bound = connectionState.bound;
        }
        return bound;
    }

    public final void unbindService(String packageName, String className, int userId, ServiceConnectionCallback callback, boolean keyFlag) {
        // The key is built fresh from its parts, so the lookup matches the bound entry only if
        // these four values equal those of the key given to bindService.
        ConnectionKey connectionKey = new ConnectionKey(packageName, className, userId, keyFlag);
        synchronized (this.connections) {
            ConnectionState connectionState = (ConnectionState) this.connections.get(connectionKey);
            if (connectionState == null) {
                String keyText = connectionKey.toString();
                StringBuilder sb = new StringBuilder(keyText.length() + 50);
                sb.append("Nonexistent connection status for service config: ");
                sb.append(keyText);
                throw new IllegalStateException(sb.toString());
            }
            if (!connectionState.callbacks.containsKey(callback)) {
                String keyText = connectionKey.toString();
                StringBuilder sb2 = new StringBuilder(keyText.length() + 76);
                sb2.append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=");
                sb2.append(keyText);
                throw new IllegalStateException(sb2.toString());
            }
            connectionState.callbacks.remove(callback);
            // Only the last removal queues the message, and the state stays in the map until the
            // handler processes that message.
            if (connectionState.callbacks.isEmpty()) {
                Message message = this.handler.obtainMessage(0, connectionKey);
                PluginUpdateHandler pluginUpdateHandler = this.handler;
                pluginUpdateHandler.sendMessageDelayed(message, this.unbindDelayMs);
            }
        }
    }
}
