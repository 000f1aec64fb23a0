/*
 * Runnable that performs one deferred widget job, chosen by the int kind given at construction: 0
 * refreshes all widgets, 1 posts the DeviceUtils startup task, and 2 decides whether the wallpaper
 * counts as white. Kind 2 reads the need_dark_font system setting when DeviceUtil reports that
 * setting exists. Otherwise it averages the wallpaper bitmap's HSV color over the whole image. The
 * result lives in the static DeviceUtils.enabled flag, and widgets are refreshed only when that
 * flag changes value.
 */
package app.widget;

import app.core.AppCore;

import app.accessory.auth.DeviceUtil;

import app.log.DeviceUtils;


import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

public final class DeferredInitTask implements Runnable {
    public final int taskType;
    public final Context context;

    public DeferredInitTask(Context arg, int type) {
        this.taskType = type;
        this.context = arg;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                app.log.WidgetManager.updateAllWidgets(this.context);
                return;
            case 1:
                DeviceUtils.postStartupTask(this.context);
                return;
            case 2:
                Context context = this.context;
                boolean isWhiteWallpaper = false;
                if (!DeviceUtil.hasDarkFontSetting()) {
                    try {
                        // From API 27 the wallpaper read requires READ_EXTERNAL_STORAGE to be
                        // granted (0 is PERMISSION_GRANTED); earlier versions skip the check.
                        if (!(Build.VERSION.SDK_INT >= 27) || AppCore.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                            Drawable wallpaperDrawable = WallpaperManager.getInstance(context).getDrawable();
                            // A null drawable leaves isWhiteWallpaper false, so the flag below is
                            // cleared.
                            if (wallpaperDrawable != null) {
                                // The cast assumes a bitmap-backed drawable; any other drawable
                                // throws ClassCastException, which the catch below turns into
                                // keeping the current flag.
                                Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                                float[] HSV = DeviceUtils.averageHsvColor(bitmap, new Rect[]{new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())});
                                // HSV holds hue, saturation and value: saturation 0.1 with value
                                // 0.95 counts as white, while saturation 0.4 or value 0.8 does
                                // not.
                                if (HSV != null) {
                                    // Low saturation and high brightness count as a white wallpaper
                                    isWhiteWallpaper = HSV[1] < 0.3 && HSV[2] > 0.88;
                                } else {
                                    // With no average available, the current flag is kept, so
                                    // nothing changes below.
                                    isWhiteWallpaper = DeviceUtils.enabled;
                                }
                            }
                        } else {
                            // Without permission isWhiteWallpaper stays false, so the flag below
                            // is cleared.
                            DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", "permission denied");
                        }
                    } catch (Exception e2) {
                        DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", e2.toString());
                        isWhiteWallpaper = DeviceUtils.enabled;
                    }
                } else {
                    try {
                        // getInt without a default throws when the setting is absent; the result
                        // then stays false.
                        int darkFontState = Settings.System.getInt(context.getContentResolver(), "need_dark_font");
                        isWhiteWallpaper = darkFontState == 1;
                    } catch (Settings.SettingNotFoundException e) {
                        DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", "SettingNotFoundException : " + e);
                    }
                }
                // Widgets are redrawn only on a real change, which avoids a refresh on every run.
                if (DeviceUtils.enabled != isWhiteWallpaper) {
                    DeviceUtils.enabled = isWhiteWallpaper;
                    app.log.WidgetManager.updateAllWidgets(context);
                }
                DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", "init() isWhiteWallpaper : " + DeviceUtils.enabled);
                return;
            default:
                // Kinds 3 and up, appcompat's own locale sync merged here, stay out: see
                // DeferredInitTaskUnjoined.
                return;
        }
    }
}
