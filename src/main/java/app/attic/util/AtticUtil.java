/*
 * Static helpers fall into four groups: firmware-update control, view and icon styling, checks and
 * launches of a companion app package, and log formatting. The firmware path works in two ways.
 * startDeviceManagerRegistration checks root status and download state, then posts a
 * device-management connect event. resumeDownload checks free space and the delta folder before it
 * starts the check task. The view helpers pick a vendor View method by SDK level through
 * reflection, and fall back to a no-op or false when that method is absent. Several public static
 * flags are shared state, and most of the getters and setters log every read or write.
 */
package app.attic.util;

import R.ViewAccessibilityCompat;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ApiCompat;

import agent.AgentState;

import app.analytics.AtticHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.PointerIcon;
import android.view.View;
import android.widget.EditText;

import debug.DebugLog;


import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.HeartrateHandler;
import com.samsung.accessory.hearablemgr.module.home.SpatialStateCallback;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import app.log.DeviceUtils;

import app.fota3.UpdateJobHelper;


import dalvik.system.PathClassLoader;

import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;


import app.sync.AccessoryEvent;
import app.sync.DlUiEvent;
import app.sync.EventType;

import fota.ConnectionSettings;


import app.icon.DrawableTintCompat;


import app.log2.Logger2;

import fota.PostponeInfo;


import register.FotaDeviceInfo;



import status.FotaStatus;

import app.sync.auth.AuthUtils;



import app.fota.FotaUtils;


import androidx.core.app.JobIntentService;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

/**
 * Has only static members and is never instantiated here; the abstract modifier simply blocks
 * direct construction.
 */
public abstract class AtticUtil {

    public static boolean reportingToServer;
    public static boolean userClick;
    public static PostponeInfo cache;
    public static boolean fmeServiceReady;
    public static boolean drawingPercentageStates;
    public static boolean drawingCopyPercentageStates;
    /**
     * resumeDownload writes 1 here before it runs its storage check.
     */
    public static int firmwareState;

    /**
     * Each read is logged at verbose level, so calls on hot paths will flood the log.
     */
    public static boolean getDrawingCopyPercentageStates() {
        StringBuilder sb = new StringBuilder("m_bDrawingCopyPercentageStates = ");
        sb.append(drawingCopyPercentageStates);
        Logger2.verbose(sb.toString());
        return drawingCopyPercentageStates;
    }

    public static void setDrawingCopyPercentageStates(boolean z) {
        Logger2.verbose("set to m_bDrawingCopyPercentageStates: " + z);
        drawingCopyPercentageStates = z;
    }

    public static boolean getDrawingPercentageStates() {
        StringBuilder sb = new StringBuilder("m_bDrawingPercentageStates = ");
        sb.append(drawingPercentageStates);
        Logger2.verbose(sb.toString());
        return drawingPercentageStates;
    }

    public static void updateDrawingPercentage(boolean z) {
        Logger2.verbose("set to m_bDrawingPercentageStates: " + z);
        drawingPercentageStates = z;
    }

