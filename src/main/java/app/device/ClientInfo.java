package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import app.log2.Logger2;

/**
 * The device-management client itself: its version is the app's version name, which the client
 * reports in the DevInfo tree (FotaClientVer, DMClientVer).
 */
public final class ClientInfo {
    public static final ClientInfo instance = new ClientInfo();

    private ClientInfo() {
    }

    /** The app's version name, or "" when it can't be read. */
    public static String getVersion() {
        Context context = com.bumptech.glide.d_2.f;
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(e.toString());
            return "";
        }
    }
}
