package link;

import android.content.ServiceConnection;

/**
 * A service connection that binds and unbinds on its own: ConnectionTracker passes it straight
 * to the context without tracking it.
 */
public abstract class ConnectionState implements ServiceConnection {
}
