/*
 * Static helpers and the abstract UI callbacks that subclasses implement. The noise-control
 * helpers read the DeviceState held by Application.coreService, decide whether a requested mode
 * may be applied, and then record the mode and send a NoiseControlMessage through
 * setNoiseControlState. The storage helpers lazily fill the static storagePath cache, which
 * getAvailableStorageSize and isStorageFolderPresent then use. Other helpers read and write the
 * single LastUpdate table row, call calendar conversion methods by reflection, parse HTTP error
 * bodies, wrap socket streams in framed sources and sinks, and carry throwables as failure values.
 */
package app.noise;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

import account.profile.AtticLog;
import app.accessory.auth.UpdateRecord;
import app.attic.util.AtticUtil;
import app.util.Preconditions;
import app.command.message.NoiseControlMessage;
import debug.DebugLog;
import app.device.DeviceState;
import app.devicemanager.DmExecuteStarter;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.ResponseHolder;
import fota.state.FotaState;
import com.android.volley.NetworkResponse;
import app.log.DeviceUtils;
import app.log2.Logger2;
import com.android.volley.VolleyError;
import app.result.FailureWrapper;
import app.stream.FramedSink;
import app.stream.FramedSource;
import app.stream.NoopTimeout;
import app.stream.SocketStreams;
import app.stream.SocketTimeout;
import app.sync.SyncNodeNames;
import app.text.StringSearch;
import attic.util.RoutineUtils;
import fota.AccessoryDbException;

public abstract class NoiseControlUtil implements SyncNodeNames {

    /**
     * Cached storage directory, filled on first use by getStoragePath or initFotaDirPath from the
     * app files directory; while empty, each call computes it again.
     */
    public static String storagePath;
    
    public static int maxValue = Integer.MAX_VALUE;
    
    public static volatile ResponseHolder deviceStateHolder;
    
    public static String label;
    
    public static volatile ActionDispatcher sharedStateHolder;

    /** Wraps a throwable as the failed result a suspended caller is resumed with (Kotlin's Result). */
    public static kotlin.Result.Failure createFailure(Throwable throwable) {
        return (kotlin.Result.Failure) kotlin.ResultKt.createFailure(throwable);
    }

    /**
     * Looks up the converter method by class name, method name and four parameter types (int, int,
     * int, boolean) through the given class loader. It invokes that method on instance only when
     * the lookup succeeds, and discards the result, so a missing method does nothing.
     */
    public static void callLunarToSolar(PathClassLoader classLoader, Object instance, int year, int month, int day, boolean isLeapMonth) {
        Method method = AtticUtil.getPathClassMethod(
                classLoader, "com.samsung.android.calendar.secfeature.lunarcalendar.SolarLunarConverter",
                "convertLunarToSolar", int.class, int.class, int.class, boolean.class);
        if (method != null) {
            DeviceUtils.invokeMethodSafely(instance, method, year, month, day, isLeapMonth);
        }
    }

    /**
     * True only when both earbud flags are set, whereas areNoiseControlFlagsModifiable needs just
     * one of them.
     */
    public static boolean areBothNoiseSettingsEnabled() {
        DeviceState deviceState = Application.coreService.deviceState;
        return deviceState.leftEarbudActive && deviceState.rightEarbudActive;
    }

    /**
     * Sets mode 2 and returns true when the device allows it; otherwise it returns false and shows
     * a message only if showMessage is set. Below revision 8, one active earbud is enough. From
     * revision 8 on, both earbuds must be active, or one earbud must be active with
     * noiseControlsWithOneEarbud set. For example, revision 9 with only the left earbud active and
     * the flag false returns false.
     */
    public static boolean checkNoiseControlAvailable(Context context, boolean showMessage) {
        DeviceState deviceState = Application.coreService.deviceState;
        if (deviceState.revision < 8) {
            if (areNoiseControlFlagsModifiable()) {
                setNoiseControlState(2);
                return true;
            } else if (showMessage) {
                com.bumptech.glide.c.showMessage(context, context.getString(2131821302));
                return false;
            }
        } else if (!areBothNoiseSettingsEnabled()) {
            if (areNoiseControlFlagsModifiable() && deviceState.noiseControlsWithOneEarbud) {
                setNoiseControlState(2);
                return true;
            } else if (showMessage) {
                String string;
                // The message depends on the flag: one text when one-earbud control is off,
                // another when it is on but no earbud is active.
                if (!deviceState.noiseControlsWithOneEarbud) {
                    string = context.getString(2131821486);
                } else {
                    string = context.getString(2131821302);
                }

                com.bumptech.glide.c.showMessage(context, string);
                return false;
            }
        } else {
            setNoiseControlState(2);
            return true;
        }

        return false;
    }

