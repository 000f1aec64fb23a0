package com.bumptech.glide;

import alert.DialogParams;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.broadcast.BroadcastSender;

import com.samsung.accessory.hearablemgr.Application;

import app.accessory.auth.ApiCompat;
import compat.ApiLevelCheck;

import app.devicemanager.DmExecuteStarter;

import dialog.DialogBuilder;

import download.ResponseHandler;


import fota.AccessoryDbException;
import fota.AccessoryInfo;

import fota.state.FotaState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.log2.Logger2;

import app.log.DeviceUtils;

import http.HttpProtocol;

import app.request.BaseRequest;

import net.RequestSpec;

import attic.util.RoutineUtils;

import settings.SettingsColumns;
import settings.SettingsProvider;

import account.profile.BaseSettingsPage;

import app.solver.StringUtils;

import app.sync.SyncNodeNames;

import network.tls.TrustSettings;

import app.ui.adapters.DialogButtonListener;

import app.util2.AppHelper;

import viewcompat.ViewCallback;

/**
 * Abstract so that subclasses supply y and z; every other member is static and needs no instance.
 */
public abstract class e_2 implements ViewCallback, SyncNodeNames {
    /**
     * Log prefix that j and u put in front of every message; it is public and mutable, so a change
     * here affects all later log lines.
     */
    public static String i = "(1.17)";
    public static String j;

    /**
     * Returns the pull distance actually consumed. Before API 31 the legacy onPull is used and the
     * whole deltaDistance is reported as consumed. From API 31 on, onPullDistance may consume
     * less, for example while the glow is still retracting.
     */
    public static float A(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT < 31 || !AppHelper.isSdkAtLeastS()) {
            edgeEffect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }

