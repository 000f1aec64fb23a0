/*
 * Reads and writes a self-diagnostics support flag kept per earbud address in the
 * DeviceContract.CONTENT_URI provider, keyed by "wearableDiagnosticsSupport_" plus the address,
 * with the flag in keyValue. updateDatabase sets the last-used address to "SUPPORTED" or "NONE",
 * depending on whether the SELF_DIAGNOSTIC entry is present. It then writes "NONE" for other
 * registered devices under two specific package names. Each write first queries the key and then
 * updates an existing row or inserts a new one. getDBValue reads the flag back and falls back to
 * "NONE" when nothing can be read.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import debug.DebugLog;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

import device.DeviceContract;
import device.BondedDeviceInfo;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import app.noise.UhmFwUtil;

import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class SDDatabaseUpdater {

    /**
     * Stays null until updateDatabase first runs; that method reads its content resolver through
     * this field.
     */
    public static Context appContext;

    // Used to get the value of the Self Diagnostics feature
    public static String getDBValue(Context context, String btAddress) {
        // Returned unchanged when the query finds no row, the keyValue column is absent or an
        // exception is thrown.
        String value = "NONE";
        String[] projection = null;
        String selection = "keyField=?";
        // Must match the key format updateDatabase writes, prefix plus address, or the lookup
        // finds nothing.
        String[] selectionArgs = {DebugLog.concat("wearableDiagnosticsSupport_", btAddress)};

        ContentResolver contentResolver = context.getContentResolver();
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(DeviceContract.CONTENT_URI, projection, selection, selectionArgs, null);

            if (mCursor != null && mCursor.getCount() > 0) {
                // Only the first matching row is read; any further rows with the same key are
                // ignored.
                mCursor.moveToFirst();

                int index = mCursor.getColumnIndex("keyValue");
                SDLog.logInfoMasked("SDDatabaseUpdater", "getDBValue", "index: " + index);

                // getColumnIndex gives -1 when the column does not exist, which leaves value at
                // "NONE".
                if (index != -1) {
                    value = mCursor.getString(index);
                    SDLog.logInfoMasked("SDDatabaseUpdater", "getDBValue", "got value from cursor " + value);
                }
            }
        } catch (Exception e) {
            SDLog.logError("SDDatabaseUpdater", "getDBValue", "Exception occurred: " + e.getMessage());
        }

        // Closing after the try/catch releases the cursor whether reading succeeded or threw.
        if (mCursor != null) {
            mCursor.close();
        }

        return value;
    }

    public static void updateDatabase(Context mContext) {
        SDLog.logEnter("SDDatabaseUpdater", "updateDatabase");
        appContext = mContext;

        // This address receives the computed flag; matching devices with any other address are set
        // to "NONE" further down.
        String currentDevicebtAddress = UhmFwUtil.getLastBtAddress();
        SDLog.logInfoMasked("SDDatabaseUpdater", "updateDatabase:: ", "currentDevicebtAddress: " + currentDevicebtAddress);
        boolean isAppInstalled = RetailSupportHelper.containsEntry(DeviceFeature.SELF_DIAGNOSTIC);
        SDLog.logInfoMasked("SDDatabaseUpdater", "saveDBValue", "isAppInstalled: " + isAppInstalled + "btAddress " + currentDevicebtAddress);
        String isSDSupported;

        // Only the presence of the SELF_DIAGNOSTIC entry decides the flag.
        if (isAppInstalled) {
            isSDSupported = "SUPPORTED";
        } else {
            isSDSupported = "NONE";
        }

        SDLog.logInfoMasked("SDDatabaseUpdater", "saveDBValue", "isSDSupported: ".concat(isSDSupported));
        ContentResolver contentResolver = appContext.getContentResolver();
        String key = "wearableDiagnosticsSupport_" + currentDevicebtAddress;
        String[] selectionArgs = {key};

        // Try-with-resources closes the cursor even when the update or insert throws; the query
        // only checks whether the key already has a row.
        try (Cursor mCursor = contentResolver.query(DeviceContract.CONTENT_URI, null, "keyField=?", selectionArgs, null)) {

            if (mCursor != null && mCursor.getCount() > 0) {
                SDLog.logInfo("SDDatabaseUpdater", "saveDBValue", "mCursor is not null update value");
                SDInstanceHolder instanceObj = SDInstanceHolder.getInstance();
                ContentValues values = new ContentValues();
                values.put("keyValue", isSDSupported);
                // A row already exists, so only keyValue changes and keyField stays as the
                // selection key.
                contentResolver.update(DeviceContract.CONTENT_URI, values, "keyField=?", selectionArgs);
            } else {
                SDLog.logInfo("SDDatabaseUpdater", "saveDBValue", "mCursor is null insert new value");
                SDInstanceHolder instanceObj = SDInstanceHolder.getInstance();
                ContentValues values = new ContentValues();
                values.put("keyField", key);
                values.put("keyValue", isSDSupported);
                contentResolver.insert(DeviceContract.CONTENT_URI, values);
            }
        } catch (Exception e) {
            // The failure is logged and swallowed, so the pass over the other devices still runs.
            e.printStackTrace();
            SDLog.logError("SDDatabaseUpdater", "saveDBValue", "exception: " + e.getLocalizedMessage());
        }

        // Example: with current address A and registered devices A, B and C, A is skipped, and B
        // and C get "NONE" only if their package name is one of the two checked below.
        ArrayList<BondedDeviceInfo> connectedDevices = Application.deviceRegistry.getDevices();
        for (BondedDeviceInfo budsDevice : connectedDevices) {

            String currentDeviceAddress = budsDevice.address;
            String packageName = budsDevice.packageName;
            SDLog.logInfoMasked("SDDatabaseUpdater", "disableSelfDiagnosticForAllUnselectedBudsDevices ", "btAddress " + currentDeviceAddress + "packageName " + packageName);

            if (!currentDeviceAddress.equals(currentDevicebtAddress)) {

                // Devices with any other package name are left untouched.
                if (packageName.equals("com.samsung.accessory.zenithmgr") || packageName.equals("com.samsung.accessory.pearlmgr")) {
                    SDLog.logEnter("SDDatabaseUpdater", "disableSelfDiagnostic");
                    SDLog.logInfoMasked("SDDatabaseUpdater", "disableSelfDiagnostic", "btAddress ".concat(currentDeviceAddress));

                    String pluginKey = "wearableDiagnosticsSupport_".concat(currentDeviceAddress);
                    String[] selectionArgsPlugin = {pluginKey};
                    // Other devices are always written as "NONE", whatever value they held before.
                    String mIsSDSupported2 = "NONE";

                    SDLog.logInfoMasked("SDDatabaseUpdater", "disableSelfDiagnostic", "isSDSupported: " + mIsSDSupported2);
                    ContentResolver mContentResolver2 = appContext.getContentResolver();

                    try (Cursor mCursor2 = mContentResolver2.query(DeviceContract.CONTENT_URI, null, "keyField=?", selectionArgsPlugin, null)) {

                        if (mCursor2 != null && mCursor2.getCount() > 0) {
                            SDLog.logInfo("SDDatabaseUpdater", "disableSelfDiagnostic", "mCursor is not null update value");
                            SDInstanceHolder instance2Obj = SDInstanceHolder.getInstance();
                            ContentValues values = new ContentValues();
                            values.put("keyValue", mIsSDSupported2);
                            mContentResolver2.update(DeviceContract.CONTENT_URI, values, "keyField=?", selectionArgsPlugin);
                        } else {
                            SDLog.logInfo("SDDatabaseUpdater", "disableSelfDiagnostic", "mCursor is null insert new value");
                            SDInstanceHolder instance2Obj = SDInstanceHolder.getInstance();
                            ContentValues mContentValues = new ContentValues();
                            mContentValues.put("keyField", pluginKey);
                            mContentValues.put("keyValue", mIsSDSupported2);
                            mContentResolver2.insert(DeviceContract.CONTENT_URI, mContentValues);
                        }
                    } catch (Exception e) {
                        // Errors are caught per device, so one failing device does not stop the
                        // rest of the loop.
                        e.printStackTrace();
                        SDLog.logError("SDDatabaseUpdater", "disableSelfDiagnostic", "exception: " + e.getLocalizedMessage());
                    }
                }
            }
        }
    }
}