    /**
     * Makes the same availability decision as the revision-8-and-above branch of
     * checkNoiseControlAvailable, but never changes the mode and always shows a message when it
     * refuses.
     */
    public static boolean checkNoiseControlAllowed(Context context) {
        DeviceState deviceState = Application.coreService.deviceState;
        if (areBothNoiseSettingsEnabled()) {
            return true;
        }
        if (areNoiseControlFlagsModifiable() && deviceState.noiseControlsWithOneEarbud) {
            return true;
        }
        int messageResId;
        if (deviceState.noiseControlsWithOneEarbud) {
            messageResId = 2131821302;
        } else {
            messageResId = 2131821486;
        }
        com.bumptech.glide.c.showMessage(context, context.getString(messageResId));
        return false;
    }

    /**
     * Writes the mode into the shared DeviceState before sending, so later reads of
     * noiseControlMode, including the equality check in setNoiseControlMode, see the new value
     * straight away. The int is narrowed to a byte for the message, so only values from -128 to
     * 127 arrive unchanged.
     */
    public static void setNoiseControlState(int state) {
        CoreServiceController serviceController = Application.coreService;
        serviceController.deviceState.noiseControlMode = state;
        serviceController.sendMessage(new NoiseControlMessage((byte) state, 1));
    }
    
    /**
     * Parses the whole string as the XPath input document and returns the expression's string
     * value. The reader is closed in the finally block even when evaluation throws.
     */
    public static String evaluateXPath(String xml, String expression) throws XPathExpressionException {
        StringReader reader = new StringReader(xml);
        try {
            InputSource source = new InputSource(reader);
            XPathFactory factory = XPathFactory.newInstance();
            XPath xpath = factory.newXPath();
            return xpath.evaluate(expression, source);
        } finally {
            reader.close();
        }
    }

    /**
     * Applies mode 1 under the same rules as checkNoiseControlAllowed: both earbuds active, or one
     * active with one-earbud control allowed. On refusal, with showMessage set, the message shown
     * depends on noiseControlsWithOneEarbud.
     */
    public static boolean enableNoiseControl(Context context, boolean showMessage) {
        DeviceState deviceState = Application.coreService.deviceState;
        if (areBothNoiseSettingsEnabled()) {
            setNoiseControlState(1);
            return true;
        } else if (areNoiseControlFlagsModifiable() && deviceState.noiseControlsWithOneEarbud) {
            setNoiseControlState(1);
            return true;
        } else if (!showMessage) {
            return false;
        } else {
            int messageResId;
            if (deviceState.noiseControlsWithOneEarbud) {
                messageResId = 2131821488;
            } else {
                messageResId = 2131821487;
            }

            com.bumptech.glide.c.showMessage(context, context.getString(messageResId));
            return false;
        }
    }

    public abstract Object onActivityResultData(Intent intent, int resultCode);

    /**
     * Uses the application context with showMessage false, so a refusal is silent and only the
     * return value reports it.
     */
    public static boolean enableNoiseControlIfPossible() {
        return checkNoiseControlAvailable(Application.instance, false);
    }

