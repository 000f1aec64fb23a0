/*
 * Collects static helpers used across the app: reflection lookups that log and return null instead
 * of throwing, which isTableMode chains through findMethod and invokeMethodSafely to query a
 * platform window manager; log wrappers that change level or tag prefix; parsers for HTTP
 * Cache-Control, charset and date headers; a bitmap colour averager; and entry points that queue
 * FOTA update work or encrypt sign-in service parameters. Apart from initDeviceIfPollingDue
 * handing work to startFotaUpdate and the reflection helpers calling one another, the methods are
 * independent and read no fields of this class. The instance side implements ComponentLookup by
 * fetching a provider for a requested type and returning what it supplies.
 */
package app.log;

import androidx.core.app.JobIntentService;

import app.shape.TokenTask;

import compat.LayoutDirectionCompat;
import R.ViewTagStore;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import http.CacheControl;
import http.Headers;

import com.google.gson.GsonBuilder;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;
import com.sybebex.app.signin.sasdk.server.SvcParamVO;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import app.widget.DeferredInitTask;
import app.fota.FotaUtils;
import app.fota3.UpdateJobHelper;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import app.analytics.AtticHelper;
import app.log2.Logger2;
import account.profile.BaseSettingsPage;
import accountlog.AccountLogger;
import components.ComponentLookup;
import digests.Sha256Digest;
import encoders.Utf8Encoder;
import hex.HexEncoder;
import macs.HMac;
import update.FotaUpdateEvent;
import util.ValueSupplier;
import strings.StringComparisons;
import app.solver.StringUtils;
import format.StringFormatter;
import app.util.Preconditions;


import netlog.RegisterInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from resolve, getSetFor and updateLayout, every method is static and works only from its
 * arguments and the platform or app services it calls.
 */
public abstract class DeviceUtils implements ComponentLookup {
    public static boolean enabled;

    /**
     * Looks only at methods declared by clazz itself, not inherited ones, and makes a hit
     * accessible so private methods can be called through invokeMethodSafely. A null name is
     * logged and yields null, and a miss is logged as a warning and also yields null, so callers
     * must check the result.
     */
    public static Method findDeclaredMethod(Class clazz, String methodName, Class... paramTypes) {
        Method method = null;
        if (methodName == null) {
            Log.d("SeslBaseReflector", "classT = " + clazz + ", methodName = " + methodName);
            return null;
        }
        try {
            method = clazz.getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            Log.w("SeslBaseReflector", "Reflector did not find method = ".concat(methodName));
        }
        return method;
    }

    /**
     * TYPE_NULL is zero, so any class or flag bits set in the input type make this true.
     */
    public static boolean isInputTypeSet(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }

    public static boolean isLayoutRtl(View view) {
        WeakHashMap viewMap = ViewTagStore.viewMap;
        // Only a direction value of 1, right-to-left as reported through LayoutDirectionCompat,
        // gives true.
        return LayoutDirectionCompat.getLayoutDirection(view) == 1;
    }

