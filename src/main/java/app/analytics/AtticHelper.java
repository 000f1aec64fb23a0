/*
 * Gathers static helpers around a SharedPreferences layer: getValue and putValue open the file
 * named by the lowercased prefName, and the device-scoped wrappers use the file named by the last
 * Bluetooth address, which is stored under launch_activity.last_bt_address in the "manager" file.
 * Other helpers read locale, theme and system settings, handle firmware-update retry and abort,
 * blend colors in linear light, compute RecyclerView scrollbar metrics, fetch a messaging token
 * and build the shared HitSender. Instances supply drag callbacks; the abstract ones must be
 * implemented, the rest default to 0 or doing nothing.
 */
package app.analytics;


import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.welveza.ui.progress.XUIProgressActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.Application;

import fcm.FcmException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import firmware.FirmwareVersions;

import interpolation.FloatInterpolator;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.FutureResultListener;

import app.log2.Logger2;

import filecheck.FileCheckHelper;

import app.devicemanager.DmExecuteStarter;

import app.sync.InitType;
import app.sync.EventType;

import policy.PolicyManager;

import app.notification.NotificationUtils;
import account.profile.BaseSettingsPage;

import app.fota.FotaUtils;

import app.log.DeviceUtils;

import app.sync.auth.IntHolder;
import app.sync.auth.AuthUtils;

import app.accessory.auth.AddressFormatter;

import debug.DebugLog;

import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationId;

import config.HitConfig;

import althit.AltHitSender;

import defaulthit.DefaultHitSender;

public abstract class AtticHelper {

    /**
     * Set once by createHitSender and then returned to every later caller, whatever context, type
     * or config they pass.
     */
    public static HitSender hitSender;

    /**
     * One shared thread that runs the token task's completion listener for every getFcmToken call.
     */
    private static final ExecutorService FCM_TOKEN_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Default hooks return 0 or do nothing, so subclasses override only those they need.
     */
    public int getViewOffset(View view) {
        return 0;
    }

    public abstract int clampHorizontal(View view, int position);

    public abstract int clampVertical(View view, int position);

    public int getSwipeRange() {
        return 0;
    }

    public void onEdgeDrag(int edgeFlags, int pointerId) {
    }

    public abstract boolean canCapture(View view, int pointerId);

    public void onDragStopped() {
    }

