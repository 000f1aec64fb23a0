package devicemanager;

import android.content.Context;

/**
 * The process's handle on the application context, through which the package manager is
 * reached. Made once, from the first context asked with.
 */
public final class DeviceManager {

    public static DeviceManager instance;

    public final Context context;

    private DeviceManager(Context context) {
        this.context = context;
    }

    public static synchronized DeviceManager getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new DeviceManager(appContext != null ? appContext : context);
        }
        return instance;
    }
}