    /**
     * When the tint list is stateful, the states of the layout and the button are concatenated and
     * resolved to one fixed color. For example, a layout state of [focused] and a button state of
     * [pressed] give [focused, pressed], and the list's color for that pair (or its default)
     * becomes a single-color tint. A null or stateless list is applied as it is.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the tint does not leak to other
            // drawables that share the same constant state.
            drawable = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableTintCompat.setTintList(drawable, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                DrawableTintCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableTintCompat.setTintMode(drawable, mode);
            }
        }
        // The drawable is set again only when mutate() returned a different instance, which avoids
        // a redundant invalidate.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Unlike applyIconTint, this does nothing unless there is a drawable and a stateful tint list.
     * The tint mode is left untouched.
     */
    public static void applyIconTintState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
            Drawable mutate = drawable.mutate();
            DrawableTintCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * The return value is the static fmeServiceReady field at the moment of return. The method
     * does not wait for the service's reply, which arrives later through the ResultReceiver. If
     * the package version is missing or below the first threshold, the field is forced to false.
     * If z is false, no request is sent and the current value is returned.
     */
    public static boolean checkFmeServiceReady2(boolean z) {
        Integer smartThingsVersionCode = getSmartThingsVersionCode();
        boolean z2 = false;
        if (smartThingsVersionCode != null && smartThingsVersionCode.intValue() >= 175116010) {
            z2 = true;
        }
        DebugLog.logFlag("isServiceCheckSupport() : ", "Attic_SmartThingsUtil", z2);
        if (z2) {
            if (z) {
                HeartrateHandler heartrateHandler = new HeartrateHandler(1);
                DeviceUtils.logInfo("Attic_SmartThingsUtil", "checkFmeServiceReady() :" + AddressFormatter.mask(null));
                String lastBtAddress = UhmFwUtil.getLastBtAddress();
                ResultReceiver spatialStateCallback = new SpatialStateCallback(new Handler(Looper.getMainLooper()), heartrateHandler);
                Intent intent = new Intent();
                intent.setClassName("com.samsung.android.oneconnect", "com.samsung.android.oneconnect.support.fme.helper.FmeHelperService");
                Integer smartThingsVersionCode2 = getSmartThingsVersionCode();
                // A newer package version (at or above the second threshold) gets the
                // AVAILABLE_CHECK launch type, and older supported ones get SERVICE_CHECK.
                boolean z3 = smartThingsVersionCode2 != null && smartThingsVersionCode2.intValue() >= 177518020;
                DebugLog.logFlag("isAvailableCheckSupport() : ", "Attic_SmartThingsUtil", z3);
                intent.putExtra("launch_type", z3 ? "AVAILABLE_CHECK" : "SERVICE_CHECK");
                intent.putExtra("target_service", "FME");
                intent.putExtra("target_id", lastBtAddress);
                // Parcel round trip so the receiver is sent as a plain ResultReceiver
                Parcel obtain = Parcel.obtain();
                ResultReceiver receiver;
                try {
                    spatialStateCallback.writeToParcel(obtain, 0);
                    // Rewinding to position 0 is required before reading, otherwise
                    // createFromParcel would start after the written data. Recycling in finally
                    // returns the parcel to the pool even if the copy throws.
                    obtain.setDataPosition(0);
                    receiver = ResultReceiver.CREATOR.createFromParcel(obtain);
                } finally {
                    obtain.recycle();
                }
                intent.putExtra("receiver", receiver);
                try {
                    PowerManager powerManager = (PowerManager) Application.instance.getSystemService("power");
                    // A null PowerManager counts as not exempt, which leads to a plain
                    // startService.
                    boolean z4 = powerManager != null && powerManager.isIgnoringBatteryOptimizations("com.samsung.android.oneconnect");
                    // A foreground start is used only on API 26+ when the target package ignores
                    // battery optimizations; every other case falls back to startService. Any
                    // failure, such as a background-start restriction, is caught and logged, and
                    // the method continues.
                    if (Build.VERSION.SDK_INT < 26 || !z4) {
                        Application.instance.startService(intent);
                    } else {
                        ApiCompat.startForegroundService(Application.instance, intent);
                    }
                } catch (Exception e) {
                    Log.w("Attic_SmartThingsUtil", "checkFmeServiceReady() : Exception : " + e);
                }
            }
        } else {
            fmeServiceReady = false;
        }
        DeviceUtils.logInfo("Attic_SmartThingsUtil", "getFmeServiceReady() : " + fmeServiceReady);
        return fmeServiceReady;
    }

