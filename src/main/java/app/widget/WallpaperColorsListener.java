/*
 * Reacts to wallpaper color changes for a WidgetManager by scheduling DeferredInitTask kind 1, the
 * startup task, three seconds later.
 */
package app.widget;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.os.Handler;
import android.os.Looper;

import app.log.DeviceUtils;

public final class WallpaperColorsListener implements WallpaperManager.OnColorsChangedListener {
    public final WidgetManager widgetManager;

    public WallpaperColorsListener(WidgetManager widgetManager) {
        this.widgetManager = widgetManager;
    }

    @Override
    public final void onColorsChanged(WallpaperColors wallpaperColors, int i) {
        WidgetManager widgetManager = this.widgetManager;
        DeviceUtils.logDebugOrInfo("Attic_WidgetManager", "onColorsChangedListener colors is changed");
        // WidgetManager registers this listener with a main-looper Handler, so myLooper() is the
        // main looper here; the task runs after 3000 ms.
        new Handler(Looper.myLooper()).postDelayed(new DeferredInitTask(widgetManager.context, 1), 3000);
    }
}
