/*
 * Holds one shared ServiceConnection whose callbacks log each change and keep the bound flag in
 * step with the service's connection state.
 */
package dmcore;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.log2.Logger2;

/**
 * The app's binding to the DM client's service (XDMService, before API 26).
 */
public final class ServiceBinder {
    public static final ServiceBinder INSTANCE = new ServiceBinder();

    /**
     * True between onServiceConnected and onServiceDisconnected, and written only by those
     * callbacks.
     */
    public boolean bound;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger2.debug("xdm service connected");
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger2.debug("xdm service disconnected");
            // Cleared when the connection to the service is lost, so anyone reading bound sees the
            // loss.
            bound = false;
        }
    };
}
