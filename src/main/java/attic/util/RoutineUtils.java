/*
 * Static helpers that keep the app's chosen locale list in a small XML file in private storage,
 * build and show the permission-explanation and error dialogs, read and write the single
 * registration row of the device-management database, and resume firmware-download work based on
 * the stored status. They also map small integer codes from one numbering to another. The four log
 * methods write under a plain tag until initDiagnostics stores a key and creates the shared
 * DiagnosticsLogger. After that, each call first hands that key to the logger and then adds the
 * logger's tag suffix. The static fields are process-wide state with no locking.
 */
package attic.util;

import account.profile.AtticLog;
import account.profile.BaseSettingsPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import app.analytics.AtticHelper;

import app.attic.ConnectionManager;

import app.attic.util.AtticUtil;


import app.broadcast.BroadcastSender;


import app.callback.SwitchingClickListener;

import app.util.Preconditions;





import app.core.AppCore;


import debug.DebugLog;

import app.devicemanager.DmExecuteStarter;

import app.diagnostics.DiagnosticsLogger;

import app.dialog.ActivityDismissListener;



import app.dm.session.DmCommandHandler;


import app.log.DeviceUtils;

import app.log2.Logger2;

import app.message.MessagePresenter;

import app.block.BlockingState;
import app.block.NoBlockingState;

import app.noise.UhmFwUtil;

import permission.PermissionDialogListener;
import app.permission.PermissionDialogClickListener;
import app.permission.PermissionGroupItem;
import app.permission.PermissionListAdapter;

import app.request.RequestFactory;

import app.setup.AdultVerifyDialogListener;


import app.solver.StringUtils;

import fota.state.FotaState;

import app.sync.AccessoryEvent;
import app.sync.DlUiEvent;
import app.sync.EventType;
import app.sync.SyncNodeNames;

import app.sync.auth.AuthUtils;

import app.time.TimeFormatter;


import com.bumptech.glide.d_2;
import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;

import fota.AccessoryDbException;
import fota.ConnectionSettings;
import fota.ConnectionSettings.RegistrationInfo;
import fota.PostponeInfo;

import fota.selector.ActionSelectors;

import torritix.res.StringIds;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Holds only static members.
 */
public abstract class RoutineUtils implements SyncNodeNames {
    /**
     * Key given to diagnosticsLogger before every routed log call. It is set together with the
     * logger by initDiagnostics.
     */
    public static String diagnosticsKey;
    /**
     * Stays null until initDiagnostics succeeds. While it is null, every log method falls back to
     * the bare tag.
     */
    public static DiagnosticsLogger diagnosticsLogger;
    /**
     * Cleared the first time suppressLayout throws NoSuchMethodError below API 29, so later calls
     * skip the attempt.
     */
    public static boolean suppressLayoutAvailable = true;
    public static int status = 1;
    public static boolean configured;
    public static Thread.UncaughtExceptionHandler uncaughtHandler;
    public static ConnectionManager config;
    public static Bundle configBundle;

    static {
        // Starts empty so the key is never null before initDiagnostics replaces it.
        RoutineUtils.diagnosticsKey = "";
    }

