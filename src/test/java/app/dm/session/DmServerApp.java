package app.dm.session;

import com.samsung.accessory.hearablemgr.Application;

import dmserver.DmServer;

/**
 * The app, with the DM server stand-in up and set in the "dm_server" settings before the app starts, and the
 * server password of its profile in the settings the native key stand-in reads.
 */
public class DmServerApp extends Application {
    public static DmServer server;

    @Override
    public void onCreate() {
        try {
            server = new DmServer();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("dm_server", 0).edit().putString("server_url1", server.url()).commit();
        getSharedPreferences("fota_native", 0).edit().putString("ospServerValue", "dm-stand-in-secret").commit();
        super.onCreate();
    }
}
