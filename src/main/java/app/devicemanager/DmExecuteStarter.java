/*
 * Combines an abstract starter for device-management sessions with static helpers that use no
 * instance state. createStarter records the InitType and returns a MenuAction. execute then runs a
 * subclass hook, a network blocking check, a resume attempt and a status check in that order, and
 * only when all pass does it start a CheckDeviceInfoTask and flush a buffered boot log to files.
 * The NOTIFICATION helpers open a new SQLite handle per call and close it in a finally block.
 * Other helpers parse an XML descriptor into a ProfileConfig, turn quaternions into angles, read
 * left and right device state from Application.coreService, and reach View, Trace and TextView
 * members by reflection behind static caches and flags set on first use or first failure.
 */
package app.devicemanager;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

import androidx.core.content.res.ResourcesCompat;

import app.shape.ProfileConfig;

import android.app.admin.DevicePolicyManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.os.UserManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util2.AppHelper;

import com.bumptech.glide.d_2;
import com.google.gson.JsonArray;
import com.samsung.accessory.hearablemgr.Application;

import accessory.link.DeviceState;

import app.noise.UhmFwUtil;


import fota.state.ConsumerState;

import feature.FeatureFlags;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Locale;

import fota.AccessoryDbException;
import fota.ConnectionSettings;
import fota.DatabaseUpdateReceiver;

import app.attic.search.SearchDatabaseHelper;

import app.log2.Logger2;

import app.menu.MenuAction;
import menu.MenuManager;

import props.DeviceProps;

import app.analytics.AtticHelper;

import app.log.DeviceUtils;

import app.device.CheckDeviceInfoTask;

import app.block.BlockingState;
import app.block.NoBlockingState;

import app.sync.InitType;
import app.sync.SyncNodeNames;

import androidx.appcompat.view.ContextThemeWrapper;

import app.dm.session.DmTrace;

