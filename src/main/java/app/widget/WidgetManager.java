/*
 * Sets up, entirely from its constructor, everything that keeps widgets in step with device and
 * system state. It registers one ActionReceiver for Bluetooth, accessory-service, configuration
 * and database broadcasts. It then installs exactly one hook for dark-font or wallpaper changes: a
 * SettingsObserver on need_dark_font when that setting exists, a WallpaperColorsListener on API 27
 * and up, or else a WALLPAPER_CHANGED broadcast. Finally it reads night mode, posts the startup
 * task, calls sendAnalytics and schedules a device update 9 seconds out. scheduleDeviceUpdate
 * compares the current device count with the last one seen and posts a DmEventTask only when the
 * count differs.
 */
package app.widget;

import debug.DebugLog;

import app.callback.ActionReceiver;

import accessory.dm.DmEventTask;

import app.core.AppCore;

import app.accessory.auth.DeviceUtil;

import app.devicedb.DbHelper;

import app.log.DeviceUtils;

import app.log.WidgetCommon;


import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

public final class WidgetManager {

    public final Context context;
    public boolean darkModeEnabled;
    public int lastDeviceCount;
    public final ActionReceiver settingsReceiver;
    public SettingsObserver darkModeObserver;
    public WallpaperColorsListener wallpaperColorListener;

    public WidgetManager(Context context) {
        this.darkModeEnabled = false;
        this.lastDeviceCount = 0;
        // This single receiver serves both the main filter and, before API 27, the wallpaper
        // broadcast below.
        this.settingsReceiver = new ActionReceiver(16, this);
        this.context = context;

        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        filter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
        AppCore.registerReceiver(context, this.settingsReceiver, filter, null, 2);
        // Only one of the three branches runs, so the field for the hook not chosen stays null.
        if (DeviceUtil.hasDarkFontSetting()) {
            final ContentResolver contentResolver = context.getContentResolver();
            final Uri uriFor = Settings.System.getUriFor("need_dark_font");
            // The no-argument Handler binds to the constructing thread's looper, so onChange runs
            // there; mode 0 makes it rerun the startup task.
            this.darkModeObserver = new SettingsObserver(this, new Handler(), 0);
            contentResolver.registerContentObserver(uriFor, false, this.darkModeObserver);
        } else if (Build.VERSION.SDK_INT >= 27) {
            final WallpaperManager instance = WallpaperManager.getInstance(context);
            this.wallpaperColorListener = new WallpaperColorsListener(this);
            // Colors callbacks are delivered on the main looper whichever thread built this
            // manager.
            instance.addOnColorsChangedListener(this.wallpaperColorListener, new Handler(Looper.getMainLooper()));
        } else {
            // Registers the same receiver a second time with its own filter, so it also gets
            // WALLPAPER_CHANGED.
            AppCore.registerReceiver(context, this.settingsReceiver, new IntentFilter("android.intent.action.WALLPAPER_CHANGED"), null, 2);
        }
        this.darkModeEnabled = WidgetCommon.isNightMode(context);
        DeviceUtils.logDebugOrInfo("Attic_WidgetManager", "initDarkModeValue : " + this.darkModeEnabled);
        DeviceUtils.postStartupTask(context);
        app.log.WidgetManager.sendAnalytics(context);
        // lastDeviceCount starts at 0, so a nonzero device count posts the task on this first
        // call, 9000 ms later.
        scheduleDeviceUpdate(9000);
    }

    public final void scheduleDeviceUpdate(int n) {
        final int size = DbHelper.getDevices(null).size();
        Log.i("Attic_WidgetManager", "updateDevicePlugin devicesSize=" + size);
        // Only a change in count triggers work: 0 to 2 posts, 2 to 2 does nothing. The count is
        // stored before posting, so repeated calls with the same count never post again.
        if (this.lastDeviceCount != size) {
            this.lastDeviceCount = size;
            try {
                // With no looper on this thread nothing is posted, yet the new count is already
                // recorded, so the same count will not post later.
                if (Looper.myLooper() != null) {
                    new Handler(Looper.myLooper()).postDelayed(new DmEventTask(2), (long) n);
                }
            }
            catch (Throwable t) {
                // Any failure while posting is logged and swallowed, and the new count stays
                // recorded.
                DebugLog.logError("Exception", "Attic_WidgetManager", t);
            }
        }
    }
}