    /**
     * Inserts the auto_update_option row if none exists, otherwise updates it, so the row is never
     * duplicated. columns[0] is the key column and columns[1] the value column. The option is
     * stored as a decimal string, so 2 becomes "2". Any exception is logged and swallowed, and the
     * caller gets no signal of failure.
     */
    public static void B(ContentResolver contentResolver, int option) {
        String[] selectionArgs = {"auto_update_option"};
        Uri uri = SettingsProvider.CONTENT_URI;
        Cursor cursor = null;
        try {
            String[] columns = SettingsColumns.NAMES;
            cursor = contentResolver.query(uri, null, columns[0] + "=?", selectionArgs, null);
            // A null cursor is treated like an empty result, so the method falls back to an
            // insert.
            if (cursor == null || cursor.getCount() <= 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(columns[0], "auto_update_option");
                contentValues.put(columns[1], Integer.toString(option));
                contentResolver.insert(uri, contentValues);
            } else {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put(columns[1], Integer.toString(option));
                contentResolver.update(uri, contentValues2, columns[0] + "=?", selectionArgs);
            }
        } catch (Exception e) {
            Log.w("d", "Exception occurs, can't execute requested query");
            e.printStackTrace();
        }
        // The cursor is closed after the catch so that it is released on both the success and the
        // failure path.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Finds the receivers of the PUI-event action that declare both menu_name and description
     * metadata and notifies the matching package. If that package's entry names a service, the
     * service is started; otherwise a broadcast is sent to the package with "none" as the fallback
     * values. A package that has no entry also takes the broadcast path. When no receiver
     * qualifies, the method returns early and no analytics event is sent.
     */
    public static void C(String packageName) {
        ArrayList arrayList = new ArrayList();
        List<ResolveInfo> queryBroadcastReceivers = Application.instance.getPackageManager().queryBroadcastReceivers(new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT"), 192);
        DeviceUtils.logDebugOrInfo("Attic_App2AppUtil", "getApp2AppPackages() : " + queryBroadcastReceivers.size());
        for (ResolveInfo resolveInfo : queryBroadcastReceivers) {
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo != null) {
                    BaseBundle baseBundle = activityInfo.metaData;
                    if (baseBundle != null) {
                        String menuName = baseBundle.getString("menu_name");
                        // The service key is optional; only menu_name and description decide
                        // whether the receiver is kept.
                        String description = resolveInfo.activityInfo.metaData.getString("description");
                        String service = resolveInfo.activityInfo.metaData.getString("service");
                        DeviceUtils.logDebugOrInfo("Attic_App2AppUtil", "getApp2AppPackages() : menuName=" + menuName + ", description=" + description + ", service=" + service);
                        if (menuName != null && description != null) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("package_name", resolveInfo.activityInfo.packageName);
                            hashMap.put("menu_name", menuName);
                            hashMap.put("description", description);
                            hashMap.put("service", service);
                            arrayList.add(hashMap);
                        }
                    }
                }
            }
        }
        if (arrayList.size() == 0) {
            return;
        }
        Iterator it = arrayList.iterator();
        String menuName = "none";
        String description = "none";
        String service = null;
        // Only the first entry whose package name matches is used.
        while (it.hasNext()) {
            HashMap entry = (HashMap) it.next();
            if (packageName.equals(entry.get("package_name"))) {
                menuName = (String) entry.get("menu_name");
                description = (String) entry.get("description");
                service = (String) entry.get("service");
                break;
            }
        }
        if (service != null) {
            Intent intent = new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT");
            intent.setPackage(packageName);
            intent.setClassName(packageName, service);
            intent.putExtra("menu_name", menuName == null ? "none" : menuName);
            intent.putExtra("description", description != null ? description : "none");
            // From API 26 a background app cannot start a plain service, so the foreground-start
            // compat path is used there.
            if (Build.VERSION.SDK_INT >= 26) {
                DeviceUtils.logDebugOrInfo("Attic_App2AppUtil", "startForegroundService");
                ApiCompat.startForegroundService(Application.instance, intent);
            } else {
                DeviceUtils.logDebugOrInfo("Attic_App2AppUtil", "startService");
                Application.instance.startService(intent);
            }
        } else {
            Intent intent2 = new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT");
            intent2.setPackage(packageName);
            intent2.putExtra("menu_name", menuName == null ? "none" : menuName);
            intent2.putExtra("description", description != null ? description : "none");
            Application.instance.sendBroadcast(intent2);
        }
        // known music apps are reported by a short code instead of the package name
        switch (packageName) {
            case "com.ktmusic.geniemusic":
                packageName = "c";
                break;
            case "com.neowiz.android.bugs":
                packageName = "e";
                break;
            case "com.iloen.melon":
                packageName = "b";
                break;
            case "skplanet.musicmate":
                packageName = "d";
                break;
            default:
                break;
        }
        // The event carries either the short code or, for any other package, the full package
        // name.
        AppHelper.sendEventWithDetails("9018", null, null, packageName);
    }

    /**
     * Fades the image to the requested alpha over 300 ms. The stored tag is compared by exact
     * float equality, so 0.5f and 0.50001f count as different targets.
     */
    public static void D(ImageView imageView, float alpha) {
        // the tag holds the last target alpha so a repeated request does not restart the animation
        if (imageView.getTag(-740835201) != null && ((Float) imageView.getTag(-740835201)).floatValue() == alpha) {
            return;
        }
        imageView.setTag(-740835201, Float.valueOf(alpha));
        imageView.animate().setDuration(300L).alpha(alpha).start();
    }

    /**
     * Applies the enabled state to the view and to every descendant, depth first. A SwitchCompat
     * is not disabled: its clicks are switched off and it is dimmed to 0.4 alpha, so its own
     * enabled state stays unchanged.
     */
    public static void E(View view, boolean enabled) {
        if (view instanceof SwitchCompat) {
            view.setClickable(enabled);
            SwitchCompat switchCompat = (SwitchCompat) view;
            if (!enabled) {
                switchCompat.setAlpha(0.4f);
            } else {
                switchCompat.setAlpha(1.0f);
            }
        } else {
            view.setEnabled(enabled);
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                E(((ViewGroup) view).getChildAt(index), enabled);
            }
        }
    }

    /**
     * Hides only the first direct TextView child of the toolbar, setting it to GONE, and stops
     * there. Deeper or later TextViews are left as they are.
     */
    public static void F(Toolbar toolbar) {
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if (childAt instanceof TextView) {
                childAt.setVisibility(8);
                return;
            }
        }
    }

    /**
     * Calling setLayoutParams again after changing the width is what requests a new layout;
     * changing the field alone would not redraw the view.
     */
    public static void G(ViewGroup viewGroup, int width) {
        viewGroup.getLayoutParams().width = width;
        viewGroup.setLayoutParams(viewGroup.getLayoutParams());
    }

    /**
     * Shows a one-button dialog whose message string depends on ApiLevelCheck.isSupported().
     */
    public static void H(Activity activity) {
        DialogBuilder fontFamilyResult = new DialogBuilder(activity);
        String title = activity.getString(2131821237);
        DialogParams params = (DialogParams) fontFamilyResult.params;
        params.title = title;
        params.message = activity.getString(ApiLevelCheck.isSupported() ? 2131821239 : 2131821238);
        fontFamilyResult.setPositiveButton(activity.getString(2131821265), new DialogButtonListener(5));
        fontFamilyResult.show();
    }

    /**
     * Returns the first row of the accessory table as an AccessoryInfo. It returns null when the
     * database cannot be opened, the cursor is null or no row exists. An SQLException becomes
     * AccessoryDbException. The database is closed in the finally block on every path.
     */
    public static AccessoryInfo I() throws AccessoryDbException {
        AccessoryInfo accessoryInfo;
        // The reads below are by position, so each getString index must match this array's order;
        // reordering the array would shift the fields.
        String[] columns = {"rowid", "deviceid", "model", "cc", "fwv", "hwv", "uniq", "serial", "status", "mcc", "pushtype", "operator", "name"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database != null) {
            try {
                Cursor cursor = database.query(true, "accessory", columns, null, null, null, null, null, null);
                try {
                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            accessoryInfo = new AccessoryInfo();
                            accessoryInfo.deviceId = cursor.getString(1);
                            accessoryInfo.model = cursor.getString(2);
                            accessoryInfo.salesCode = cursor.getString(3);
                            accessoryInfo.firmwareVersion = cursor.getString(4);
                            accessoryInfo.hardwareVersion = cursor.getString(5);
                            accessoryInfo.uniqueId = cursor.getString(6);
                            accessoryInfo.serialNumber = cursor.getString(7);
                            accessoryInfo.status = cursor.getInt(8);
                            accessoryInfo.mcc = cursor.getString(9);
                            accessoryInfo.operator = cursor.getString(11);
                            cursor.close();
                            return accessoryInfo;
                        }
                        cursor.close();
                        return null;
                    }
                    Logger2.error("cursor is null");
                    if (cursor != null) {
                        cursor.close();
                    }
                    return null;
                } catch (Throwable th) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            } catch (SQLException e) {
                Logger2.error(e.toString());
                throw new AccessoryDbException();
            } finally {
                DmExecuteStarter.closeDatabase(database);
            }
        } else {
            Logger2.error("db is null");
            return null;
        }
    }

    /**
     * Overwrites only the row whose rowid is 1. If that row does not exist, the update changes
     * nothing and no row is inserted. A null database is logged and ignored rather than thrown.
     */
    public static void J(AccessoryInfo accessoryInfo) throws AccessoryDbException {
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("deviceid", accessoryInfo.deviceId);
            contentValues.put("model", accessoryInfo.model);
            contentValues.put("cc", accessoryInfo.salesCode);
            contentValues.put("fwv", accessoryInfo.firmwareVersion);
            contentValues.put("hwv", accessoryInfo.hardwareVersion);
            contentValues.put("uniq", accessoryInfo.uniqueId);
            contentValues.put("serial", accessoryInfo.serialNumber);
            contentValues.put("status", Integer.valueOf(accessoryInfo.status));
            contentValues.put("mcc", accessoryInfo.mcc);
            // pushtype is always written as an empty string and is not taken from the
            // AccessoryInfo.
            contentValues.put("pushtype", "");
            contentValues.put("operator", accessoryInfo.operator);
            database.update("accessory", contentValues, "rowId=1", null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    /**
     * Loads two flags from the PrefDmSetting preferences into shared singletons. A stored value of
     * 0, which is also the default when the key is missing, turns the check on; any other value
     * turns it off. It reads preferences through the context held in d_2.f, which must be set
     * before this runs.
     */
    public static void K() {
        boolean roamingCheck;
        FotaState fotaState = FotaState.INSTANCE;
        Context context = d_2.f;
        boolean sslCheck = false;
        int roamingValue = context.getSharedPreferences("PrefDmSetting", 0).getInt("RoamingValue", 0);
        BroadcastSender.trace(roamingValue, "");
        if (roamingValue == 0) {
            Logger2.debug("Roaming Check On");
            roamingCheck = true;
        } else {
            Logger2.debug("Roaming Check Off");
            roamingCheck = false;
        }
        fotaState.checkRoaming = roamingCheck;
        TrustSettings trustSettings = TrustSettings.INSTANCE;
        int sslValue = d_2.f.getSharedPreferences("PrefDmSetting", 0).getInt("SSLCheckValue", 0);
        BroadcastSender.trace(sslValue, "");
        if (sslValue == 0) {
            Logger2.debug("SSL Check On");
            sslCheck = true;
        } else {
            Logger2.debug("SSL Check Off");
        }
        trustSettings.enabled = sslCheck;
    }

    /**
     * Converts dp to pixels using the application's display metrics; with a density of 2.0, d(8)
     * returns 16.
     */
    public static float d(float dp) {
        return TypedValue.applyDimension(1, dp, Application.instance.getResources().getDisplayMetrics());
    }

    // compares byteCount bytes of a and b starting at the given offsets
    public static final boolean e(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks every descendant of a ViewGroup recursively; a view that is not a ViewGroup returns at
     * once.
     */
    public static void f(View view) {
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                f(((ViewGroup) view).getChildAt(index));
            }
        }
    }

    /**
     * Capitalises only the first character and lowercases the rest, so "hELLO" becomes "Hello".
     * Null and empty strings are returned unchanged. Both case changes use the default locale.
     */
    public static String g(String text) {
        return (text == null || text.isEmpty()) ? text : text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    /**
     * Checks that offset and byteCount lie within size. OR-ing the two values is negative if
     * either is negative. Comparing size - offset instead of offset + byteCount avoids long
     * overflow. For example, size=10, offset=4 and byteCount=7 fail because 6 < 7.
     */
    public static final void h(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void i(String message) {
        j("ShtCore", message);
    }

    public static void j(String tag, String message) {
        Log.e(tag, i + message);
    }

    /**
     * Fails fast without Wi-Fi: roaming yields error type 410, and having no mobile network either
     * yields 400. Otherwise it makes up to three attempts, retrying only results that fail and
     * report shouldRetry. If all three ask for a retry, the third failed result is returned. An
     * exception stops the loop at once. In that case the method returns the previous attempt's
     * result if there was one, else a fresh result with error type 600.
     */
    public static ResponseHandler k(Context context, BaseSettingsPage settingsPage, BaseRequest request) {
        if (!BaseSettingsPage.isWifiConnected(context)) {
            if (BaseSettingsPage.isRoaming(context)) {
                Logger2.debug("roaming network is connected");
                ResponseHandler roamingResult = settingsPage.createController(null);
                roamingResult.errorType = 410;
                return roamingResult;
            } else if (!BaseSettingsPage.isMobileNetworkConnected(context)) {
                Logger2.debug("network is not available");
                ResponseHandler unavailableResult = settingsPage.createController(null);
                unavailableResult.errorType = 400;
                return unavailableResult;
            }
        }
        int attempt = 0;
        ResponseHandler result = null;
        // up to three attempts while a failed result asks to be retried
        while (attempt < 3) {
            try {
                // A new RequestSpec is built on every attempt, so no request state carries over
                // between retries.
                RequestSpec requestSpec = new RequestSpec(settingsPage.getScreenId(), BroadcastSender.wrap(settingsPage.getDepth()));
                requestSpec.title = settingsPage.getTitle();
                result = settingsPage.createController(request.requestWithTimeSync(requestSpec));
                if (!result.isSuccess() && result.shouldRetry()) {
                    attempt++;
                    continue;
                }
                return result;
            } catch (Exception e) {
                Logger2.exception(e);
            }
            break;
        }
        if (result == null) {
            Logger2.warn("networkResult is null, return ERROR_TYPE_UNKNOWN");
            result = settingsPage.createController(null);
            result.errorType = 600;
        }
        return result;
    }

    /**
     * Maps a protocol identifier string to HttpProtocol. Matching is exact and case-sensitive, and
     * an unknown value throws IOException with the value in the message.
     */
    public static HttpProtocol l(String protocol) throws IOException {
        if ("http/1.0".equals(protocol)) {
            return HttpProtocol.HTTP_1_0;
        }
        if ("http/1.1".equals(protocol)) {
            return HttpProtocol.HTTP_1_1;
        }
        if (!"h2_prior_knowledge".equals(protocol)) {
            if ("h2".equals(protocol)) {
                return HttpProtocol.HTTP_2;
            }
            if ("spdy/3.1".equals(protocol)) {
                return HttpProtocol.SPDY_3;
            }
            if ("quic".equals(protocol)) {
                return HttpProtocol.QUIC;
            }
            throw new IOException("Unexpected protocol: ".concat(protocol));
        }
        return HttpProtocol.H2_PRIOR_KNOWLEDGE;
    }

    /**
     * Collects the text of every TextView in the tree in depth-first order, each followed by a
     * newline. Views without text add nothing.
     */
    public static StringBuilder m(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText());
            sb.append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                sb.append(m(((ViewGroup) view).getChildAt(index)));
            }
        }
        return sb;
    }

    // falls back to the backtick-quoted column name
    public static int n(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // getColumnIndexOrThrow throws IllegalArgumentException when neither the plain nor the
        // quoted name exists.
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * Reports the current pull distance; before API 31 it always returns 0, matching the legacy
     * path in A.
     */
    public static float o(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT < 31 || !AppHelper.isSdkAtLeastS()) {
            return 0.0f;
        }
        return edgeEffect.getDistance();
    }

    /**
     * Calls the optional getHCTStrokeWidth method by reflection. It returns 0 when the method is
     * absent or does not return a Float.
     */
    public static float p(Paint paint) {
        Method findPublicMethod = DeviceUtils.findPublicMethod(Paint.class, "getHCTStrokeWidth");
        if (findPublicMethod != null) {
            Object invokeMethodSafely = DeviceUtils.invokeMethodSafely(paint, findPublicMethod);
            if (invokeMethodSafely instanceof Float) {
                return ((Float) invokeMethodSafely).floatValue();
            }
            return 0.0f;
        }
        return 0.0f;
    }

    /**
     * Reads isAccessoryKeyboardState by reflection. It returns 0 when the method is absent or its
     * result is not an Integer.
     */
    public static int v(InputMethodManager inputMethodManager) {
        Integer num;
        Method findPublicMethod = DeviceUtils.findPublicMethod(InputMethodManager.class, "isAccessoryKeyboardState");
        if (findPublicMethod != null) {
            Object invokeMethodSafely = DeviceUtils.invokeMethodSafely(inputMethodManager, findPublicMethod);
            if (invokeMethodSafely instanceof Integer) {
                num = (Integer) invokeMethodSafely;
            } else {
                num = null;
            }
            if (num == null) {
                return 0;
            }
            int intValue = num.intValue();
            return intValue;
        }
        return 0;
    }

    /**
     * Reads the auto_update_option row that B writes. It returns defaultOption when the row is
     * missing, the value is null or the value is not an integer, because parseInt then throws and
     * the catch keeps the default.
     */
    public static int q(ContentResolver contentResolver, int defaultOption) {
        String[] selectionArgs = {"auto_update_option"};
        Uri uri = SettingsProvider.CONTENT_URI;
        Cursor cursor = null;
        String value = null;
        try {
            String[] columns = SettingsColumns.NAMES;
            cursor = contentResolver.query(uri, null, columns[0] + "=?", selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor.getColumnIndex(columns[1]));
            } else {
                Log.w("d", "Field Entry not present in the DB !!");
            }
            defaultOption = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("d", "Exception occurs, can't execute requested query");
        }
        if (cursor != null) {
            cursor.close();
        }
        return defaultOption;
    }

    /**
     * From API 28 it appends the part of the process name after the first colon. For example,
     * "app:sync" turns "prefs" into "prefs_sync". The name is returned unchanged on older versions
     * or in a process without a colon.
     */
    public static String r(String name) {
        if (Build.VERSION.SDK_INT < 28) {
            return name;
        }
        String[] split = android.app.Application.getProcessName().split(":", 2);
        return split.length == 2 ? StringUtils.builderOf(name, "_").append(split[1]).toString() : name;
    }

    /**
     * The file name depends on the process via r, so each secondary process gets its own
     * preferences file.
     */
    public static SharedPreferences s(Context context) {
        return context.getSharedPreferences(r("SamsungAnalyticsPrefs"), 0);
    }

    public static void t(String message) {
        u("ShtCore", message);
    }

    public static void u(String tag, String message) {
        Log.i(tag, e_2.i + message);
    }

    /**
     * Returns false at the first check that fails, logging a warning. The five required keys must
     * be non-empty. The agreement type must be exactly "D" or "S", and "D" may not be combined
     * with a non-empty deviceId.
     */
    public static boolean w(Bundle bundle) {
        if (bundle.getString("serviceId", "").isEmpty()) {
            RoutineUtils.logWarn("Service ID has to be set");
            return false;
        } else if (bundle.getString("serviceVersion", "").isEmpty()) {
            RoutineUtils.logWarn("No service version");
            return false;
        } else if (bundle.getString("sdkVersion", "").isEmpty()) {
            RoutineUtils.logWarn("No SDK version");
            return false;
        } else if (bundle.getString("sdkType", "").isEmpty()) {
            RoutineUtils.logWarn("No SDK type");
            return false;
        } else if (bundle.getString("serviceAgreeType", "").isEmpty()) {
            RoutineUtils.logWarn("You have to agree to terms and conditions");
            return false;
        } else {
            String agreeType = bundle.getString("serviceAgreeType", "");
            RoutineUtils.logInfo("Agreement value: " + agreeType);
            if (!"D".equals(agreeType) && !"S".equals(agreeType)) {
                RoutineUtils.logWarn("Undefined agreement: " + agreeType);
                return false;
            } else if ("D".equals(agreeType) && !bundle.getString("deviceId", "").isEmpty()) {
                RoutineUtils.logWarn("You can't use setDeviceId API if you used setAgree as Diagnostic agreement");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Formats the timestamp as the raw milliseconds followed by the default-locale date in
     * parentheses, for example "0 (…)".
     */
    public static String x(long timestamp) {
        return String.valueOf(timestamp) + " (" + new SimpleDateFormat().format(Long.valueOf(timestamp)) + ")";
    }

    /**
     * Empty implementations: this class ignores both ViewCallback events.
     */
    @Override
    public void b(View view) {}

    @Override
    public void c() {}

    public abstract void y(int value);

    public abstract void z(Typeface typeface, boolean flag);
}
