/*
 * Connection callbacks for MainService: on connect they log the component and binder, cast the
 * binder to MainServiceBinder to reach its service, and read the application's serviceFlag.
 */
package app.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.core.service.MainService;
import com.samsung.accessory.hearablemgr.core.service.MainServiceBinder;

public final class MainServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        DeviceUtils.logDebugOrInfo("Attic_Application", "onServiceConnected() : " + componentName + " / " + binder);
        // A binder of any other type makes the cast throw ClassCastException, which is caught,
        // printed and logged rather than escaping the callback.
        try {
            final MainService service = ((MainServiceBinder)binder).service;
            final boolean flag = com.samsung.accessory.hearablemgr.Application.serviceFlag;
        }
        catch (final Throwable t) {
            t.printStackTrace();
            Log.e("Attic_Application", "onServiceConnected() : Exception : " + t);
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        final boolean flag = com.samsung.accessory.hearablemgr.Application.serviceFlag;
    }
}
