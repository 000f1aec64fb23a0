package locks;

import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.samsung.accessory.hearablemgr.Application;

/** The wake and Wi-Fi locks the device-management client holds while its connection is open. */
public class LockManager {
    public static final LockManager instance = new LockManager();
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    public static Object getSystemService(String name) {
        return Application.instance.getSystemService(name);
    }
}
