package adapter;

import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.TimerTask;

import app.log2.Logger2;
import conn.ConnectionHolder;

/**
 * Watches one send or receive of the device-management client: when it does not finish within the
 * timeout, the open connection is dropped so that the blocked read or write fails.
 */
public class TransferTimer {
    public static final long TIMEOUT_MS = 60000L;
    public final int appId;
    /** 1 while receiving, 2 while sending. */
    public final int direction;
    private Timer timer;

    public TransferTimer(int appId, int direction) {
        this.appId = appId;
        this.direction = direction;
        timer = new Timer("TransferTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger2.error("transfer timeout: appId " + TransferTimer.this.appId + ", direction " + TransferTimer.this.direction);
                HttpURLConnection connection = ConnectionHolder.instance.connection;
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, TIMEOUT_MS);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
