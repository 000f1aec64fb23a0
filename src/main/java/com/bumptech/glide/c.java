/*
 * Static helpers of several unrelated kinds sit together here: theme-attribute lookup, activity
 * launch intents, length-prefixed Parcel sections, blocking waits on Task objects, HTTP header
 * checks, OAuth 1.0 signing, file copying and mapping, pre-API-28 key-event dispatch, and
 * firmware-update error routing through ConnectionSettings, AuthUtils and UhmFwUtil. The Parcel
 * writers all wrap their payload between beginParcelSection and endParcelSection, which must be
 * called in pairs and in that order. dispatchKeyEvent keeps four static fields as a lazy
 * reflection cache and hands unclaimed events to handleUnhandledKeyEvent. The awaitTask overloads
 * refuse to run on the main looper thread. The class is abstract only for five instance members
 * that subclasses implement.
 */
package com.bumptech.glide;

import account.profile.BaseSettingsPage;

import app.util.Preconditions;

import app.accessory.auth.DeviceUtil;
import app.galteto.util.BlockingCompletionListener;
import app.log.DeviceUtils;
import app.log2.Logger2;
import app.util2.AppHelper;

import channels.ChannelFactory;

import fota.config.ErrorCode;

import coreres.CoreIds;

import deferred.DeferredAction;

import fota.state.FotaState;
import device.SysScopeState;

import app.fota2.FotaMainManager;

import enums.EnumOrdinals;

import app.sync.auth.AuthUtils;

import app.sync.AccessoryEvent;
import app.sync.EventType;

import fota.FotaSession;
import fota.ConnectionSettings;
import fota.ParsedUrl;

import http.Headers;

import format.StringFormatter;

import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationId;
import app.notification.NotificationUtils;

import logging.LogHelper;

import misc.Helpers;

import app.noise.UhmFwUtil;

import resolver.ContentResolverCompat;

import session.SessionStore;

import support.Casts;
import support.TransferController;

import app.executor.TaskExecutor;

import app.tasks.Task;
import app.tasks.TaskCompletionForwarder;
import app.tasks.TaskExecutors;
import app.tasks.TaskFailureListener;
import app.tasks.TaskRunnable;
import app.tasks.TaskSuccessListener;
import app.tasks.queue.TaskQueue;

import text.StringExt;

import androidx.core.view.KeyEventDispatcher;
import R.UnhandledKeyEventManager;
import R.ViewAttachmentHelper;
import R.ViewTagStore;

import wearable.privacynotice.DefaultRegionHandler;
import wearable.privacynotice.PrivacyNoticeBase;
import wearable.privacynotice.RegionHandlerP02;
import wearable.privacynotice.RegionHandlerP05;
import wearable.privacynotice.RegionHandlerP06;
import wearable.privacynotice.WearableNoticeP03;
import wearable.privacynotice.WearableNoticeP04;
import wearable.privacynotice.WearableNoticeP07;
import wearable.privacynotice.WearableNoticeP08;
import wearable.privacynotice.WearableNoticeP10;


