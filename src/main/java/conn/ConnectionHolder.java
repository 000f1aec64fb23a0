package conn;

import java.net.HttpURLConnection;

/** The device-management client's open HTTP connection, shared between its send and receive steps. */
public class ConnectionHolder {
    public static final ConnectionHolder instance = new ConnectionHolder();
    public HttpURLConnection connection;
}