    /**
     * Sends a mode only when it differs from the current one. 0 is applied unconditionally, 1 goes
     * through enableNoiseControl, 2 goes through checkNoiseControlAvailable, and any other value
     * returns false without a message. For example, requesting 2 while already in 2 only logs and
     * returns false.
     */
    public static boolean setNoiseControlMode(int mode) {
        DeviceState deviceState = Application.coreService.deviceState;
        if (mode == deviceState.noiseControlMode) {
            DebugLog.logWithValue(mode, "already set to noise control state : ", "Attic_NoiseControlUtil");
            return false;
        }
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return false;
                }
                return enableNoiseControlIfPossible();
            }
            return enableNoiseControl(Application.instance, false);
        }
        setNoiseControlState(0);
        return true;
    }

    /**
     * Free bytes are available blocks times block size; for example, 1000 blocks of 4096 bytes
     * gives 4,096,000. Both an empty path and any exception from StatFs return 0, so callers
     * cannot tell those cases apart from a full volume.
     */
    public static long getAvailableStorageSize() {
        String storagePath = getStoragePath();
        if (TextUtils.isEmpty(storagePath)) {
            return 0L;
        }
        try {
            StatFs statFs = new StatFs(storagePath);
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (Exception e) {
            Logger2.exception(e);
            return 0L;
        }
    }

    /**
     * Returns null when the database cannot be opened or the cursor is null, and also when the
     * table has no rows. Only the first row of the DISTINCT query with no selection is copied into
     * the record. An SQLException is logged and rethrown as AccessoryDbException. The cursor is
     * closed in the inner finally before the database is closed in the outer one.
     */
    public static UpdateRecord loadLastUpdate() throws AccessoryDbException {
        String[] tableColumns = new String[] {
            "rowid", 
            "Date", 
            "Version", 
            "Description", 
            "ResultCode", 
            "DeltaSize"
        };
        
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        
        if (database == null) {
            String logMessage = "db is null";
            Logger2.error(logMessage);
            return null;
        }
        
        try {
            Cursor cursor = database.query(true, "LastUpdate", tableColumns, null, null, null, null, null, null);
            
            try {
                if (cursor == null) {
                    String logMessage = "cursor is null";
                    Logger2.error(logMessage);
                    
                    return null;
                }
                
                UpdateRecord updateRecord = null;
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    updateRecord = new UpdateRecord();
                    updateRecord.date = cursor.getLong(cursor.getColumnIndex("Date"));
                    updateRecord.version = cursor.getString(cursor.getColumnIndex("Version"));
                    updateRecord.description = cursor.getString(cursor.getColumnIndex("Description"));
                    updateRecord.resultCode = cursor.getString(cursor.getColumnIndex("ResultCode"));
                    updateRecord.deltaSize = cursor.getLong(cursor.getColumnIndex("DeltaSize"));
                }
                return updateRecord;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    /**
     * Returns the converter's month when the method is found and its result is an Integer;
     * otherwise it returns the fallback constant. getLunarYear and getLunarDay follow the same
     * pattern with their own fallbacks.
     */
    public static int getLunarMonth(PathClassLoader classLoader, Object instance) {
        int defaultMonth = 10;
        Method method = AtticUtil.getPathClassMethod(
                classLoader, "com.samsung.android.calendar.secfeature.lunarcalendar.SolarLunarConverter", "getMonth");

        if (method != null) {
            Object result = DeviceUtils.invokeMethodSafely(instance, method);
            return result instanceof Integer ? (int) result : defaultMonth;
        }
        return defaultMonth;
    }

    public static int getLunarYear(PathClassLoader classLoader, Object instance) {
        int defaultYear = 2019;
        Method method = AtticUtil.getPathClassMethod(
                classLoader, "com.samsung.android.calendar.secfeature.lunarcalendar.SolarLunarConverter", "getYear");

        if (method != null) {
            Object result = DeviceUtils.invokeMethodSafely(instance, method);
            return result instanceof Integer ? (int) result : defaultYear;
        }
        return defaultYear;
    }

    public static int getLunarDay(PathClassLoader classLoader, Object instance) {
        int defaultDay = 19;
        Method method = AtticUtil.getPathClassMethod(
                classLoader, "com.samsung.android.calendar.secfeature.lunarcalendar.SolarLunarConverter", "getDay");

        if (method != null) {
            Object result = DeviceUtils.invokeMethodSafely(instance, method);
            return result instanceof Integer ? (int) result : defaultDay;
        }
        return defaultDay;
    }

    public abstract Context getContext();

    public abstract int getLayoutId();

    public abstract List filterItems(String query, List items);

    /**
     * From SDK 29 on, it looks up a declared method named hidden_SEM_PEN_HOVERING on
     * Settings.System and invokes it statically. Below SDK 29, it reads the public static field
     * SEM_PEN_HOVERING instead. Any non-String outcome, including a failed lookup that leaves
     * settingValue null, yields "pen_hovering".
     */
    public static String getPenHoveringSetting() {
        Object settingValue = null;
        String defaultSetting = "pen_hovering";
        String settingName = Build.VERSION.SDK_INT >= 29 ? "hidden_SEM_PEN_HOVERING" : "SEM_PEN_HOVERING";
        Field field;
        Method method;
        if (Build.VERSION.SDK_INT >= 29) {
            method = DeviceUtils.findDeclaredMethod(Settings.System.class, settingName);
            if (method != null) {
                settingValue = DeviceUtils.invokeMethodSafely((Object) null, method);
            }
        } else {
            field = DeviceUtils.findPublicField(Settings.System.class, settingName);
            if (field != null) {
                settingValue = DeviceUtils.getFieldValue((Object) null, field);
            }
        }
        return settingValue instanceof String ? (String) settingValue : defaultSetting;
    }

    /**
     * True when at least one earbud flag is set; it serves as the first gate for the one-earbud
     * cases above.
     */
    public static boolean areNoiseControlFlagsModifiable() {
        DeviceState deviceState = Application.coreService.deviceState;
        return deviceState.leftEarbudActive || deviceState.rightEarbudActive;
    }

    /**
     * Statuses 400, 401 and 403 are logged at error level and all other statuses at info level.
     * Every response that has a body is then parsed the same way. A missing networkResponse yields
     * a filled-in NETWORK_ERROR response with code "23". A parse failure returns the response
     * object with no fields set.
     */
    public static SaJsonErrorResponse parseErrorResponse(VolleyError httpResult) {
        AtticLog.error("SaErrorUtil", "parseJsonErrorResponse");
        NetworkResponse response = httpResult.networkResponse;
        SaJsonErrorResponse errorResponse = new SaJsonErrorResponse();

        if (response != null) {
            int statusCode = response.statusCode;
            if (statusCode == 400 || statusCode == 401 || statusCode == 403) {
                AtticLog.error("SaErrorUtil", "handleErrorResponse(), invalid token: " + statusCode);
            } else {
                AtticLog.info("SaErrorUtil", "handleErrorResponse(), status code: " + statusCode);
            }

            try {
                // The body is decoded as UTF-8. Any failure here returns an
                // error response with its fields unset.
                String responseBody = new String(response.data, StandardCharsets.UTF_8);
                return (SaJsonErrorResponse) RoutineUtils.fromJson(SaJsonErrorResponse.class, responseBody);
            } catch (Exception e) {
                AtticLog.error("SaErrorUtil", "handleErrorResponse() : Parsing error: " + e.getMessage());
                return errorResponse;
            }
        } else {
            AtticLog.error("SaErrorUtil", "handleErrorResponse(), Network error");
            errorResponse.error = "NETWORK_ERROR";
            errorResponse.errorCode = "23";
            errorResponse.errorDescription = "No Network Available";
        }
        return errorResponse;
    }

    /**
     * Only the row whose rowId is 1 is updated; if that row does not exist, SQLite changes nothing
     * and no error is raised. A null database is logged and the method returns silently, unlike an
     * SQLException, which becomes AccessoryDbException. The database is closed in every path after
     * it opens.
     */
    public static void saveLastUpdate(UpdateRecord updateRecord) throws AccessoryDbException {
        ContentValues values = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();

        if (database == null) {
            String logMessage = "db is null";
            Logger2.error(logMessage);
            return;
        }

        try {
            values.put("Date", updateRecord.date);
            values.put("Version", (String) updateRecord.version);
            values.put("Description", (String) updateRecord.description);
            values.put("ResultCode", (String) updateRecord.resultCode);
            values.put("DeltaSize", updateRecord.deltaSize);
            database.update("LastUpdate", values, "rowId=1", null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    /**
     * Returns true only when the cached or newly computed path names an existing directory. An
     * empty path, a missing folder, or an exception all give false.
     */
    public static boolean isStorageFolderPresent() {
        String storagePath = getStoragePath();
        if (TextUtils.isEmpty(storagePath)) {
            return false;
        }
        boolean folderExists = false;
        try {
            File folder = new File(storagePath);
            if (!folder.isDirectory()) {
                String messageLogMessage = "Folder is not Exist!!";
                Logger2.debug(messageLogMessage);
            } else {
                folderExists = true;
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        return folderExists;
    }
    
    /**
     * Fills the cache only when it is empty, so a path set earlier, either through the public
     * field or by initFotaDirPath, is kept. If the lookup still gives an empty string, the error
     * is logged and the empty value is returned to the caller.
     */
    public static String getStoragePath() {
        String currentPath = storagePath;
        if (TextUtils.isEmpty(currentPath)) {
            FotaState fotaState = FotaState.INSTANCE;
            currentPath = com.bumptech.glide.d_2.f.getFilesDir().getAbsolutePath();
            storagePath = currentPath;
        }
        if (TextUtils.isEmpty(currentPath)) {
            String logMessage = "getStoragePath is empty";
            Logger2.error(logMessage);
        }
        return currentPath;
    }

    /**
     * Fills the storagePath cache the same way getStoragePath does, then logs the resulting value;
     * nothing is returned.
     */
    public static void initFotaDirPath() {
        String logMessageStart = "";
        Logger2.debug(logMessageStart);
        String currentPath = storagePath;
        if (TextUtils.isEmpty(currentPath)) {
            FotaState fotaState = FotaState.INSTANCE;
            currentPath = com.bumptech.glide.d_2.f.getFilesDir().getAbsolutePath();
            storagePath = currentPath;
        }
        Logger2.info("FOTA_DIR_PATH [" + storagePath + "]");
    }

    public static FramedSink createSocketSink(Socket socket) throws IOException {
        // The shared logger is read but not used here.
        Logger logger = SocketStreams.logger;
        // One SocketTimeout is shared by both layers. The inner FramedSink writes to the socket's
        // output stream with mode 1, and the outer FramedSink takes the timeout, mode 0 and the
        // inner sink. The inner one must exist before the outer can be built.
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        Preconditions.checkNotNullValue(outputStream, "getOutputStream(...)");
        FramedSink outputSink = new FramedSink(outputStream, 1, socketTimeout);
        return new FramedSink(socketTimeout, 0, outputSink);
    }

    /**
     * Wraps a plain stream with a NoopTimeout instead of a socket-bound timeout; a null stream
     * fails the precondition check.
     */
    public static FramedSource createStreamSource(InputStream inputStream) {
        Logger logger = SocketStreams.logger;
        Preconditions.checkNotNullParameter(inputStream, "<this>");
        return new FramedSource(inputStream, new NoopTimeout());
    }

    /**
     * Builds the same two layers as createSocketSink for reading: an inner FramedSource over the
     * socket input stream, wrapped by an outer FramedSource that shares the same SocketTimeout.
     */
    public static FramedSource createSocketSource(Socket socket) throws IOException {
        Logger logger = SocketStreams.logger;
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Preconditions.checkNotNullValue(inputStream, "getInputStream(...)");
        FramedSource inputSource = new FramedSource(inputStream, socketTimeout);
        return new FramedSource(socketTimeout, inputSource);
    }

    /**
     * Both conditions must hold: the error has a cause, and its message contains "getsockname
     * failed". An AssertionError without a cause is never matched, whatever its message says.
     */
    public static boolean isGetSockNameFailure(AssertionError error) {
        Logger logger = SocketStreams.logger;
        if (error.getCause() == null) {
            return false;
        }
        String message = error.getMessage();
        return message != null && StringSearch.contains(message, "getsockname failed");
    }

    /**
     * Rethrows the wrapped cause unchanged, without requiring a throws clause even for checked
     * exceptions. Any other object, including null, returns normally.
     */
    public static void throwOnFailure(Object obj) {
        if (obj instanceof FailureWrapper) {
            throw sneakyThrow(((FailureWrapper) obj).cause);
        }
    }

    /**
     * Reads an int presence flag first. A nonzero flag lets the creator read the object; zero
     * returns null and reads nothing more, so the writer must write the flag in the same order.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        int parcelableExists = parcel.readInt();
        Object parcelable = null;
        if (parcelableExists != 0) {
            parcelable = creator.createFromParcel(parcel);
        }
        return parcelable;
    }

    public static FailureWrapper wrapThrowable(Throwable throwable) {
        Preconditions.checkNotNullParameter(throwable, "exception");
        return new FailureWrapper(throwable);
    }

    /**
     * The three capability checks default to false, so a subclass reports nothing as available,
     * supported or prepared until it overrides them.
     */
    public boolean isAvailable() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isPrepared() {
        return false;
    }

    public abstract boolean isHandled();

    /**
     * The default reports the key event as not consumed.
     */
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean onKeyEvent(int keyCode, KeyEvent keyEvent);

    public void onCleanup() {
        return;
    }

    public abstract void onHide();

    public abstract void onRefresh();

    public abstract void onShow();

    public abstract void setChecked(boolean checked);

    public abstract void setEnabledState(boolean enabled);

    public abstract void setIcon(Drawable drawable);

    public abstract void setMenuVisible(boolean visible);

    public abstract void setSwipeEnabled(boolean enabled);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(String title);

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T at runtime, so any throwable passes through
        // unchecked. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)"; nothing is ever returned.
        throw (T) thrown;
    }
}