import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class c {
    /**
     * The two Resolved flags and the Method/Field beside them form a lazy reflection cache that
     * dispatchKeyEvent fills on first use. Each flag is set after the first lookup whether or not
     * it found anything, so a null Method or Field then means the lookup failed, and it is not
     * tried again.
     */
    public static boolean onMenuKeyEventResolved;
    public static Method onMenuKeyEventMethod;
    public static boolean dialogKeyListenerResolved;
    public static Field dialogKeyListenerField;

    /**
     * Falls back to z when the attribute does not resolve or its TypedValue type is not 18.
     * Otherwise any nonzero data counts as true.
     */
    public static boolean resolveThemeBoolean(Context context, int i, boolean z) {
        TypedValue resolveThemeValue = resolveThemeValue(context, i);
        return (resolveThemeValue == null || resolveThemeValue.type != 18) ? z : resolveThemeValue.data != 0;
    }

    /**
     * str names the component that needs the attribute and only appears in the exception text.
     * Resources.getResourceName can itself throw NotFoundException if i is not a valid resource
     * id.
     */
    public static TypedValue requireThemeAttribute(int i, Context context, String str) {
        TypedValue resolveThemeValue = resolveThemeValue(context, i);
        if (resolveThemeValue != null) {
            return resolveThemeValue;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    public static String sha256Hex(String str) {
        // A null input returns null rather than a digest. NoSuchAlgorithmException is logged
        // through d_2 and also yields null.
        if (str == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(str.getBytes(StandardCharsets.UTF_8));
            Locale locale = Locale.US;
            // Signum 1 makes the BigInteger read the digest as an unsigned number. "%064x" puts
            // back the leading zeros that BigInteger drops, so the result is always 64 lowercase
            // hex characters. For example, a digest whose first byte is 0x0a still starts with
            // "0a".
            BigInteger bigInteger = new BigInteger(1, digest.digest());
            return String.format(locale, "%064x", bigInteger);
        } catch (NoSuchAlgorithmException e) {
            d_2.d("failed to hash : " + e.getMessage());
            return null;
        }
    }

    public static void showMessage(Context context, String str) {
        // Only an Activity can host the snackbar. Any other Context is passed to d_2.J instead.
        if (context instanceof Activity) {
            AppHelper.showSnackbar((Activity) context, str);
        } else {
            d_2.J(context, str);
        }
    }

    public static void startSearchActivity(Context context, Class cls, String str) {
        // The target class is started directly. Besides the bundle extras, the "class" extra
        // carries the class's fully qualified name.
        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        bundle.putBoolean("launch_type_search", true);
        bundle.putString("click_id", str);
        intent.putExtras(bundle);
        intent.putExtra("class", cls.getName());
        intent.addFlags(262144);
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    public static void startFragmentActivity(Context context, Class cls, boolean z) {
        // The launched activity is always TipsAndUserManualActivity, and the requested class
        // travels only as the "class" extra string. z decides whether flag 268435456 is added on
        // top of 262144.
        Intent intent = new Intent(context, TipsAndUserManualActivity.class);
        intent.putExtra("class", cls.getName());
        DeviceUtils.logSearchInfoTagged("Attic_Navigator", "fragmentClass.getName() : " + cls.getName());
        intent.addFlags(262144);
        if (z) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public static String percentEncode(String str) {
        // Null and any encoding failure both give an empty string.
        if (str == null) {
            return "";
        }
        try {
            // URLEncoder output is patched step by step. For "a b*~" the encoder gives "a+b*%7E",
            // which becomes "a%20b%2A~". The last replace turns every "%25" back into "%", so a
            // literal percent sign passes through unencoded: "50%" stays "50%".
            return URLEncoder.encode(str, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~").replace("%25", "%");
        } catch (Exception e) {
            Logger2.exception(e);
            return "";
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        // A null bundle writes nothing at all, not even a section header, so the reader sees the
        // field as absent.
        if (bundle == null) {
            return;
        }
        int start = beginParcelSection(parcel, id);
        parcel.writeBundle(bundle);
        endParcelSection(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        // flags is passed through unchanged to the object's own writeToParcel.
        if (parcelable == null) {
            return;
        }
        int start = beginParcelSection(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        endParcelSection(parcel, start);
    }

    public static void writeString(Parcel parcel, int i, String str) {
        // A null string leaves the id out of the parcel entirely.
        if (str == null) {
            return;
        }
        int beginParcelSection = beginParcelSection(parcel, i);
        parcel.writeString(str);
        endParcelSection(parcel, beginParcelSection);
    }

    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        // Layout: section header, element count, then for each element either an int 0 for null or
        // a byte length followed by the element's own data.
        if (parcelableArr == null) {
            return;
        }
        int beginParcelSection = beginParcelSection(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The int 1 written here is only a placeholder. Once the element is written, the
                // code seeks back to dataPosition and overwrites it with the payload size
                // dataPosition3 - dataPosition2, then seeks forward again. An element that writes
                // 12 bytes therefore reads as 12 followed by those 12 bytes.
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        endParcelSection(parcel, beginParcelSection);
    }

    public static void writeTypedList(Parcel parcel, int id, List list) {
        // Same layout as writeParcelableArray, but each element is written with flags 0, and each
        // list entry must be a Parcelable or the cast throws ClassCastException.
        if (list == null) {
            return;
        }
        int start = beginParcelSection(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        endParcelSection(parcel, start);
    }

    public static String getBearerType() {
        // Wi-Fi is checked first. The cellular network type only matters when Wi-Fi is not
        // connected.
        try {
            String bearer;
            if (BaseSettingsPage.isWifiConnected(d_2.f)) {
                bearer = "WIFI";
            } else {
                int networkType;
                try {
                    FotaState state = FotaState.INSTANCE;
                    TelephonyManager telephonyManager = (TelephonyManager) FotaState.getSystemService("phone");
                    // A missing TelephonyManager or any exception here leaves networkType at 0,
                    // which the switch maps to the empty string.
                    networkType = telephonyManager != null ? telephonyManager.getNetworkType() : 0;
                } catch (Exception e) {
                    Logger2.error(e.toString());
                    networkType = 0;
                }
                Logger2.debug("xdmGetUsingBearer : " + networkType);
                switch (networkType) {
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        bearer = "3G";
                        break;
                    case 13:
                        bearer = "LTE";
                        break;
                    case 20:
                        bearer = "5G";
                        break;
                    // Network types not listed, including 0, give "" rather than null. null comes
                    // back only when the outer try catches an exception.
                    default:
                        bearer = "";
                        break;
                }
            }
            Logger2.info("szBearer : " + bearer);
            return bearer;
        } catch (Exception e2) {
            Logger2.exception(e2);
            return null;
        }
    }

    public static int getSchemeCode(String str) {
        // Returns 2 for "http", 1 for "https" and 0 for anything else. The match is
        // case-sensitive, and a null argument throws NullPointerException.
        if (str.equals("http")) {
            return 2;
        }
        return str.equals("https") ? 1 : 0;
    }

    public static ParsedUrl parseUrl(String str) {
        String substring;
        ParsedUrl parsedUrl = new ParsedUrl();
        parsedUrl.url = "";
        parsedUrl.host = "";
        parsedUrl.path = "";
        parsedUrl.port = 0;
        parsedUrl.protocol = "";
        String str2;
        String str3 = "";
        if (str.startsWith("https://")) {
            str2 = "https";
            substring = str.substring(8, str.length());
        } else if (str.startsWith("http://")) {
            str2 = "http";
            substring = str.substring(7, str.length());
        } else {
            parsedUrl.url = "http://";
            return parsedUrl;
        }
        // The path keeps everything from the first '/' onward, query string included. Without a
        // slash it stays "".
        int indexOf = substring.indexOf(47);
        if (indexOf != -1) {
            str3 = substring.substring(indexOf, substring.length());
        }
        // The authority is split on ':' and only the first two parts are read. For
        // "host:8443/a/b", host is "host" and port is 8443.
        String str4 = substring.split("/")[0];
        String[] hostParts = str4.split(":");
        int port;
        if (hostParts.length >= 2) {
            // Integer.valueOf throws NumberFormatException when the text after the colon is not a
            // number, and nothing here catches it.
            port = Integer.valueOf(hostParts[1]);
            str4 = hostParts[0];
        } else {
            port = getSchemeCode(str2) == 1 ? 443 : 80;
        }
        parsedUrl.url = str;
        parsedUrl.host = str4;
        parsedUrl.path = str3;
        parsedUrl.protocol = str2;
        parsedUrl.port = port;
        return parsedUrl;
    }

    // Writes the section header and a size placeholder that endParcelSection fills in.
    public static int beginParcelSection(Parcel parcel, int i) {
        // OR-ing with 0xffff0000 sets every bit of the upper half. writeSectionHeader instead
        // packs a size into those bits, and here the size goes in the separate int that follows.
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        // The returned position is just past the placeholder, which is the value endParcelSection
        // expects as its second argument.
        return parcel.dataPosition();
    }

    public static Object getTaskResult(Task task) throws ExecutionException {
        // Meant for a task that has already completed. A failed task's exception is wrapped in
        // ExecutionException, and cancellation is reported with CancellationException.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static void endParcelSection(Parcel parcel, int i) {
        // i - 4 is the placeholder int written by beginParcelSection. For example, a header at
        // position 100 puts the placeholder at 104 and returns 108. If the payload ends at 128,
        // the value 20 is written at 104 and the position goes back to 128.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    public static void writeSectionHeader(Parcel parcel, int id, int size) {
        // The shift is applied before the OR, so id keeps the low 16 bits and size fills the high
        // 16. id 3 with size 4 gives 0x00040003.
        parcel.writeInt(id | size << 16);
    }

    public static Object awaitTask(Task task) throws InterruptedException, ExecutionException {
        // Blocking the main looper thread would freeze the UI, so this throws
        // IllegalStateException before doing any work.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        Preconditions.checkNotNull(task, "Task must not be null");
        // An already-finished task is returned straight away, without creating a listener.
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        BlockingCompletionListener blockingCompletionListener = new BlockingCompletionListener();
        TaskExecutor executor = TaskExecutors.immediate;
        // The blocking listener is registered through addSuccessListener and through two
        // forwarders on the task's listener queue, one for success and one for failure. Each uses
        // the immediate executor, and notifyListeners is called right after each forwarder is
        // queued.
        task.addSuccessListener(executor, blockingCompletionListener);
        TaskCompletionForwarder forwarder = new TaskCompletionForwarder(executor, (TaskSuccessListener) blockingCompletionListener);
        TaskQueue workerThread = task.listenerQueue;
        workerThread.add(forwarder);
        task.notifyListeners();
        workerThread.add(new TaskCompletionForwarder(executor, (TaskFailureListener) blockingCompletionListener));
        task.notifyListeners();
        // The thread sleeps on the listener's latch until the listener releases it, then reads the
        // outcome through getTaskResult.
        blockingCompletionListener.latch.await();
        return getTaskResult(task);
    }

    /**
     * Same registration as the untimed overload, with an extra null check on the TimeUnit.
     */
    public static Object awaitTask(Task task, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(unit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        BlockingCompletionListener blockingCompletionListener = new BlockingCompletionListener();
        TaskExecutor executor = TaskExecutors.immediate;
        task.addSuccessListener(executor, blockingCompletionListener);
        TaskCompletionForwarder forwarder = new TaskCompletionForwarder(executor, (TaskSuccessListener) blockingCompletionListener);
        TaskQueue workerThread = task.listenerQueue;
        workerThread.add(forwarder);
        task.notifyListeners();
        workerThread.add(new TaskCompletionForwarder(executor, (TaskFailureListener) blockingCompletionListener));
        task.notifyListeners();
        // The latch's timed await returns false if the time runs out. That becomes a
        // TimeoutException, and the task itself keeps running.
        if (!blockingCompletionListener.latch.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getTaskResult(task);
    }

    public static Task submitTask(Executor executor, Callable callable) {
        // The task is returned before the callable runs. The TaskRunnable given to the executor is
        // what completes it later.
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Task task = new Task();
        executor.execute(new TaskRunnable(task, 1, callable));
        return task;
    }

    public static void checkHeaderName(String str) {
        // An empty name is rejected before the character scan.
        if (str.length() <= 0) {
            throw new IllegalArgumentException("name is empty".toString());
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Only characters from '!' through '~' are allowed, so space, control characters, DEL
            // and anything outside ASCII fail. In "Content Type" the space at index 7 raises the
            // exception and is reported as 0x20.
            if ('!' > charAt || charAt >= '\u007f') {
                String message = StringFormatter.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, str);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    public static void checkHeaderValue(String str, String str2) {
        // str2 is the header name and only appears in the message. An empty value passes.
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Tab and the range from space through '~' are allowed. A value containing a line
            // break is rejected.
            if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                // The value is added to the message only when StringFormatter.isSensitiveHeader
                // says the name is not sensitive, so sensitive values stay out of the exception
                // text.
                String message = StringFormatter.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(i), str2) + (StringFormatter.isSensitiveHeader(str2) ? "" : ": " + str);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored and IOException from close is swallowed. Other exception
        // types still propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            // openRawResource throws NotFoundException for an unknown id. The finally block closes
            // the stream whether copying succeeds or throws.
            inputStream = resources.openRawResource(i);
            return copyStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // The current thread's StrictMode policy is loosened to permit disk writes, and the
        // finally block restores the saved policy on every exit path.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // append is false, so an existing file is truncated and overwritten. The input stream
            // is left open for the caller to close.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    // The copy counts as successful only when read returns -1. Any IOException
                    // from reading or writing is logged and reported as false.
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    public static PrivacyNoticeBase createPrivacyNotice() {
        // Region checks run in a fixed order and the first match wins. P02 through P07 come before
        // the Vietnam and Japan tests, and anything unmatched gets the P01 default handler.
        String countryCode = DeviceUtil.getCountryCode();
        Locale[] locales = getLocales();
        if (DeviceUtil.isRegionP02(countryCode)) {
            return new RegionHandlerP02("P02", locales);
        }
        if (DeviceUtil.isRegionP03(countryCode)) {
            return new WearableNoticeP03("P03", locales);
        }
        if (DeviceUtil.isRegionP04(countryCode)) {
            return new WearableNoticeP04("P04", locales);
        }
        if (DeviceUtil.isRegionP05(countryCode)) {
            return new RegionHandlerP05("P05", locales);
        }
        if (DeviceUtil.isRegionP06(countryCode)) {
            return new RegionHandlerP06("P06", locales);
        }
        if (DeviceUtil.isRegionP07(countryCode)) {
            return new WearableNoticeP07("P07", locales);
        }
        // The country-code comparisons ignore case, so "VN" and "vn" both match, and the outcome
        // is logged before it is used.
        boolean isVietnam = "vn".equalsIgnoreCase(countryCode);
        LogHelper.logFlag("isVietnam() : ", "Attic_Util", isVietnam);
        if (isVietnam) {
            return new WearableNoticeP10("P10", locales);
        }
        boolean isJapan = "jp".equalsIgnoreCase(countryCode);
        LogHelper.logFlag("isJapan() : ", "Attic_Util", isJapan);
        if (isJapan) {
            return new WearableNoticeP08("P08", locales);
        }
        return new DefaultRegionHandler("P01", locales);
    }

    public static boolean handleUnhandledKeyEvent(View view, KeyEvent event) {
        // weakViews is read but not used afterwards. The whole body runs only below API 28, so on
        // newer versions this always returns false.
        WeakHashMap weakViews = ViewTagStore.weakViews;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        if (sdkInt < 28) {
            ArrayList viewsWithListeners = UnhandledKeyEventManager.viewsWithListeners;
            int managerTag = CoreIds.tag_unhandled_key_event_manager;
            // One manager is kept per view under a tag and created the first time the view is
            // seen, with every field starting null.
            UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(managerTag);
            if (manager == null) {
                manager = new UnhandledKeyEventManager();
                manager.containingViews = null;
                manager.capturedKeys = null;
                manager.lastEventRef = null;
                view.setTag(managerTag, manager);
            }
            Reference lastEventRef = manager.lastEventRef;
            // Each event is only processed once per manager.
            if (lastEventRef == null || lastEventRef.get() != event) {
                manager.lastEventRef = new WeakReference<>(event);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = manager.capturedKeys;
                int indexOfKey;
                Reference reference;
                // For an event with action 1, the entry captured for its key code is removed as it
                // is read, so that key is released. For other actions the entry is only looked up.
                if (event.getAction() == 1 && (indexOfKey = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
                    reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
                    capturedKeys.removeAt(indexOfKey);
                } else {
                    reference = null;
                }
                // For action 1, the removal above has already set reference when a captured entry
                // existed, so this lookup only finds something when the key code had none or the
                // action is not 1.
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && ViewAttachmentHelper.isAttachedToWindow(target)) {
                        ArrayList listeners = (ArrayList) target.getTag(CoreIds.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                Casts.cast(listeners.get(last));
                                throw null;
                            }
                        }
                    }
                    // The result is true whenever a captured reference existed, even if its view
                    // has been collected or is no longer attached to a window.
                    handled = true;
                }
            }
        }
        return handled;
    }

    public static boolean dispatchKeyEvent(KeyEventDispatcher.Component component, View view, Window.Callback callback, KeyEvent event) {
        boolean handled = false;
        // A null component means there is nowhere to dispatch to, so the event is reported as not
        // handled.
        if (component == null) {
            return false;
        }
        // From API 28 on, the component's own dispatch is used and none of the compatibility path
        // below runs.
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(event);
        }
        // For an Activity the order is: user-interaction callback, menu key to the action bar when
        // the window has feature 8, window dispatch, unhandled-key listeners, then
        // KeyEvent.dispatch with the activity as receiver.
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && actionBar != null) {
                    // onMenuKeyEvent is looked up on the action bar's runtime class by reflection,
                    // once per process, and cached in the static fields.
                    if (!onMenuKeyEventResolved) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        onMenuKeyEventResolved = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            // A reflective failure or a null return leaves handled false, so the
                            // event goes on to the window.
                            Object result = method.invoke(actionBar, event);
                            if (result != null) {
                                handled = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException unused) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (handleUnhandledKeyEvent(decorView, event)) {
                return true;
            }
            // The decor view's dispatcher state is used when a decor view exists. Otherwise null
            // is passed.
            return event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // Dialog keeps its key listener in a private field, mOnKeyListener, which is read by
            // reflection so the listener gets the event before the window does. The field handle
            // is cached the same way as the menu method.
            if (!dialogKeyListenerResolved) {
                try {
                    dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException unused) {
                }
                dialogKeyListenerResolved = true;
            }
            Field field = dialogKeyListenerField;
            DialogInterface.OnKeyListener listener;
            if (field != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused) {
                    listener = null;
                }
            } else {
                listener = null;
            }
            // A listener that returns true ends dispatch here.
            if (listener != null && listener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (handleUnhandledKeyEvent(decorView, event)) {
                return true;
            }
            return event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
        }
        // For any other callback, an attached view's unhandled-key listeners come first, then the
        // component's own dispatch. If neither claims the event, the result is false.
        return view != null && handleUnhandledKeyEvent(view, event) || component.superDispatchKeyEvent(event) ? true : handled;
    }

    public static Task completedTask(Object result) {
        // The task is complete as soon as it is returned, so getTaskResult and awaitTask give back
        // result without waiting.
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    // Builds the OAuth 1.0 parameter list signed with HMAC-SHA1.
    public static String buildOAuthHeader(String consumerKey, String consumerSecret, String httpMethod, String url, String extraParams, long timestamp) {
        // Keys are stored in a HashMap, so their order in the returned string is not fixed. Only
        // buildSignatureBase sorts them.
        HashMap<String, String> params = new HashMap<>();
        params.put("oauth_consumer_key", consumerKey);
        String signature = null;
        String nonce;
        try {
            // The nonce is 5 random bytes written as 10 lowercase hex characters. A byte 0xA3, for
            // example, becomes "a3". If SHA1PRNG is unavailable the nonce is null and is written
            // as "null".
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            byte[] bytes = new byte[5];
            random.nextBytes(bytes);
            StringBuffer hex = new StringBuffer(10);
            for (int i = 0; i < 5; i++) {
                byte b = bytes[i];
                hex.append("0123456789abcdef".charAt((b & 0xff) >>> 4));
                hex.append("0123456789abcdef".charAt(b & 0xf));
            }
            nonce = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger2.exception(e);
            nonce = null;
        }
        params.put("oauth_nonce", nonce);
        params.put("oauth_signature_method", "HmacSHA1");
        params.put("oauth_timestamp", Long.toString(timestamp));
        params.put("oauth_version", "1.0");
        StringBuilder builder = new StringBuilder();
        // Each pair is written as "key=value,". Values are neither quoted nor encoded, and
        // oauth_signature goes last with no trailing comma.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey() + "=" + entry.getValue() + ",");
        }
        try {
            String signatureBase = buildSignatureBase(httpMethod, url, extraParams, params);
            // The HMAC-SHA1 key is the consumer secret's UTF-8 bytes alone. The MAC covers the
            // signature base string, and the result is Base64-encoded before it is appended.
            byte[] keyBytes = consumerSecret.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(keySpec);
            byte[] encoded = Base64.encode(mac.doFinal(signatureBase.getBytes("UTF-8")), 2);
            signature = new String(encoded, "UTF-8");
        } catch (Exception e) {
            Logger2.exception(e);
        }
        // Any exception while signing is logged, and the string is returned without
        // oauth_signature, ending in a comma.
        if (signature != null) {
            builder.append("oauth_signature=".concat(signature));
        }
        return builder.toString();
    }

    public static String buildSignatureBase(String httpMethod, String url, String extraParams, HashMap<String, String> params) throws URISyntaxException {
        StringBuffer buffer = new StringBuffer();
        // Upper-casing uses the default locale. For "get" the string starts "GET&".
        buffer.append(httpMethod.toUpperCase(Locale.getDefault()));
        buffer.append("&");
        URI uri = new URI(url);
        // The URL must be absolute with an authority. For a relative URL, getScheme or
        // getAuthority returns null and toLowerCase throws NullPointerException.
        String scheme = uri.getScheme().toLowerCase(Locale.getDefault());
        String authority = uri.getAuthority().toLowerCase(Locale.getDefault());
        // Default ports are left out of the normalized URL.
        if (scheme.equals("http") && uri.getPort() == 80 || scheme.equals("https") && uri.getPort() == 443) {
            // The last ':' in the authority marks the port. "host:80" on http is cut to "host",
            // and an explicit 8080 is kept.
            int lastIndexOf = authority.lastIndexOf(58);
            if (lastIndexOf >= 0) {
                authority = authority.substring(0, lastIndexOf);
            }
        }
        String rawPath = uri.getRawPath();
        buffer.append(percentEncode(scheme + "://" + authority + (rawPath == null || rawPath.length() <= 0 ? "/" : rawPath)));
        buffer.append("&");
        // The TreeMap sorts parameters by key. Values have double quotes and "&quot;" removed, and
        // the joined list is percent-encoded as one string.
        TreeMap<String, String> sorted = new TreeMap<>(params);
        StringBuffer paramBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = sorted.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            paramBuffer.append(entry.getKey() + "="
                    + entry.getValue().replaceAll("\"", "").replaceAll("&quot;", ""));
            if (iterator.hasNext()) {
                paramBuffer.append("&");
            }
        }
        buffer.append(percentEncode(paramBuffer.toString()));
        // extraParams is appended raw, without percent-encoding, and only when it is non-empty.
        if (extraParams != null && extraParams.length() > 0) {
            buffer.append("&");
            buffer.append(extraParams);
        }
        return buffer.toString();
    }

    public static float getApplicationScale(Resources resources) {
        // The method is found and invoked through DeviceUtils helpers, and its result is accepted
        // only if its runtime class name is exactly android.content.res.CompatibilityInfo.
        Method method = DeviceUtils.findPublicMethod(Resources.class, "getCompatibilityInfo");
        Object compatibilityInfo;
        if (method == null || !(compatibilityInfo = DeviceUtils.invokeMethodSafely(resources, method)).getClass().getName()
                .equals("android.content.res.CompatibilityInfo")) {
            compatibilityInfo = null;
        }
        if (compatibilityInfo != null) {
            // applicationScale is read by reflection and used only when the value is a Float.
            Field field = DeviceUtils.findPublicFieldByName("android.content.res.CompatibilityInfo", "applicationScale");
            if (field != null) {
                Object scale = DeviceUtils.getFieldValue(compatibilityInfo, field);
                if (scale instanceof Float) {
                    return ((Float) scale).floatValue();
                }
            }
        }
        // Any failed lookup or non-Float value falls back to a scale of 1.0.
        return 1.0F;
    }

    public static Locale[] getLocales() {
        // Copies the Application instance's configured locales into an array in the same order, so
        // index 0 is the first locale in the list.
        LocaleList localeList = Application.instance.getResources().getConfiguration().getLocales();
        int size = localeList.size();
        Locale[] locales = new Locale[size];
        for (int i = 0; i < size; i++) {
            locales[i] = localeList.get(i);
        }
        return locales;
    }

    public static File createTempFontFile(Context context) {
        // Without a cache directory no file can be made, and null is returned.
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names look like ".font<pid>-<tid>-<i>". Including the process and thread ids keeps
        // concurrent callers apart.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Up to 100 names are tried, i = 0 to 99. createNewFile succeeds only if the file did not
        // already exist. If every name is taken or fails, the result is null, and the caller must
        // delete any file returned.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static void handleErrorState(ErrorCode error) {
        // A null error skips the switch and goes straight to the generic connection-failure
        // handling at the end.
        Logger2.debug("");
        if (error != null) {
            Logger2.debug("Check error state : " + error);
            // The branches key on the enum ordinal, so reordering ErrorCode's constants
            // changes which branch runs.
            switch (error.ordinal()) {
                case 12:
                    SysScopeState.instance.scanning = true;
                    AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_SYSSCOPE_SCANNING, null);
                    // A new single-thread scheduler runs DeferredAction(5) after 10 seconds.
                    // shutdown() stops new submissions but, under the default policy, still runs
                    // the delayed task, after which the thread ends. This case returns without
                    // sending the connection-failed message.
                    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                    scheduler.schedule(new DeferredAction(5), 10L, TimeUnit.SECONDS);
                    scheduler.shutdown();
                    return;
                case 13:
                    // Ordinals 13 and 14 pass their own reason codes to reportFailure, and only 13
                    // clears the scanning flag first.
                    SysScopeState.instance.scanning = false;
                    reportFailure("450");
                    return;
                case 14:
                    reportFailure("462");
                    return;
                default:
                    break;
            }
        }
        // Any other or null error first cancels the download when the FUMO status is 200, then
        // always sends the connection-failed UI event.
        if (ConnectionSettings.getFumoStatus() == 200) {
            AuthUtils.sendDmMessage(EventType.XEVENT_DL_USER_CANCEL_DOWNLOAD, null);
        }
        AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_CONNECTION_FAILED, null);
    }

    public static void reportFailure(String reason) {
        // Who receives the reason depends on the FUMO status: 0 means nothing is reported, 30 or
        // 200 send the download-failure event with the reason, and any other status stores it
        // through UhmFwUtil.setUpdateResult.
        int status = ConnectionSettings.getFumoStatus();
        Logger2.debug("FUMO status: " + status + ", failReason: " + reason);
        if (status != 0) {
            if (status != 30 && status != 200) {
                UhmFwUtil.setUpdateResult(reason);
            } else {
                AuthUtils.sendDmMessage(EventType.XEVENT_DL_DEVICE_FAIL_DOWNLOAD, reason);
            }
        } else {
            Logger2.debug("Do not report because FUMO status is none");
        }
        // Whatever the status, the session value is cleared and Helpers.cleanUp runs before the UI
        // event is chosen.
        SessionStore store = SessionStore.instance;
        Logger2.debug("");
        store.setValue("");
        Helpers.cleanUp();
        // reason must be non-null, or equals throws after the cleanup above has already run. "450"
        // and "462" have their own UI events, and every other reason maps to install-failed.
        if (reason.equals("450")) {
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED, null);
        } else if (reason.equals("462")) {
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_BLOCKED_BY_POLICY_FAILED, null);
        } else {
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_INSTALL_FAILED, null);
        }
    }

    public static void handleCopyFailure(int type) {
        Logger2.debug("");
        // The mapping from type to ordinal lives in EnumOrdinals. Ordinal 1 is a copy failure
        // handled with retries, ordinal 2 only sends a low-battery event, and any other value does
        // nothing.
        int ordinal = EnumOrdinals.ordinal(type);
        if (ordinal == 1) {
            FotaMainManager.clearCopyInProgress();
            // setCopyStatus is given the retry count plus one, and only when the current state is
            // 2.
            if (ConnectionSettings.getCurrentState() == 2) {
                ConnectionSettings.setCopyStatus(ConnectionSettings.getCopyRetryCount() + 1);
            }
            // Once the retry count reaches 3 the update is abandoned: transfer cancelled, copy
            // status reset to 0, session cleared, primary notification cancelled, result "470"
            // recorded, and the UI told about the failure.
            if (ConnectionSettings.getCopyRetryCount() >= 3) {
                TransferController.instance.cancelTransfer();
                ConnectionSettings.setCopyStatus(0);
                FotaSession.clear();
                NotificationId notificationId = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
                BaseSettingsPage.cancelNotification(notificationId);
                UhmFwUtil.setUpdateResult("470");
                AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_COPY_FAILED, null);
                Helpers.cleanUp();
            } else {
                // Below the retry limit, the transfer is cancelled and the FUMO status is set to
                // 250 so that a retry can follow. The copy-failed indicator is shown, along with a
                // low-battery event if that flag is 1.
                TransferController.instance.cancelTransfer();
                ConnectionSettings.setFumoStatus(250);
                IndicatorType indicator = IndicatorType.XUI_INDICATOR_COPY_FAILED;
                NotificationUtils.showIndicator(indicator);
                if (ConnectionSettings.getLowBatteryFlag() == 1) {
                    AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_LOW_BATTERY_WATCH, null);
                }
            }
        } else if (ordinal == 2) {
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_LOW_BATTERY_WATCH, null);
        }
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // try-with-resources closes the descriptor and the stream on every path. A null descriptor
        // or any IOException gives null.
        try (ParcelFileDescriptor descriptor = ContentResolverCompat.openFileDescriptor(contentResolver, uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                // The whole content is mapped read-only from offset 0. A MappedByteBuffer stays
                // usable after its channel is closed.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static Headers headersOf(String... namesAndValues) {
        // Arguments alternate name, value, name, value, so an odd count is rejected before
        // anything else is checked.
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values".toString());
        }
        // The array is cloned so that trimming does not change the caller's array. Any null
        // element throws before any validation runs.
        String[] copy = namesAndValues.clone();
        int length = copy.length;
        for (int i = 0; i < length; i++) {
            String value = copy[i];
            if (value == null) {
                throw new IllegalArgumentException("Headers cannot be null".toString());
            }
            copy[i] = StringExt.trim(value).toString();
        }
        // last is the highest even index in range, so with 4 strings it is 2 and the loop checks
        // the pairs at 0 and 2. When last is negative, no pair is checked.
        int last = Helpers.lastProgressionElement(0, copy.length - 1, 2);
        if (last >= 0) {
            int i = 0;
            while (true) {
                String name = copy[i];
                String value = copy[i + 1];
                checkHeaderName(name);
                checkHeaderValue(value, name);
                if (i == last) {
                    break;
                }
                i += 2;
            }
        }
        return new Headers(copy);
    }

    public static void registerNotificationChannels(Context context) {
        // Nothing happens below API 26. On API 26 and above, two channels are created in order,
        // each with its name taken from a string resource.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            DeviceUtils.logDebugOrInfo("Attic_AppNotificationChannels", "register() : " + context);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            // ChannelFactory.prepare is called before each channel is built.
            ChannelFactory.prepare();
            NotificationChannel primaryChannel = ChannelFactory.createPrimaryChannel(context.getString(2131821050));
            if (sdkInt >= 26) {
                notificationManager.createNotificationChannel(primaryChannel);
            }
            ChannelFactory.prepare();
            NotificationChannel secondaryChannel = ChannelFactory.createSecondaryChannel(context.getString(2131821258));
            if (sdkInt >= 26) {
                notificationManager.createNotificationChannel(secondaryChannel);
            }
        }
    }

    public static TypedValue resolveThemeValue(Context context, int i) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so an attribute that points to another resource is followed to its
        // final value. An attribute missing from the theme gives null.
        if (context.getTheme().resolveAttribute(i, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * The static helpers above need no instance. Only these five abstract members depend on a
     * subclass.
     */
    public abstract void setOption(boolean value);

    public abstract void setEnabled(boolean enabled);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod method);

    public abstract InputFilter[] getFilters(InputFilter[] filters);

    public abstract boolean isEnabled();
}
