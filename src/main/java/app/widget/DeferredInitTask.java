package app.widget;

import app.core.AppCore;

import app.accessory.auth.DeviceUtil;

import app.log.DeviceUtils;

import app.log.WidgetUpdater;

import app.locale.PostponeInfo;

import app.locale.ProfileConfig;

import attic.util.RoutineUtils;

import app.util2.AppHelper;

import app.delegate.ProfileList;

import app.delegate.FotaEventTask;

import app.delegate.LocaleListFactory;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;

import java.util.Objects;

/**
 * taskType selects the action. 0 refreshes widgets, 1 posts the startup task, 2 recomputes whether
 * the wallpaper counts as white, and 3 syncs app locales. Any other value runs syncStoredLocales.
 */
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
                WidgetUpdater.refreshWidgets(this.context);
                return;
            case 1:
                DeviceUtils.postStartupTask(this.context);
                return;
            case 2:
                Context context = this.context;
                boolean isWhiteWallpaper = false;
                // Without the need_dark_font setting, whiteness is estimated from the average HSV
                // of the whole wallpaper. With the setting, its value decides.
                if (!DeviceUtil.hasDarkFontSetting()) {
                    try {
                        // On API 27 and above, the wallpaper is read only when
                        // READ_EXTERNAL_STORAGE is granted (0 means granted). A denial leaves
                        // isWhiteWallpaper false.
                        if (!(Build.VERSION.SDK_INT >= 27) || AppCore.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                            Drawable wallpaperDrawable = WallpaperManager.getInstance(context).getDrawable();
                            if (wallpaperDrawable != null) {
                                // A drawable that is not a BitmapDrawable throws here, and the
                                // catch below keeps the current value.
                                Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                                float[] HSV = DeviceUtils.averageHsvColor(bitmap, new Rect[]{new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())});
                                if (HSV != null) {
                                    // Low saturation and high brightness count as a white wallpaper
                                    isWhiteWallpaper = HSV[1] < 0.3 && HSV[2] > 0.88;
                                } else {
                                    // If averaging yields nothing, the current value is kept so no
                                    // refresh happens.
                                    isWhiteWallpaper = DeviceUtils.enabled;
                                }
                            }
                        } else {
                            DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", "permission denied");
                        }
                    } catch (Exception e2) {
                        DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", e2.toString());
                        // On any failure, the state is left as it was.
                        isWhiteWallpaper = DeviceUtils.enabled;
                    }
                } else {
                    try {
                        int darkFontState = Settings.System.getInt(context.getContentResolver(), "need_dark_font");
                        // A missing setting leaves isWhiteWallpaper false.
                        isWhiteWallpaper = darkFontState == 1;
                    } catch (Settings.SettingNotFoundException e) {
                        DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", "SettingNotFoundException : " + e);
                    }
                }
                // Widgets are refreshed only when the value actually flips.
                if (DeviceUtils.enabled != isWhiteWallpaper) {
                    DeviceUtils.enabled = isWhiteWallpaper;
                    WidgetUpdater.refreshWidgets(context);
                }
                DeviceUtils.logDebugOrInfo("Attic_WallpaperColorManager", "init() isWhiteWallpaper : " + DeviceUtils.enabled);
                return;
            case 3:
                Context context2 = this.context;
                // The locale sync runs only until the metadata holder service is enabled
                ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                // 1 is the enabled state. Enabling the component at the end makes this sync run
                // only while it is not yet enabled.
                if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                    FotaEventTask.appContext = context2;
                    PostponeInfo currentAppLocales;
                    // On Tiramisu and above, current locales come from the system locale manager.
                    // Older releases use the locales requested in-process.
                    if (AppHelper.isSdkAtLeastTiramisu()) {
                        Object localeManager = FotaEventTask.getLocaleManager();
                        if (localeManager != null) {
                            LocaleList localeList = ProfileList.getApplicationLocales(localeManager);
                            currentAppLocales = new PostponeInfo(new ProfileConfig(localeList));
                        } else {
                            currentAppLocales = PostponeInfo.empty;
                        }
                    } else {
                        currentAppLocales = FotaEventTask.requestedLocales;
                        if (currentAppLocales == null) {
                            currentAppLocales = PostponeInfo.empty;
                        }
                    }
                    // Stored locales are restored only when no locales are currently set, so an
                    // existing choice is never overwritten.
                    if (currentAppLocales.impl.localeList.isEmpty()) {
                        PostponeInfo storedLocales = PostponeInfo.forLanguageTags(RoutineUtils.readAppLocales(context2));
                        Objects.requireNonNull(storedLocales);
                        if (AppHelper.isSdkAtLeastTiramisu()) {
                            Object localeManager = FotaEventTask.getLocaleManager();
                            if (localeManager != null) {
                                ProfileList.setApplicationLocales(localeManager, LocaleListFactory.forLanguageTags(storedLocales.impl.localeList.toLanguageTags()));
                            }
                        } else if (!storedLocales.equals(FotaEventTask.requestedLocales)) {
                            // Assigning and applying under the lock keeps other writers of
                            // requestedLocales from interleaving.
                            synchronized (FotaEventTask.requestedLocalesLock) {
                                FotaEventTask.requestedLocales = storedLocales;
                                FotaEventTask.applyRequestedLocales();
                            }
                        }
                    }
                    // The enabled state (1) is set with DONT_KILL_APP (1), so the running process
                    // survives the change.
                    context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                }
                // This is set even when the sync was skipped because the component was already
                // enabled.
                FotaEventTask.localesStored = true;
                return;
            default:
                FotaEventTask.syncStoredLocales(this.context);
                return;
        }
    }
}