    /**
     * Returns the value of the application_locales attribute on the first <locales> start tag in
     * the record file. It returns "" when the file is missing or cannot be parsed, and deletes the
     * file whenever the result is empty.
     */
    public static String readAppLocales(final Context context) {
        String appLocales = "";
        final FileInputStream fileInput;
        try {
            // Opens the file from the app's private files directory. A missing file is the normal
            // first-run case and returns "" without creating it.
            fileInput = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        catch (FileNotFoundException ex) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return "";
        }
        try {
            final XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(fileInput, "UTF-8");
            // Depth is taken before the first event, so the end-tag check below only stops at the
            // document's outermost level. In practice the loop runs until END_DOCUMENT or the
            // first <locales> tag.
            final int depth = pullParser.getDepth();
            while (true) {
                final int next = pullParser.next();
                // stop at the end of the document or at the end tag of the starting level
                if (next == 1 || (next == 3 && pullParser.getDepth() <= depth)) {
                    break;
                }
                // Skips end tags (3), text (4) and start tags with any other name. Only the first
                // <locales> start tag is read.
                if (next == 3 || next == 4 || !pullParser.getName().equals("locales")) {
                    continue;
                }
                appLocales = pullParser.getAttributeValue((String)null, "application_locales");
                break;
            }
        }
        catch (XmlPullParserException | IOException ex) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        finally {
            // The stream is closed on every path, and a failing close is ignored so it cannot hide
            // the value already read.
            if (fileInput != null) {
                try {
                    fileInput.close();
                }
                catch (IOException ex) {}
            }
        }
        // An empty result deletes the record, so an unreadable or empty file does not linger for
        // the next read.
        if (!appLocales.isEmpty()) {
            Log.d("AppLocalesStorageHelper", "Reading app Locales : Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: ".concat(appLocales));
        }
        else {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return appLocales;
    }
    
    
    /**
     * Returns the label and parameter to the calling activity as the extras label_params and
     * intent_params, with RESULT_OK (-1), then finishes. The caller must read them from its result
     * callback.
     */
    public static void finishWithResult(final Activity activity, final String label, final String param) {
        DeviceUtils.logDebugOrInfo("Attic_RoutineUtils", "save lebel : " + label + ", param : " + param);
        final Intent intent = new Intent();
        intent.putExtra("label_params", label);
        intent.putExtra("intent_params", param);
        activity.setResult(-1, intent);
        activity.finish();
    }
    
    /**
     * Forces left-to-right layout (0) on this view and, depth first, on every descendant.
     * Recursion depth equals the nesting depth of the view tree.
     */
    public static void setLayoutDirectionRecursive(final View view) {
        view.setLayoutDirection(0);
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                setLayoutDirectionRecursive(viewGroup.getChildAt(i));
            }
        }
    }
    
    /**
     * Only logs which reason calls for a confirm: an optional update when n is 1, otherwise a
     * disconnected Wi-Fi, otherwise the auto-download flag being false. handleDownloadState passes
     * 1 for a fresh download and 2 for a retry. With 2 the optional-update branch is never taken.
     */
    public static void showDownloadConfirm(final int n) {
        if (n == 1 && ConnectionSettings.isOptionalUpdate()) {
            Logger2.debug("Optional update: show confirm");
        }
        else {
            final FotaState state = FotaState.INSTANCE;
            if (!BaseSettingsPage.isWifiConnected(d_2.f)) {
                Logger2.debug("Wi-Fi is disconnected: show confirm");
            }
            else {
                RequestFactory.current.getClass();
                Logger2.debug("Wifi_Auto_Download_flag : false");
                Logger2.debug("show confirm");
            }
        }
    }
    
    /**
     * Shows an alert chosen by validState. -112 and -111 set a title and a message, and -110 sets
     * only a message. Any other code still shows the dialog with just the positive button. Both
     * the button listener and the dismiss listener receive the activity.
     */
    public static void showErrorDialog(final Activity activity, final int n) {
        DeviceUtils.logDebugOrInfo("Attic_RoutineUtils", "showErrorDialog() :: activity : " + activity + ", validState : " + n);
        // Requests a window without a title bar (1). The platform only accepts this before the
        // activity's content view is set.
        activity.requestWindowFeature(1);
        final AlertDialog.Builder builder = new AlertDialog.Builder((Context)activity);
        switch (n) {
            case -112: {
                builder.setTitle(2131820714);
                builder.setMessage(2131820709);
                break;
            }
            case -111: {
                builder.setTitle(2131820714);
                builder.setMessage(2131820708);
                break;
            }
            case -110: {
                builder.setMessage(2131820707);
                break;
            }
        }
        builder.setPositiveButton(2131821265, new AdultVerifyDialogListener(activity, 1));
        builder.setOnDismissListener(new ActivityDismissListener(activity, 1));
        builder.show();
    }
    
    /**
     * For each permission in the array that is not yet granted, resolves a group icon and label
     * and collects them. It returns null if nothing is left to show. Otherwise it shows a
     * non-cancelable dialog listing the groups, with the name s in bold inside the message. Both
     * buttons report to callback.
     */
    public static AlertDialog showPermissionDialog(final Activity activity, final String s, final String[] array, final PermissionDialogListener callback) {
        final AlertDialog alertDialog = null;
        Log.i("Attic_PermissionManager", "mStringArray.length" + array.length);
        // A hash set, so the rows follow the set's iteration order, not the order of the input
        // array.
        final HashSet set = new HashSet(array.length);
        final PackageManager packageManager = activity.getPackageManager();
        for (int length = array.length, i = 0; i < length; ++i) {
            final String permission = array[i];
            DeviceUtils.logDebugOrInfo("Attic_PermissionManager", "permission : " + permission);
            // Any result other than PERMISSION_GRANTED (0) means the permission still needs
            // explaining.
            if (AppCore.checkSelfPermission((Context)activity, permission) != 0) {
                try {
                    // Flag 128 is GET_META_DATA. An unknown permission name throws here and is
                    // caught below, so only that permission is skipped.
                    final PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, 128);
                    String permissionGroup;
                    // When the platform reports the placeholder UNDEFINED group, the group is
                    // looked up from the name fragments in permissionGroupOf instead.
                    if ((permissionGroup = permissionInfo.group).equalsIgnoreCase("android.permission-group.UNDEFINED")) {
                        permissionGroup = permissionGroupOf(permission);
                        Log.i("Attic_PermissionManager", "Match: " + permission + " with group: " + permissionGroup);
                    }
                    // The system lookup is used only for a non-empty group, and on API 31+ never
                    // for the BLUETOOTH_CONNECT group name. Those cases fall through to the fixed
                    // labels.
                    if (permissionGroup != null && !permissionGroup.isEmpty() && (Build.VERSION.SDK_INT < 31 || !permissionGroup.equals("android.permission-group.BLUETOOTH_CONNECT"))) {
                        final PermissionGroupInfo permissionGroupInfo = packageManager.getPermissionGroupInfo(permissionGroup, 128);
                        final Drawable loadIcon = permissionGroupInfo.loadIcon(packageManager);
                        final String string = permissionGroupInfo.loadLabel(packageManager).toString();
                        final PermissionGroupItem element = new PermissionGroupItem();
                        element.icon = loadIcon;
                        element.label = string;
                        set.add(element);
                    }
                    else {
                        // getHardcodedPermissionGroup matches the same name fragments in the same
                        // order as permissionGroupOf. So when the group lookup found nothing, this
                        // also returns null and the permission is skipped.
                        final PermissionGroupItem item = getHardcodedPermissionGroup(activity, permission);
                        if (item == null) {
                            continue;
                        }
                        if (Build.VERSION.SDK_INT >= 31 && permissionGroup.equals("android.permission-group.BLUETOOTH_CONNECT")) {
                            // A fixed-label item carries no icon, so on API 31+ the Bluetooth row
                            // gets the app's own drawable.
                            item.icon = Application.instance.getDrawable(2131165490);
                        }
                        set.add(item);
                        Log.i("Attic_PermissionManager", "Read hardcode permission group: " + permission + " match: " + item.label);
                    }
                }
                catch (Exception ex) {
                    // A failure for one permission is logged, and the loop goes on with the rest.
                    Log.w("Attic_PermissionManager", "Permission label fetch", (Throwable)ex);
                }
            }
        }
        // Every permission already granted, or none resolvable, means no dialog is shown.
        if (set.size() <= 0) {
            return null;
        }
        final ArrayList list = new ArrayList<>(set);
        final PermissionListAdapter listAdapter = new PermissionListAdapter();
        listAdapter.activity = activity;
        listAdapter.items = list;
        final View view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131427423, (ViewGroup)null);
        ((ListView)view.findViewById(2131231549)).setAdapter(listAdapter);
        final TextView textView = (TextView)view.findViewById(2131231559);
        final String message = activity.getString(2131821711, new Object[] { s });
        final SpannableString text = new SpannableString((CharSequence)message);
        // Finds where s first appears in the formatted message and makes that range bold (1). For
        // example, the message "Allow Foo to connect" with s = "Foo" gives index 6, and the span
        // covers characters 6 to 9.
        final int index = text.toString().indexOf(s.toString(), 0);
        text.setSpan((Object)new StyleSpan(1), index, s.length() + index, 0);
        textView.setText((CharSequence)text);
        // Not cancelable, so Back and outside touches do not close it. The dialog is created
        // before the button listeners so that the second listener can hold it.
        final AlertDialog dialog = new AlertDialog.Builder((Context)activity).setView(view).setCancelable(false).create();
        ((TextView)view.findViewById(2131230901)).setOnClickListener((View.OnClickListener)new SwitchingClickListener(6, callback));
        ((TextView)view.findViewById(2131231751)).setOnClickListener((View.OnClickListener)new PermissionDialogClickListener(dialog, callback));
        if (dialog != null) {
            dialog.show();
            return dialog;
        }
        return alertDialog;
    }
    
    /**
     * Applies a postpone of type n until time to the stored postpone record, then schedules an
     * alarm for that time. A type of 0 throws NullPointerException before anything is read.
     */
    public static void postponeDownload(final int n, final long time) {
        if (n == 0) {
            throw null;
        }
        final PostponeInfo postponeInfo = ConnectionSettings.getPostponeInfo();
        // Without a stored record nothing is changed and no alarm is set.
        if (postponeInfo == null) {
            Logger2.warn("postpone data from database is null. return");
            return;
        }
        final String stateName = ActionSelectors.getPostponeTypeName(n);
        final int stateCode = ActionSelectors.getPostponeDelayCode(n);
        Logger2.debug("start postpone: " + stateName + "(" + stateCode + "), " + TimeFormatter.format(time));
        // The new time and delay code are written into the record before applyPostpone, so it
        // receives the updated values.
        postponeInfo.time = time;
        postponeInfo.code = stateCode;
        ActionSelectors.applyPostpone(n, postponeInfo);
        ActionSelectors.setPostponeAlarm(time);
    }
    
    /**
     * Returns the ordinal that StringUtils.ordinalOf gives for n, unchanged, when it is 0 to 5
     * (ordinal 3 returns 3). Any other ordinal throws IllegalArgumentException naming n through
     * DebugLog.nameOf.
     */
    public static int convertResultCode(final int n) {
        switch (StringUtils.ordinalOf(n)) {
            default: {
                throw new IllegalArgumentException("Could not convert " + DebugLog.nameOf(n) + " to int");
            }
            case 5: {
                return 5;
            }
            case 4: {
                return 4;
            }
            case 3: {
                return 3;
            }
            case 2: {
                return 2;
            }
            case 1: {
                return 1;
            }
            case 0: {
                return 0;
            }
        }
    }
    
    /**
     * On API 29+ this calls suppressLayout directly. Below that it tries once, and after a
     * NoSuchMethodError it remembers the failure so later calls return without doing anything.
     */
    public static void suppressLayoutSafely(final ViewGroup viewGroup, final boolean b) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(b);
        }
        else if (RoutineUtils.suppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(b);
                return;
            }
            catch (NoSuchMethodError noSuchMethodError) {
                RoutineUtils.suppressLayoutAvailable = false;
            }
        }
    }
    
    /**
     * Builds a JSON object that always has both touch options. A package name is added only when
     * the left option is 5 or the right option is 6, and only if that name is non-null. For
     * example, (5, 2, "a.b", "c.d") gives touch_option_left 5, touch_option_right 2 and
     * package_name_left "a.b".
     */
    public static JsonObject buildTouchOptions(final int left, final int right, final String leftPackage, final String rightPackage) {
        final JsonObject json = new JsonObject();
        json.addProperty("touch_option_left", left);
        json.addProperty("touch_option_right", right);
        if (left == 5 && leftPackage != null) {
            json.addProperty("package_name_left", leftPackage);
        }
        if (right == 6 && rightPackage != null) {
            json.addProperty("package_name_right", rightPackage);
        }
        return json;
    }
    
    /**
     * Overwrites the four flags in row 1 of the register table. The update never inserts, so if
     * row 1 is missing nothing is written and no error is raised.
     */
    public static void saveRegisterTerms(final RegistrationInfo registerInfo) throws AccessoryDbException {
        final SQLiteDatabase openWritableDatabase = DmExecuteStarter.openWritableDatabase();
        // Without a database the call only logs and returns. The caller gets no exception in this
        // case.
        if (openWritableDatabase == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("terms", registerInfo.terms);
            contentValues.put("register", registerInfo.register);
            // The status field is stored in the push column. readRegisterRecord reads it back from
            // that column into status.
            contentValues.put("push", registerInfo.status);
            contentValues.put("consumer", registerInfo.consumer);
            openWritableDatabase.update("register", contentValues, "rowId=1", (String[])null);
        }
        catch (SQLException ex) {
            Logger2.error(ex.toString());
            throw new AccessoryDbException();
        }
        finally {
            DmExecuteStarter.closeDatabase(openWritableDatabase);
        }
    }
    
    /**
     * Logs at warning level, under the bare tag while no logger exists. Otherwise it gives the
     * logger the stored key, then logs under the tag plus the logger's suffix. If the logger
     * throws, only the exception message is logged as an error and msg is dropped.
     */
    public static void logWarn(final String msg) {
        if (RoutineUtils.diagnosticsLogger == null) {
            Log.w("DIAGMON_SDK", msg);
            return;
        }
        final String diagnosticsKey = RoutineUtils.diagnosticsKey;
        try {
            RoutineUtils.diagnosticsLogger.setKey(diagnosticsKey);
            Log.w("DIAGMON_SDK" + RoutineUtils.diagnosticsLogger.tagSuffix, msg);
        }
        catch (Exception ex) {
            Log.e("DIAGMON_SDK", ex.getMessage());
        }
    }
    
    
    
    /**
     * Same routing as logWarn, at debug level.
     */
    public static void logDebug(final String msg) {
        if (RoutineUtils.diagnosticsLogger == null) {
            Log.d("DIAGMON_SDK", msg);
            return;
        }
        final String diagnosticsKey = RoutineUtils.diagnosticsKey;
        try {
            RoutineUtils.diagnosticsLogger.setKey(diagnosticsKey);
            Log.d("DIAGMON_SDK" + RoutineUtils.diagnosticsLogger.tagSuffix, msg);
        }
        catch (Exception ex) {
            Log.e("DIAGMON_SDK", ex.getMessage());
        }
    }
    
    /**
     * Resumes firmware-download work based on the stored status code. It returns true for every
     * code it handles, even one that only logs, and false for any other code. Example: status 30
     * with the network free, no progress drawing and sync mode 0 logs the confirm reasons, sends
     * the retry confirm and returns true.
     */
    public static boolean handleDownloadState() {
        final int state = ConnectionSettings.getFumoStatus();
        switch (state) {
            case 10:
            case 30:
            case 40:
            case 200: {
                Logger2.debug("");
                // The network check comes first. If a blocking state is returned, that state
                // handles the situation with 1 and nothing else in this group runs.
                final BlockingState networkState = ActionSelectors.checkNetworkBlocking(ActionSelectors.getNetworkCheckerType());
                if (!(networkState instanceof NoBlockingState)) {
                    Logger2.debug("network isn't available");
                    networkState.handle(1);
                }
                else if (state != 10 && state != 30 && state != 40) {
                    if (state == 200) {
                        ActionSelectors.prepareDownload();
                        showDownloadConfirm(1);
                        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
                    }
                }
                else if (AtticUtil.getDrawingPercentageStates()) {
                    AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_IN_PROGRESS, null);
                }
                else if (DmCommandHandler.getSyncMode() != 0) {
                    final FotaState fotaState = FotaState.INSTANCE;
                    MessagePresenter.show(0, String.format("%s%n%s", d_2.f.getString(StringIds.STR_DM_CONNECTING_SERVER), d_2.f.getString(StringIds.STR_COMMON_PLEASE_WAIT)));
                }
                else {
                    showDownloadConfirm(2);
                    AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_RETRY_CONFIRM, null);
                }
                return true;
            }
            case 20:
            case 65:
            case 80:
            case 100:
            case 230:
            case 240:
            case 241: {
                Logger2.debug("");
                // An active sync mode takes precedence over every code in this group and only
                // shows the connecting message.
                if (DmCommandHandler.getSyncMode() != 0) {
                    final FotaState fotaState = FotaState.INSTANCE;
                    MessagePresenter.show(0, String.format("%s%n%s", d_2.f.getString(StringIds.STR_DM_CONNECTING_SERVER), d_2.f.getString(StringIds.STR_COMMON_PLEASE_WAIT)));
                }
                else if (state == 65 || state == 80 || state == 100) {
                    // Codes 65, 80 and 100 record the update result. Codes 240 and 241 send the DM
                    // connect event, and 20 and 230 send the download connect event.
                    UhmFwUtil.recordUpdateResult();
                }
                else if (state == 240 || state == 241) {
                    AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
                }
                else {
                    AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
                }
                return true;
            }
            case 50:
            case 220:
            case 251: {
                // These codes all go straight to the update confirm.
                AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_UPDATE_CONFIRM, null);
                return true;
            }
            case 60: {
                Logger2.debug("UPDATE_IN_PROGRESS");
                return true;
            }
            case 250: {
                Logger2.debug("Resume Copy Event Send");
                // Code 250 reports the copy as in progress if a copy progress state is drawn, and
                // otherwise asks the UI to confirm a copy retry.
                if (AtticUtil.getDrawingCopyPercentageStates()) {
                    AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_COPY_IN_PROGRESS, null);
                    return true;
                }
                AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_COPY_RETRY_CONFIRM, null);
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Same routing as logWarn, at error level. If the logger itself fails, the fallback also logs
     * at error level.
     */
    public static void logError(final String msg) {
        if (RoutineUtils.diagnosticsLogger == null) {
            Log.e("DIAGMON_SDK", msg);
            return;
        }
        final String diagnosticsKey = RoutineUtils.diagnosticsKey;
        try {
            RoutineUtils.diagnosticsLogger.setKey(diagnosticsKey);
            Log.e("DIAGMON_SDK" + RoutineUtils.diagnosticsLogger.tagSuffix, msg);
        }
        catch (Exception ex) {
            Log.e("DIAGMON_SDK", ex.getMessage());
        }
    }
    
    /**
     * Parses the stored expiration as 14 digits, year through second (yyyyMMddHHmmss), read in the
     * default time zone. It returns epoch milliseconds. setTime keeps the parsed instant, so the
     * result equals the parsed Date's time. A string that does not match the pattern throws
     * ParseException.
     */
    public static long getDownloadExpirationMillis() throws ParseException {
        final String expiration = ConnectionSettings.getDownloadExpiration();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        final GregorianCalendar gregorianCalendar = new GregorianCalendar();
        final Date date = simpleDateFormat.parse(expiration);
        gregorianCalendar.getTimeZone().setRawOffset(0);
        gregorianCalendar.setTime(date);
        Logger2.info("DL expiration time:" + gregorianCalendar.getTime());
        return gregorianCalendar.getTimeInMillis();
    }
    
    /**
     * Reads a constant by reflection from the hover popup class named in the string: through a
     * hidden static method on API 29+, and through a public static field before that. It returns 0
     * when the class or member is missing or the value is not an Integer.
     */
    public static int getHoverPopupTypeNone() {
        Object value = null;
        if (Build.VERSION.SDK_INT >= 29) {
            final Method methodByName = DeviceUtils.findDeclaredMethodByName("com.samsung.android.widget.SemHoverPopupWindow", "hidden_TYPE_NONE");
            if (methodByName != null) {
                value = DeviceUtils.invokeMethodSafely(null, methodByName);
            }
        }
        else {
            final Field publicFieldByClassName = DeviceUtils.findPublicFieldByName("com.samsung.android.widget.SemHoverPopupWindow", "TYPE_NONE");
            if (publicFieldByClassName != null) {
                value = DeviceUtils.getFieldValue(null, publicFieldByClassName);
            }
        }
        if (value instanceof Integer) {
            return (Integer)value;
        }
        return 0;
    }
    
    /**
     * Maps a permission name to a platform group name by substring match. The checks run in order
     * and the first match wins, so "android.permission.READ_SMS" gives the SMS group. It returns
     * null when no fragment matches. The BLUETOOTH_CONNECT result is what showPermissionDialog
     * checks for on API 31+.
     */
    public static String permissionGroupOf(final String s) {
        if (s.contains("RECEIVE_SMS") || s.contains("SEND_SMS") || s.contains("READ_SMS") || s.contains("RECEIVE_WAP_PUSH") || s.contains("RECEIVE_MMS")) {
            return "android.permission-group.SMS";
        }
        if (s.contains("READ_PHONE_STATE") || s.contains("CALL_PHONE") || s.contains("ADD_VOICEMAIL") || s.contains("USE_SIP") || s.contains("ANSWER_PHONE_CALLS")) {
            return "android.permission-group.PHONE";
        }
        if (s.contains("WRITE_EXTERNAL_STORAGE") || s.contains("READ_EXTERNAL_STORAGE")) {
            return "android.permission-group.STORAGE";
        }
        if (s.contains("WRITE_CALENDAR") || s.contains("READ_CALENDAR")) {
            return "android.permission-group.CALENDAR";
        }
        if (s.contains("READ_CONTACTS") || s.contains("WRITE_CONTACTS")) {
            return "android.permission-group.CONTACTS";
        }
        if (s.contains("READ_CALL_LOG") || s.contains("WRITE_CALL_LOG") || s.contains("PROCESS_OUTGOING_CALLS")) {
            return "android.permission-group.CALL_LOG";
        }
        if (s.contains("POST_NOTIFICATIONS")) {
            return "android.permission-group.NOTIFICATIONS";
        }
        if (s.contains("BLUETOOTH_CONNECT")) {
            return "android.permission-group.BLUETOOTH_CONNECT";
        }
        return null;
    }
    
    /**
     * Returns an icon-less item whose label is a string resource, using the same fragments and
     * order as permissionGroupOf, or null when none match. Keep the two tables in step, because
     * showPermissionDialog relies on both returning null for the same names.
     */
    public static PermissionGroupItem getHardcodedPermissionGroup(final Context context, final String s) {
        if (s.contains("RECEIVE_SMS") || s.contains("SEND_SMS") || s.contains("READ_SMS") || s.contains("RECEIVE_WAP_PUSH") || s.contains("RECEIVE_MMS")) {
            return new PermissionGroupItem(context.getResources().getString(2131821275));
        }
        if (s.contains("READ_PHONE_STATE") || s.contains("CALL_PHONE") || s.contains("ADD_VOICEMAIL") || s.contains("USE_SIP") || s.contains("ANSWER_PHONE_CALLS")) {
            return new PermissionGroupItem(context.getResources().getString(2131821273));
        }
        if (s.contains("WRITE_EXTERNAL_STORAGE") || s.contains("READ_EXTERNAL_STORAGE")) {
            return new PermissionGroupItem(context.getResources().getString(2131821276));
        }
        if (s.contains("WRITE_CALENDAR") || s.contains("READ_CALENDAR")) {
            return new PermissionGroupItem(context.getResources().getString(2131821267));
        }
        if (s.contains("READ_CONTACTS") || s.contains("WRITE_CONTACTS")) {
            return new PermissionGroupItem(context.getResources().getString(2131821269));
        }
        if (s.contains("READ_CALL_LOG") || s.contains("WRITE_CALL_LOG") || s.contains("PROCESS_OUTGOING_CALLS")) {
            return new PermissionGroupItem(context.getResources().getString(2131821268));
        }
        if (s.contains("POST_NOTIFICATIONS")) {
            return new PermissionGroupItem(context.getResources().getString(2131821264));
        }
        if (s.contains("BLUETOOTH_CONNECT")) {
            return new PermissionGroupItem(context.getResources().getString(2131821291));
        }
        return null;
    }
    
    /**
     * Returns the first distinct row of the register table, or null when the database or cursor is
     * null or the table is empty. SQL failures become AccessoryDbException.
     */
    public static RegistrationInfo readRegisterRecord() throws AccessoryDbException {
        final SQLiteDatabase db = DmExecuteStarter.openReadableDatabase();
        if (db == null) {
            Logger2.error("db is null");
            return null;
        }
        // Column order fixes the indexes read below: 1 terms, 2 register, 3 push into status, 4
        // consumer. The rowid at index 0 is not read.
        final String[] array = { "rowid", "terms", "register", "push", "consumer" };
        try {
            final Cursor query = db.query(true, "register", array, null, null, null, null, (String)null, (String)null);
            try {
                if (query == null) {
                    Logger2.error("cursor is null");
                    return null;
                }
                RegistrationInfo record = null;
                if (query.getCount() > 0 && query.moveToFirst()) {
                    record = new RegistrationInfo();
                    record.register = 0;
                    record.status = 0;
                    record.terms = 0;
                    record.consumer = 0;
                    record.terms = query.getInt(1);
                    record.register = query.getInt(2);
                    record.status = query.getInt(3);
                    record.consumer = query.getInt(4);
                }
                return record;
            }
            finally {
                // The cursor is closed in this inner finally and the database in the outer one, so
                // both are released even on the early returns.
                if (query != null) {
                    query.close();
                }
            }
        }
        catch (SQLException ex) {
            Logger2.error(ex.toString());
            throw new AccessoryDbException();
        }
        finally {
            DmExecuteStarter.closeDatabase(db);
        }
    }
    
    /**
     * Same routing as logWarn, at info level.
     */
    public static void logInfo(final String msg) {
        if (RoutineUtils.diagnosticsLogger == null) {
            Log.i("DIAGMON_SDK", msg);
            return;
        }
        final String diagnosticsKey = RoutineUtils.diagnosticsKey;
        try {
            RoutineUtils.diagnosticsLogger.setKey(diagnosticsKey);
            Log.i("DIAGMON_SDK" + RoutineUtils.diagnosticsLogger.tagSuffix, msg);
        }
        catch (Exception ex) {
            Log.e("DIAGMON_SDK", ex.getMessage());
        }
    }
    
    /**
     * The first call with a non-null context and a non-empty key stores the key and creates the
     * logger. Later calls change nothing while the logger exists, so the key cannot be replaced.
     * Constructor failures are only logged.
     */
    public static void initDiagnostics(final Context context, final String diagnosticsKey) {
        try {
            if (RoutineUtils.diagnosticsLogger == null && context != null && !TextUtils.isEmpty(diagnosticsKey)) {
                RoutineUtils.diagnosticsKey = diagnosticsKey;
                RoutineUtils.diagnosticsLogger = new DiagnosticsLogger();
            }
        }
        catch (Exception ex) {
            Log.e("DIAGMON_SDK", ex.getMessage());
        }
    }
    
    /**
     * Maps 0 to 1 and 1 to 2. Any other value throws IllegalArgumentException.
     */
    public static int toBackoffPolicy(final int n) {
        if (n == 0) {
            return 1;
        }
        if (n == 1) {
            return 2;
        }
        throw new IllegalArgumentException(BroadcastSender.joinInt(n, "Could not convert ", " to BackoffPolicy"));
    }
    
    /**
     * Maps 0 to 4 onto n + 1, so 3 gives 4. A value of 5 gives 6 only on API 30+. Every other
     * value, and 5 below API 30, throws IllegalArgumentException.
     */
    public static int toNetworkType(final int n) {
        switch (n) {
            case 3: {
                return 4;
            }
            case 2: {
                return 3;
            }
            case 1: {
                return 2;
            }
            case 0: {
                return 1;
            }
            case 4: {
                return 5;
            }
            default: {
                if (Build.VERSION.SDK_INT < 30 || n != 5) {
                    throw new IllegalArgumentException(BroadcastSender.joinInt(n, "Could not convert ", " to NetworkType"));
                }
                return 6;
            }
        }
    }
    
    /**
     * Maps 0 to 1 and 1 to 2. Any other value throws IllegalArgumentException.
     */
    public static int toOutOfQuotaPolicy(final int n) {
        if (n == 0) {
            return 1;
        }
        if (n == 1) {
            return 2;
        }
        throw new IllegalArgumentException(BroadcastSender.joinInt(n, "Could not convert ", " to OutOfQuotaPolicy"));
    }
    
    /**
     * Maps 0 to 5 onto n + 1, so 2 gives 3. Any other value throws IllegalArgumentException.
     */
    public static int toWorkState(final int n) {
        switch (n) {
            default: {
                throw new IllegalArgumentException(BroadcastSender.joinInt(n, "Could not convert ", " to State"));
            }
            case 5: {
                return 6;
            }
            case 4: {
                return 5;
            }
            case 3: {
                return 4;
            }
            case 2: {
                return 3;
            }
            case 1: {
                return 2;
            }
            case 0: {
                return 1;
            }
        }
    }
    
    
    /**
     * Returns false at the first permission reported as PERMISSION_DENIED (-1), leaving stored
     * flags untouched. Only when all are granted does it store false under each permission name.
     * An empty array returns true and stores nothing.
     */
    public static boolean hasAllPermissions(final Context context, final String[] array) {
        int i = 0;
        while (i < array.length) {
            if (AppCore.checkSelfPermission(context, array[i]) == -1) {
                DeviceUtils.logDebugOrInfo("Attic_PermissionManager", "No permission!");
                return false;
            }
            ++i;
        }
        for (int j = 0; j < array.length; ++j) {
            final String s = array[j];
            DeviceUtils.logDebugOrInfo("Attic_PermissionManager", "setPermissionNaverAskAgain val = false");
            AtticHelper.putDeviceBoolean(s, Boolean.FALSE);
        }
        return true;
    }


    /**
     * Parses s into clazz with a new Gson each call. Any parse or type failure is logged and
     * returns null, so callers must check for null.
     */
    public static Object fromJson(final Class clazz, final String s) {
        try {
            return new com.google.gson.Gson().fromJson(s, clazz);
        }
        catch (Exception ex) {
            AtticLog.error("SaJsonParserUtil", "fromJSON: " + ex.getMessage());
            return null;
        }
    }

    /**
     * Stores the locale list as a single <locales> tag whose application_locales attribute holds
     * s, for readAppLocales to read. An empty string deletes the file instead, so the next read
     * returns "".
     */
    public static void saveAppLocales(final Context context, final String s) {
        if (s.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
        FileOutputStream openFileOutput;
        try {
            // Mode 0 is MODE_PRIVATE, which overwrites any earlier record rather than appending.
            openFileOutput = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
        }
        catch (FileNotFoundException ex) {
            Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
            return;
        }
        try {
            final XmlSerializer serializer = Xml.newSerializer();
            try {
                serializer.setOutput(openFileOutput, (String)null);
                serializer.startDocument("UTF-8", Boolean.TRUE);
                serializer.startTag((String)null, "locales");
                serializer.attribute((String)null, "application_locales", s);
                serializer.endTag((String)null, "locales");
                serializer.endDocument();
                Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: " + s + " persisted successfully.");
            }
            catch (Exception ex) {
                // A serializer failure is only logged. The file is still closed below, and
                // whatever was written before the failure stays on disk.
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: ".concat(s), (Throwable)ex);
            }
        }
        finally {
            if (openFileOutput != null) {
                try {
                    openFileOutput.close();
                }
                catch (IOException ex) {}
            }
        }
    }
}