import fota.selector.ActionSelectors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class DmExecuteStarter implements SyncNodeNames {

    public static Context appContext;

    public static Boolean cachedFlag;

    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled; it is meaningful only
     * once isTagEnabledMethod is non-null, since both are filled in the same step.
     */
    public static long traceTagAppValue;

    /**
     * Cached Trace.isTagEnabled(long) method. While it is null, isTraceEnabled first tries
     * Trace.isEnabled() and falls back to reflection only if that call is missing at runtime.
     */
    public static Method isTagEnabledMethod;

    /**
     * mViewFlags field of View, looked up by setViewFlags; it stays null when the lookup fails,
     * and setViewFlags then does nothing.
     */
    public static Field viewFlagsField;

    /** Whether the update client's database was set up and checked in this process. */
    public static boolean databaseReady;

    /**
     * Set after the first lookup attempt whether or not it succeeded, so the reflective search
     * runs at most once per process.
     */
    public static boolean viewFlagsFetched;

    /**
     * Shared by getViewAlpha and setViewAlpha: the first NoSuchMethodError from either
     * transition-alpha call clears it for both, and plain alpha is used from then on.
     */
    public static boolean transitionAlphaSupported;

    public static Field shapeField;

    public static boolean resourceFlag = false;

    public static Class cachedClass;

    public static boolean sdkMethodChecked = false;

    public static Field alphaField;

    public static boolean alphaFieldFetched;

    public static Field alphaFieldCache;

    public static boolean alphaFieldCacheFetched;

    public static boolean flagSupported;

    public static int sdkLevel;

    /**
     * Cleared for the rest of the process when resolveDrawable fails with NoClassDefFoundError;
     * volatile so other threads calling getDrawable see the change.
     */
    public static volatile boolean useAppCompatDrawable;

    static {
        // Both optional paths start enabled and are only ever switched off, never back on.
        transitionAlphaSupported = true;
        useAppCompatDrawable = true;
    }

    /**
     * Logs any failure instead of throwing, including the NullPointerException from a null
     * argument, which the Exception handler catches. Callers use it in finally blocks, so a close
     * failure never replaces the result or exception of the operation.
     */
    public static void closeDatabase(SQLiteDatabase dbSqLiteDatabase) {
        try {
            dbSqLiteDatabase.close();
        } catch (Exception exception) {
            Logger2.error(exception.toString());
        }
    }

    /**
     * Each call builds a new SearchDatabaseHelper on the context in d_2.f with the int argument 2.
     * It returns null instead of throwing when opening fails; every caller here checks for null
     * and closes the handle itself.
     */
    public static SQLiteDatabase openReadableDatabase() {
        try {
            return new SearchDatabaseHelper(d_2.f, 2).getReadableDatabase();
        } catch (Exception exception) {
            Logger2.error(exception.toString());
            return null;
        }
    }

    /**
     * Same contract as openReadableDatabase but for writes: null on failure, and the caller must
     * close the handle.
     */
    public static SQLiteDatabase openWritableDatabase() {
        try {
            return new SearchDatabaseHelper(d_2.f, 2).getWritableDatabase();
        } catch (Exception exception) {
            Logger2.error(exception.toString());
            return null;
        }
    }

    /**
     * Returns null for null or empty input. Parse errors are not caught and propagate as
     * IOException or XmlPullParserException.
     */
    public static ProfileConfig parseDescriptor(byte[] bDescriptor) throws IOException, XmlPullParserException {
        Logger2.debug("");
        if (bDescriptor == null || bDescriptor.length == 0) {
            return null;
        }
        XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        // Created a XML parser
        XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

        // Every field starts as "" so the += appends below build on an empty string, and a tag
        // absent from the document leaves its field as "" rather than null.
        ProfileConfig profileConfig = new ProfileConfig(0);
        profileConfig.name = "";
        profileConfig.size = "";
        profileConfig.ddVersion = "";
        profileConfig.objectUri = "";
        profileConfig.type = "";
        profileConfig.vendor = "";
        profileConfig.description = "";
        profileConfig.installNotifyUri = "";
        profileConfig.nextUrl = "";
        profileConfig.infoUrl = "";
        profileConfig.iconUri = "";
        profileConfig.installParam = "";
        // A Reader is handed to the parser, so the bytes are decoded with the platform default
        // charset and any encoding named in the XML declaration is not applied.
        xmlPullParser.setInput(new InputStreamReader(new ByteArrayInputStream(bDescriptor)));
        int eventType = xmlPullParser.getEventType();

        // Set all status variables.
        boolean isStartDDVersion = false;
        boolean isStartName = false;
        boolean isStartType = false;
        boolean isStartDescription = false;
        boolean isStartObjectURI = false;
        boolean isStartSize = false;
        boolean isStartInstallNotifyURI = false;
        boolean isStartInstallParam = false;
        boolean isStartVendor = false;
        boolean isStartNextURL = false;
        boolean isStartInfoURL = false;
        boolean isStartIconURI = false;

        // Open-tag flags route TEXT events: a START_TAG of a known name sets its flag and the
        // matching END_TAG clears it. The flags do not count depth, so text inside an unknown
        // child of a known tag still lands in the known tag's field.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                // Names are compared exactly, so case must match (for example "DDVersion", not
                // "ddversion"), and unknown tags change no flag.
                case XmlPullParser.START_TAG:
                    String nodeName = xmlPullParser.getName();
                    if ("DDVersion".equals(nodeName)) { //$NON-NLS-1$
                        isStartDDVersion = true;
                    } else if ("name".equals(nodeName)) { //$NON-NLS-1$
                        isStartName = true;
                    } else if ("type".equals(nodeName)) { //$NON-NLS-1$
                        isStartType = true;
                    } else if ("description".equals(nodeName)) { //$NON-NLS-1$
                        isStartDescription = true;
                    } else if ("objectURI".equals(nodeName)) { //$NON-NLS-1$
                        isStartObjectURI = true;
                    } else if ("size".equals(nodeName)) { //$NON-NLS-1$
                        isStartSize = true;
                    } else if ("installNotifyURI".equals(nodeName)) { //$NON-NLS-1$
                        isStartInstallNotifyURI = true;
                    } else if ("installParam".equals(nodeName)) { //$NON-NLS-1$
                        isStartInstallParam = true;
                    } else if ("vendor".equals(nodeName)) { //$NON-NLS-1$
                        isStartVendor = true;
                    } else if ("nextURL".equals(nodeName)) { //$NON-NLS-1$
                        isStartNextURL = true;
                    } else if ("infoURL".equals(nodeName)) { //$NON-NLS-1$
                        isStartInfoURL = true;
                    } else if ("iconURI".equals(nodeName)) { //$NON-NLS-1$
                        isStartIconURI = true;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    nodeName = xmlPullParser.getName();
                    if ("DDVersion".equals(nodeName)) { //$NON-NLS-1$
                        isStartDDVersion = false;
                    } else if ("name".equals(nodeName)) { //$NON-NLS-1$
                        isStartName = false;
                    } else if ("type".equals(nodeName)) { //$NON-NLS-1$
                        isStartType = false;
                    } else if ("description".equals(nodeName)) { //$NON-NLS-1$
                        isStartDescription = false;
                    } else if ("objectURI".equals(nodeName)) { //$NON-NLS-1$
                        isStartObjectURI = false;
                    } else if ("size".equals(nodeName)) { //$NON-NLS-1$
                        isStartSize = false;
                    } else if ("installNotifyURI".equals(nodeName)) { //$NON-NLS-1$
                        isStartInstallNotifyURI = false;
                    } else if ("installParam".equals(nodeName)) { //$NON-NLS-1$
                        isStartInstallParam = false;
                    } else if ("vendor".equals(nodeName)) { //$NON-NLS-1$
                        isStartVendor = false;
                    } else if ("nextURL".equals(nodeName)) { //$NON-NLS-1$
                        isStartNextURL = false;
                    } else if ("infoURL".equals(nodeName)) { //$NON-NLS-1$
                        isStartInfoURL = false;
                    } else if ("iconURI".equals(nodeName)) { //$NON-NLS-1$
                        isStartIconURI = false;
                    }
                    break;
                // When more than one flag is set, as with nested known tags, the first in this
                // if-else order wins. Each text chunk is trimmed and then concatenated, so chunks
                // "ab " and " cd" inside one element become "abcd". Text seen while no flag is set
                // is dropped.
                case XmlPullParser.TEXT:
                    if (isStartDDVersion) {
                        profileConfig.ddVersion += xmlPullParser.getText().trim();
                    } else if (isStartName) {
                        profileConfig.name += xmlPullParser.getText().trim();
                    } else if (isStartType) {
                        profileConfig.type += xmlPullParser.getText().trim();
                    } else if (isStartDescription) {
                        profileConfig.description += xmlPullParser.getText().trim();
                    } else if (isStartObjectURI) {
                        profileConfig.objectUri += xmlPullParser.getText().trim();
                    } else if (isStartSize) {
                        profileConfig.size += xmlPullParser.getText().trim();
                    } else if (isStartInstallNotifyURI) {
                        profileConfig.installNotifyUri += xmlPullParser.getText().trim();
                    } else if (isStartInstallParam) {
                        profileConfig.installParam += xmlPullParser.getText().trim();
                    } else if (isStartVendor) {
                        profileConfig.vendor += xmlPullParser.getText().trim();
                    } else if (isStartNextURL) {
                        profileConfig.nextUrl += xmlPullParser.getText().trim();
                    } else if (isStartInfoURL) {
                        profileConfig.infoUrl += xmlPullParser.getText().trim();
                    } else if (isStartIconURI) {
                        profileConfig.iconUri += xmlPullParser.getText().trim();
                    }
                    break;
                default:
                    break;
            }
            // next() rather than nextToken() is used, so comments and processing instructions are
            // skipped and entity references come back resolved inside TEXT events.
            eventType = xmlPullParser.next();
        }

        return profileConfig;
    }

    /**
     * Deletes every NOTIFICATION row whose sessinoId column equals sessionId; a null sessionId
     * becomes the text "null" through String.valueOf(Object). SQL errors are logged, not thrown,
     * and the database is closed in every case once opened.
     */
    public static void deleteNotification(String sessionId) {
        SQLiteDatabase dbSqLiteDatabase = openWritableDatabase();
        if (dbSqLiteDatabase == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            dbSqLiteDatabase.delete("NOTIFICATION", "sessinoId=?", new String[]{String.valueOf(sessionId)});
        } catch (SQLException exception) {
            Logger2.error(exception.toString());
        } finally {
            closeDatabase(dbSqLiteDatabase);
        }
    }

    /**
     * Reports whether the NOTIFICATION table holds any row; a database that cannot be opened, a
     * null cursor or a SQLException all yield false.
     */
    public static boolean hasNotification() {
        String[] column = {"rowid", "appId", "uiMode", "sessinoId", "serverId"};
        SQLiteDatabase dbSqLiteDatabase = openReadableDatabase();
        if (dbSqLiteDatabase == null) {
            Logger2.error("db is null");
            return false;
        }
        try {
            // The distinct flag can only merge duplicate rows, so it cannot change whether the
            // count is above zero.
            Cursor cursorQueryCursorFactory = dbSqLiteDatabase.query(true, "NOTIFICATION", column, null, null, null, null, null, null);
            try {
                if (cursorQueryCursorFactory == null) {
                    Logger2.error("cursor is null");
                } else {
                    // The cursor is closed before the result is returned. The catch below closes
                    // it on any other throwable and attaches a close failure to the original as
                    // suppressed.
                    int quantity = cursorQueryCursorFactory.getCount();
                    cursorQueryCursorFactory.close();
                    return quantity > 0;
                }
                if (cursorQueryCursorFactory != null) {
                    cursorQueryCursorFactory.close();
                }
            } catch (Throwable throwable) {
                if (cursorQueryCursorFactory != null) {
                    try {
                        cursorQueryCursorFactory.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }
                throw throwable;
            }
        } catch (SQLException exception) {
            Logger2.error(exception.toString());
        } finally {
            closeDatabase(dbSqLiteDatabase);
        }
        return false;
    }

    /**
     * Reads only the first NOTIFICATION row into a new DatabaseUpdateReceiver. It returns null
     * when the database cannot be opened, the cursor is null or the table is empty. A SQLException
     * is logged and turned into AccessoryDbException, unlike the silent null for a database that
     * cannot be opened.
     */
    public static DatabaseUpdateReceiver loadNotification() throws AccessoryDbException {
        String[] column = {"rowid", "appId", "uiMode", "sessinoId", "serverId"};
        SQLiteDatabase dbSqLiteDatabase = openReadableDatabase();
        DatabaseUpdateReceiver databaseUpdateReceiver = null;
        if (dbSqLiteDatabase == null) {
            Logger2.error("db is null");
            return null;
        }
        try {
            Cursor cursorQueryCursorFactory = dbSqLiteDatabase.query(true, "NOTIFICATION", column, null, null, null, null, null, null);
            try {
                if (cursorQueryCursorFactory == null) {
                    Logger2.error("cursor is null");
                    return null;
                }
                // Column indexes follow the column array: 0 is rowid, read and discarded, then 1
                // appId, 2 uiMode, 3 sessinoId into sessionId and 4 serverId. opmode and jobId are
                // written by insert and update but are not set on the result here.
                if (cursorQueryCursorFactory.getCount() > 0 && cursorQueryCursorFactory.moveToFirst()) {
                    DatabaseUpdateReceiver databaseUpdateReceiver2 = new DatabaseUpdateReceiver();
                    int num = 0 + 1;
                    cursorQueryCursorFactory.getInt(0);
                    databaseUpdateReceiver2.appId = cursorQueryCursorFactory.getInt(num);
                    int i2 = num + 1;
                    databaseUpdateReceiver2.uiMode = cursorQueryCursorFactory.getInt(i2);
                    int i3 = i2 + 1;
                    databaseUpdateReceiver2.sessionId = cursorQueryCursorFactory.getString(i3);
                    databaseUpdateReceiver2.serverId = cursorQueryCursorFactory.getString(i3 + 1);
                    databaseUpdateReceiver = databaseUpdateReceiver2;
                }
            } catch (Throwable throwable) {
                try {
                    cursorQueryCursorFactory.close();
                } catch (Throwable throwable2) {
                    throwable.addSuppressed(throwable2);
                }
                throw throwable;
            }
            cursorQueryCursorFactory.close();
            return databaseUpdateReceiver;
        } catch (SQLException exception) {
            Logger2.error(exception.toString());
            throw new AccessoryDbException();
        } finally {
            closeDatabase(dbSqLiteDatabase);
        }
    }

    /**
     * Stores the receiver's six fields as one NOTIFICATION row, with sessionId going to the
     * sessinoId column. The insert result is ignored and SQL errors are only logged. A null
     * receiver throws NullPointerException, after the finally block has closed the database.
     */
    public static void insertNotification(DatabaseUpdateReceiver databaseUpdateReceiver) {
        ContentValues values = new ContentValues();
        SQLiteDatabase dbSqLiteDatabase = openWritableDatabase();
        if (dbSqLiteDatabase == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            values.put("appId", databaseUpdateReceiver.appId);
            values.put("uiMode", databaseUpdateReceiver.uiMode);
            values.put("sessinoId", databaseUpdateReceiver.sessionId);
            values.put("serverId", databaseUpdateReceiver.serverId);
            values.put("opmode", databaseUpdateReceiver.opMode);
            values.put("jobId", databaseUpdateReceiver.jobId);
            dbSqLiteDatabase.insert("NOTIFICATION", null, values);
        } catch (SQLException exception) {
            Logger2.error(exception.toString());
        } finally {
            closeDatabase(dbSqLiteDatabase);
        }
    }

    /**
     * Overwrites only the row with rowid 1, since SQLite matches the column name rowId
     * case-insensitively. If no such row exists nothing changes and no error is raised, because
     * the update count is ignored. A database that cannot be opened returns silently, while a
     * SQLException becomes AccessoryDbException.
     */
    public static void updateNotification(DatabaseUpdateReceiver databaseUpdateReceiver) throws AccessoryDbException {
        ContentValues values = new ContentValues();
        SQLiteDatabase dbSqLiteDatabase = openWritableDatabase();
        if (dbSqLiteDatabase == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            values.put("appId", databaseUpdateReceiver.appId);
            values.put("uiMode", databaseUpdateReceiver.uiMode);
            values.put("sessinoId", databaseUpdateReceiver.sessionId);
            values.put("serverId", databaseUpdateReceiver.serverId);
            values.put("opmode", databaseUpdateReceiver.opMode);
            values.put("jobId", databaseUpdateReceiver.jobId);
            dbSqLiteDatabase.update("NOTIFICATION", values, "rowId=1", null);
        } catch (SQLException exception) {
            Logger2.error(exception.toString());
            throw new AccessoryDbException();
        } finally {
            closeDatabase(dbSqLiteDatabase);
        }
    }

    /**
     * Converts a quaternion {w, x, y, z}, scalar first as dcm expects, to three angles in degrees.
     * A length other than 4 gives null, and a null array throws NullPointerException. Example: the
     * identity quaternion {1, 0, 0, 0} gives the identity matrix, and all three returned angles
     * are 0.
     */
    public static float[] quaternionToEuler(float[] quaternion) {
        float[] euler = null;
        if (quaternion.length != 4) {
            return null;
        } else {
            // dcm cannot return null here because the length was checked above; the size test only
            // confirms the 3x3 shape.
            float[][] dcm = dcm(quaternion);
            if (dcm.length == 3 && dcm[0].length == 3 && dcm[1].length == 3 && dcm[2].length == 3) {
                double[] doubleEuler = new double[3];
                // First yaw estimate, taken from the top-left 2x2 part of the matrix and later
                // blended with angles[2].
                doubleEuler[2] = Math.atan2((double) dcm[1][0], (double) dcm[0][0]);
                // A matrix element can exceed 1 in magnitude through float rounding or a
                // quaternion that is not unit length, since dcm does not normalize. Clamping to ±1
                // keeps the asin below from returning NaN.
                if (Math.abs(dcm[2][1]) > 1.0) {
                    dcm[2][1] = Math.signum(dcm[2][1]);
                }

                double[] angles = {
                        Math.asin((double) dcm[2][1]),
                        Math.atan2((double) (-dcm[2][0]), (double) dcm[2][2]),
                        Math.atan2((double) (-dcm[0][1]), (double) dcm[1][1])
                };
                // gimbal is the squared ratio of the asin angle to 90 degrees, running from 0 when
                // level to 1 at ±90. For example, 45 degrees gives 0.5 squared, which is 0.25. An
                // exact 0 is raised to the float value 0.001 because the weight below divides by
                // gimbal.
                double rad = angles[0];
                double rad90deg = 1.5707963267948966;
                double val = Math.abs(rad / rad90deg);
                double gimbal = val * val;
                if (gimbal == 0.0) {
                    gimbal = 0.0010000000474974513;
                }

                // factor is how far |angles[1]| goes past 90 degrees, in units of 90 degrees, and
                // is zero up to 90. omega = 1 + (1 - gimbal) / gimbal * factor, capped at 20. With
                // gimbal 0.25 and |angles[1]| at 135 degrees, factor is 0.5 and omega is 1 + 3 *
                // 0.5 = 2.5.
                double left = Math.abs(angles[1]) / rad90deg;
                double right = 1.0;
                double factor = left - 1.0;
                if (factor < 0.0) {
                    factor = 0.0;
                }

                double omega = right + (1.0 - gimbal) / gimbal * factor;
                if (omega > 20.0) {
                    omega = 20.0;
                }

                // Moves the first yaw estimate by 2π toward the sign of angles[2], putting both on
                // the same side of the ±π wrap before they are averaged. It moves upward only when
                // angles[0] * angles[1] is positive, and downward only otherwise.
                if (angles[0] * angles[1] > 0.0) {
                    if (angles[2] > 0.0 && doubleEuler[2] < 0.0) {
                        doubleEuler[2] += 6.283185307179586;
                    }
                } else if (angles[2] < 0.0 && doubleEuler[2] > 0.0) {
                    doubleEuler[2] -= 6.283185307179586;
                }

                double[] correctedEuler = new double[3];
                // The weight gimbal * omega equals gimbal + (1 - gimbal) * factor before the cap,
                // and factor is at most 1 because |atan2| never exceeds π, so the weight stays
                // within 0..1. With the example above the weight is 0.625: 0.625 times the shifted
                // estimate plus 0.375 times angles[2]. Near level (gimbal 0.001, factor 0) the
                // result is almost entirely angles[2]. The shifted estimate can lie beyond ±π, and
                // so can the result.
                correctedEuler[0] = gimbal * omega * doubleEuler[2] + (1.0 - gimbal * omega) * angles[2];
                left = dcm[2][1];
                if (left > 1.0) {
                    left = 1.0;
                }

                if (left < -1.0) {
                    left = -1.0;
                }

                // Second angle: -asin of the clamped element, mirrored to π minus itself when
                // dcm[2][2] is negative and then brought back below π, so it ends in (-π, π]. For
                // example, -0.5 with a negative dcm[2][2] becomes π + 0.5 ≈ 3.64, then minus 2π ≈
                // -2.64.
                correctedEuler[1] = -Math.asin(left);
                if (dcm[2][2] < 0.0) {
                    correctedEuler[1] = 3.141592653589793 - correctedEuler[1];
                }

                if (correctedEuler[1] > 3.141592653589793) {
                    correctedEuler[1] -= 6.283185307179586;
                }

                // The third angle takes the arctangent of dcm[2][0] over dcm[2][1] when that
                // element's magnitude exceeds π/4, and over dcm[2][2] otherwise. It is then folded
                // into [-π/2, π/2] by reflection, so 2.0 rad becomes π - 2.0 ≈ 1.14.
                if (Math.abs(dcm[2][1]) > 0.7853981633974483) {
                    correctedEuler[2] = Math.atan2((double) dcm[2][0], (double) dcm[2][1]);
                } else {
                    correctedEuler[2] = Math.atan2((double) dcm[2][0], (double) dcm[2][2]);
                }

                if (correctedEuler[2] > 1.5707963267948966) {
                    correctedEuler[2] = 3.141592653589793 - correctedEuler[2];
                } else if (correctedEuler[2] < -1.5707963267948966) {
                    correctedEuler[2] = -3.141592653589793 - correctedEuler[2];
                }

                // 57.29577951308232 is 180/π, the radians-to-degrees factor. Only the blended
                // first angle needs the single ±360 wrap, because the other two already lie within
                // ±180 by construction.
                correctedEuler[0] *= 57.29577951308232;
                correctedEuler[1] *= 57.29577951308232;
                correctedEuler[2] *= 57.29577951308232;
                if (correctedEuler[0] < -180.0) {
                    correctedEuler[0] += 360.0;
                } else if (correctedEuler[0] > 180.0) {
                    correctedEuler[0] -= 360.0;
                }

                // Output order is the third, second, then first element of correctedEuler.
                euler = new float[]{(float) correctedEuler[2], (float) correctedEuler[1], (float) correctedEuler[0]};
            }

            return euler;
        }
    }

    /**
     * Builds the 3x3 rotation matrix of q = {w, x, y, z}, with w at index 0, using the squared
     * form of the diagonal. Every element is therefore scaled by |q|² when the quaternion is not
     * unit length. Returns null for a length other than 4.
     */
    private static float[][] dcm(float[] quaternion) {
        if (quaternion.length != 4) {
            return null;
        } else {
            float[][] dcm = new float[3][3];
            dcm[0][0] = quaternion[0] * quaternion[0] + quaternion[1] * quaternion[1] - quaternion[2] * quaternion[2] - quaternion[3] * quaternion[3];
            dcm[0][1] = 2.0F * (quaternion[1] * quaternion[2] - quaternion[0] * quaternion[3]);
            dcm[0][2] = 2.0F * (quaternion[1] * quaternion[3] + quaternion[0] * quaternion[2]);
            dcm[1][0] = 2.0F * (quaternion[1] * quaternion[2] + quaternion[0] * quaternion[3]);
            dcm[1][1] = quaternion[0] * quaternion[0] - quaternion[1] * quaternion[1] + quaternion[2] * quaternion[2] - quaternion[3] * quaternion[3];
            dcm[1][2] = 2.0F * (quaternion[2] * quaternion[3] - quaternion[0] * quaternion[1]);
            dcm[2][0] = 2.0F * (quaternion[1] * quaternion[3] - quaternion[0] * quaternion[2]);
            dcm[2][1] = 2.0F * (quaternion[2] * quaternion[3] + quaternion[0] * quaternion[1]);
            dcm[2][2] = quaternion[0] * quaternion[0] - quaternion[1] * quaternion[1] - quaternion[2] * quaternion[2] + quaternion[3] * quaternion[3];
            return dcm;
        }
    }

    /**
     * With no pending throwable, a close failure propagates unchanged through sneakyThrow, even a
     * checked one. With a pending throwable, a close failure is attached to it through
     * UhmFwUtil.addSuppressedCompat and swallowed, so the caller can still rethrow the original.
     */
    public static final void closeQuietly(Closeable closeable, Throwable throwable) {
        try {
            if (throwable == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable suppressTarget) {
                    UhmFwUtil.addSuppressedCompat(throwable, suppressTarget);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so any Throwable, checked or not, leaves here
        // as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); no value is ever returned.
        throw (T) thrown;
    }

    /**
     * Initializes MenuManager.instance if needed and records initType in ConsumerState.INSTANCE
     * before choosing, so both happen even on the default branch. The choice goes by ordinal: 1
     * gives MenuAction(3), 2 gives MenuAction(1), 3 gives MenuAction(2) and 4 gives MenuAction(0).
     * Ordinal 0 or any other value falls back to MenuAction(3) with a debug log naming
     * INIT_TYPE_PULL. Reordering the InitType constants changes this mapping.
     */
    public static DmExecuteStarter createStarter(InitType initType) {
        MenuManager menuManager = MenuManager.instance;
        if (!menuManager.isInitialized()) {
            menuManager.initialize();
        }

        ConsumerState.INSTANCE.initType = initType;
        switch (initType.ordinal()) {
            case 1:
                return new MenuAction(3);
            case 2:
                return new MenuAction(1);
            case 3:
                return new MenuAction(2);
            case 4:
                return new MenuAction(0);
            default:
                Logger2.debug("unexpected type : " + initType + " handle as : " + InitType.INIT_TYPE_PULL);
                return new MenuAction(3);
        }
    }

    /**
     * Called by execute when the network check returns anything other than NoBlockingState. The
     * default only logs; a subclass can override it to react instead.
     */
    public void handleBackgroundMode(BlockingState result) {
        Logger2.debug(result + " not Show anything in background mode");
    }

    public void onPrepare() {
    }

    /**
     * Refuses a new session while ConnectionSettings.getFumoStatus() returns 60 and allows one for
     * any other value; execute stops quietly when this is false.
     */
    public boolean canStartSession() {
        boolean isUpdateInProgress = (60 == ConnectionSettings.getFumoStatus());
        Logger2.debug("update in progress: " + isUpdateInProgress);
        boolean canStart = !isUpdateInProgress;
        Logger2.debug("can start new session : " + canStart);
        return canStart;
    }

    /**
     * Subclass hook that execute always calls first, before any of its checks.
     */
    public abstract void beforeExecute();

    /**
     * Stops at the first check that ends the attempt: a blocking network state, a successful
     * resume, or a refusal from canStartSession. Only past all three does it restore the session
     * counters, start the device info task and flush the boot log.
     */
    public void execute() {
        Logger2.debug("DM Execute Starter : " + this.getClass().getSimpleName());

        beforeExecute();
        BlockingState networkCheckResult = ActionSelectors.checkNetworkBlocking(ActionSelectors.getNetworkCheckerType());
        if (!(networkCheckResult instanceof NoBlockingState)) {
            this.handleBackgroundMode(networkCheckResult);
            return;
        }

        if (canResume()) {
            Logger2.debug("resume successfully");
            return;
        }

        if (!canStartSession()) {
            Logger2.debug("can not start");
            return;
        }

        /* SESSION START*/
        SharedPreferences sharedPreferences = d_2.f.getSharedPreferences("flag", 0);
        // Restores the counters from the "flag" preferences, defaulting to index 1 and not
        // running. The keys "index" and "runing" must stay spelled as they are to read the values
        // stored under them.
        DmTrace.sessionIndex = sharedPreferences.getInt("index", 1);
        DmTrace.sessionRunning = sharedPreferences.getBoolean("runing", false);
        // The device info task is given a DeviceState holding this starter.
        DeviceState deviceState = new DeviceState(5, this);
        Logger2.debug("");
        new CheckDeviceInfoTask(deviceState).start();
        // The boot log flush below runs only while DmTrace.bootLogging is set. With no context in
        // d_2.f, the flag is cleared without writing anything.
        if (!DmTrace.bootLogging) {
            return;
        }
        Context context = d_2.f;
        if (context == null) {
            DmTrace.bootLogging = false;
            return;
        }

        /*
         * Flush the "boot log" into a file
         * */
        FileOutputStream fileOutputStream = null;

        try {
            // getDir creates the directory when it is absent, so the branch below covers only a
            // null or missing result and merely logs.
            File logDir = context.getDir("log", 0);
            /*
             * Check if the log directory exists
             * */
            if (logDir == null || !logDir.exists()) {
                Logger2.debug("logmaindir is null");
            } else {
                /*
                 * if dm_booting.log exists, delete it
                 * */
                String logDirPath = logDir.getPath();
                String dmBootLogPath = logDirPath + "/dm_booting.log";
                File dmBootLogFile = new File(dmBootLogPath);
                // An existing dm_booting.log is removed so the append below starts a fresh file.
                // If it cannot be deleted the method returns at once, leaving bootLogging set and
                // the session log unopened.
                if (dmBootLogFile.exists() && !dmBootLogFile.delete()) {
                    return;
                }

                /*
                 * if boot log exists, write it into a file
                 * */
                ByteArrayOutputStream byteArrayOutputStream = DmTrace.bootLog;
                if (byteArrayOutputStream != null) {
                    String bootLogPath = logDirPath + "/dm_booting.log";
                    fileOutputStream = new FileOutputStream(bootLogPath, true);
                    String reLeaseVersion = DeviceProps.getReleaseVersion();
                    Charset charset = Charset.defaultCharset();
                    // The release version line is appended to the in-memory buffer first, so it
                    // ends up after the buffered boot entries in the written file; %n writes the
                    // platform line separator.
                    byteArrayOutputStream.write(String.format("Release Version : %s%n", reLeaseVersion).getBytes(charset));
                    /*
                     * Write the boot log into a file
                     * */
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    byteArrayOutputStream.close();
                    fileOutputStream.close();
                }

                /*
                 * If a session is running, open its log file
                 * */
                if (DmTrace.sessionRunning) {
                    Locale locale = Locale.US;
                    String dir = logDirPath + "/dm_session";
                    String str = dir + DmTrace.sessionIndex + ".log";
                    FileOutputStream fileOutputStream3 = new FileOutputStream(str, true);
                    DmTrace.sessionLog = fileOutputStream3;
                }
            }
        } catch (Exception e) {
            // Errors while writing are logged rather than thrown, and execution continues on to
            // clear bootLogging.
            Logger2.error(e.toString());
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception exception) {
                    Logger2.error(exception.toString());
                }
            }
        }
        // Cleared after a flush attempt so later calls to execute do not write the boot log again.
        DmTrace.bootLogging = false;
    }

    /**
     * A true result from ActionSelectors.resumeExecute(1) makes execute log and stop before any
     * new session is considered.
     */
    public boolean canResume() {
        return ActionSelectors.resumeExecute(1);
    }

    /**
     * Falls back to getAlpha as soon as getTransitionAlpha throws NoSuchMethodError, and for every
     * later call in the process.
     */
    public float getViewAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError noSuchMethodError) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * The return after setTransitionAlpha leaves setAlpha for the fallback case only.
     */
    public void setViewAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError noSuchMethodError) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Replaces bits 4 and 8 of the View's private mViewFlags with those in flags: & -13 clears
     * them, since -13 is ~12, and the OR sets the new ones. Example: current 13 (binary 1101)
     * becomes 1, and flags 8 turns it into 9. Bits of flags outside 12 are ORed in too. An
     * IllegalAccessException leaves the flags unchanged.
     */
    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException fetchException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int currentFlags = viewFlagsField.getInt(view);
                viewFlagsField.setInt(view, currentFlags & -13 | flags);
                return;
            } catch (IllegalAccessException illegallAccessException) {
            }
        }
    }

    /**
     * Uses resolveDrawable while useAppCompatDrawable is set. When that flag is off, or after a
     * NoClassDefFoundError or Resources.NotFoundException, it uses ResourcesCompat with the given
     * theme or else the context's own theme. An IllegalStateException is rethrown when context has
     * the same package name as appContext; otherwise AppHelper.getDrawable answers without a
     * theme. The appContext parameter hides the static field of that name and is read only on that
     * path.
     */
    public static Drawable getDrawable(Context appContext, Context context, int resId, Resources.Theme theme) {
        try {
            if (useAppCompatDrawable) {
                return resolveDrawable(context, resId, theme);
            }
        } catch (NoClassDefFoundError error) {
            useAppCompatDrawable = false;

        } catch (IllegalStateException exception) {
            if (appContext.getPackageName().equals(context.getPackageName())) {
                throw exception;
            }
            return AppHelper.getDrawable(context, resId);

        } catch (android.content.res.Resources.NotFoundException notFoundException) {
        }

        if (theme == null) {
            theme = context.getTheme();
        }

        Resources resources = context.getResources();
        return ResourcesCompat.getDrawable(resources, resId, theme);
    }

    /**
     * With a theme, wraps the context in a ContextThemeWrapper and applies the configuration of
     * the theme's Resources as an override. applyOverrideConfiguration must come right after
     * construction, before anything reads the wrapper's resources, or it throws
     * IllegalStateException. Without a theme, the context is used as it is.
     */
    public static Drawable resolveDrawable(Context context, int drawableRes, Resources.Theme theme) {
        Context wrappedContext = context;
        if (theme != null) {
            ContextThemeWrapper themedContextWrapper = new ContextThemeWrapper(context, theme);
            themedContextWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            wrappedContext = themedContextWrapper;
        }
        return AppHelper.getDrawable(wrappedContext, drawableRes);
    }

    /**
     * Picks the lookup by SDK level: on API 29 and above, a declared method with the hidden_
     * prefix; on API 26 to 28, the public one; below 26, nothing. A found method is called on
     * button with singleRadius and dimensionResId; otherwise the call does nothing.
     */
    public static void setButtonShapeWithRadius(Button button, boolean singleRadius, int dimensionResId) {
        Method method = null;
        if (Build.VERSION.SDK_INT >= 29) {
            method = DeviceUtils.findDeclaredMethod(TextView.class, "hidden_semSetButtonShapeEnabled", new Class[]{boolean.class, int.class});
        } else if (Build.VERSION.SDK_INT >= 26) {
            method = DeviceUtils.findPublicMethod(TextView.class, "semSetButtonShapeEnabled", new Class[]{boolean.class, int.class});
        }
        if (method != null) {
            DeviceUtils.invokeMethodSafely(button, method, singleRadius, dimensionResId);
        }
    }

    /**
     * Same lookup by SDK level as setButtonShapeWithRadius, but for the one-argument boolean form.
     */
    public static void setTextButtonShape(TextView button, boolean roundedButton) {
        Method method = null;
        if (Build.VERSION.SDK_INT >= 29) {
            method = DeviceUtils.findDeclaredMethod(TextView.class, "hidden_semSetButtonShapeEnabled", new Class[]{boolean.class});
        } else if (Build.VERSION.SDK_INT >= 26) {
            method = DeviceUtils.findPublicMethod(TextView.class, "semSetButtonShapeEnabled", new Class[]{boolean.class});
        }
        if (method != null) {
            DeviceUtils.invokeMethodSafely(button, method, roundedButton);
        }
    }

    /**
     * The returned Boolean is unboxed by the && in isLeftConnected and isRightConnected.
     */
    public static Boolean isConnected() {
        return Application.coreService.isConnected();
    }

    public static int getLeftState() {
        return Application.coreService.deviceInfo.leftState;
    }

    /**
     * Returns 0 when the left side is not connected. Otherwise FeatureFlags.enabled chooses
     * between leftAdvanced (5 if true, 4 if false) and leftAnc (1 if true, 2 if false).
     */
    public static int getLeftNoiseMode() {
        if (isLeftConnected()) {
            if (FeatureFlags.enabled) {
                return ((Application.coreService.deviceInfo.leftAdvanced) ? 5 : 4);
            } else {
                return ((Application.coreService.deviceInfo.leftAnc) ? 1 : 2);
            }
        } else {
            return 0;
        }
    }

    /**
     * Requires both the core connection and a leftState above zero.
     */
    public static Boolean isLeftConnected() {
        return (isConnected() && Application.coreService.deviceInfo.leftState > 0);
    }

    /**
     * Prefers the live serial from deviceInfo and falls back to the value stored under
     * "preference_device_info_left.serial_number" only when the live one is null.
     */
    public static String getLeftSerialNumber() {
        String leftSerialNumber = Application.coreService.deviceInfo.leftSerial;
        if (leftSerialNumber == null) {
            leftSerialNumber = AtticHelper.getDeviceStringQuietly("preference_device_info_left.serial_number");
        }
        return leftSerialNumber;
    }

    public static int getRightState() {
        return Application.coreService.deviceInfo.rightState;
    }

    /**
     * Mirror of getLeftNoiseMode using the right-side fields: 0 when disconnected, otherwise 5 or
     * 4, or 1 or 2.
     */
    public static int getRightNoiseMode() {
        if (isRightConnected())
            if (FeatureFlags.enabled) {
                return (Application.coreService.deviceInfo.rightAdvanced) ? 5 : 4;
            } else {
                return (Application.coreService.deviceInfo.rightAnc) ? 1 : 2;
            }
        else
            return 0;

    }

    /**
     * Same rule as isLeftConnected, using rightState.
     */
    public static Boolean isRightConnected() {
        return (isConnected() && Application.coreService.deviceInfo.rightState > 0);
    }

    /** The left earbud's battery level, or 0 when it is not connected. */
    public static int getLeftBattery() {
        return isLeftConnected() ? Application.coreService.deviceState.leftBattery : 0;
    }

    /** The right earbud's battery level, or 0 when it is not connected. */
    public static int getRightBattery() {
        return isRightConnected() ? Application.coreService.deviceState.rightBattery : 0;
    }

    /**
     * Same fallback as getLeftSerialNumber, using the right-side key.
     */
    public static String getRightSerialNumber() {
        String rightSerialNumber = Application.coreService.deviceInfo.rightSerial;
        if (rightSerialNumber == null) {
            rightSerialNumber = AtticHelper.getDeviceStringQuietly("preference_device_info_right.serial_number");
        }
        return rightSerialNumber;
    }

    /**
     * Builds the feature names in a fixed order: "RING" always first, then each optional name
     * whose DeviceFeature RetailSupportHelper.containsEntry reports.
     */
    public static JsonArray buildFeatureList() {
        JsonArray features = new JsonArray();

        // Add default features
        features.add("RING");

        // Check and add optional features if present
        if (RetailSupportHelper.containsEntry(DeviceFeature.OFFLINE_FINDING)) {
            features.add("SET_DEVICE_INFO");
        }

        if (RetailSupportHelper.containsEntry(DeviceFeature.RING_ON_WEARING)) {
            features.add("F_RINGONWEARING");
        }

        if (RetailSupportHelper.containsEntry(DeviceFeature.IN_CRADLE)) {
            features.add("F_INCRADLE");
        }

        // minLevel is lostModeLevel capped at 4, or 4 when lostModeLevel is zero or negative, so
        // F_LOST_MODE is added for levels of 4 or more and for 0 or below. For example, 2 gives
        // minLevel 2 and no entry, 7 gives 4 and an entry, and 0 also gives 4 and an entry.
        int minLevel = 4;
        int lostModeLevel = Application.coreService.deviceInfo.lostModeLevel;
        if (lostModeLevel > 0) minLevel = Math.min(lostModeLevel, 4);
        if (minLevel > 3) {
            features.add("F_LOST_MODE");
        }

        return features;
    }

    /**
     * While no reflected method is cached, returns Trace.isEnabled() directly. Only if that method
     * or class is missing at runtime does it reflect TRACE_TAG_APP and isTagEnabled(long). Once
     * the reflected method is cached, later calls go straight to invoking it.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError noSuchMethodError) {
        } catch (NoClassDefFoundError noClassDefFoundError) {
        }

        boolean isEnabled = false;

        try {
            if (isTagEnabledMethod == null) {
                traceTagAppValue = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            // A failure thrown inside isTagEnabled is rethrown as its cause, wrapped in
            // RuntimeException when that cause is not a RuntimeException. A lookup failure is only
            // logged and yields false, and a method that was not found stays uncached, so the next
            // call tries again.
            isEnabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagAppValue);
        } catch (Exception exception) {
            if (exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
        }
        return isEnabled;
    }

    /**
     * Reads the "fmm_is_lost_device" flag, default false, keyed by the connected device's address,
     * or by UhmFwUtil.getLastBtAddress() when nothing is connected.
     */
    public static Boolean isLostDevice() {
        if (isConnected()) {
            return AtticHelper.readBoolean("fmm_is_lost_device", Application.coreService.deviceInfo.address, false);
        } else {
            String lastBtAddress = UhmFwUtil.getLastBtAddress();
            return AtticHelper.readBoolean("fmm_is_lost_device", lastBtAddress, false);
        }
    }

    /**
     * Reports true except in one case: the manufacturer matches the string checked here, ignoring
     * case; the storage encryption status is ENCRYPTION_STATUS_ACTIVE_PER_USER; and UserManager
     * says the user is not unlocked. A missing DevicePolicyManager, another encryption status, an
     * IllegalStateException or a missing UserManager all count as unlocked.
     */
    public static boolean isDeviceUnlocked(Context context) {
        boolean isDeviceUnlocked = true;

        if (DeviceProps.manufacturer.equalsIgnoreCase("SAMSUNG")) {
            try {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                if (devicePolicyManager == null || DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER != devicePolicyManager.getStorageEncryptionStatus()) {
                    return isDeviceUnlocked;
                }
            } catch (IllegalStateException e) {
                Logger2.info(e + ": unmatched package name");
                return isDeviceUnlocked;
            }
            UserManager userManager = ((UserManager) context.getSystemService(Context.USER_SERVICE));
            if (userManager != null) {
                isDeviceUnlocked = userManager.isUserUnlocked();
            }
            if (isDeviceUnlocked) {
                Logger2.info("isUserUnlocked is true : unlocked.");
            } else {
                Logger2.info("isUserUnlocked is false : on direct boot mode.");
            }
        }
        return isDeviceUnlocked;
    }
}