    /**
     * The check and its failure paths run in this order: a free-space check, then creation of the
     * afota folder, then FotaUtils.startCheckTask. Each failure marks the download status with
     * CODES[1] and fumo status 20. It sends a download-finish event only when AgentState.resolve
     * returns 2, and it posts a memory-full UI event.
     */
    public static void resumeDownload() {
        int checkStorage;
        Logger2.debug("");
        firmwareState = 1;
        long objectSize = ConnectionSettings.getPackageSize();
        Logger2.debug("FirmwareObjectSize:" + objectSize);
        if (firmwareState == 1) {
            // Twice the package size is required. For example, a 50 MB package needs 100 MB
            // available.
            long j = objectSize * 2L;
            long availableStorageSize = NoiseControlUtil.getAvailableStorageSize();
            String storagePath = NoiseControlUtil.getStoragePath();
            long j2 = 0L;
            if (!TextUtils.isEmpty(storagePath)) {
                try {
                    StatFs statFs = new StatFs(storagePath);
                    // The total size is block count times block size. It is only logged; the
                    // decision uses the available size alone.
                    j2 = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                } catch (Exception e) {
                    Logger2.exception(e);
                }
            }
            Locale locale = Locale.US;
            Logger2.debug("Remain size : " + availableStorageSize + ", Total size : " + j2 + " and Required Size : " + j + " bytes");
            // A missing storage folder is treated the same as too little space.
            if (!NoiseControlUtil.isStorageFolderPresent() || j > availableStorageSize) {
                Logger2.error("FFS Free Space NOT ENOUGH");
                ConnectionSettings.setDownloadStatus(FotaStatus.CODES[1]);
                ConnectionSettings.setFumoStatus(20);
                if (AgentState.resolve(ConnectionSettings.getCurrentState(), ConnectionSettings.getPendingState()) == 2) {
                    AuthUtils.sendDmMessage(EventType.XEVENT_DL_FINISH, null);
                }
                AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
                checkStorage = 2;
            } else {
                Logger2.debug("Storage >>> XDB_FS_OK...");
                checkStorage = 0;
            }
        } else {
            checkStorage = 0;
        }
        if (checkStorage == 2) {
            Logger2.debug("FFS memory Insufficient");
            AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_MEMORY_FULL, null);
            return;
        }
        if (checkStorage == -2) {
            return;
        }
        String str = NoiseControlUtil.storagePath.concat("/").concat("afota");
        // The labeled block lets both success cases (the folder exists, or mkdirs succeeds) jump
        // to startCheckTask. An exception or a false from mkdirs falls through to the failure
        // steps below.
        folderReady:
        {
            try {
                File file = new File(str);
                if (file.isDirectory()) {
                    break folderReady;
                }
                if (file.mkdirs()) {
                    Logger2.info("make [" + str + "] folder");
                    break folderReady;
                }
            } catch (Exception e2) {
                Logger2.error(e2.toString());
            }
            Logger2.error("xdbAdpDeltaFolderCreate fail!!");
            ConnectionSettings.setDownloadStatus(FotaStatus.CODES[1]);
            ConnectionSettings.setFumoStatus(20);
            if (AgentState.resolve(ConnectionSettings.getCurrentState(), ConnectionSettings.getPendingState()) == 2) {
                AuthUtils.sendDmMessage(EventType.XEVENT_DL_FINISH, null);
            }
            // On this path the memory-full UI event is sent before the connect event, whereas in
            // the storage-check path the connect event comes first.
            AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_MEMORY_FULL, null);
            AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
            return;
        }
        FotaUtils.startCheckTask();
    }

    public static boolean isReportingToServer() {
        StringBuilder sb = new StringBuilder("isReportingToServer = ");
        sb.append(reportingToServer);
        Logger2.debug(sb.toString());
        return reportingToServer;
    }

    /**
     * The button is focusable if it has either a click or a long-click listener. Clickable and
     * pressable follow only the click listener. Accessibility importance is set to yes (1) when it
     * is interactive and no (2) otherwise.
     */
    public static void setClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean z = checkableImageButton.hasOnClickListeners();
        boolean z2 = onLongClickListener != null;
        boolean z3 = z || z2;
        checkableImageButton.setFocusable(z3);
        checkableImageButton.setClickable(z);
        checkableImageButton.setPressable(z);
        checkableImageButton.setLongClickable(z2);
        ViewAccessibilityCompat.setImportantForAccessibility(checkableImageButton, z3 ? 1 : 2);
    }

    public static void setReportingToServer(boolean z) {
        reportingToServer = z;
        StringBuilder sb = new StringBuilder("isReportingToServer = ");
        sb.append(reportingToServer);
        Logger2.debug(sb.toString());
    }

    public static void setUserClick(boolean z) {
        userClick = z;
        StringBuilder sb = new StringBuilder("isUserClick = ");
        sb.append(userClick);
        Logger2.debug(sb.toString());
    }

    /**
     * Returns true only when the download state is 0. In that case the reporting and user-click
     * flags are cleared before the connect event is sent. A rooted device posts a modified-system
     * UI event, and download state 3 posts an update-confirm UI event. Every other state returns
     * false silently.
     */
    public static boolean startDeviceManagerRegistration() {
        Logger2.debug("");
        if (ConnectionSettings.isRooted()) {
            Logger2.error("Watch Rooting, return");
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED, null);
        } else {
            int checkDownloadState = UhmFwUtil.checkDownloadState();
            if (checkDownloadState != 0) {
                if (checkDownloadState == 3) {
                    AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_UPDATE_CONFIRM, null);
                }
            } else {
                setReportingToServer(false);
                setUserClick(false);
                AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the package is not installed or the lookup throws, so callers must treat
     * null as unsupported. The deprecated int versionCode is read, not the long version code.
     */
    public static Integer getSmartThingsVersionCode() {
        try {
            return Integer.valueOf(Application.instance.getPackageManager().getPackageInfo("com.samsung.android.oneconnect", 0).versionCode);
        } catch (Exception e) {
            Log.w("Attic_SmartThingsUtil", "getSmartThingsVersionCode() : Exception : " + e);
            return null;
        }
    }

    /**
     * Returns -1 below API 28, or when the static field is absent or is not an Integer. The field
     * is read twice, once for the type check and once for the value.
     */
    public static int getSemPlatformInt() {
        if (Build.VERSION.SDK_INT >= 28) {
            Field field = DeviceUtils.findDeclaredField(Build.VERSION.class, "SEM_PLATFORM_INT");
            if (field != null && DeviceUtils.getFieldValue(null, field) instanceof Integer) {
                return (Integer) DeviceUtils.getFieldValue(null, field);
            }
        }
        return -1;
    }

    /**
     * Loads and initializes the class through the given loader. getMethod finds only public
     * methods, including inherited ones. Either failure is logged and yields null, so callers must
     * null-check.
     */
    public static Method getPathClassMethod(PathClassLoader loader, String className, String methodName, Class... parameterTypes) {
        Method method = null;
        Class cls;
        try {
            cls = Class.forName(className, true, loader);
        } catch (ClassNotFoundException e) {
            Log.e("SeslPathClassReflector", "Fail to get class", e);
            cls = null;
        }
        if (cls != null) {
            try {
                method = cls.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                Log.e("SeslPathClassReflector", methodName.concat(" NoSuchMethodException"), e);
            }
        }
        return method;
    }

    /**
     * From API 29 the hidden declared variant is looked up, and below that the public one. When
     * found, it is always invoked with false.
     */
    public static void setDirectPenInputEnabled(EditText editText) {
        int i = Build.VERSION.SDK_INT;
        Method findDeclaredMethod = i >= 29 ? DeviceUtils.findDeclaredMethod(View.class, "hidden_semSetDirectPenInputEnabled", new Class[]{boolean.class}) : DeviceUtils.findPublicMethod(View.class, "semSetDirectPenInputEnabled", new Class[]{boolean.class});
        if (findDeclaredMethod != null) {
            DeviceUtils.invokeMethodSafely(editText, findDeclaredMethod, Boolean.FALSE);
        }
    }

    /**
     * The same API-29 split as the pen-input helper. The int is passed through unchanged, and
     * nothing happens if the method cannot be found.
     */
    public static void setHoverPopupType(View view, int i) {
        Method method;
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 29) {
            method = DeviceUtils.findDeclaredMethod(View.class, "hidden_semSetHoverPopupType", new Class[]{int.class});
        } else {
            method = DeviceUtils.findPublicMethod(View.class, "semSetHoverPopupType", new Class[]{int.class});
        }
        if (method != null) {
            DeviceUtils.invokeMethodSafely(view, method, Integer.valueOf(i));
        }
    }

    public static void setPointerIcon(View view, PointerIcon pointerIcon) {
        Method method;
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            method = DeviceUtils.findDeclaredMethod(View.class, "hidden_semSetPointerIcon", new Class[]{int.class, PointerIcon.class});
        } else {
            method = DeviceUtils.findPublicMethod(View.class, "semSetPointerIcon", new Class[]{int.class, PointerIcon.class});
        }
        if (method != null) {
            // The first int argument is fixed at 2; only the icon varies.
            DeviceUtils.invokeMethodSafely(view, method, 2, pointerIcon);
        }
    }

    public static boolean isHighContrastTextEnabled(View view) {
        // Chooses the method name by SDK level. A missing method or a non-Boolean result yields
        // false.
        Method findPublicMethod = DeviceUtils.findPublicMethod(View.class, Build.VERSION.SDK_INT >= 29 ? "semIsHighContrastTextEnabled" : "isHighContrastTextEnabled");
        if (findPublicMethod != null) {
            Object invokeMethodSafely = DeviceUtils.invokeMethodSafely(view, findPublicMethod);
            if (invokeMethodSafely instanceof Boolean) {
                return ((Boolean) invokeMethodSafely).booleanValue();
            }
        }
        return false;
    }

    public static boolean isVisibleToUser(View view, Rect rect) {
        // isVisibleToUser(Rect) is looked up as a declared, non-public View method. A missing
        // method or a non-Boolean result is reported as not visible.
        Method findDeclaredMethod = DeviceUtils.findDeclaredMethod(View.class, "isVisibleToUser", new Class[]{Rect.class});
        if (findDeclaredMethod != null) {
            Object invokeMethodSafely = DeviceUtils.invokeMethodSafely(view, findDeclaredMethod, rect);
            if (invokeMethodSafely instanceof Boolean) {
                return ((Boolean) invokeMethodSafely).booleanValue();
            }
        }
        return false;
    }

    public static void logSdkError(String str, String str2) {
        // This overload builds its error prefix with DebugLog.join. The Throwable overload
        // concatenates the same prefix and passes the throwable to Log.e for a stack trace.
        Log.e("SA_SDK-1.5.24", "[" + str + "] " + DebugLog.join("[Error] ", str2));
    }

    public static void logSdkError(String str, String str2, Throwable throwable) {
        Log.e("SA_SDK-1.5.24", "[" + str + "] " + "[Error] ".concat(str2), throwable);
    }

    public static void logSdkInfo(String str, String str2) {
        Log.i("SA_SDK-1.5.24", "[" + str + "] " + str2);
    }

    /**
     * From API 26 the platform tooltip is used, below that the library's tooltip handler. Empty
     * text removes the tooltip.
     */
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
            return;
        }
        if (view == null) {
            Log.i("TooltipCompatHandler", "view is null");
            return;
        }
        // Below API 26 the library's tooltip handler shows the popup on long click and hover.
        androidx.appcompat.widget.TooltipCompat.setTooltipText(view, charSequence);
    }

    /**
     * A null target falls back to the last Bluetooth address stored by UhmFwUtil.
     */
    public static void startSmartThingsFind2(Activity activity, String str) {
        DeviceUtils.logInfo("Attic_SmartThingsUtil", "startSmartThingsFind() :" + AddressFormatter.mask(str));
        String uri = DebugLog.join("scapp://launch?action=service&service_code=FME&target_id=", str == null ? UhmFwUtil.getLastBtAddress() : str);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        // The flags are NEW_TASK, CLEAR_TOP and SINGLE_TOP. NEW_TASK lets the activity start
        // outside the caller's task, and the other two reuse an existing instance instead of
        // stacking a new one.
        intent.addFlags(268435456);
        intent.addFlags(67108864);
        intent.addFlags(536870912);
        // If no app handles the URI, startActivity throws ActivityNotFoundException. It is caught
        // and logged, and the method returns normally.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("Attic_SmartThingsUtil", "startSmartThingsFind() : Exception : " + e);
        }
    }

    /**
     * Stale data is reset before the registration job is queued, so the job starts from a cleared
     * database. The same d_2.f value is passed to the reset, the intent and enqueueWork.
     */
    public static void registerFotaType(FotaDeviceInfo registerType) {
        Logger2.debug("register type: " + registerType);
        if (FotaUtils.hasStaleData()) {
            Logger2.verbose("DB might be not cleared before register, so reset");
            FotaUtils.resetDatabase(com.bumptech.glide.d_2.f);
        }
        Intent intent = new Intent(com.bumptech.glide.d_2.f, FotaRegisterJobIntentService.class);
        // Flag 32 is FLAG_INCLUDE_STOPPED_PACKAGES.
        intent.addFlags(32);
        intent.putExtra("registerType", registerType);
        // The fixed job id from UpdateJobHelper.registerJob means repeated calls queue work under
        // one job rather than separate ones.
        JobIntentService.enqueueWork(com.bumptech.glide.d_2.f, FotaRegisterJobIntentService.class, UpdateJobHelper.registerJob.jobId, intent);
    }

    /**
     * For an UNSPECIFIED spec, or an AT_MOST or EXACTLY spec whose size is at least the responsive
     * width, this returns EXACTLY at that width. Otherwise, or when no responsive width applies,
     * the spec is returned unchanged. For example, with a width of 1000 px, AT_MOST 1200 becomes
     * EXACTLY 1000, while AT_MOST 800 stays as it is.
     */
    public static int applyResponsiveMeasureSpec(int i, Configuration configuration) {
        Integer responsiveWidth = calcResponsiveWidth(configuration);
        if (responsiveWidth != null) {
            int intValue = responsiveWidth.intValue();
            int mode = View.MeasureSpec.getMode(i);
            int size = View.MeasureSpec.getSize(i);
            // Integer.MIN_VALUE is AT_MOST, 0 is UNSPECIFIED and 1073741824 is EXACTLY, so an
            // AT_MOST spec skips to the size check below.
            if (mode != Integer.MIN_VALUE) {
                if (mode == 0) {
                    return View.MeasureSpec.makeMeasureSpec(intValue, 1073741824);
                }
                if (mode != 1073741824) {
                    return i;
                }
            }
            if (size >= intValue) {
                return View.MeasureSpec.makeMeasureSpec(intValue, 1073741824);
            }
        }
        return i;
    }

    /**
     * Converts a percentage of the screen width in dp to pixels using densityDpi/160. At 960 dp or
     * wider it takes 81.5%; for example, 1000 dp at 320 dpi gives 815 dp, which is 1630 px. From
     * 589 dp wide with a height over 411 dp it takes 86%; for example, 600 dp at 320 dpi gives
     * 1032 px. Anything else returns null. The cast truncates the result.
     */
    public static Integer calcResponsiveWidth(Configuration configuration) {
        int i = configuration.screenWidthDp;
        int i2 = configuration.screenHeightDp;
        int i3 = configuration.densityDpi;
        Integer num = null;
        if (i >= 960) {
            num = Integer.valueOf((int) (i * 81.5f / 100.0f * i3 / 160.0f));
        } else if (i >= 589 && i2 > 411) {
            num = Integer.valueOf((int) (i * 86.0f / 100.0f * i3 / 160.0f));
        }
        DeviceUtils.logInfo("Attic_ResponsiveWidthUtil",
                new StringBuilder("calcResponsiveWidth() : screenWidthDp = ").append(i).append(" (").append(i3).append("), result = ")
                        .append(num).toString());
        return num;
    }

}