    public abstract void onScrollTargetChanged(String target);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float velocityX, float velocityY);

    public abstract void onViewStateChanged(int state);

    public void onViewCaptured(View view, int pointerId) {
    }

    public static void logDebug(String tag, String format, Object arg) {
        String fullTag = "TRuntime.".concat(tag);
        // Level 3 is Log.DEBUG; checking it first means String.format runs only when debug output
        // for the prefixed tag is enabled.
        if (Log.isLoggable(fullTag, 3)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message, Exception exception) {
        String fullTag = "TRuntime.".concat(tag);
        // Level 6 is Log.ERROR.
        if (Log.isLoggable(fullTag, 6)) {
            Log.e(fullTag, message, exception);
        }
    }

    /**
     * Reads through getValue with logging on; a missing key or a null prefName gives defValue,
     * which comes first in the argument list.
     */
    public static long getLong(long defValue, String key, String prefName) {
        Long value = (Long) getValue(key, Long.class, prefName, false);
        return value == null ? defValue : value.longValue();
    }

    /**
     * True only under a Japanese default locale and when the first character lies in the inclusive
     * range 'ぁ'..'ゞ'; null or empty text gives false.
     */
    public static boolean startsWithHiragana(String text) {
        if (text == null || text.length() == 0 || !Locale.getDefault().getLanguage().equals("ja")) {
            return false;
        }
        char first = text.charAt(0);
        if ('ぁ' > first || first > 'ゞ') {
            return false;
        }
        return true;
    }

    /**
     * Any Japanese locale counts, but Chinese only with country CN, so zh_TW gives false.
     */
    public static boolean isJapaneseOrChinese() {
        return Locale.getDefault().getLanguage().equals("ja") || (Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("CN"));
    }

    public static boolean isLightTheme(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        // If the theme does not define the attribute, value.data stays 0 and the result is false.
        return value.data != 0;
    }

    /**
     * getString logs the read and getStringQuietly skips the debug log; both give defValue when
     * the key is absent or prefName is null.
     */
    public static String getString(String key, String defValue, String prefName) {
        String value = (String) getValue(key, String.class, prefName, false);
        return value != null ? value : defValue;
    }

    public static String getStringQuietly(String key, String defValue, String prefName) {
        String value = (String) getValue(key, String.class, prefName, true);
        return value != null ? value : defValue;
    }

    /**
     * Null until an address has been stored; the device-scoped helpers then return defaults and
     * skip writes.
     */
    public static String getLastBtAddress() {
        return getString("launch_activity.last_bt_address", null, "manager");
    }

    /**
     * True when the earbuds give the name's size in bytes in their Bluetooth metadata; their name
     * is then limited in bytes, not in characters.
     */
    public static boolean isMetadataSupported(BluetoothDevice device) {
        // Any value below 1 from readDeviceMetadataByte, including -1, counts as unsupported.
        return DeviceUtils.readDeviceMetadataByte(device) >= 1;
    }

    /**
     * With no stored address, getValue logs an error for the null name and defValue is returned.
     */
    public static String getDeviceString(String key, String defValue) {
        return getString(key, defValue, getLastBtAddress());
    }

    public static String getDeviceStringQuietly(String key) {
        return getStringQuietly(key, null, getLastBtAddress());
    }

    /**
     * Returns null when prefName is null, the key is absent, or type is none of the five handled
     * classes; callers cast the result to the type they asked for.
     */
    public static Object getValue(String key, Class type, String prefName, boolean quiet) {
        Object value = null;
        if (prefName == null) {
            Log.e("Attic_Preferences", "[null." + key + "] null - failed!");
            return null;
        }
        String lowerCase = prefName.toLowerCase();
        // Lowercasing makes "AA:BB" and "aa:bb" share one file; mode 4 is
        // Context.MODE_MULTI_PROCESS, the mode every read and write here uses.
        SharedPreferences sharedPreferences = Application.instance.getSharedPreferences(lowerCase, 4);
        // The contains check keeps an absent key null instead of turning it into the getters' 0 or
        // false, so callers can apply their own defaults.
        if (sharedPreferences.contains(key)) {
            if (type == String.class) {
                value = sharedPreferences.getString(key, null);
            } else if (type == Integer.class) {
                value = Integer.valueOf(sharedPreferences.getInt(key, 0));
            } else if (type == Boolean.class) {
                value = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
            } else if (type == Long.class) {
                value = Long.valueOf(sharedPreferences.getLong(key, 0));
            } else if (type == Float.class) {
                value = Float.valueOf(sharedPreferences.getFloat(key, 0.0f));
            }
        }
        // The file name and the value both pass through describeValue before being logged.
        if (!quiet) {
            DeviceUtils.logDebugForSamsung("Attic_Preferences", "[" + describeValue(lowerCase) + "." + key + "] " + describeValue(value));
        }
        return value;
    }

    /**
     * Blocks the calling thread for up to 30 seconds while waiting for the token.
     */
    public static String getFcmToken() throws FcmException {
        try {
            CompletableFuture future = new CompletableFuture<>();
            // The library's token task; the listener completes the future from a shared
            // single-thread executor, so the get below does not depend on the calling thread's
            // looper.
            com.google.android.gms.tasks.Task<String> task = FirebaseMessaging.getInstance().getToken();
            task.addOnCompleteListener(FCM_TOKEN_EXECUTOR, new FutureResultListener(future));
            // A timeout, an interruption or a failed task surfaces here as an exception and ends
            // in the catch below.
            String token = (String) future.get(30L, TimeUnit.SECONDS);
            // An empty or null token also counts as a failure.
            if (TextUtils.isEmpty(token)) {
                throw new FcmException("FCM_UNKNOWN_ERROR");
            }
            return token;
        } catch (Exception e) {
            // This also catches the FcmException thrown just above, so every failure reaches the
            // caller as FcmException("FCM_UNKNOWN_ERROR") with the underlying exception as its
            // cause.
            throw new FcmException("FCM_UNKNOWN_ERROR", e);
        }
    }

    /**
     * Does nothing when no last address is stored; putDeviceInt, putDeviceLong and putDeviceString
     * behave the same way.
     */
    public static void putDeviceBoolean(String key, Boolean value) {
        String address = getLastBtAddress();
        if (address == null) {
            return;
        }
        putValue(key, value, address, false);
    }

    /**
     * Writes go through apply, so they are asynchronous. A null value removes the key, and a value
     * of any type other than String, Integer, Boolean, Long or Float writes nothing, although the
     * file name is still registered and the put is still logged.
     */
    public static void putValue(String key, Object value, String prefName, boolean quiet) {
        if (prefName == null) {
            if (!quiet) {
                Log.e("Attic_Preferences", "[null." + key + "] put(" + describeValue(value) + ") failed!");
            }
            return;
        }
        String lowerCase = prefName.toLowerCase();
        if (lowerCase != null) {
            // Remember every preference file name that has been written
            SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("preference_name_list", 4);
            // Each name is registered once; later writes to the same file skip this edit.
            if (!sharedPreferences.contains(lowerCase)) {
                sharedPreferences.edit().putBoolean(lowerCase, true).apply();
            }
            SharedPreferences.Editor edit = Application.instance.getSharedPreferences(lowerCase, 4).edit();
            if (value == null) {
                edit.remove(key);
            } else if (value instanceof String) {
                edit.putString(key, (String) value);
            } else if (value instanceof Integer) {
                edit.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                edit.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Long) {
                edit.putLong(key, ((Long) value).longValue());
            } else if (value instanceof Float) {
                edit.putFloat(key, ((Float) value).floatValue());
            }
            edit.apply();
            if (!quiet) {
                DeviceUtils.logDebugForSamsung("Attic_Preferences", "[" + describeValue(lowerCase) + "." + key + "] put(" + describeValue(value) + ")");
                return;
            }
            return;
        }
        throw new RuntimeException("preferenceName == null");
    }

    public static void putDeviceInt(String key, Integer value) {
        String address = getLastBtAddress();
        if (address == null) {
            return;
        }
        putValue(key, value, address, false);
    }

    public static void putDeviceLong(String key, Long value) {
        String address = getLastBtAddress();
        if (address == null) {
            return;
        }
        putValue(key, value, address, false);
    }

    public static void putDeviceString(String key, String value) {
        String address = getLastBtAddress();
        if (address == null) {
            return;
        }
        putValue(key, value, address, false);
    }

    /**
     * Unlike putValue, this adds no entry to preference_name_list and logs nothing on success.
     */
    public static void removeValue(String key, String prefName) {
        if (prefName == null) {
            Log.e("Attic_Preferences", "[null." + key + "] null - failed!");
            return;
        }
        String lowerCase = prefName.toLowerCase();
        SharedPreferences.Editor edit = Application.instance.getSharedPreferences(lowerCase, 4).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Null gives the string "null"; any other value is converted with toString and then formatted
     * by AddressFormatter.format before it reaches a log.
     */
    public static String describeValue(Object value) {
        Pattern pattern = AddressFormatter.PATTERN;
        return value != null ? AddressFormatter.format(value.toString()) : "null";
    }

    /**
     * Reads the system setting "pinned_edge_width"; if it has never been set, getInt throws and 0
     * is returned.
     */
    public static int getEdgeWidth(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), "pinned_edge_width");
        } catch (Settings.SettingNotFoundException e) {
            Log.w("SeslDisplayUtils", "Failed get EdgeWidth " + e.toString());
            return 0;
        }
    }

    /**
     * Only a stored value of exactly 1 counts; a missing setting defaults to 0, and any error is
     * logged and treated as false.
     */
    public static boolean isPanelMode(Context context) {
        try {
            if (Settings.System.getInt(context.getContentResolver(), "panel_mode", 0) == 1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.w("SeslDisplayUtils", "Failed get panel mode " + e.toString());
            return false;
        }
    }

    /**
     * Reads a secure setting where a missing value counts as 0, so only an explicit 1 gives true.
     */
    public static boolean isShopDemo(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "shopdemo", 0) == 1;
    }

    public static boolean supportsMetadata(BluetoothDevice bluetoothDevice) {
        try {
            // Without this method on BluetoothDevice the result is false and no metadata is read;
            // with it, any value other than -1 means support.
            BluetoothDevice.class.getMethod("semGetMetadata", new Class[]{byte[].class});
        } catch (NoSuchMethodException e) {
            Log.w("MetadataBluetoothDevice", "isSupport() : " + e);
            return false;
        }
        return DeviceUtils.readDeviceMetadataByte(bluetoothDevice) != -1;
    }

    public static void checkFotaRetry() {
        Logger2.d("");
        Logger2.d("");
        // When update state is 0, download result is 0 and pending state is 1, the file-check
        // results and files are cleared and the download result is written back as 0.
        if (FirmwareVersions.getUpdateState() == 0 && FirmwareVersions.getDownloadTaskResult() == 0 && FirmwareVersions.getPendingState() == 1) {
            FileCheckHelper.clearCheckResult();
            FileCheckHelper.clearCheckFiles();
            FirmwareVersions.setDownloadTaskResult(0);
        } else if (FirmwareVersions.getUpdateState() == 2 && FirmwareVersions.getLowBatteryRetry() != 0) {
            // Reached only when update state is 2 and a low-battery retry is recorded; it starts a
            // device-management session of pull type.
            Logger2.d("Low Battery Retry - File check");
            DmExecuteStarter.createStarter(InitType.INIT_TYPE_PULL).execute();
        }
    }

    /**
     * The listed exception types are passed on as they are. Anything else is wrapped in UndeliverableException
     * with an explanatory message before it reaches the current thread's handler.
     */
    public static void reportUncaughtError(Throwable error) {
        Throwable reported;
        if (!(error instanceof io.reactivex.exceptions.OnErrorNotImplementedException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof io.reactivex.exceptions.CompositeException)) {
            // The library's exception carries the explanation ("The exception could not be delivered
            // to the consumer ...") with the error as its cause.
            reported = new io.reactivex.exceptions.UndeliverableException(error);
        } else {
            reported = error;
        }
        // The error is printed and then handed to the current thread's handler instead of being
        // thrown.
        reported.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
    }

    /**
     * Mutates the passed list by inserting, at index 0, a ValueAnimator that changes nothing and
     * lasts until the latest child ends. For example, children with delay 100 and duration 300 and
     * with delay 0 and duration 250 give 400 ms.
     */
    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, ArrayList animators) {
        int size = animators.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            // The start delay counts because a child plays within the set only after its delay.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Placeholder animator that keeps the set running for the longest child
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        animators.add(0, placeholder);
        animatorSet.playTogether(animators);
    }

    public static float srgbToLinear(float value) {
        // Both functions take channels in 0..1, and their thresholds match (0.04045 / 12.92 ≈
        // 0.00313), so the two pieces invert each other: 0.5 becomes about 0.214 here, and
        // linearToSrgb(0.214) gives back about 0.5.
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    public static float linearToSrgb(float value) {
        return value <= 0.0031308f ? value * 12.92f : (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Arguments run start, fraction, end; each channel is read with shift-and-mask, so a negative
     * int (alpha of 128 or more) still yields 0..255.
     */
    public static int blendArgb(int startColor, float fraction, int endColor) {
        // Equal colors return early without any conversion.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha stays in plain 0..1, while red, green and blue are converted to linear light. Each
        // channel is then passed with the fraction to FloatInterpolator.interpolate and converted
        // back.
        float startAlpha = ((float) ((startColor >> 24) & 255)) / 255.0f;
        float startRed = srgbToLinear(((float) ((startColor >> 16) & 255)) / 255.0f);
        float startGreen = srgbToLinear(((float) ((startColor >> 8) & 255)) / 255.0f);
        float startBlue = srgbToLinear(((float) (startColor & 255)) / 255.0f);
        float endRed = srgbToLinear(((float) ((endColor >> 16) & 255)) / 255.0f);
        float endGreen = srgbToLinear(((float) ((endColor >> 8) & 255)) / 255.0f);
        float endBlue = srgbToLinear(((float) (endColor & 255)) / 255.0f);
        float alpha = FloatInterpolator.interpolate(((float) ((endColor >> 24) & 255)) / 255.0f, startAlpha, fraction, startAlpha);
        float red = FloatInterpolator.interpolate(endRed, startRed, fraction, startRed);
        float green = FloatInterpolator.interpolate(endGreen, startGreen, fraction, startGreen);
        float blue = FloatInterpolator.interpolate(endBlue, startBlue, fraction, startBlue);
        float redValue = linearToSrgb(red) * 255.0f;
        float greenValue = linearToSrgb(green) * 255.0f;
        float blueValue = linearToSrgb(blue) * 255.0f;
        // Packs the result as alpha<<24 | red<<16 | green<<8 | blue; for example alpha 1.0, red
        // 1.0, green 0 and blue 0 give 0xFFFF0000.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int colorBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | colorBits;
    }

    /**
     * Any Throwable from the call or from the null check is passed to ExceptionHelper.wrapOrThrow,
     * and whatever it returns is thrown.
     */
    public static t7.c callRequireNonNull(Callable callable) {
        try {
            Object result = callable.call();
            // The cast below is inside the try, so a ClassCastException also goes to wrapOrThrow.
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return (t7.c) result;
        } catch (Throwable th) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero passes; only negative values throw, and with no message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Removes the progress activity, then either aborts the device-management session or resets
     * notifications, depending on the stored download result.
     */
    public static void handleDownloadAbort() {
        Logger2.d("");
        String name = XUIProgressActivity.class.getName();
        PolicyManager.activityManager.removeActivity(name);
        // Results up to 10 reset the stored result to 0 and send an abort event carrying 241;
        // higher results fall through to the notification cleanup.
        if (FirmwareVersions.getDownloadTaskResult() <= 10) {
            FirmwareVersions.setDownloadTaskResult(0);
            IntHolder wrapInt = AuthUtils.wrapInt(241);
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_ABORT, wrapInt);
            return;
        }
        FotaUtils.setBadgeCount(0);
        IndicatorType[] indicatorTypeArr = {IndicatorType.XUI_INDICATOR_DOWNLOAD_PROGRESS, IndicatorType.XUI_INDICATOR_NONE};
        // With accessory type 1, notifications showing the copy-failed indicator are kept instead
        // of those with no indicator.
        if (FotaUtils.getAccessoryTypeFromPrefs(com.bumptech.glide.d_2.f) == 1) {
            indicatorTypeArr[1] = IndicatorType.XUI_INDICATOR_COPY_FAILED;
        }
        Logger2.d("");
        Logger2.d("");
        // Cancel every notification except those showing one of the kept indicators
        for (NotificationId notificationId : NotificationId.values()) {
            // The NONE id is skipped, and so is any notification whose indicator is download
            // progress or the second kept type.
            if (notificationId != NotificationId.XDM_NOTIFICATION_ID_NONE && indicatorTypeArr[0] != notificationId.getIndicator() && indicatorTypeArr[1] != notificationId.getIndicator()) {
                BaseSettingsPage.cancelNotification(notificationId);
            }
        }
    }

    public static int getStyledResourceId(Context context, int attr) {
        // Looks the attribute up in the platform Animation_Activity style; -1 means the style
        // defines none.
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        // The TypedArray must be recycled after the read, which is why the id is held in a local
        // first.
        array.recycle();
        return resourceId;
    }

    /**
     * Unlike the other helpers, a null address throws instead of logging. The whole file is
     * emptied asynchronously, and its name stays in preference_name_list.
     */
    public static void clearPreferences(String address) {
        if (address == null) {
            throw new RuntimeException("targetAddress == null");
        }
        String lowerCase = address.toLowerCase();
        DebugLog.logWithValue("clearSharedPreferences() : ", lowerCase, "Attic_Preferences");
        Application.instance.getSharedPreferences(lowerCase, 4).edit().clear().apply();
    }

    public static int scrollExtent(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild, androidx.recyclerview.widget.a_2 layoutManager, boolean smoothScrollbar) {
        // All three scroll helpers return 0 when the layout has no children, the state has no
        // items or either edge child is null.
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            // Without smooth scrolling the extent is an item count: a_2.O values of 3 and 7 give
            // |3 − 7| + 1 = 5.
            return Math.abs(androidx.recyclerview.widget.a_2.O(startChild) - androidx.recyclerview.widget.a_2.O(endChild)) + 1;
        }
        // With smooth scrolling it is the pixel span from the start child's decorated start to the
        // end child's decorated end, capped at the total space.
        int extend = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild);
        return Math.min(orientation.getTotalSpace(), extend);
    }

    public static int scrollOffset(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild, androidx.recyclerview.widget.a_2 layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        int minPosition = Math.min(androidx.recyclerview.widget.a_2.O(startChild), androidx.recyclerview.widget.a_2.O(endChild));
        int maxPosition = Math.max(androidx.recyclerview.widget.a_2.O(startChild), androidx.recyclerview.widget.a_2.O(endChild));
        // The count of items before the visible ones is taken from the near end. With 20 items and
        // a_2.O values of 3 and 7, it is 3 normally and 20 − 7 − 1 = 12 in a reverse layout.
        int itemsBefore = reverseLayout ? Math.max(0, state.getItemCount() - maxPosition - 1) : Math.max(0, minPosition);
        if (!smoothScrollbar) {
            return itemsBefore;
        }
        // Scales that count by the average item size and adds how far the start child sits past
        // the padding. A 500 px span over 5 items is 100 per item, so 3 items give 300; a start
        // child at −40 with padding 0 adds 40, giving 340.
        return Math.round(itemsBefore * ((float) Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
                / (Math.abs(androidx.recyclerview.widget.a_2.O(startChild) - androidx.recyclerview.widget.a_2.O(endChild)) + 1))
                + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(startChild)));
    }

    public static int scrollRange(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild, androidx.recyclerview.widget.a_2 layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            // Without smooth scrolling the range is simply the item count.
            return state.getItemCount();
        }
        // Otherwise it is the average item size times the item count: 100 px per item and 20 items
        // give 2000. The cast truncates rather than rounds.
        return (int) ((float) (orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)) / (Math.abs(androidx.recyclerview.widget.a_2.O(startChild) - androidx.recyclerview.widget.a_2.O(endChild)) + 1) * state.getItemCount());
    }

    /**
     * Characters outside the hiragana range pass through unchanged, so "かナ1" becomes "カナ1".
     */
    public static String hiraganaToKatakana(String text) {
        int converted;
        StringBuilder sb = new StringBuilder();
        // text must be non-null and non-empty, because this call throws on an empty string before
        // the loop runs.
        text.charAt(0);
        for (int i = 0; i < text.length(); i++) {
            char current = text.charAt(i);
            // Hiragana block shifted by 96 lands on the matching katakana
            if (12353 <= current && current <= 12446) {
                converted = current + '`';
            } else {
                converted = current;
            }
            sb.append((char) converted);
        }
        DeviceUtils.logSearchInfo("Attic_JapaneseCharacter", "convert " + text + "to " + sb.toString());
        return sb.toString();
    }

    /**
     * Uses double-checked locking on the class. Type 0 builds a DefaultHitSender and type 2 or 3
     * an AltHitSender; any other type leaves hitSender null, so null is returned and a later call
     * can still create one.
     */
    public static HitSender createHitSender(Context context, int type, HitConfig hitConfig) {
        if (hitSender == null) {
            synchronized (AtticHelper.class) {
                if (hitSender == null) {
                    if (type != 0) {
                        if (type == 2 || type == 3) {
                            hitSender = new AltHitSender(context, hitConfig);
                        }
                    } else {
                        hitSender = new DefaultHitSender(context, hitConfig);
                    }
                }
            }
        }
        // Once a sender exists, later calls return it and ignore their arguments.
        return hitSender;
    }

    public static boolean readBoolean(String key, String prefName, boolean defValue) {
        // Follows the same read path as getLong with logging on; here defValue comes last.
        Boolean value = (Boolean) getValue(key, Boolean.class, prefName, false);
        return value == null ? defValue : value.booleanValue();
    }

    public static boolean getBooleanOr(String key, boolean defValue) {
        // Reads from the file of the last Bluetooth address and returns defValue when none is
        // stored.
        return readBoolean(key, getLastBtAddress(), defValue);
    }

    public static int getStylusDefaultType() {
        Object value;
        // Reads the stylus pointer type by reflection on android.view.PointerIcon. On API 29 and
        // later it invokes a static declared method with a "hidden_" prefix; on earlier versions
        // it reads a public static field. A lookup miss or a non-Integer result falls back to the
        // constant returned at the end.
        if (Build.VERSION.SDK_INT >= 29) {
            Method findDeclaredMethodByName = DeviceUtils.findDeclaredMethodByName("android.view.PointerIcon", "hidden_SEM_TYPE_STYLUS_DEFAULT");
            value = findDeclaredMethodByName != null ? DeviceUtils.invokeMethodSafely(null, findDeclaredMethodByName) : null;
        } else {
            Field findPublicFieldByClassName = DeviceUtils.findPublicFieldByName("android.view.PointerIcon", "SEM_TYPE_STYLUS_DEFAULT");
            value = findPublicFieldByClassName != null ? DeviceUtils.getFieldValue(null, findPublicFieldByClassName) : null;
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        return 1;
    }

    public static int getStylusMoreType() {
        Object value;
        // Uses the same lookup as getStylusDefaultType with its own fallback constant, as do the
        // next two getters.
        if (Build.VERSION.SDK_INT >= 29) {
            Method findDeclaredMethodByName = DeviceUtils.findDeclaredMethodByName("android.view.PointerIcon", "hidden_SEM_TYPE_STYLUS_MORE");
            value = findDeclaredMethodByName != null ? DeviceUtils.invokeMethodSafely(null, findDeclaredMethodByName) : null;
        } else {
            Field findPublicFieldByClassName = DeviceUtils.findPublicFieldByName("android.view.PointerIcon", "SEM_TYPE_STYLUS_MORE");
            value = findPublicFieldByClassName != null ? DeviceUtils.getFieldValue(null, findPublicFieldByClassName) : null;
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        return 20010;
    }

    public static int getStylusPenSelectType() {
        Object value;
        if (Build.VERSION.SDK_INT >= 29) {
            Method findDeclaredMethodByName = DeviceUtils.findDeclaredMethodByName("android.view.PointerIcon", "hidden_SEM_TYPE_STYLUS_PEN_SELECT");
            value = findDeclaredMethodByName != null ? DeviceUtils.invokeMethodSafely(null, findDeclaredMethodByName) : null;
        } else {
            Field findPublicFieldByClassName = DeviceUtils.findPublicFieldByName("android.view.PointerIcon", "SEM_TYPE_STYLUS_PEN_SELECT");
            value = findPublicFieldByClassName != null ? DeviceUtils.getFieldValue(null, findPublicFieldByClassName) : null;
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        return 21;
    }

    public static int getStylusScrollDownType() {
        Object value;
        if (Build.VERSION.SDK_INT >= 29) {
            Method findDeclaredMethodByName = DeviceUtils.findDeclaredMethodByName("android.view.PointerIcon", "hidden_SEM_TYPE_STYLUS_SCROLL_DOWN");
            value = findDeclaredMethodByName != null ? DeviceUtils.invokeMethodSafely(null, findDeclaredMethodByName) : null;
        } else {
            Field findPublicFieldByClassName = DeviceUtils.findPublicFieldByName("android.view.PointerIcon", "SEM_TYPE_STYLUS_SCROLL_DOWN");
            value = findPublicFieldByClassName != null ? DeviceUtils.getFieldValue(null, findPublicFieldByClassName) : null;
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        return 15;
    }

    public static int getStylusScrollUpType() {
        Object value;
        if (Build.VERSION.SDK_INT >= 29) {
            Method findDeclaredMethodByName = DeviceUtils.findDeclaredMethodByName("android.view.PointerIcon", "hidden_SEM_TYPE_STYLUS_SCROLL_UP");
            value = findDeclaredMethodByName != null ? DeviceUtils.invokeMethodSafely(null, findDeclaredMethodByName) : null;
        } else {
            Field findPublicFieldByClassName = DeviceUtils.findPublicFieldByName("android.view.PointerIcon", "SEM_TYPE_STYLUS_SCROLL_UP");
            value = findPublicFieldByClassName != null ? DeviceUtils.getFieldValue(null, findPublicFieldByClassName) : null;
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        return 11;
    }

    public static int getIntPref(int defValue, String key) {
        // Reads an int from the last Bluetooth address's file; unlike most helpers, defValue comes
        // first.
        Integer value = (Integer) getValue(key, Integer.class, getLastBtAddress(), false);
        return value == null ? defValue : value.intValue();
    }
}
