/*
 * Collects unrelated static helpers behind two abstract methods. Several of them store or read
 * firmware-update flags in per-device preferences keyed by the last Bluetooth address; others tint
 * drawables, replace toasts, build integer ranges, write log lines under one shared tag, parse a
 * media-type string, probe image headers through a list of parsers, and resolve an activity's
 * parent from manifest data. The largest, t, registers an unlock receiver, starts the DM task
 * threads, prepares the database and log files once, then connects the main manager and
 * unregisters the receiver. Static field d holds the toast currently shown by J, and M and t read
 * the application context in f.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import http.RegisterInfo;

import com.bumptech.glide.load.ImageHeaderParser;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import fota.FotaController;
import androidx.appcompat.widget.TintTypedArray;
import app.attic.search.SearchDatabaseHelper;
import com.bumptech.glide.util.ByteBufferUtil;
import app.util.Preconditions;
import app.sync.SyncNodeNames;
import app.log.DeviceUtils;
import app.dm.session.DmCommandHandler;
import dmcommand.InstallationHandler;
import fota.AccessoryInfo;
import fota.ConnectionSettings;
import fota.ProfileInfo;
import fota.FotaManager;
import dmevent.DmEventHandler;
import app.log2.Logger2;
import app.devicemanager.DmExecuteStarter;
import accessory.link.AppHelper;
import accessory.link.DeviceState;
import dmtask.DmTask;
import accessory.dm.DmEventTask;
import app.icon.DrawableTintCompat;
import app.fota2.FotaMainManager;
import fota.state.FotaState;
import logfile.LogConfig;
import logfile.LogFileSet;
import logfile.LogWriter;
import logging.LogHelper;
import account.profile.BaseSettingsPage;
import app.config.ConfigOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.analytics.AtticHelper;
import app.broadcast.ProgressHolder;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import androidx.appcompat.content.res.AppCompatResources;
import threads.LabeledThreadFactory;
import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;
import unlock.UnlockReceiverHolder;
import unlock.UserUnlockReceiver;

public abstract class d_2 {
    public static String a;
    public static String b;
    public static String c_2;
    /**
     * The toast most recently shown by J, kept so the next call can cancel it first.
     */
    public static Toast d;
    public static String e = "FOTA_PROVIDER";
    /**
     * Application context read by M and t; both pass it on to other helpers, and t skips receiver
     * work while it is null.
     */
    public static Application f;

    public abstract void A(String first, String second, String third);

    public abstract void B();

    /**
     * Sends the internal "deviceConnection" event with the text "true" or "false", matching state,
     * through the application singleton.
     */
    public static void C(boolean state) {
        LogHelper.logBoolean("sendFotaBroadcast : ", "Attic_FotaUtil", state);
        com.samsung.accessory.hearablemgr.Application app = com.samsung.accessory.hearablemgr.Application.instance;
        Logger2.debug("");
        if (state) {
            UhmFwUtil.sendInternalEvent(app, "deviceConnection", "true", null);
        } else {
            UhmFwUtil.sendInternalEvent(app, "deviceConnection", "false", null);
        }
    }

    /**
     * Writes the emergency flag under the current device's address; m reads the same key, with
     * false as its default.
     */
    public static void D(Boolean value) {
        DeviceUtils.logDebugOrInfo("Attic_FotaUtil", "setEmergencyFOTAIsRunning(): " + value);
        AtticHelper.putValue("preference_fota_process.is_emergency", value, UhmFwUtil.getLastBtAddress(), false);
    }

    /**
     * Only ever clears the running flag: the value written is fixed to false.
     */
    public static void E() {
        Boolean value = Boolean.FALSE;
        DeviceUtils.logDebugOrInfo("Attic_FotaUtil", "setIsFOTA(): " + value);
        AtticHelper.putValue("preference_fota_process.is_running", value, UhmFwUtil.getLastBtAddress(), false);
    }

    public static void F(long value) {
        DeviceUtils.logDebugOrInfo("Attic_FotaUtil", "setLastDoneTime(): " + value);
        AtticHelper.putValue("preference_device_sw_version.last_done_time", value, UhmFwUtil.getLastBtAddress(), false);
    }

    public static void G(Drawable drawable, int tint) {
        DrawableTintCompat.setTint(drawable, tint);
    }

    public static void H(Drawable drawable, ColorStateList tint) {
        DrawableTintCompat.setTintList(drawable, tint);
    }

    public static void I(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableTintCompat.setTintMode(drawable, tintMode);
    }

    /**
     * Cancelling the previous toast first means a burst of calls shows only the latest message
     * instead of a queue of them. Duration 0 is Toast.LENGTH_SHORT.
     */
    public static void J(Context context, String message) {
        if (d != null) {
            d.cancel();
        }
        d = Toast.makeText(context, message, 0);
        d.show();
    }

    /**
     * Applies a new positive step and keeps the range's direction. For example, a range from 10
     * down to 1 has a negative step, so step 3 becomes -3 and the result runs 10, 7, 4, 1. A zero
     * or negative step throws.
     */
    public static IntProgression K(IntRange range, int step) {
        Preconditions.checkParameter(range, "<this>");
        if (!(step > 0)) {
            throw new IllegalArgumentException(("Step must be positive, was: " + step + ".").toString());
        }
        if (range.getStep() <= 0) {
            step = -step;
        }
        return IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), step);
    }

    /**
     * Builds a range that excludes end. L(0, 3) gives 0..2. When end is Integer.MIN_VALUE, end - 1
     * would overflow, and no int lies below it anyway, so the empty range is returned.
     */
    public static IntRange L(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, end - 1);
    }

    /**
     * True only when the roaming check is switched on, the device is roaming and Wi-Fi is not
     * connected. Any other combination gives false.
     */
    public static boolean M() {
        if (FotaState.INSTANCE.checkRoaming && BaseSettingsPage.isRoaming(f) && !BaseSettingsPage.isWifiConnected(f)) {
            Logger2.debug("Roaming & WiFi-Disconnected. return true");
            return true;
        }
        return false;
    }

    /**
     * Each accepted prefix is five characters long, so substring(5) drops it when it leads the id.
     * For example, "IMEI:123" gives "123". An id containing none of the three prefixes gives the
     * empty string.
     */
    public static String N() {
        String serialInfo = ((AccessoryInfo) new ServiceCallbacks(10).target).deviceId;
        if (!serialInfo.contains("TWID:") && !serialInfo.contains("MEID:") && !serialInfo.contains("IMEI:")) {
            return "";
        }
        return serialInfo.substring(5);
    }

    /**
     * Reads the presence marker written before an optional object: zero means null was written,
     * any other value means the creator must read the object that follows.
     */
    public static Object a(Parcel in, Parcelable.Creator creator) {
        if (in.readInt() != 0) {
            return creator.createFromParcel(in);
        }
        return null;
    }

    public static void b(String message) {
        Log.d("SamsungAnalytics605083", message);
    }

    /**
     * Prefixes the tag in brackets and then logs at debug level through b.
     */
    public static void c(String tag, String message) {
        b("[" + tag + "] " + message);
    }

    public static void d(String message) {
        Log.e("SamsungAnalytics605083", message);
    }

    /**
     * Logs only on builds whose type is not "user", so these lines never appear on release builds.
     */
    public static void e(String message) {
        if (!Build.TYPE.equals("user")) {
            Log.d("SamsungAnalytics605083", "[DEBUG ONLY] " + message);
        }
    }

    /**
     * Logs only the source's simple class name, the exception's simple class name and its message,
     * without a stack trace.
     */
    public static void f(Class source, Exception exception) {
        Log.w("SamsungAnalytics605083", "[" + source.getSimpleName() + "] " + exception.getClass().getSimpleName() + " " + exception.getMessage());
    }

    public static void g(String message) {
        Log.i("SamsungAnalytics605083", message);
    }

    /**
     * Parses a type/subtype string followed by parameters, lowercasing type and subtype with
     * Locale.US so the result does not depend on the device locale. An input with no leading
     * type/subtype match throws.
     */
    public static RegisterInfo h(String str) {
        Preconditions.checkParameter(str, "<this>");
        Matcher typeSubtype = RegisterInfo.TYPE_SUBTYPE.matcher(str);
        if (typeSubtype.lookingAt()) {
            String group = typeSubtype.group(1);
            Preconditions.checkExpression(group, "typeSubtype.group(1)");
            Locale locale = Locale.US;
            Preconditions.checkExpression(locale, "US");
            String lowerCase = group.toLowerCase(locale);
            Preconditions.checkExpression(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            String group2 = typeSubtype.group(2);
            Preconditions.checkExpression(group2, "typeSubtype.group(2)");
            String lowerCase2 = group2.toLowerCase(locale);
            Preconditions.checkExpression(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
            List<String> arrayList = new ArrayList<>();
            Matcher matcher = RegisterInfo.PARAMETER.matcher(str);
            // Each pass resumes at the end of the previous parameter match. Any remaining text
            // that does not match as a parameter throws, and the error message includes that text.
            for (int end = typeSubtype.end(); end < str.length(); end = matcher.end()) {
                matcher.region(end, str.length());
                if (matcher.lookingAt()) {
                    String group3 = matcher.group(1);
                    // Matches with no name group add nothing. Otherwise the name and value are
                    // appended in turn, so the array alternates name, value, name, value.
                    if (group3 != null) {
                        String group4 = matcher.group(2);
                        // A value missing from group 2 is taken from group 3. A value from group 2
                        // loses its surrounding single quotes only when longer than two
                        // characters: 'abc' becomes abc, while '' stays as it is.
                        if (group4 == null) {
                            group4 = matcher.group(3);
                        } else if (group4.startsWith("'") && group4.endsWith("'") && group4.length() > 2) {
                            group4 = group4.substring(1, group4.length() - 1);
                            Preconditions.checkExpression(group4, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                        arrayList.add(group3);
                        arrayList.add(group4);
                    }
                } else {
                    String substring = str.substring(end);
                    Preconditions.checkExpression(substring, "this as java.lang.String).substring(startIndex)");
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + substring + "\" for: \"" + str + "\"").toString());
                }
            }
            return new RegisterInfo(str, lowerCase, (String[]) arrayList.toArray(new String[0]));
        }
        throw new IllegalArgumentException(("No subtype found for: \"" + str + "\"").toString());
    }

    /**
     * Reads the automatic update-check setting for the current device; it defaults to false when
     * nothing is stored.
     */
    public static boolean i() {
        boolean isFotaAutomatic = AtticHelper.readBoolean("preference_check_fota_update", UhmFwUtil.getLastBtAddress(), false);
        LogHelper.logBoolean("getCheckFotaUpdate(): ", "Attic_FotaUtil", isFotaAutomatic);
        return isFotaAutomatic;
    }

    /**
     * Prefers AppCompatResources when the attribute holds a resource id. It falls back to the
     * platform lookup when the attribute is absent, the id is 0, or the compat lookup returns
     * null.
     */
    public static ColorStateList j(Context con, TypedArray typedArray, int value) {
        if (typedArray.hasValue(value)) {
            int result = typedArray.getResourceId(value, 0);
            if (result != 0) {
                ColorStateList newList = AppCompatResources.getColorStateList(con, result);
                if (newList != null) {
                    return newList;
                }
            }
        }
        return typedArray.getColorStateList(value);
    }

    /**
     * Same order as j, but the id is read from the wrapped TypedArray and the fallback goes
     * through the TintTypedArray wrapper.
     */
    public static ColorStateList k(Context context, TintTypedArray wrapper, int val) {
        TypedArray source = wrapper.getWrappedTypeArray();
        if (source.hasValue(val)) {
            int resourceId = source.getResourceId(val, 0);
            if (resourceId != 0) {
                ColorStateList result = AppCompatResources.getColorStateList(context, resourceId);
                if (result != null) {
                    return result;
                }
            }
        }
        return wrapper.getColorStateList(val);
    }

    /**
     * Drawable version of j: the compat lookup is tried first, and array.getDrawable is the
     * fallback.
     */
    public static Drawable l(Context context, TypedArray array, int id) {
        if (array.hasValue(id)) {
            int drawableId = array.getResourceId(id, 0);
            if (drawableId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(id);
    }

    public static boolean m() {
        boolean ret = AtticHelper.readBoolean("preference_fota_process.is_emergency", UhmFwUtil.getLastBtAddress(), false);
        LogHelper.logBoolean("getEmergencyFOTAIsRunning(): ", "Attic_FotaUtil", ret);
        return ret;
    }

    /**
     * Asks each parser in turn and returns the first orientation other than -1. It returns -1 for
     * a null stream, an empty list, or when no parser recognises the data.
     */
    public static int n(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a pooled buffered stream, so the reset after
        // each parser can rewind to the mark.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int length = parsers.size();
        int orientation = -1;
        for (int i = 0; i < length; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    break;
                }
            } finally {
                // Resetting in finally rewinds after every parser, including one that throws or
                // succeeds, so no parser sees bytes consumed by an earlier one.
                is.reset();
            }
        }
        return orientation;
    }

    /**
     * Tries the platform's parent intent first, then falls back to manifest lookup through q. If
     * the activity's own component cannot be found, an IllegalArgumentException is thrown. If the
     * declared parent cannot be found, the error is logged and null is returned.
     */
    public static Intent o(Activity activity) {
        Intent result = activity.getParentActivityIntent();
        if (result != null) {
            return result;
        }
        String parentActivity;
        try {
            parentActivity = q(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activity, parentActivity);
        try {
            // A parent that declares no parent of its own is treated as a main activity; otherwise
            // a plain component intent is built.
            if (q(activity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
            return null;
        }
    }

    /**
     * Same resolution as o, for any component. The parent is placed in the component's package,
     * and a missing component throws NameNotFoundException to the caller.
     */
    public static Intent p(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivity = q(context, componentName);
        if (parentActivity == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivity);
        if (q(context, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    /**
     * The manifest attribute parentActivityName wins; otherwise the meta-data key is read, and an
     * absent meta-data bundle or key gives null.
     */
    public static String q(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ActivityInfo info = pm.getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        } else if (info.metaData == null) {
            return null;
        } else {
            String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentActivity == null) {
                return null;
            }
            // A leading dot marks a name relative to the package: ".Main" in package "a.b" becomes
            // "a.b.Main".
            if (parentActivity.charAt(0) != '.') {
                return parentActivity;
            }
            return context.getPackageName() + parentActivity;
        }
    }

    /**
     * Type counterpart of n: it uses the same marking and reset-after-each-parser order, and the
     * first type other than UNKNOWN wins.
     */
    public static ImageHeaderParser.ImageType r(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool response) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, response);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType imageType = list.get(i).getType(inputStream);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * ByteBuffer counterpart of r: the buffer is rewound after every parser instead of resetting a
     * stream, and a null buffer gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType s(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType imageType = list.get(i).getType(byteBuffer);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static void t() {
        // Stays true unless database setup below fails; the outcome is stored in
        // DmExecuteStarter.databaseReady.
        boolean initialized = true;
        UnlockReceiverHolder holder = UnlockReceiverHolder.instance;
        Context applicationContext = f;
        Logger2.debug("");
        if (applicationContext == null) {
            Logger2.warn("context is null");
        } else {
            // The receiver is created once and reused from the holder. Every early return below
            // leaves it registered; only a run that reaches the manager connection unregisters it.
            if (holder.receiver == null) {
                holder.receiver = new UserUnlockReceiver();
            }
            try {
                String[] actions = {"android.intent.action.USER_UNLOCKED"};
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(actions[0]);
                applicationContext.registerReceiver(holder.receiver, intentFilter);
            } catch (Exception e) {
                Logger2.error(e.toString());
            }
        }
        if (FotaController.instance == null) {
            Logger2.error("AccessoryController is null. Do nothing.");
            return;
        }
        if (!DmExecuteStarter.isDeviceUnlocked(f)) {
            Logger2.warn("Device is locked, do nothing");
            return;
        }
        Object obj = SearchDatabaseHelper.lock;
        new SearchDatabaseHelper(f, 2);
        FotaState jVar = FotaState.INSTANCE;
        // The DM task is built once and cached in FotaState. Its command handler, installation
        // handler and state holder are wired here, and the installation handler is given the
        // command handler's config.
        if (jVar.dmTask == null) {
            DmTask hVar = new DmTask();
            hVar.initialized = false;
            hVar.handler = null;
            hVar.stateHolder = null;
            new Thread(hVar, "THR:XDMTask").start();
            if (!hVar.initialized) {
                DmCommandHandler commandHandler = new DmCommandHandler();
                hVar.handler = commandHandler;
                commandHandler.installationHandler = new InstallationHandler();
                DeviceState deviceState = new DeviceState(1);
                hVar.stateHolder = deviceState;
                deviceState.handler = new DmEventHandler(1);
                DmCommandHandler handler = (DmCommandHandler) hVar.handler;
                handler.installationHandler.config = handler.config;
                hVar.initialized = true;
            }
            jVar.dmTask = hVar;
        }
        if (jVar.uiTask == null) {
            DmEventTask jVar2 = new DmEventTask(8);
            // DmEventTask.started is static, so the UI thread starts at most once per process, even
            // if uiTask is later cleared.
            if (!DmEventTask.started) {
                ProgressHolder.state.addListener(new ConfigOptions(3, 1));
                new Thread(jVar2, "THR:XDMUITask").start();
                DmEventTask.started = true;
            }
            jVar.uiTask = jVar2;
        }
        // Database and log setup runs only until it succeeds once. After databaseReady becomes
        // true, later calls go straight to connecting.
        if (!DmExecuteStarter.databaseReady) {
            FotaManager.initSlots();
            NoiseControlUtil.initFotaDirPath();
            Context logContext = f;
            if (logContext != null) {
                // Two rotating log files in the app's private "log" directory
                LogFileSet fileSet = new LogFileSet();
                ArrayList<String> paths = new ArrayList<>();
                File dir = logContext.getDir("log", 0);
                // Builds two file paths, indices 0 and 1, from Logger2.fileNameFormat. Each file
                // is limited to 5242880 bytes by maxSize.
                for (int i = 0; i < 2; i++) {
                    String fileName = String.format(Locale.US, Logger2.fileNameFormat, i);
                    paths.add(new File(dir, fileName).getAbsolutePath());
                }
                fileSet.paths = paths;
                LogConfig config = new LogConfig();
                config.files = fileSet;
                config.maxSize = 5242880L;
                LogWriter writer = Logger2.writer;
                // The new config is assigned while holding the writer's monitor.
                synchronized (writer) {
                    writer.config = config;
                }
            }
            Logger2.debug("");
            // Without a profile name every DM table must exist, else the database is reset
            boolean tablesVerified = true;
            try {
                String profileName = "";
                try {
                    ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                    if (profile != null) {
                        profileName = profile.profileName;
                    }
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
                if (TextUtils.isEmpty(profileName)) {
                    // Checks 13 node tables in order; the first missing table stops the loop and
                    // marks verification as failed.
                    for (int i = 0; i < 13; i++) {
                        if (!UhmFwUtil.isTableExist(SyncNodeNames.nodeNames[i])) {
                            Logger2.debug("[ Not Exist Table : " + SyncNodeNames.nodeNames[i] + " ] & DB Reset");
                            tablesVerified = false;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.error(e.toString());
                tablesVerified = false;
            }
            // Either failure aborts DM and leaves databaseReady false, so the next call repeats
            // this block.
            if (!tablesVerified) {
                Logger2.debug("xdmVerifyCheckDBTable false !!");
                FotaManager.abortDm();
                initialized = false;
            } else if (!FotaManager.initDatabase()) {
                Logger2.debug("xdmDbInit false !!");
                FotaManager.abortDm();
                initialized = false;
            }
            DmExecuteStarter.databaseReady = initialized;
            if (!initialized) {
                Logger2.warn("DB Init false");
                Logger2.warn("Database is not available, do nothing");
                return;
            }
        }
        // Reached only after the controller exists, the device is unlocked and the database is
        // ready. The receiver is then unregistered, and the holder is cleared only if
        // unregistering succeeds.
        FotaController.instance.firstMainManager.connect(new AppHelper(17));
        UnlockReceiverHolder holder2 = UnlockReceiverHolder.instance;
        Context applicationContext2 = f;
        Logger2.debug("");
        if (applicationContext2 == null) {
            Logger2.warn("context is null");
        } else {
            UserUnlockReceiver receiver = holder2.receiver;
            if (receiver != null) {
                try {
                    applicationContext2.unregisterReceiver(receiver);
                    holder2.receiver = null;
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
            }
        }
    }

    /**
     * Reads the desktop-mode value from this configuration and the constant it is compared with,
     * through hidden methods on SDK 29 and above and through fields below that.
     */
    public static boolean u(Configuration configuration) {
        Field field;
        int i = Build.VERSION.SDK_INT;
        Object obj = null;
        Object obj2 = null;
        if (i >= 29) {
            Method method = DeviceUtils.findDeclaredMethod(Configuration.class, "hidden_semDesktopModeEnabled");
            if (method != null) {
                obj2 = DeviceUtils.invokeMethodSafely(configuration, method);
            }
        } else {
            field = DeviceUtils.findDeclaredField(Configuration.class, "semDesktopModeEnabled");
            if (field != null) {
                obj2 = DeviceUtils.getFieldValue(configuration, field);
            }
        }
        // A missing or non-integer configuration value becomes -1, while a missing constant
        // becomes 0. So when neither can be read, -1 is compared with 0 and the result is false.
        int intValue = obj2 instanceof Integer ? ((Integer) obj2).intValue() : -1;
        if (i >= 29) {
            Method method = DeviceUtils.findDeclaredMethod(Configuration.class, "hidden_SEM_DESKTOP_MODE_ENABLED");
            if (method != null) {
                obj = DeviceUtils.invokeMethodSafely(null, method);
            }
        } else {
            field = DeviceUtils.findDeclaredField(Configuration.class, "SEM_DESKTOP_MODE_ENABLED");
            if (field != null) {
                obj = DeviceUtils.getFieldValue(null, field);
            }
        }
        if (obj instanceof Integer) {
            obj = ((Integer) obj).intValue();
        } else {
            obj = 0;
        }
        if (intValue == ((int) obj)) {
            return true;
        }
        return false;
    }

    /**
     * True for a font scale of 1.3 or more: 1.3 gives true and 1.15 gives false.
     */
    public static boolean v(Context con) {
        float configFontSize = con.getResources().getConfiguration().fontScale;
        if (configFontSize >= 1.3F) {
            return true;
        }
        return false;
    }

    /**
     * Requires every bit of source to be set in the event's source, not just one. Event bits
     * 0b1010 with source 0b0010 give true; source 0b0110 gives false.
     */
    public static boolean w(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }

    /**
     * x and y both add the "[LOGWING]" prefix; x logs at error level and y at warning level.
     */
    public static void x(String message) {
        Log.e("SamsungAnalytics605083", "[LOGWING]" + message);
    }

    public static void y(String message) {
        Log.w("SamsungAnalytics605083", "[LOGWING]" + message);
    }

    /**
     * With zero core threads, a maximum of one and an unbounded queue, tasks run one at a time on
     * a single thread. That thread ends after 30 idle seconds and a new one starts for the next
     * task.
     */
    public static ThreadPoolExecutor z() {
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new LabeledThreadFactory("firebase-iid-executor"));
    }
}