    /**
     * Walks only when a connection exists and the editor has no hint; the loop climbs parents
     * until it reaches one that is not a View and keeps nothing it passes.
     */
    public static void checkParentHierarchy(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * On Samsung devices at API 30 or newer the message goes out at info level, elsewhere at
     * verbose; the manufacturer check ignores case.
     */
    public static void logDebugForSamsung(String tag, String message) {
        if (!"SAMSUNG".equalsIgnoreCase(Build.MANUFACTURER) || Build.VERSION.SDK_INT < 30) {
            Log.v(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    /**
     * Same split as logDebugForSamsung, but the non-Samsung or older-API branch logs at debug
     * level.
     */
    public static void logDebugOrInfo(String tag, String message) {
        if (!"SAMSUNG".equalsIgnoreCase(Build.MANUFACTURER) || Build.VERSION.SDK_INT < 30) {
            Log.d(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Each search helper prefixes the tag with Attic_[SEARCH]_; concatenation with + turns a null
     * tag into the text null rather than failing.
     */
    public static void logSearchError(String tag, String message) {
        Log.e("Attic_[SEARCH]_" + tag, message);
    }

    public static void logSearchInfo(String tag, String message) {
        Log.i("Attic_[SEARCH]_" + tag, message);
    }

    public static void logSearchInfoTagged(String tag, String message) {
        Log.i("Attic_[SEARCH]_" + tag, message);
    }

    /**
     * String.concat throws NullPointerException on a null tag, unlike the + used by the error and
     * info variants above.
     */
    public static void logSearchWarnConcat(String tag, String message) {
        Log.w("Attic_[SEARCH]_".concat(tag), message);
    }

    /**
     * Produces the same output as logSearchWarnConcat; the four warning variants differ only in
     * name.
     */
    public static void logSearchWarnSafe(String tag, String message) {
        Log.w("Attic_[SEARCH]_".concat(tag), message);
    }

    public static void logSearchWarning(String tag, String message) {
        Log.w("Attic_[SEARCH]_".concat(tag), message);
    }

    public static void logSearchWarningTagged(String tag, String message) {
        Log.w("Attic_[SEARCH]_".concat(tag), message);
    }

    /**
     * Rethrows VirtualMachineError (which covers OutOfMemoryError and StackOverflowError),
     * ThreadDeath and LinkageError with their original type; any other throwable, checked or not,
     * returns normally so the caller goes on to handle it.
     */
    public static void throwIfFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        } else if (e instanceof LinkageError){
            throw (LinkageError) e;
        }
    }

    /**
     * Maps an integer code to a blend mode: 3 gives SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14 MULTIPLY,
     * 15 SCREEN and 16 ADD; every other value, negatives included, returns the caller's fallback
     * mode unchanged, even when that is null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode mode) {
        if (value == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (value == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (value == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (value) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    /**
     * Keeps the low 16 bits, least significant byte first, and drops the rest: 0x1234 gives {0x34,
     * 0x12}, and 0x12345 gives {0x45, 0x23}.
     */
    public static byte[] toTwoByteArray(int value) {
        byte[] bytes = new byte[2];
        for (int index = 0; index < 2; index++) {
            bytes[index] = (byte) (value & 255);
            value >>= 8;
        }
        return bytes;
    }

    /**
     * Loads the class by name, then looks up a public method, inherited ones included, without
     * changing accessibility. A null class name is logged and returns null; an unknown class or
     * method also ends in null, each logged by the step that failed.
     */
    public static Method findMethod(String className, String methodName, Class... paramTypes) {
        Method method = null;
        if (className != null) {
            Class type = loadClassByName(className);
            if (type != null) {
                try {
                    method = type.getMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e) {
                    Log.w("SeslBaseReflector", "Reflector did not find method = ".concat(methodName));
                }
            }
            return method;
        }
        Log.d("SeslBaseReflector", "className = " + className + ", methodName = " + methodName);
        return null;
    }

    /**
     * Calls the platform's semGetMetadata through reflection, so where that method is absent, or
     * anything inside it throws, the Throwable is logged and treated as no metadata. The key
     * passed is the fixed constant encoded low byte first by toTwoByteArray.
     */
    public static int readDeviceMetadataByte(BluetoothDevice bluetoothDevice) {
        byte[] metadata;
        byte[] metadataKey = toTwoByteArray(49413);
        try {
            metadata = (byte[]) BluetoothDevice.class.getMethod("semGetMetadata", byte[].class).invoke(bluetoothDevice, metadataKey);
        } catch (Throwable throwable) {
            Log.w("MetadataBluetoothDevice", "Exception : " + throwable);
            metadata = null;
        }
        // The result is the byte at index 3 when the array holds at least four bytes and that byte
        // is positive; Java bytes are signed, so stored values 0x80 to 0xFF read as negative and,
        // like zero, yield -1.
        if (metadata == null || metadata.length <= 3 || metadata[3] <= 0) {
            return -1;
        }
        return metadata[3];
    }

    public static void initDeviceIfPollingDue() {
        Logger2.debug("");
        // An INITIALIZE_POLLING update is queued only while the polling time has not passed; after
        // it has, the method just logs and returns.
        if (!BaseSettingsPage.isPollingTimePassed()) {
            Logger2.debug("not passed polling time, but start device init on background by request");
            startFotaUpdate(FotaUpdateEvent.INITIALIZE_POLLING);
            return;
        }
        Logger2.debug("passed polling time, so do nothing for following polling process");
    }

    /**
     * Whether the platform can connect the earbuds itself, turning Bluetooth on as it goes: the
     * Samsung platform can; elsewhere a connection needs the adapter on.
     */
    public static boolean isDirectConnectAvailable() {
        return app.accessory.auth.DeviceUtil.isSemDevice();
    }

    /**
     * Asks SemWindowManager.isTableMode through reflection; where that class or method cannot be
     * found, findMethod returns null and the answer is false.
     */
    public static boolean isTableMode() {
        Method isTableModeMethod = findMethod("com.samsung.android.view.SemWindowManager", "isTableMode", new Class[0]);
        boolean tableMode = false;
        if (isTableModeMethod != null) {
            Object windowManager = null;
            Method getInstanceMethod = findMethod("com.samsung.android.view.SemWindowManager", "getInstance", new Class[0]);
            if (getInstanceMethod != null) {
                // getInstance is static, so it is invoked with a null target; its result becomes
                // the receiver only when its runtime class is exactly SemWindowManager, otherwise
                // isTableMode is invoked with a null receiver.
                Object instance = invokeMethodSafely(null, getInstanceMethod, new Object[0]);
                if (instance.getClass().getName().equals("com.samsung.android.view.SemWindowManager")) {
                    windowManager = instance;
                }
            }
            Object result = invokeMethodSafely(windowManager, isTableModeMethod, new Object[0]);
            // Anything other than a Boolean, including the null invokeMethodSafely returns after a
            // failure, leaves the answer false.
            if (result instanceof Boolean) {
                tableMode = (Boolean) result;
            }
            return tableMode;
        }
        return false;
    }

    /**
     * new Handler() binds to the calling thread's Looper and throws on a thread without one, so
     * this must be called from a Looper thread; the task then runs on that thread after the
     * current message. The method is synchronized on the DeviceUtils class, so concurrent callers
     * post one at a time.
     */
    public static synchronized void postStartupTask(Context context) {
        Handler handler = new Handler();
        DeferredInitTask deferredInitTask = new DeferredInitTask(context, 2);
        handler.post(deferredInitTask);
    }

    public static CacheControl parseCacheControl(Headers headers) {
        Preconditions.checkNotNullParameter(headers, "headers");
        int size = headers.size();
        boolean canUseHeaderValue = true;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        String headerValue = null;
        for (int headerIndex = 0; headerIndex < size; headerIndex++) {
            String name = headers.name(headerIndex);
            String value = headers.value(headerIndex);
            if (StringComparisons.equalsIgnoreCase(name, "Cache-Control")) {
                if (headerValue != null) {
                    canUseHeaderValue = false;
                } else {
                    headerValue = value;
                }
            } else if (StringComparisons.equalsIgnoreCase(name, "Pragma")) {
                canUseHeaderValue = false;
            } else {
                // Headers other than these two are skipped without being parsed.
                continue;
            }
            int pos = 0;
            // Each pass reads one directive with its optional parameter and leaves pos after it.
            // For "max-age=60, private" the first pass reads max-age with parameter 60 and stops
            // on the comma, the second reads an empty directive at that comma and steps past it,
            // and the third reads private up to the end.
            while (pos < value.length()) {
                // directive name ends at the first '=', ',' or ';'
                int length = value.length();
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (StringUtils.contains("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String token = value.substring(pos, tokenEnd);
                Preconditions.checkNotNullExpressionValue(token, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String directive = StringUtils.trim(token).toString();
                String parameter;
                // No '=' follows the name, so the directive has no parameter and parsing resumes
                // just past the separator; at the end of the value pos lands one past the length,
                // which ends the loop.
                if (tokenEnd == value.length() || value.charAt(tokenEnd) == ',' || value.charAt(tokenEnd) == ';') {
                    pos = tokenEnd + 1;
                    parameter = null;
                } else {
                    // skip spaces and tabs after '='
                    int parameterPos = tokenEnd + 1;
                    byte[] emptyBytes = StringFormatter.EMPTY_BYTE_ARRAY;
                    int valueLength = value.length();
                    while (true) {
                        if (parameterPos >= valueLength) {
                            parameterPos = value.length();
                            break;
                        }
                        char current = value.charAt(parameterPos);
                        if (current != ' ' && current != '\t') {
                            break;
                        }
                        parameterPos++;
                    }
                    // A quoted parameter runs to the next double quote and is kept untrimmed, with
                    // pos placed just after the closing quote; an unquoted one runs to the next
                    // ',' or ';' and is trimmed.
                    if (parameterPos < value.length() && value.charAt(parameterPos) == '\"') {
                        int parameterStart = parameterPos + 1;
                        int closingQuote = StringUtils.indexOf(value, '\"', parameterStart, false, 4);
                        parameter = value.substring(parameterStart, closingQuote);
                        Preconditions.checkNotNullExpressionValue(parameter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        pos = closingQuote + 1;
                    } else {
                        int remainingLength = value.length();
                        pos = parameterPos;
                        while (true) {
                            if (pos >= remainingLength) {
                                pos = value.length();
                                break;
                            }
                            if (StringUtils.contains(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        String rawParameter = value.substring(parameterPos, pos);
                        Preconditions.checkNotNullExpressionValue(rawParameter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        parameter = StringUtils.trim(rawParameter).toString();
                    }
                }
                // Directive names match ignoring case; unknown names, including the empty ones
                // read at a separator, change nothing.
                if (StringComparisons.equalsIgnoreCase("no-cache", directive)) {
                    noCache = true;
                } else if (StringComparisons.equalsIgnoreCase("no-store", directive)) {
                    noStore = true;
                } else if (StringComparisons.equalsIgnoreCase("max-age", directive)) {
                    // The numeric directives convert their parameter through
                    // StringFormatter.toNonNegativeInt; max-stale passes Integer.MAX_VALUE where
                    // the others pass -1, and a null parameter is handed over as it is.
                    maxAgeSeconds = StringFormatter.toNonNegativeInt(-1, parameter);
                } else if (StringComparisons.equalsIgnoreCase("s-maxage", directive)) {
                    sMaxAgeSeconds = StringFormatter.toNonNegativeInt(-1, parameter);
                } else if (StringComparisons.equalsIgnoreCase("private", directive)) {
                    isPrivate = true;
                } else if (StringComparisons.equalsIgnoreCase("public", directive)) {
                    isPublic = true;
                } else if (StringComparisons.equalsIgnoreCase("must-revalidate", directive)) {
                    mustRevalidate = true;
                } else if (StringComparisons.equalsIgnoreCase("max-stale", directive)) {
                    maxStaleSeconds = StringFormatter.toNonNegativeInt(Integer.MAX_VALUE, parameter);
                } else if (StringComparisons.equalsIgnoreCase("min-fresh", directive)) {
                    minFreshSeconds = StringFormatter.toNonNegativeInt(-1, parameter);
                } else if (StringComparisons.equalsIgnoreCase("only-if-cached", directive)) {
                    onlyIfCached = true;
                } else if (StringComparisons.equalsIgnoreCase("no-transform", directive)) {
                    noTransform = true;
                } else if (StringComparisons.equalsIgnoreCase("immutable", directive)) {
                    immutable = true;
                }
            }
        }
        // Decided after the loop so the choice covers every header seen.
        if (!canUseHeaderValue) {
            headerValue = null;
        }
        return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue);
    }

    /**
     * Reads the exact key Content-Type, splits its value on ';' and checks only the parts after
     * the media type. A part counts only when it splits into exactly two pieces around '=' and its
     * name is exactly charset, case-sensitive: "text/html; charset=UTF-8" gives UTF-8,
     * "Charset=UTF-8" is skipped and a quoted value comes back with its quotes. A null map, a
     * missing header or no match all give ISO-8859-1.
     */
    public static String parseCharset(Map headers) {
        if (headers != null) {
            String contentType = (String) headers.get("Content-Type");
            if (contentType != null) {
                String[] parts = contentType.split(";", 0);
                for (int index = 1; index < parts.length; index++) {
                    String[] pair = parts[index].trim().split("=", 0);
                    if (pair.length == 2 && pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        return "ISO-8859-1";
    }

    /**
     * Parses in GMT with a US locale and returns epoch milliseconds. Any parse failure returns 0;
     * the literal inputs 0 and -1 are logged only at debug level, any other unparsable text at
     * error level together with the exception.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            if (!"0".equals(dateStr) && !"-1".equals(dateStr)) {
                Log.e("Volley", RegisterInfo.buildMessage("Unable to parse dateStr: %s, falling back to 0", dateStr), e);
            } else {
                RegisterInfo.debug("Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0L;
        }
    }

    /**
     * The target is ignored for static fields. Null comes back both for a field holding null and
     * after a logged access or argument failure, so callers cannot tell the two apart.
     */
    public static Object getFieldValue(Object target, Field field) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalAccessException", e);
            return null;
        } catch (IllegalArgumentException e) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalArgumentException", e);
            return null;
        }
    }

    /**
     * Like findDeclaredMethod, sees only fields declared by clazz itself and makes a hit
     * accessible, so getFieldValue and setFieldValue can reach private ones.
     */
    public static Field findDeclaredField(Class clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            if (field != null) {
                field.setAccessible(true);
            }
            return field;
        } catch (NoSuchFieldException e) {
            Log.w("SeslBaseReflector", "Reflector did not find field = ".concat(name));
        }
        return null;
    }

    /**
     * Failures are logged and swallowed. A primitive int field accepts the Integer by unboxing,
     * while a null value for a primitive field raises IllegalArgumentException, which ends up in
     * the log here.
     */
    public static void setFieldValue(Object target, Field field, Integer value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalAccessException", e);
        } catch (IllegalArgumentException e) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalArgumentException", e);
        }
    }

    /**
     * Averages hue, saturation and value over a grid of sample points inside each rectangle,
     * pooling all rectangles into one sum. The grid step is one percent of the bitmap's shorter
     * side, at least 1: a 1080 by 2340 bitmap gives step 10, so a 100 by 50 rectangle contributes
     * 10 times 5, or 50, samples.
     */
    public static float[] averageHsvColor(Bitmap bitmap, Rect[] rects) {
        float[] average = new float[3];
        float[] hsv = new float[3];
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > height) {
                width = height;
            }
            int step = (int) (((float) width) / 100.0f);
            if (step <= 0) {
                step = 1;
            }
            int length = rects.length;
            int rectIndex = 0;
            float hueSum = 0.0f;
            float saturationSum = 0.0f;
            float valueSum = 0.0f;
            int sampleCount = 0;
            while (rectIndex < length) {
                Rect rect = rects[rectIndex];
                int x = rect.left;
                int right = rect.right;
                int top = rect.top;
                int bottom = rect.bottom;
                while (x < right) {
                    for (int y = top; y < bottom; y += step) {
                        Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                        hueSum += hsv[0];
                        saturationSum += hsv[1];
                        valueSum += hsv[2];
                        sampleCount++;
                    }
                    x += step;
                }
                rectIndex++;
            }
            // With no samples, for example an empty array or empty rectangles, float division by
            // zero gives NaN rather than an exception.
            average[0] = hueSum / ((float) sampleCount);
            average[1] = saturationSum / ((float) sampleCount);
            average[2] = valueSum / ((float) sampleCount);
            return average;
        } catch (Exception e) {
            Log.e("Attic_WallpaperColorManager", "Exception = " + e);
            return null;
        }
    }

    /**
     * While FotaUtils reports a device change in progress, the request goes to handleDeviceChange
     * instead of being queued. Otherwise the event travels in the update_state extra and the work
     * is queued on FotaUpdateJobIntentService under the job id held by UpdateJobHelper.
     */
    public static void startFotaUpdate(FotaUpdateEvent fotaUpdateEvent) {
        if (FotaUtils.isDeviceChangeBlocked()) {
            Logger2.info("in changed device progress");
            FotaUtils.handleDeviceChange();
            return;
        }
        Intent intent = new Intent(com.bumptech.glide.d_2.f, FotaUpdateJobIntentService.class);
        intent.putExtra("update_state", fotaUpdateEvent);
        intent.putExtra("msg", (String) null);
        intent.addFlags(32);
        JobIntentService.enqueueWork(com.bumptech.glide.d_2.f, FotaUpdateJobIntentService.class, UpdateJobHelper.updateJob.jobId, intent);
    }

    /**
     * Serialises the parameter object with Gson, encrypts it with AES-128-CBC under a key derived
     * by PBKDF2-HMAC-SHA256, and encrypts that key with the RSA public key from the current entry
     * point data. Four strings then go into a JSON object, which is Base64 encoded and URL
     * encoded. iterationCountText must parse as an int, or Integer.parseInt throws
     * NumberFormatException.
     */
    public static String encryptSvcParam(SvcParamVO svcParam, String iterationCountText) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        int iterationCount = Integer.parseInt(iterationCountText);
        EntryPointResponseData entryPoint = MetaManager.getInstance().getEntryPointResponseData();
        String chkDoNum = entryPoint.getChkDoNum();
        String pkiPublicKey = entryPoint.getPkiPublicKey();
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Flag 2 is Base64.NO_WRAP, used for every encode and decode in this method so no line
        // breaks enter keys or outputs.
        byte[] publicKeyBytes = Base64.decode(pkiPublicKey, 2);
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
        String json = new GsonBuilder().create().toJson(svcParam);
        String hashedChkDoNum;
        try {
            // The PBKDF2 password is the Base64 text of the SHA-256 of chkDoNum's UTF-8 bytes,
            // which for a 32-byte hash is always 44 characters.
            byte[] hash = Base64.encode(MessageDigest.getInstance("SHA-256").digest(chkDoNum.getBytes("UTF-8")), 2);
            hashedChkDoNum = new String(hash);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            AccountLogger.error("Encryption", "Exception occurred during hashData", e);
            hashedChkDoNum = null;
        }
        // A fresh 16-byte salt from SecureRandom feeds the key derivation on each call.
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        char[] password = hashedChkDoNum.toCharArray();

        // PBKDF2 with HMAC-SHA256: set up the HMAC key pads
        Sha256Digest digest = new Sha256Digest();
        HMac hmac = new HMac();
        hmac.digest = digest;
        hmac.blockLength = 64;
        byte[] inputPad = new byte[64];
        hmac.inputPad = inputPad;
        hmac.outputBuf = new byte[96];
        byte[] state = new byte[32];
        byte[] passwordBytes;
        // The password characters become UTF-8 bytes through Utf8Encoder; these bytes are the HMAC
        // key.
        if (password != null) {
            int encodingFlag = Utf8Encoder.encodingFlag;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                Utf8Encoder.encode(password, stream);
            } catch (IOException e) {
                throw new IllegalStateException("cannot encode string to byte array!");
            }
            passwordBytes = stream.toByteArray();
        } else {
            passwordBytes = new byte[0];
        }
        byte[] blockCounter = new byte[4];
        byte[] derived = new byte[32];
        int keyLength = passwordBytes.length;
        byte[] macKey = new byte[keyLength];
        System.arraycopy(passwordBytes, 0, macKey, 0, keyLength);
        digest.reset();
        // Keys longer than the 64-byte SHA-256 block are first hashed down to 32 bytes, shorter
        // ones are copied as they are, and either way the rest of the block is zero-filled. The
        // 44-byte password always takes the copy branch.
        if (keyLength > 64) {
            digest.update(macKey, 0, keyLength);
            digest.doFinal(0, inputPad);
            keyLength = 32;
        } else {
            System.arraycopy(macKey, 0, inputPad, 0, keyLength);
        }
        for (; keyLength < 64; keyLength++) {
            inputPad[keyLength] = 0;
        }
        byte[] outputBuf = hmac.outputBuf;
        // The zero-padded key is copied into outputBuf before inputPad changes, so XOR with 0x36
        // turns inputPad into the inner pad and XOR with 0x5c turns outputBuf into the outer pad.
        System.arraycopy(inputPad, 0, outputBuf, 0, 64);
        for (int index = 0; index < 64; index++) {
            inputPad[index] ^= 0x36;
        }
        for (int index = 0; index < 64; index++) {
            outputBuf[index] ^= 0x5c;
        }
        // opadState starts from the reset digest and absorbs the outer pad; ipadState is a
        // snapshot taken after the live digest absorbs the inner pad, so hmac.digest continues
        // from the inner-pad state for each message.
        Sha256Digest opadState = new Sha256Digest(digest);
        opadState.words = new int[64];
        opadState.copyIn(digest);
        hmac.opadState = opadState;
        opadState.update(outputBuf, 0, 64);
        digest.update(inputPad, 0, 64);
        Sha256Digest ipadState = new Sha256Digest(digest);
        ipadState.words = new int[64];
        ipadState.copyIn(digest);
        hmac.ipadState = ipadState;

        // first block: big-endian block counter 1
        for (int index = 3; ++blockCounter[index] == 0; index--) {}
        // Only zero is rejected; a negative count skips the loop below and behaves like 1.
        if (iterationCount == 0) {
            throw new IllegalArgumentException("iteration count must be at least 1.");
        }
        // First PBKDF2 round: U1 is the HMAC of the salt followed by the block counter, and
        // derived starts as U1.
        hmac.digest.update(salt, 0, 16);
        hmac.digest.update(blockCounter, 0, 4);
        hmac.doFinal(state);
        System.arraycopy(state, 0, derived, 0, 32);
        // Each further round MACs the previous output and XORs it into derived, so with a count of
        // 3 derived ends as U1 XOR U2 XOR U3. Only this first 32-byte block is computed, as 16
        // bytes are needed.
        for (int iteration = 1; iteration < iterationCount; iteration++) {
            hmac.digest.update(state, 0, 32);
            hmac.doFinal(state);
            for (int index = 0; index != 32; index++) {
                derived[index] ^= state[index];
            }
        }
        // The AES-128 key is the first 16 of the 32 derived bytes.
        byte[] aesKey = new byte[16];
        System.arraycopy(derived, 0, aesKey, 0, 16);

        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(1, publicKey);
        // Mode 1 is Cipher.ENCRYPT_MODE. RSA with PKCS#1 v1.5 padding encrypts the Base64 text of
        // the AES key, not the raw 16 bytes, and the ciphertext is Base64 encoded again.
        byte[] encryptedKey = Base64.encode(rsaCipher.doFinal(Base64.encode(aesKey, 2)), 2);
        String encryptedKeyText = new String(encryptedKey, "UTF-8");
        byte[] iv = new byte[16];
        // A new random 16-byte IV, one AES block, is drawn for each call.
        new SecureRandom().nextBytes(iv);
        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int hexIndex = 0;
        aesCipher.init(1, new SecretKeySpec(aesKey, 0, 16, "AES"), new IvParameterSpec(iv));
        // json.getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] encryptedBody = Base64.encode(aesCipher.doFinal(json.getBytes()), 2);
        String encryptedBodyText = new String(encryptedBody, "UTF-8");
        char[] hexDigits = HexEncoder.DIGITS;
        char[] ivHex = new char[32];
        // Writes each IV byte as two hex characters, high nibble first, into 32 slots; hexIndex
        // advances by two per byte while nextIndex marks the low-nibble slot, and the characters
        // come from HexEncoder.DIGITS.
        for (int index = 0; index < 16; index++) {
            int nextIndex = hexIndex + 1;
            byte ivByte = iv[index];
            ivHex[hexIndex] = hexDigits[(ivByte & 0xf0) >>> 4];
            hexIndex += 2;
            ivHex[nextIndex] = hexDigits[ivByte & 0xf];
        }
        String ivHexText = new String(ivHex);
        JSONObject object = new JSONObject();
        object.put("", chkDoNum);
        object.put("", encryptedBodyText);
        object.put("", encryptedKeyText);
        object.put("", ivHexText);
        // The JSON text is Base64 encoded without line breaks and then URL-encoded, turning '+',
        // '/' and '=' into percent escapes.
        byte[] encoded = Base64.encode(object.toString().getBytes(), 2);
        return URLEncoder.encode(new String(encoded, "UTF-8"), "UTF-8");
    }

    /**
     * Pass null as target for a static method. Every failure, including an exception thrown by the
     * invoked method itself, is logged and becomes null, which callers cannot tell apart from a
     * genuine null result or a void return.
     */
    public static Object invokeMethodSafely(Object target, Method method, Object... args) {
        if (method == null) {
            Log.d("SeslBaseReflector", "method is null");
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            Log.e("SeslBaseReflector", method.getName() + " IllegalAccessException", e);
            return null;
        } catch (IllegalArgumentException e) {
            Log.e("SeslBaseReflector", method.getName() + " IllegalArgumentException", e);
            return null;
        } catch (InvocationTargetException e) {
            Log.e("SeslBaseReflector", method.getName() + " InvocationTargetException", e);
            return null;
        }
    }

    /**
     * Class.forName also initialises the class on first load; a missing class is logged as a
     * warning and gives null.
     */
    public static Class loadClassByName(String className) {
        Class type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.w("SeslBaseReflector", "Fail to get class = " + className);
            type = null;
        }
        return type;
    }

    /**
     * Public methods only, inherited ones included, with no accessibility change;
     * findDeclaredMethod by contrast sees private members, but only those of clazz itself.
     */
    public static Method findPublicMethod(Class clazz, String methodName, Class... paramTypes) {
        try {
            return clazz.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            Log.w("SeslBaseReflector", "Reflector did not find method = ".concat(methodName));
            return null;
        }
    }

    /**
     * Public fields only, inherited ones included; a miss is logged and gives null.
     */
    public static Field findPublicField(Class clazz, String fieldName) {
        try {
            return clazz.getField(fieldName);
        } catch (NoSuchFieldException e) {
            Log.w("SeslBaseReflector", "Reflector did not find field = ".concat(fieldName));
            return null;
        }
    }

    /**
     * When the class cannot be loaded, null returns with only the warning from loadClassByName and
     * no field warning.
     */
    public static Field findPublicFieldByName(String className, String fieldName) {
        Class type = loadClassByName(className);
        Field field = null;
        if (type != null) {
            try {
                field = type.getField(fieldName);
            } catch (NoSuchFieldException e) {
                Log.w("SeslBaseReflector", "Reflector did not find field = ".concat(fieldName));
            }
        }
        return field;
    }

    /**
     * Works like findMethod except that it searches methods declared by the named class itself at
     * any access level and makes a hit accessible.
     */
    public static Method findDeclaredMethodByName(String className, String methodName, Class... paramTypes) {
        Method method = null;
        if (className != null) {
            Class type = loadClassByName(className);
            if (type != null) {
                try {
                    method = type.getDeclaredMethod(methodName, paramTypes);
                    if (method != null) {
                        method.setAccessible(true);
                    }
                } catch (NoSuchMethodException e) {
                    Log.w("SeslBaseReflector", "Reflector did not find method = ".concat(methodName));
                }
            }
            return method;
        }
        Log.d("SeslBaseReflector", "className = " + className + ", methodName = " + methodName);
        return null;
    }

    /**
     * Starts from the last colour code saved in preferences, -1 if none. When the core service is
     * running and connected, the live device colour replaces it and is saved for later calls made
     * while disconnected. Codes 298, 299 and 301 each map to their own resource; every other code,
     * -1 included, maps to one shared fallback resource.
     */
    public static int getEarBudsColorResId() {
        CoreServiceController controller = Application.coreService;
        int colorCode = AtticHelper.getIntPref(-1, "home_activity.last_device_color");
        if (controller.checkCoreService() && controller.connected) {
            colorCode = controller.deviceState.colorCode;
            AtticHelper.putDeviceInt("home_activity.last_device_color", colorCode);
        }
        logDebugOrInfo("Attic_HomeActivityModelCommon", "getEarBudsColorCode() : " + colorCode);
        int code = Integer.valueOf(colorCode);
        if (code != 298) {
            if (code != 299) {
                if (code != 301) {
                    return 2131165342;
                }
                return 2131165343;
            }
            return 2131165341;
        }
        return 2131165339;
    }

    /**
     * A missing class and a missing constructor are both logged and give null; the constructor is
     * not made accessible, so a private one needs setAccessible before use.
     */
    public static Constructor getDeclaredConstructorOf(String className, Class... paramTypes) {
        try {
            return Class.forName(className).getDeclaredConstructor(paramTypes);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("SeslBaseReflector", "failed to get reflection - " + e);
            return null;
        }
    }

    @Override
    public Object resolve(Class type) {
        // Returns null when no provider is known for the type; otherwise whatever the provider's
        // get produces, with no caching here.
        ValueSupplier provider = getProvider(type);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set getSetFor(Class type) {
        // Unlike resolve there is no null check here, so an absent set provider surfaces as
        // NullPointerException, and the result is cast to Set unchecked.
        return (Set) getSetProvider(type).get();
    }

    /** An edge without treatment is a straight line along it. */
    public void updateLayout(TokenTask task, float scale, float size) {
        // Only the x coordinate depends on the inputs; y stays at 0.
        task.lineTo(size * scale, 0f);
    }
}
