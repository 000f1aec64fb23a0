package app.noise;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.UpdateRecord;
import app.analytics.AtticHelper;
import app.util3.AppUtils;
import app.attic.util.AtticUtil;
import app.sync.auth.AuthUtils;
import app.broadcast.BroadcastSender;
import app.util.Preconditions;
import compat.SuppressedHolder;
import app.util2.AppHelper;
import timefmt.Redactor;
import debug.DebugLog;
import app.log.DeviceUtils;
import app.devicemanager.DmExecuteStarter;
import app.fota.FotaUtils;
import app.dispatch2.ActionDispatcher;
import errors.DependencyException;
import fota.AccessoryDbException;
import fota.AccxListNode;
import fota.ConnectionSettings;
import fota.DmAgentInfo;
import fota.FotaManager;
import fota.FumoInfo;
import fota.NotificationInfo;
import fota.NotifyResult;
import fota.PostponeInfo;
import fota.ProfileInfo;
import fota.RegisterInfo;
import fota.ResyncModeInfo;
import android.content.BroadcastReceiver;
import app.fota3.FotaIntentActions;
import app.log2.Logger2;
import platform.SdkVersionHolder;
import update.LastUpdateInfo;
import precompute.TextParams;
import config.HitConfig;
import app.dm.session.DmCommandHandler;
import app.solver.StringUtils;
import app.sync.DlUiEvent;
import app.sync.EventType;
import app.sync.SyncNodeNames;
import textcompat.ActionModeCallbackWrapper;
import textcompat.LocaleListHelper;
import textcompat.TextBaselineHelper;
import textcompat.TextDirectionProps;
import textcompat.TextLayoutHelper;
import textcompat.TextViewApi;
import timeout.TimeoutNode;
import tls.TlsVersion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public abstract class UhmFwUtil implements SyncNodeNames {

    public static BroadcastReceiver cachedHandler;
    public static boolean initialized;

    public static void setTopSpacing(final TextView target, int pad) {
        AtticHelper.checkNonNegative(pad);

        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi.setFirstBaselineToTopHeight(target, pad);
        } else {
            int top = TextBaselineHelper.useFontTop(target)
                ? target.getPaint().getFontMetricsInt().top
                : target.getPaint().getFontMetricsInt().ascent;
            if (pad > Math.abs(top)) {
                target.setPadding(target.getPaddingLeft(),
                          pad + top,
                          target.getPaddingRight(),
                          target.getPaddingBottom());
            }
        }
    }

    public static void setBottomSpacing(final TextView target, int pad) {
        AtticHelper.checkNonNegative(pad);

        int bottom = TextBaselineHelper.useFontTop(target)
                ? target.getPaint().getFontMetricsInt().bottom
                : target.getPaint().getFontMetricsInt().descent;
        if (pad > Math.abs(bottom)) {
            target.setPadding(target.getPaddingLeft(),
                      target.getPaddingTop(),
                      target.getPaddingRight(),
                      pad - bottom);
        }
    }

    public static void saveServerTime(final Context context, long serverTime) {
        long settingTime = 0;
        long offsetTime = 0;

        if (0 != serverTime) {
            settingTime = System.currentTimeMillis() / 1000;
            offsetTime = serverTime - settingTime;
        }

        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences("OSP_SERVER_TIME", 0);
            if (settings != null) {
                SharedPreferences.Editor editor = settings.edit();
                editor.remove("ServerTime.SettingTime");
                editor.putLong("ServerTime.SettingTime", settingTime);
                editor.apply();
            }
        }

        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences("OSP_SERVER_TIME", 0);
            if (settings != null) {
                SharedPreferences.Editor editor = settings.edit();
                editor.remove("ServerTime.OffsetTime");
                editor.putLong("ServerTime.OffsetTime", offsetTime);
                editor.apply();
            }
        }
    }

    public static void notifySoftwareUpdate(final Context context) {
        Logger2.info("");
        sendInternalEvent(context, "softwareUpdate", null, null);
    }

    public static String uhmPackageName;

    public static void startNewDeviceActivity(final Activity activity, boolean connected) {
        Log.i("Attic_UhmFwUtil", "startNewDeviceActivity() : " + connected);

        final Intent intent = new Intent();
        intent.setPackage(getUhmPackageName2());
        intent.putExtra("connstatus", connected);
        intent.putExtra("isFromPlugin", true);
        intent.addFlags(268435456);

        try {
            activity.startActivity(intent);
            activity.finishAffinity();

            DeviceUtil.notifyAppLaunched(activity.getPackageName());
        } catch (ActivityNotFoundException e) {
            Log.e("Attic_UhmFwUtil", "can not find activity, intent[" + intent + "]");
        }
    }

    public static void checkUserBuild(String errorMsg) {
        if (!Build.TYPE.equals("user")) {
            throw new DependencyException(errorMsg, 2);
        } else {
            com.bumptech.glide.d_2.d(errorMsg);
        }
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        if (callback instanceof ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
            return ((ActionModeCallbackWrapper) callback).wrapped;
        } else {
            return callback;
        }
    }

    public static ActionMode.Callback wrapCallback(final ActionMode.Callback wrapped, final TextView view) {
        boolean isAffected = Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 27;
        return (isAffected && !(wrapped instanceof ActionModeCallbackWrapper) && wrapped != null)
                ? new ActionModeCallbackWrapper(wrapped, view) : wrapped;
    }

    public static void onModeChanged() {
        Logger2.info("");
        ConnectionSettings.setFumoStatus(241);
        AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
        AtticUtil.setReportingToServer(true);
        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_CONNECT_FAILED, null);
    }

    public void onChanged(boolean value) {
    }

    public abstract void onStateChanged(boolean value);

    public static void recordUpdateResult() {
        long serialNumberOfFailed;
        String lastResultCode = ConnectionSettings.getLastResultCode();

        ConnectionSettings.setPendingFlag(0);

        if (lastResultCode.equals("200")) {
            Logger2.info("SUCCESSFUL_UPDATE");
            ConnectionSettings.setFumoStatus(100);

            UpdateRecord updateRecord = new UpdateRecord();
            updateRecord.date = System.currentTimeMillis();
            updateRecord.version = ConnectionSettings.getUpdateVersion();
            updateRecord.description = ConnectionSettings.getCurrentFwVer();
            updateRecord.resultCode = ConnectionSettings.getLastResultCode();
            updateRecord.deltaSize = ConnectionSettings.getPackageSize();

            try {
                NoiseControlUtil.saveLastUpdate(updateRecord);
            } catch (AccessoryDbException e) {
                Logger2.error(e.toString());
                e.logDetails();
            } catch (Exception e) {
                Logger2.error(e.toString());
            }

            Logger2.info("Last Update Info \nDate : " + Redactor.format(updateRecord.date) + ", LastUpdateFwVer : " + (String) updateRecord.version + ", ResultCode : " + (String) updateRecord.resultCode + ", DeltaSize : " + updateRecord.deltaSize);

            UpdateRecord lastUpdateRecord = ConnectionSettings.getLastUpdateRecord();
            if (lastUpdateRecord != null) {
                serialNumberOfFailed = lastUpdateRecord.date;
            } else {
                serialNumberOfFailed = 0;
            }
            Logger2.info("send last update time: " + serialNumberOfFailed);

            Intent lastUpdateInfoIntent = new Intent(FotaIntentActions.lastUpdateInfoAction);
            lastUpdateInfoIntent.putExtra("time", serialNumberOfFailed);
            lastUpdateInfoIntent.setPackage(com.bumptech.glide.d_2.f.getPackageName());
            AppUtils.sendBroadcastCompat(lastUpdateInfoIntent);
        } else {
            Logger2.info("UPDATE_FAILED");
            ConnectionSettings.setFumoStatus(80);
        }

        AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
        ConnectionSettings.setUpdateStep(1);
        AtticUtil.setReportingToServer(true);
    }

    public static void setUpdateResult(String resultCode) {
        Logger2.info("Set Update Result : " + resultCode);
        ConnectionSettings.setResultCode(resultCode);
        recordUpdateResult();
    }

    public static boolean hasAccxNode(long rowId) {
        String[] columns = {"rowid", "account", "appaddr", "appaddrport", "clientappauth", "serverappauth", "toconref"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return false;
        }
        try (Cursor cursor = database.query(true, "accxlistnode", columns, "rowid=" + rowId, null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return false;
            }
            return cursor.getCount() > 0;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return false;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static boolean hasPollingRow() {
        String[] columns = {"rowid", "originalurl", "url", "periodunit", "period", "time", "range", "cycleofdeviceheartbeat", "serviceurl", "nextpollingtime", "nextreporttime", "versionfilename"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return false;
        }
        try (Cursor cursor = database.query(true, "polling", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return false;
            }
            return cursor.getCount() > 0;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return false;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static boolean hasResyncModeRow() {
        String[] columns = {"rowid", "nonceresyncmode"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return false;
        }
        try (Cursor cursor = database.query(true, "resyncmode", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return false;
            }
            return cursor.getCount() > 0;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return false;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static boolean hasSimInfoRow() {
        String[] columns = {"rowid", "imsi", "imsi2"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return false;
        }
        try (Cursor cursor = database.query(true, "siminfo", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return false;
            }
            return cursor.getCount() > 0;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return false;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static FumoInfo loadFumoInfo() throws AccessoryDbException {
        FumoInfo fumoInfo = null;
        String[] columns = {"rowid", "protocol", "obextype", "authtype", "serverport", "serverurl", "serverip", "objectdownloadprotocol", "objectdownloadurl", "objectdownloadip", "objectdownloadport", "statusnotifyprotocol", "statusnotifyurl", "statusnotifyip", "statusnotifyport", "reporturi", "objectsize", "ffswritesize", "status", "statusnodename", "resultcode", "updatemechanism", "downloadmode", "correlator", "contenttype", "accepttype", "updatewait", "initiatedtype", "description", "optionalupdate", "optionalcancel", "downloadResultcode", "wifionlydownload", "checkRooting", "currentdownloadmode", "bigDeltaDownload", "copyretrycount", "networkconntype", "lowbatteryretrycount", "objecthash", "updatefwver", "uimode", "dlexpdt"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return null;
        }
        try (Cursor cursor = database.query(true, "fumo", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return null;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                fumoInfo = new FumoInfo();
                fumoInfo.protocol = cursor.getString(1);
                fumoInfo.obexType = cursor.getInt(2);
                fumoInfo.authType = cursor.getInt(3);
                fumoInfo.serverPort = cursor.getInt(4);
                fumoInfo.serverUrl = ConnectionSettings.decodeUrl(cursor.getString(5));
                fumoInfo.serverIp = cursor.getString(6);
                fumoInfo.objectDownloadProtocol = cursor.getString(7);
                fumoInfo.objectDownloadUrl = ConnectionSettings.decodeUrl(cursor.getString(8));
                fumoInfo.objectDownloadIp = cursor.getString(9);
                fumoInfo.objectDownloadPort = cursor.getInt(10);
                fumoInfo.statusNotifyProtocol = cursor.getString(11);
                fumoInfo.statusNotifyUrl = ConnectionSettings.decodeUrl(cursor.getString(12));
                fumoInfo.statusNotifyIp = cursor.getString(13);
                fumoInfo.statusNotifyPort = cursor.getInt(14);
                fumoInfo.reportUri = cursor.getString(15);
                fumoInfo.objectSize = cursor.getLong(16);
                fumoInfo.ffsWriteSize = cursor.getInt(17);
                fumoInfo.status = cursor.getInt(18);
                fumoInfo.statusNodeName = cursor.getString(19);
                fumoInfo.resultCode = cursor.getString(20);
                fumoInfo.updateMechanism = cursor.getInt(21);
                if (cursor.getInt(22) == 0) {
                    fumoInfo.downloadMode = false;
                } else {
                    fumoInfo.downloadMode = true;
                }
                fumoInfo.correlator = cursor.getString(23);
                fumoInfo.contentType = cursor.getString(24);
                fumoInfo.acceptType = cursor.getString(25);
                if (cursor.getInt(26) == 0) {
                    fumoInfo.updateWait = false;
                } else {
                    fumoInfo.updateWait = true;
                }
                fumoInfo.initiatedType = cursor.getInt(27);
                fumoInfo.description = cursor.getString(28);
                if (cursor.getInt(29) == 0) {
                    fumoInfo.optionalUpdate = false;
                } else {
                    fumoInfo.optionalUpdate = true;
                }
                if (cursor.getInt(30) == 0) {
                    fumoInfo.optionalCancel = false;
                } else {
                    fumoInfo.optionalCancel = true;
                }
                fumoInfo.downloadResultCode = cursor.getString(31);
                if (cursor.getInt(32) == 0) {
                    fumoInfo.wifiOnlyDownload = false;
                } else {
                    fumoInfo.wifiOnlyDownload = true;
                }
                if (cursor.getInt(33) == 0) {
                    fumoInfo.checkRooting = false;
                } else {
                    fumoInfo.checkRooting = true;
                }
                fumoInfo.currentDownloadMode = cursor.getInt(34);
                if (cursor.getInt(35) == 0) {
                    fumoInfo.bigDeltaDownload = false;
                } else {
                    fumoInfo.bigDeltaDownload = true;
                }
                fumoInfo.copyRetryCount = cursor.getInt(36);
                fumoInfo.networkConnType = cursor.getString(37);
                fumoInfo.lowBatteryRetryCount = cursor.getInt(38);
                fumoInfo.objectHash = cursor.getString(39);
                fumoInfo.updateFwVer = cursor.getString(40);
                fumoInfo.uiMode = cursor.getInt(41);
                fumoInfo.dlExpDt = cursor.getString(42);
            }
            return fumoInfo;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static LastUpdateInfo loadPollingInfo() throws AccessoryDbException {
        LastUpdateInfo lastUpdateInfo = null;
        String[] columns = {"rowid", "originalurl", "url", "periodunit", "period", "time", "range", "cycleofdeviceheartbeat", "serviceurl", "nextpollingtime", "nextreporttime", "versionfilename"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return null;
        }
        try (Cursor cursor = database.query(true, "polling", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return null;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                lastUpdateInfo = new LastUpdateInfo();
                lastUpdateInfo.originalUrl = cursor.getString(1);
                lastUpdateInfo.url = cursor.getString(2);
                lastUpdateInfo.periodUnit = cursor.getString(3);
                lastUpdateInfo.period = cursor.getInt(4);
                lastUpdateInfo.time = cursor.getInt(5);
                lastUpdateInfo.range = cursor.getInt(6);
                lastUpdateInfo.cycleOfDeviceHeartbeat = cursor.getInt(7);
                lastUpdateInfo.serviceUrl = cursor.getString(8);
                lastUpdateInfo.nextPollingTime = cursor.getLong(9);
                lastUpdateInfo.nextReportTime = cursor.getLong(10);
                lastUpdateInfo.versionFileName = cursor.getString(11);
            }
            return lastUpdateInfo;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static PostponeInfo loadPostponeInfo() throws AccessoryDbException {
        PostponeInfo postponeInfo = null;
        String[] columns = {"rowid", "currenttime", "endtime", "afterdownloadbatterystatus", "postponetime", "postponecount", "postponemaxcount", "postponedownload", "currentversion", "autoinstall", "force", "wifipostponecount"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return null;
        }
        try (Cursor cursor = database.query(true, "postpone", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return null;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                postponeInfo = new PostponeInfo();
                postponeInfo.endTime = cursor.getLong(2);
                postponeInfo.postponeDownload = cursor.getInt(7);
                postponeInfo.force = cursor.getInt(10);
                postponeInfo.wifiPostponeCount = cursor.getInt(11);
            }
            return postponeInfo;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static NotificationInfo loadProfileList() throws AccessoryDbException {
        NotificationInfo notificationInfo = null;
        String[] columns = {"rowid", "networkconnname", "proxyindex", "profileindex", "profilename1", "profilename2", "sessionid", "notievent", "notiopmode", "notijobid", "destorynotitime", "notiresyncmode", "ddfparsernodeindex", "skipdevdiscovery", "magicnumber", "sessionsavestate", "notiuievent", "notiretrycount", "status", "appid", "uictype", "result", "number", "text", "len", "size", "wifionly", "autoupdate", "pushmessage", "savedeltafileindex", "devicereqister"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return null;
        }
        try (Cursor cursor = database.query(true, "profilelist", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return null;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                notificationInfo = new NotificationInfo();
                notificationInfo.networkConnName = cursor.getString(1);
                notificationInfo.proxyIndex = cursor.getInt(2);
                notificationInfo.profileIndex = cursor.getInt(3);
                notificationInfo.profileNames[0] = cursor.getString(4);
                notificationInfo.profileNames[1] = cursor.getString(5);
                notificationInfo.sessionId = cursor.getString(6);
                notificationInfo.notiEvent = cursor.getInt(7);
                notificationInfo.notiOpMode = cursor.getInt(8);
                notificationInfo.notiJobId = cursor.getInt(9);
                notificationInfo.destoryNotiTime = cursor.getInt(10);
                notificationInfo.notiResyncMode = cursor.getInt(11);
                notificationInfo.ddfParserNodeIndex = cursor.getInt(12);
                if (cursor.getInt(13) != 0) {
                    notificationInfo.skipDevDiscovery = true;
                } else {
                    notificationInfo.skipDevDiscovery = false;
                }
                notificationInfo.magicNumber = cursor.getInt(14);
                notificationInfo.state.sessionSaveState = cursor.getInt(15);
                notificationInfo.state.notiUiEvent = cursor.getInt(16);
                notificationInfo.state.notiRetryCount = cursor.getInt(17);
                notificationInfo.result.status = cursor.getInt(18);
                notificationInfo.result.appId = cursor.getInt(19);
                notificationInfo.result.uicType = cursor.getInt(20);
                notificationInfo.result.result = cursor.getInt(21);
                notificationInfo.result.number = cursor.getInt(22);
                notificationInfo.result.text = cursor.getString(23);
                notificationInfo.result.len = cursor.getInt(24);
                notificationInfo.result.size = cursor.getInt(25);
                if (cursor.getInt(26) != 0) {
                    notificationInfo.wifiOnly = true;
                } else {
                    notificationInfo.wifiOnly = false;
                }
                if (cursor.getInt(27) != 0) {
                    notificationInfo.autoUpdate = true;
                } else {
                    notificationInfo.autoUpdate = false;
                }
                if (cursor.getInt(28) != 0) {
                    notificationInfo.pushMessage = true;
                } else {
                    notificationInfo.pushMessage = false;
                }
                notificationInfo.saveDeltaFileIndex = cursor.getInt(29);
                notificationInfo.deviceRegister = cursor.getInt(30);
            }
            return notificationInfo;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static ProfileInfo loadProfileInfo(long rowId) throws AccessoryDbException {
        ProfileInfo profileInfo = null;
        String[] columns = {"rowid", "protocol", "serverport", "serverurl", "serverip", "path", "protocol_org", "serverport_org", "serverurl_org", "serverip_org", "path_org", "changedprotocol", "obextype", "authtype", "serverauthtype", "appid", "authlevel", "serverauthlevel", "prefconref", "username", "password", "serverid", "serverpwd", "clientnonce", "servernonce", "servernonceformat", "clientnonceformat", "profilename", "networkconnname", "networkconnindex", "magicnumber"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return null;
        }
        try (Cursor cursor = database.query(true, "profile", columns, "rowid=" + rowId, null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return null;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                profileInfo = new ProfileInfo();
                profileInfo.protocol = cursor.getString(1);
                profileInfo.serverPort = cursor.getInt(2);
                profileInfo.serverUrl = ConnectionSettings.decodeUrl(cursor.getString(3));
                profileInfo.serverIp = cursor.getString(4);
                profileInfo.path = cursor.getString(5);
                profileInfo.protocolOrg = cursor.getString(6);
                profileInfo.serverPortOrg = cursor.getInt(7);
                profileInfo.serverUrlOrg = ConnectionSettings.decodeUrl(cursor.getString(8));
                profileInfo.serverIpOrg = cursor.getString(9);
                profileInfo.pathOrg = cursor.getString(10);
                if (cursor.getInt(11) != 0) {
                    profileInfo.changedProtocol = true;
                } else {
                    profileInfo.changedProtocol = false;
                }
                profileInfo.obexType = cursor.getInt(12);
                profileInfo.authType = cursor.getInt(13);
                profileInfo.serverAuthType = cursor.getInt(14);
                profileInfo.appId = cursor.getString(15);
                profileInfo.authLevel = cursor.getString(16);
                profileInfo.serverAuthLevel = cursor.getString(17);
                profileInfo.prefConRef = cursor.getString(18);
                profileInfo.username = ConnectionSettings.decodeBlob(cursor.getBlob(19));
                profileInfo.password = ConnectionSettings.decodeBlob(cursor.getBlob(20));
                profileInfo.serverId = ConnectionSettings.decodeBlob(cursor.getBlob(21));
                profileInfo.serverPwd = ConnectionSettings.decodeBlob(cursor.getBlob(22));
                profileInfo.clientNonce = cursor.getString(23);
                profileInfo.serverNonce = cursor.getString(24);
                profileInfo.serverNonceFormat = cursor.getInt(25);
                profileInfo.clientNonceFormat = cursor.getInt(26);
                profileInfo.profileName = cursor.getString(27);
                profileInfo.networkConnName = cursor.getString(28);
                profileInfo.networkConnIndex = cursor.getInt(29);
                profileInfo.magicNumber = cursor.getInt(30);
            }
            return profileInfo;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static ResyncModeInfo loadResyncMode() throws AccessoryDbException {
        ResyncModeInfo resyncModeInfo = null;
        String[] columns = {"rowid", "nonceresyncmode"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return null;
        }
        try (Cursor cursor = database.query(true, "resyncmode", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return null;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                resyncModeInfo = new ResyncModeInfo();
                if (cursor.getInt(1) == 0) {
                    resyncModeInfo.resyncMode = false;
                } else {
                    resyncModeInfo.resyncMode = true;
                }
            }
            return resyncModeInfo;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static void insertAccxNode(AccxListNode accxListNode) {
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            contentValues.put("account", accxListNode.account);
            contentValues.put("appaddr", accxListNode.appAddr);
            contentValues.put("appaddrport", accxListNode.appAddrPort);
            contentValues.put("clientappauth", accxListNode.clientAppAuth);
            contentValues.put("serverappauth", accxListNode.serverAppAuth);
            contentValues.put("toconref", accxListNode.toconRef);
            database.insert("accxlistnode", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static long insertDmAgentInfo(DmAgentInfo dmAgentInfo) {
        ContentValues contentValues = new ContentValues();
        long rowId = -1;
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            contentValues.put("AgentType", Integer.valueOf(dmAgentInfo.agentType));
            rowId = database.insert("DmAgnetInfo", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
        return rowId;
    }

    public static long insertFumoInfo(FumoInfo fumoInfo) {
        ContentValues contentValues = new ContentValues();
        long rowId = -1;
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            contentValues.put("protocol", fumoInfo.protocol);
            contentValues.put("obextype", Integer.valueOf(fumoInfo.obexType));
            contentValues.put("authtype", Integer.valueOf(fumoInfo.authType));
            contentValues.put("serverport", Integer.valueOf(fumoInfo.serverPort));
            contentValues.put("serverurl", ConnectionSettings.encodeUrl(fumoInfo.serverUrl));
            contentValues.put("serverip", fumoInfo.serverIp);
            contentValues.put("objectdownloadprotocol", fumoInfo.objectDownloadProtocol);
            contentValues.put("objectdownloadurl", ConnectionSettings.encodeUrl(fumoInfo.objectDownloadUrl));
            contentValues.put("objectdownloadip", fumoInfo.objectDownloadIp);
            contentValues.put("objectdownloadport", Integer.valueOf(fumoInfo.objectDownloadPort));
            contentValues.put("statusnotifyprotocol", fumoInfo.statusNotifyProtocol);
            contentValues.put("statusnotifyurl", ConnectionSettings.encodeUrl(fumoInfo.statusNotifyUrl));
            contentValues.put("statusnotifyip", fumoInfo.statusNotifyIp);
            contentValues.put("statusnotifyport", Integer.valueOf(fumoInfo.statusNotifyPort));
            contentValues.put("reporturi", fumoInfo.reportUri);
            contentValues.put("objectsize", Long.valueOf(fumoInfo.objectSize));
            contentValues.put("ffswritesize", Integer.valueOf(fumoInfo.ffsWriteSize));
            contentValues.put("status", Integer.valueOf(fumoInfo.status));
            contentValues.put("statusnodename", fumoInfo.statusNodeName);
            contentValues.put("resultcode", fumoInfo.resultCode);
            contentValues.put("updatemechanism", Integer.valueOf(fumoInfo.updateMechanism));
            contentValues.put("downloadmode", Boolean.valueOf(fumoInfo.downloadMode));
            contentValues.put("correlator", fumoInfo.correlator);
            contentValues.put("contenttype", fumoInfo.contentType);
            contentValues.put("accepttype", fumoInfo.acceptType);
            contentValues.put("updatewait", Boolean.valueOf(fumoInfo.updateWait));
            contentValues.put("initiatedtype", Integer.valueOf(fumoInfo.initiatedType));
            contentValues.put("description", fumoInfo.description);
            contentValues.put("optionalupdate", Boolean.valueOf(fumoInfo.optionalUpdate));
            contentValues.put("optionalcancel", Boolean.valueOf(fumoInfo.optionalCancel));
            contentValues.put("downloadResultcode", fumoInfo.downloadResultCode);
            contentValues.put("wifionlydownload", Boolean.valueOf(fumoInfo.wifiOnlyDownload));
            contentValues.put("checkRooting", Boolean.valueOf(fumoInfo.checkRooting));
            contentValues.put("currentdownloadmode", Integer.valueOf(fumoInfo.currentDownloadMode));
            contentValues.put("bigDeltaDownload", Boolean.valueOf(fumoInfo.bigDeltaDownload));
            contentValues.put("copyretrycount", Integer.valueOf(fumoInfo.copyRetryCount));
            contentValues.put("networkconntype", fumoInfo.networkConnType);
            contentValues.put("lowbatteryretrycount", Integer.valueOf(fumoInfo.lowBatteryRetryCount));
            contentValues.put("objecthash", fumoInfo.objectHash);
            contentValues.put("updatefwver", fumoInfo.updateFwVer);
            contentValues.put("uimode", Integer.valueOf(fumoInfo.uiMode));
            contentValues.put("dlexpdt", fumoInfo.dlExpDt);
            rowId = database.insert("fumo", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
        return rowId;
    }

    public static long insertPollingInfo(LastUpdateInfo lastUpdateInfo) {
        long rowId = -1;
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("originalurl", lastUpdateInfo.originalUrl);
            contentValues.put("url", lastUpdateInfo.url);
            contentValues.put("periodunit", lastUpdateInfo.periodUnit);
            contentValues.put("period", Integer.valueOf(lastUpdateInfo.period));
            contentValues.put("time", Integer.valueOf(lastUpdateInfo.time));
            contentValues.put("range", Integer.valueOf(lastUpdateInfo.range));
            contentValues.put("cycleofdeviceheartbeat", Integer.valueOf(lastUpdateInfo.cycleOfDeviceHeartbeat));
            contentValues.put("serviceurl", lastUpdateInfo.serviceUrl);
            contentValues.put("nextpollingtime", Long.valueOf(lastUpdateInfo.nextPollingTime));
            contentValues.put("nextreporttime", Long.valueOf(lastUpdateInfo.nextReportTime));
            contentValues.put("versionfilename", lastUpdateInfo.versionFileName);
            rowId = database.insert("polling", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
        return rowId;
    }

    public static long insertPostponeInfo(PostponeInfo postponeInfo) {
        ContentValues contentValues = new ContentValues();
        long rowId = -1;
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            contentValues.put("currenttime", 0);
            contentValues.put("endtime", Long.valueOf(postponeInfo.endTime));
            contentValues.put("afterdownloadbatterystatus", false);
            contentValues.put("postponetime", 0);
            contentValues.put("postponecount", 0);
            contentValues.put("postponemaxcount", 0);
            contentValues.put("postponedownload", Integer.valueOf(postponeInfo.postponeDownload));
            contentValues.put("currentversion", "");
            contentValues.put("autoinstall", false);
            contentValues.put("force", Integer.valueOf(postponeInfo.force));
            contentValues.put("wifipostponecount", Integer.valueOf(postponeInfo.wifiPostponeCount));
            rowId = database.insert("postpone", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
        return rowId;
    }

    public static long insertProfileList(NotificationInfo notificationInfo) {
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            String networkConnName = notificationInfo.networkConnName;
            String[] profileNames = notificationInfo.profileNames;
            NotifyResult notifyResult = notificationInfo.result;
            contentValues.put("networkconnname", networkConnName);
            contentValues.put("proxyindex", Integer.valueOf(notificationInfo.proxyIndex));
            contentValues.put("profileindex", Integer.valueOf(notificationInfo.profileIndex));
            contentValues.put("profilename1", profileNames[0]);
            contentValues.put("profilename2", profileNames[1]);
            contentValues.put("sessionid", notificationInfo.sessionId);
            contentValues.put("notievent", Integer.valueOf(notificationInfo.notiEvent));
            contentValues.put("notiopmode", Integer.valueOf(notificationInfo.notiOpMode));
            contentValues.put("notijobid", Integer.valueOf(notificationInfo.notiJobId));
            contentValues.put("destorynotitime", Long.valueOf(notificationInfo.destoryNotiTime));
            contentValues.put("notiresyncmode", Integer.valueOf(notificationInfo.notiResyncMode));
            contentValues.put("ddfparsernodeindex", Integer.valueOf(notificationInfo.ddfParserNodeIndex));
            contentValues.put("skipdevdiscovery", Boolean.valueOf(notificationInfo.skipDevDiscovery));
            contentValues.put("magicnumber", Integer.valueOf(notificationInfo.magicNumber));
            contentValues.put("sessionsavestate", Integer.valueOf(notificationInfo.state.sessionSaveState));
            contentValues.put("notiuievent", Integer.valueOf(notificationInfo.state.notiUiEvent));
            contentValues.put("notiretrycount", Integer.valueOf(notificationInfo.state.notiRetryCount));
            contentValues.put("status", Integer.valueOf(notifyResult.status));
            contentValues.put("appid", Integer.valueOf(notifyResult.appId));
            contentValues.put("uictype", Integer.valueOf(notifyResult.uicType));
            contentValues.put("result", Integer.valueOf(notifyResult.result));
            contentValues.put("number", Integer.valueOf(notifyResult.number));
            contentValues.put("text", notifyResult.text);
            contentValues.put("len", Integer.valueOf(notifyResult.len));
            contentValues.put("size", Integer.valueOf(notifyResult.size));
            contentValues.put("wifionly", Boolean.valueOf(notificationInfo.wifiOnly));
            contentValues.put("autoupdate", Boolean.valueOf(notificationInfo.autoUpdate));
            contentValues.put("pushmessage", Boolean.valueOf(notificationInfo.pushMessage));
            contentValues.put("savedeltafileindex", Integer.valueOf(notificationInfo.saveDeltaFileIndex));
            contentValues.put("devicereqister", Integer.valueOf(notificationInfo.deviceRegister));
            return database.insert("profilelist", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return -1L;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static long insertProfileInfo(ProfileInfo profileInfo) {
        ContentValues contentValues = new ContentValues();
        long rowId = -1;
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            contentValues.put("protocol", profileInfo.protocol);
            contentValues.put("serverport", Integer.valueOf(profileInfo.serverPort));
            contentValues.put("serverurl", ConnectionSettings.encodeUrl(profileInfo.serverUrl));
            contentValues.put("serverip", profileInfo.serverIp);
            contentValues.put("path", profileInfo.path);
            contentValues.put("protocol_org", profileInfo.protocolOrg);
            contentValues.put("serverport_org", Integer.valueOf(profileInfo.serverPortOrg));
            contentValues.put("serverurl_org", ConnectionSettings.encodeUrl(profileInfo.serverUrlOrg));
            contentValues.put("serverip_org", profileInfo.serverIpOrg);
            contentValues.put("path_org", profileInfo.pathOrg);
            contentValues.put("changedprotocol", Boolean.valueOf(profileInfo.changedProtocol));
            contentValues.put("obextype", Integer.valueOf(profileInfo.obexType));
            contentValues.put("authtype", Integer.valueOf(profileInfo.authType));
            contentValues.put("serverauthtype", Integer.valueOf(profileInfo.serverAuthType));
            contentValues.put("appid", profileInfo.appId);
            contentValues.put("authlevel", profileInfo.authLevel);
            contentValues.put("serverauthlevel", profileInfo.serverAuthLevel);
            contentValues.put("prefconref", profileInfo.prefConRef);
            contentValues.put("username", ConnectionSettings.encodeBlob(profileInfo.username));
            contentValues.put("password", ConnectionSettings.encodeBlob(profileInfo.password));
            contentValues.put("serverid", ConnectionSettings.encodeBlob(profileInfo.serverId));
            contentValues.put("serverpwd", ConnectionSettings.encodeBlob(profileInfo.serverPwd));
            contentValues.put("clientnonce", profileInfo.clientNonce);
            contentValues.put("servernonce", profileInfo.serverNonce);
            contentValues.put("servernonceformat", Integer.valueOf(profileInfo.serverNonceFormat));
            contentValues.put("clientnonceformat", Integer.valueOf(profileInfo.clientNonceFormat));
            contentValues.put("profilename", profileInfo.profileName);
            contentValues.put("networkconnname", profileInfo.networkConnName);
            contentValues.put("networkconnindex", Integer.valueOf(profileInfo.networkConnIndex));
            contentValues.put("magicnumber", Integer.valueOf(profileInfo.magicNumber));
            rowId = database.insert("profile", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
        return rowId;
    }

    public static void addAppCommonData(Context context, ContentValues values, HitConfig request) {
        HashMap<String, String> map = new HashMap<>();
        map.put("av", FotaUtils.getVersionName(context));
        map.put("uv", (String) request.userVersion);
        map.put("v", "6.05.083");
        values.put("appCommon_data", buildQueryString(map, 1));
        if (!TextUtils.isEmpty(null)) {
            HashMap<String, String> didMap = new HashMap<>();
            didMap.put("auid", null);
            didMap.put("at", String.valueOf(request.authType));
            values.put("appCommon_did", buildQueryString(didMap, 1));
        }
    }

    public static long insertResyncMode(ResyncModeInfo resyncModeInfo) {
        ContentValues contentValues = new ContentValues();
        long rowId = -1;
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            contentValues.put("nonceresyncmode", Boolean.valueOf(resyncModeInfo.resyncMode));
            rowId = database.insert("resyncmode", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
        return rowId;
    }

    public static void addSuppressedCompat(Throwable throwable, Throwable exception) {
        if (throwable != exception) {
            Integer sdkVersion = SdkVersionHolder.sdkVersion;
            if (sdkVersion != null && sdkVersion.intValue() < 19) {
                // Throwable.addSuppressed is not available before API 19, so it is invoked reflectively
                Method addSuppressedMethod = SuppressedHolder.addSuppressedMethod;
                if (addSuppressedMethod != null) {
                    try {
                        addSuppressedMethod.invoke(throwable, exception);
                    } catch (ReflectiveOperationException e) {
                        throw rethrowUnchecked(e);
                    }
                }
            } else {
                throwable.addSuppressed(exception);
            }
        }
    }

    public static long insertSimInfo(RegisterInfo registerInfo) {
        ContentValues contentValues = new ContentValues();
        long rowId = -1;
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return -1;
        }
        try {
            contentValues.put("imsi", "");
            contentValues.put("imsi2", "");
            rowId = database.insert("siminfo", null, contentValues);
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
        return rowId;
    }

    public static TimeoutNode awaitTimeout() throws InterruptedException {
        TimeoutNode node = TimeoutNode.head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            // Still idle after the full wait: hand back the head to signal the watchdog to exit
            return TimeoutNode.head.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos
                    ? TimeoutNode.head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0L) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        TimeoutNode.head.next = node.next;
        node.next = null;
        return node;
    }

    /** Whether the update client's database holds a table of that name. */
    public static boolean isTableExist(String tableName) {
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return false;
        }
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName})) {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static boolean hasDmAgentInfoRow() {
        String[] columns = {"rowid", "AgentType"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return false;
        }
        try (Cursor cursor = database.query(true, "DmAgnetInfo", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return false;
            }
            return cursor.getCount() > 0;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return false;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static void sendInternalEvent(Context context, String method, String arg, Bundle bundle) {
        if (!DmExecuteStarter.isDeviceUnlocked(context)) {
            Logger2.warn("Device is locked, do nothing");
            return;
        }
        context.getApplicationContext().getContentResolver().call(Uri.parse("content://" + context.getApplicationContext().getPackageName() + ".InternalEventProvider"), method, arg, bundle);
    }

    public static DmAgentInfo loadDmAgentInfo() throws AccessoryDbException {
        DmAgentInfo dmAgentInfo = null;
        String[] columns = {"rowid", "AgentType"};
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return null;
        }
        try (Cursor cursor = database.query(true, "DmAgnetInfo", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return null;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                dmAgentInfo = new DmAgentInfo();
                dmAgentInfo.agentType = cursor.getInt(1);
            }
            return dmAgentInfo;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static boolean isOlderThanDays(int days, Long since) {
        return System.currentTimeMillis() > days * 86400000L + since;
    }

    public static void updateDmAgentInfo(DmAgentInfo dmAgentInfo) throws AccessoryDbException {
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            contentValues.put("AgentType", Integer.valueOf(dmAgentInfo.agentType));
            database.update("DmAgnetInfo", contentValues, "rowid=1", null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static TlsVersion tlsVersionForJavaName(String javaName) {
        Preconditions.checkNotNullParameter(javaName, "javaName");
        switch (javaName.hashCode()) {
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    public static void updateFumoInfo(FumoInfo fumoInfo) throws AccessoryDbException {
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            contentValues.put("protocol", fumoInfo.protocol);
            contentValues.put("obextype", Integer.valueOf(fumoInfo.obexType));
            contentValues.put("authtype", Integer.valueOf(fumoInfo.authType));
            contentValues.put("serverport", Integer.valueOf(fumoInfo.serverPort));
            contentValues.put("serverurl", ConnectionSettings.encodeUrl(fumoInfo.serverUrl));
            contentValues.put("serverip", fumoInfo.serverIp);
            contentValues.put("objectdownloadprotocol", fumoInfo.objectDownloadProtocol);
            contentValues.put("objectdownloadurl", ConnectionSettings.encodeUrl(fumoInfo.objectDownloadUrl));
            contentValues.put("objectdownloadip", fumoInfo.objectDownloadIp);
            contentValues.put("objectdownloadport", Integer.valueOf(fumoInfo.objectDownloadPort));
            contentValues.put("statusnotifyprotocol", fumoInfo.statusNotifyProtocol);
            contentValues.put("statusnotifyurl", ConnectionSettings.encodeUrl(fumoInfo.statusNotifyUrl));
            contentValues.put("statusnotifyip", fumoInfo.statusNotifyIp);
            contentValues.put("statusnotifyport", Integer.valueOf(fumoInfo.statusNotifyPort));
            contentValues.put("reporturi", fumoInfo.reportUri);
            contentValues.put("objectsize", Long.valueOf(fumoInfo.objectSize));
            contentValues.put("ffswritesize", Integer.valueOf(fumoInfo.ffsWriteSize));
            contentValues.put("status", Integer.valueOf(fumoInfo.status));
            contentValues.put("statusnodename", fumoInfo.statusNodeName);
            contentValues.put("resultcode", fumoInfo.resultCode);
            contentValues.put("updatemechanism", Integer.valueOf(fumoInfo.updateMechanism));
            contentValues.put("downloadmode", Boolean.valueOf(fumoInfo.downloadMode));
            contentValues.put("correlator", fumoInfo.correlator);
            contentValues.put("contenttype", fumoInfo.contentType);
            contentValues.put("accepttype", fumoInfo.acceptType);
            contentValues.put("updatewait", Boolean.valueOf(fumoInfo.updateWait));
            contentValues.put("initiatedtype", Integer.valueOf(fumoInfo.initiatedType));
            contentValues.put("description", fumoInfo.description);
            contentValues.put("optionalupdate", Boolean.valueOf(fumoInfo.optionalUpdate));
            contentValues.put("optionalcancel", Boolean.valueOf(fumoInfo.optionalCancel));
            contentValues.put("downloadResultcode", fumoInfo.downloadResultCode);
            contentValues.put("wifionlydownload", Boolean.valueOf(fumoInfo.wifiOnlyDownload));
            contentValues.put("checkRooting", Boolean.valueOf(fumoInfo.checkRooting));
            contentValues.put("currentdownloadmode", Integer.valueOf(fumoInfo.currentDownloadMode));
            contentValues.put("bigDeltaDownload", Boolean.valueOf(fumoInfo.bigDeltaDownload));
            contentValues.put("copyretrycount", Integer.valueOf(fumoInfo.copyRetryCount));
            contentValues.put("networkconntype", fumoInfo.networkConnType);
            contentValues.put("lowbatteryretrycount", Integer.valueOf(fumoInfo.lowBatteryRetryCount));
            contentValues.put("objecthash", fumoInfo.objectHash);
            contentValues.put("updatefwver", fumoInfo.updateFwVer);
            contentValues.put("uimode", Integer.valueOf(fumoInfo.uiMode));
            contentValues.put("dlexpdt", fumoInfo.dlExpDt);
            database.update("fumo", contentValues, "rowid=1", null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static final String formatDuration(long nanos) {
        String str;
        if (nanos <= -999500000) {
            str = ((nanos - 500000000) / 1000000000 + " s ");
        } else if (nanos <= -999500) {
            str = ((nanos - 500000) / 1000000 + " ms");
        } else if (nanos <= 0) {
            str = ((nanos - 500) / 1000 + " µs");
        } else if (nanos < 999500) {
            str = ((nanos + 500) / 1000 + " µs");
        } else if (nanos < 999500000) {
            str = ((nanos + 500000) / 1000000 + " ms");
        } else {
            str = ((nanos + 500000000) / 1000000000 + " s ");
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{str}, 1));
    }

    public static void updatePollingInfo(LastUpdateInfo lastUpdateInfo) throws AccessoryDbException {
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("originalurl", lastUpdateInfo.originalUrl);
            contentValues.put("url", lastUpdateInfo.url);
            contentValues.put("periodunit", lastUpdateInfo.periodUnit);
            contentValues.put("period", Integer.valueOf(lastUpdateInfo.period));
            contentValues.put("time", Integer.valueOf(lastUpdateInfo.time));
            contentValues.put("range", Integer.valueOf(lastUpdateInfo.range));
            contentValues.put("cycleofdeviceheartbeat", Integer.valueOf(lastUpdateInfo.cycleOfDeviceHeartbeat));
            contentValues.put("serviceurl", lastUpdateInfo.serviceUrl);
            contentValues.put("nextpollingtime", Long.valueOf(lastUpdateInfo.nextPollingTime));
            contentValues.put("nextreporttime", Long.valueOf(lastUpdateInfo.nextReportTime));
            contentValues.put("versionfilename", lastUpdateInfo.versionFileName);
            database.update("polling", contentValues, "rowid=1", null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static String getLastBtAddress() {
        return AtticHelper.getString("launch_activity.last_bt_address", null, "manager");
    }

    public static void updatePostponeInfo(PostponeInfo postponeInfo) throws AccessoryDbException {
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            contentValues.put("currenttime", 0);
            contentValues.put("endtime", Long.valueOf(postponeInfo.endTime));
            contentValues.put("afterdownloadbatterystatus", false);
            contentValues.put("postponetime", 0);
            contentValues.put("postponecount", 0);
            contentValues.put("postponemaxcount", 0);
            contentValues.put("postponedownload", Integer.valueOf(postponeInfo.postponeDownload));
            contentValues.put("currentversion", "");
            contentValues.put("autoinstall", false);
            contentValues.put("force", Integer.valueOf(postponeInfo.force));
            contentValues.put("wifipostponecount", Integer.valueOf(postponeInfo.wifiPostponeCount));
            database.update("postpone", contentValues, "rowid=1", null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static long getServerTime(final Context context) {
        Object calculatedServerTime;
        long settingTime = 0;
        long offsetTime = 0;

        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("OSP_SERVER_TIME", 0);
            if (sp != null) {
                settingTime = sp.getLong("ServerTime.SettingTime", 0);
            }
        }
        long timeCurrent = System.currentTimeMillis() / 1000;
        if (settingTime == 0) {
            Logger2.info("Server time is zero");
            calculatedServerTime = Long.valueOf(0);
            return (long) calculatedServerTime;
        }

        // both times are in seconds; a stored server time is valid for one day
        if (settingTime + 86400L < timeCurrent) {
            Logger2.info("Server time is invalid, the day passed");
            saveServerTime(context, 0);
            calculatedServerTime = Long.valueOf(0);
            return (long) calculatedServerTime;
        }
        if (settingTime - 86400L > timeCurrent) {
            Logger2.info("Server time is invalid, a day later");
            saveServerTime(context, 0);
            calculatedServerTime = Long.valueOf(0);
            return (long) calculatedServerTime;
        }

        if (context != null) {
            SharedPreferences sp2 = context.getSharedPreferences("OSP_SERVER_TIME", 0);
            if (sp2 != null) {
                offsetTime = sp2.getLong("ServerTime.OffsetTime", 0);
            }
        }
        calculatedServerTime = offsetTime + (System.currentTimeMillis() / 1000);
        return (long) calculatedServerTime;
    }

    public static void updateProfileList(NotificationInfo notificationInfo) throws AccessoryDbException {
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            String networkConnName = notificationInfo.networkConnName;
            String[] profileNames = notificationInfo.profileNames;
            NotifyResult notifyResult = notificationInfo.result;
            contentValues.put("networkconnname", networkConnName);
            contentValues.put("proxyindex", Integer.valueOf(notificationInfo.proxyIndex));
            contentValues.put("profileindex", Integer.valueOf(notificationInfo.profileIndex));
            contentValues.put("profilename1", profileNames[0]);
            contentValues.put("profilename2", profileNames[1]);
            contentValues.put("sessionid", notificationInfo.sessionId);
            contentValues.put("notievent", Integer.valueOf(notificationInfo.notiEvent));
            contentValues.put("notiopmode", Integer.valueOf(notificationInfo.notiOpMode));
            contentValues.put("notijobid", Integer.valueOf(notificationInfo.notiJobId));
            contentValues.put("destorynotitime", Long.valueOf(notificationInfo.destoryNotiTime));
            contentValues.put("notiresyncmode", Integer.valueOf(notificationInfo.notiResyncMode));
            contentValues.put("ddfparsernodeindex", Integer.valueOf(notificationInfo.ddfParserNodeIndex));
            contentValues.put("skipdevdiscovery", Boolean.valueOf(notificationInfo.skipDevDiscovery));
            contentValues.put("magicnumber", Integer.valueOf(notificationInfo.magicNumber));
            contentValues.put("sessionsavestate", Integer.valueOf(notificationInfo.state.sessionSaveState));
            contentValues.put("notiuievent", Integer.valueOf(notificationInfo.state.notiUiEvent));
            contentValues.put("notiretrycount", Integer.valueOf(notificationInfo.state.notiRetryCount));
            contentValues.put("status", Integer.valueOf(notifyResult.status));
            contentValues.put("appid", Integer.valueOf(notifyResult.appId));
            contentValues.put("uictype", Integer.valueOf(notifyResult.uicType));
            contentValues.put("result", Integer.valueOf(notifyResult.result));
            contentValues.put("number", Integer.valueOf(notifyResult.number));
            contentValues.put("text", notifyResult.text);
            contentValues.put("len", Integer.valueOf(notifyResult.len));
            contentValues.put("size", Integer.valueOf(notifyResult.size));
            contentValues.put("wifionly", Boolean.valueOf(notificationInfo.wifiOnly));
            contentValues.put("autoupdate", Boolean.valueOf(notificationInfo.autoUpdate));
            contentValues.put("pushmessage", Boolean.valueOf(notificationInfo.pushMessage));
            contentValues.put("savedeltafileindex", Integer.valueOf(notificationInfo.saveDeltaFileIndex));
            contentValues.put("devicereqister", Integer.valueOf(notificationInfo.deviceRegister));
            database.update("profilelist", contentValues, "rowid=1", null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static TextParams createPrecomputedParams(TextView textView) {
        TextDirectionHeuristic rtl;
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextParams(TextViewApi.getTextParams(textView));
        }
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = TextLayoutHelper.getBreakStrategy(textView);
        int hyphenationFrequency = TextLayoutHelper.getHyphenationFrequency(textView);
        if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            boolean rtlLayout = false;
            if (Build.VERSION.SDK_INT >= 28 && (textView.getInputType() & 15) == 3) {
                byte directionality = Character.getDirectionality(TextViewApi.getLanguageTags(LocaleListHelper.toLocales(TextDirectionProps.getTextLocales(textView)))[0].codePointAt(0));
                rtl = (directionality == 1 || directionality == 2) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            } else {
                if (TextDirectionProps.getLayoutDirection(textView) == 1) {
                    rtlLayout = true;
                }
                switch (TextDirectionProps.getTextDirection(textView)) {
                    case 2:
                        rtl = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        rtl = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        rtl = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        rtl = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        rtl = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                    case 7:
                        rtl = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        rtl = rtlLayout ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                }
            }
        } else {
            rtl = TextDirectionHeuristics.LTR;
        }
        return new TextParams(textPaint, rtl, breakStrategy, hyphenationFrequency);
    }

    public static void updateProfileInfo(long rowId, ProfileInfo profileInfo) throws AccessoryDbException {
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            Logger2.error("db is null");
            return;
        }
        try {
            contentValues.put("protocol", profileInfo.protocol);
            contentValues.put("serverport", Integer.valueOf(profileInfo.serverPort));
            contentValues.put("serverurl", ConnectionSettings.encodeUrl(profileInfo.serverUrl));
            contentValues.put("serverip", profileInfo.serverIp);
            contentValues.put("path", profileInfo.path);
            contentValues.put("protocol_org", profileInfo.protocolOrg);
            contentValues.put("serverport_org", Integer.valueOf(profileInfo.serverPortOrg));
            contentValues.put("serverurl_org", ConnectionSettings.encodeUrl(profileInfo.serverUrlOrg));
            contentValues.put("serverip_org", profileInfo.serverIpOrg);
            contentValues.put("path_org", profileInfo.pathOrg);
            contentValues.put("changedprotocol", Boolean.valueOf(profileInfo.changedProtocol));
            contentValues.put("obextype", Integer.valueOf(profileInfo.obexType));
            contentValues.put("authtype", Integer.valueOf(profileInfo.authType));
            contentValues.put("serverauthtype", Integer.valueOf(profileInfo.serverAuthType));
            contentValues.put("appid", profileInfo.appId);
            contentValues.put("authlevel", profileInfo.authLevel);
            contentValues.put("serverauthlevel", profileInfo.serverAuthLevel);
            contentValues.put("prefconref", profileInfo.prefConRef);
            contentValues.put("username", ConnectionSettings.encodeBlob(profileInfo.username));
            contentValues.put("password", ConnectionSettings.encodeBlob(profileInfo.password));
            contentValues.put("serverid", ConnectionSettings.encodeBlob(profileInfo.serverId));
            contentValues.put("serverpwd", ConnectionSettings.encodeBlob(profileInfo.serverPwd));
            contentValues.put("clientnonce", profileInfo.clientNonce);
            contentValues.put("servernonce", profileInfo.serverNonce);
            contentValues.put("servernonceformat", Integer.valueOf(profileInfo.serverNonceFormat));
            contentValues.put("clientnonceformat", Integer.valueOf(profileInfo.clientNonceFormat));
            contentValues.put("profilename", profileInfo.profileName);
            contentValues.put("networkconnname", profileInfo.networkConnName);
            contentValues.put("networkconnindex", Integer.valueOf(profileInfo.networkConnIndex));
            contentValues.put("magicnumber", Integer.valueOf(profileInfo.magicNumber));
            StringBuilder sb = new StringBuilder();
            sb.append("rowid=");
            sb.append(rowId);
            database.update("profile", contentValues, sb.toString(), null);
        } catch (SQLException e) {
            Logger2.error(e.toString());
            throw new AccessoryDbException();
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    public static long getOffsetMinutes() {
        return TimeUnit.MILLISECONDS.toMinutes((long) TimeZone.getDefault().getRawOffset() + android.icu.util.TimeZone.getDefault().getDSTSavings());
    }

    public static int checkDownloadState() {
        int downloadState = ConnectionSettings.getFumoStatus();

        if (downloadState == 50 || downloadState == 220 || downloadState == 251) {
            if (FotaManager.checkFileReadable(258) != -1) {
                Logger2.error("Already Download");
                return 3;
            }
            Logger2.error("File Not Exist");
            ConnectionSettings.setFumoStatus(0);
        }
        if (DmCommandHandler.getSyncMode() != 0) {
            Logger2.info("XDM_NETWORK_STATE_CALNEZO_USE");
            return 2;
        }
        return 0;
    }

    public static int deviceTypeFromName(String deviceName) {
        if (!TextUtils.isEmpty(deviceName)) {
            if (deviceName.contains("Fit")) {
                return 1;
            }
            if (deviceName.contains("Buds4")) {
                return 5;
            }
            if (deviceName.contains("Buds3") || deviceName.contains("Gemstone")) {
                return 3;
            }
            if (deviceName.contains("IconX") || deviceName.contains("Buds") || deviceName.contains("Circle")) {
                return 2;
            }
            return 0;
        } else {
            return -1;
        }
    }

    public static boolean hasTable(String tableName) {
        String[] columns = {"tbl_name"};
        String whereClause = "tbl_name = ?";
        String[] whereArgs = {tableName};
        SQLiteDatabase db = DmExecuteStarter.openReadableDatabase();
        if (db == null) {
            Logger2.info("db is null");
            return false;
        }
        try (Cursor cursor = db.query(true, "sqlite_master", columns, whereClause, whereArgs, null, null, null, null)) {
            if (cursor == null) {
                Logger2.info("cursor is null");
                return false;
            }
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Logger2.error(e.toString());
            return false;
        } finally {
            DmExecuteStarter.closeDatabase(db);
        }
    }

    public static String getUhmPackageName2() {
        if (uhmPackageName == null) {
            if (DeviceUtil.isBudsDevice()) {
                uhmPackageName = "com.samsung.accessory.budsunitemgr";
            } else {
                boolean isRize = Application.instance.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite");
                DebugLog.logBoolean("isRizeDevice() : ", "Attic_UhmFwUtil", isRize);
                if (isRize) {
                    uhmPackageName = "com.samsung.android.app.watchmanager2";
                } else {
                    uhmPackageName = "com.samsung.android.app.watchmanager";
                }
            }
        }
        DeviceUtils.logDebugOrInfo("Attic_UhmFwUtil", "getUhmPackageName() : " + uhmPackageName);
        return uhmPackageName;
    }

    public static int loadSessionSaveState() {
        String[] columns = {"sessionsavestate"};
        int result = 0;
        SQLiteDatabase db = DmExecuteStarter.openReadableDatabase();
        if (db == null) {
            Logger2.error("db is null");
            return 0;
        }
        try (Cursor cursor = db.query(true, "profilelist", columns, "rowid=1", null, null, null, null, null)) {
            if (cursor == null) {
                Logger2.error("cursor is null");
                return 0;
            }
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            return result;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return result;
        } finally {
            DmExecuteStarter.closeDatabase(db);
        }
    }

    public static void handlePluginLaunch2(final Activity activity,
                                           String prevDeviceId, String deviceId, String deviceName) {
        Log.i("Attic_UhmFwUtil", "handlePluginLaunch() : deviceId=" + deviceId + ", deviceName=" + deviceName);

        final Intent intent = new Intent();
        intent.setPackage(getUhmPackageName2());
        intent.putExtra("isFromPlugin", true);
        intent.putExtra("deviceid", deviceId);
        intent.putExtra("bt_addr", deviceId);
        intent.putExtra("prev_deviceid", prevDeviceId);
        intent.putExtra("DEVICE_MODEL", deviceName);
        intent.putExtra("switching", true);
        intent.putExtra("launch_mode", 1006);
        intent.setFlags(65536);
        intent.addFlags(268435456);

        try {
            activity.startActivity(intent);
            activity.finishAffinity();
            DeviceUtil.notifyAppLaunched(activity.getPackageName());
            activity.overridePendingTransition(2130771970, 2130771971);
        } catch (ActivityNotFoundException | NullPointerException e) {
            Log.w("Attic_UhmFwUtil", "handlePluginLaunch() : ", e);
        }
    }

    public static void writeInt(byte[] buf, int v, int off) {
        buf[off] = (byte) (v >>> 24);
        buf[off + 1] = (byte) (v >>> 16);
        buf[off + 2] = (byte) (v >>> 8);
        buf[off + 3] = (byte) v;
    }

    public static boolean hasPrefChanged(Context context, String key) {
        String current = FotaUtils.getVersionName(context);
        String pref = com.bumptech.glide.e_2.s(context).getString(key, "");
        if (TextUtils.isEmpty(pref) || !pref.equals(current)) {
            com.bumptech.glide.e_2.s(context).edit().putString(key, current).apply();
            return true;
        }
        return false;
    }

    public static boolean isVersionBelow(Context context) {
        int targetVersionCode = 712601000;
        int currentVersionCode = FotaUtils.getDiagMonAgentVersion(context);
        return targetVersionCode > currentVersionCode;
    }

    public static String buildQueryString(Map map, int separatorType) {
        StringBuilder result = new StringBuilder();

        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (result.length() > 0) {
                result.append(BroadcastSender.getEntrySeparator(separatorType));
            }

            result.append((String) entry.getKey());
            result.append(BroadcastSender.getKeyValueSeparator(separatorType));
            result.append((String) entry.getValue());
        }

        return result.toString();
    }

    public static Typeface adjustTypefaceWeight(Configuration newConfig, Typeface origin) {
        if (Build.VERSION.SDK_INT >= 31
            && newConfig.fontWeightAdjustment != 2147483647
            && newConfig.fontWeightAdjustment != 0
            && origin != null) {
            final int newWeight = clamp(newConfig.fontWeightAdjustment + origin.getWeight(), 1, 1000);
            return Typeface.create(origin, newWeight, origin.isItalic());
        }
        return null;
    }

    public static void sendPropertyLog(Context context, HitConfig request) {
        Trace.beginSection("PropertyLogSender sendLog");
        boolean agreed = ((ActionDispatcher) request.dispatcher).isErrorLogAgreed();
        if (710000000 <= FotaUtils.getDiagMonAgentVersion(context) || agreed) {
            String sharedPrefsName = com.bumptech.glide.e_2.r("SAProperties");
            Map<String, ?> allProperties = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE).getAll();
            if (allProperties != null) {
                allProperties.remove("guid");
            }

            if (allProperties != null && !allProperties.isEmpty()) {
                String propertyData = buildQueryString(FotaUtils.copyStringMap(allProperties), 2);
                String propertyHash = com.bumptech.glide.c.sha256Hex(propertyData);
                SharedPreferences prefs = com.bumptech.glide.e_2.s(context);
                String savedPropertyHash = prefs.getString("property_data", "");
                long savedPropertySentDate = com.bumptech.glide.e_2.s(context).getLong("property_sent_date", 0L);
                if (savedPropertyHash.equals(propertyHash) && !isOlderThanDays(1, savedPropertySentDate)) {
                    com.bumptech.glide.d_2.b("do not send property < 1day");
                } else {
                    com.bumptech.glide.e_2.s(context).edit().putString("property_data", propertyHash).apply();
                    com.bumptech.glide.e_2.s(context).edit().putLong("property_sent_date", System.currentTimeMillis()).apply();
                    com.bumptech.glide.d_2.g("update property, send it");
                    com.bumptech.glide.d_2.g("Send Property Log");
                    HashMap<String, String> map = new HashMap<>();
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    map.put("ts", timeStamp);
                    map.put("t", "pp");
                    map.put("cp", propertyData);
                    int transportType = AppHelper.configState;
                    int result;
                    if (transportType >= 3) {
                        map.put("v", "6.05.083");
                        map.put("tz", String.valueOf(getOffsetMinutes()));
                        ContentValues values = new ContentValues();
                        values.put("tcType", 0);
                        values.put("tid", (String) request.tid);
                        values.put("logType", "uix");
                        values.put("timeStamp", timeStamp);
                        values.put("agree", agreed ? 1 : 0);
                        values.put("body", buildQueryString(map, 1));
                        if (!isVersionBelow(context)) {
                            addAppCommonData(context, values, request);
                        }

                        if (!isVersionBelow(context)) {
                            values.put("networkType", -1);
                        }

                        Uri uri;
                        try {
                            uri = context.getContentResolver().insert(Uri.parse("content://com.sec.android.log.diagmonagent.sa/log"), values);
                        } catch (IllegalArgumentException e) {
                            com.bumptech.glide.d_2.x("failed to send properties" + e.getMessage());
                            uri = null;
                        }

                        if (uri == null) {
                            com.bumptech.glide.d_2.b("Property send fail");
                            Trace.endSection();
                            return;
                        }

                        result = Integer.parseInt(uri.getLastPathSegment());
                    } else {
                        result = AtticHelper.createHitSender(context, transportType, request).send(map);
                    }

                    com.bumptech.glide.d_2.g("Send Property Log Result = " + result);
                }
            } else {
                com.bumptech.glide.d_2.c("PropertyLogBuildClient", "No Property log");
            }
        } else {
            com.bumptech.glide.d_2.b("user do not agree Property");
        }

        Trace.endSection();
    }

    public static void sendSettingLog(Context context, HitConfig request) {
        Trace.beginSection("SettingLogSender sendLog");

        boolean agreed = ((ActionDispatcher) request.dispatcher).isErrorLogAgreed();
        if (710000000 <= FotaUtils.getDiagMonAgentVersion(context) || agreed) {
            long lastSendDate = com.bumptech.glide.e_2.s(context).getLong("status_sent_date", 0L);
            if (!isOlderThanDays(1, lastSendDate)) {
                com.bumptech.glide.d_2.b("do not send setting < 1day");
            } else {
                ArrayList<String> settingPathList = null;
                Set<String> prefNames = com.bumptech.glide.e_2.s(context).getStringSet("AppPrefs", new HashSet<>());
                if (!prefNames.isEmpty()) {
                    settingPathList = new ArrayList<>();
                    String current = "";

                    for (String prefName : prefNames) {
                        Map<String, ?> allValues = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getAll();
                        TreeMap<String, String> excludeSet = new TreeMap<>();
                        Set<String> saved = com.bumptech.glide.e_2.s(context).getStringSet(prefName, new HashSet<>());

                        // saved entries are "key\u0006defaultValue"
                        for (String savedEntry : saved) {
                            String[] split = savedEntry.split("\u0006", 2);
                            excludeSet.put(split[0], split.length == 2 ? split[1] : "");
                        }

                        for (Map.Entry<String, String> entry : excludeSet.entrySet()) {
                            String key = entry.getKey();
                            Object obj = allValues.get(key);
                            String value;
                            if (obj == null) {
                                value = entry.getValue();
                            } else if (obj instanceof Set) {
                                value = "";
                                Iterator iterator = ((Set) obj).iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    String item = (String) iterator.next();
                                    if (!TextUtils.isEmpty(value)) {
                                        value = value.concat("\u0006");
                                    }
                                    value = StringUtils.concat(value, item);
                                } while (value.length() < 1024);
                            } else {
                                value = String.valueOf(obj);
                            }

                            String truncatedKey = FotaUtils.truncate(100, key);
                            value = FotaUtils.truncate(1024, value);
                            value = truncatedKey + "\u0005" + value;
                            if (!TextUtils.isEmpty(current)) {
                                if (current.length() + value.length() > 512) {
                                    settingPathList.add(current);
                                    current = "";
                                } else {
                                    current = current.concat("\u0004");
                                }
                            }

                            current = StringUtils.concat(current, value);
                        }
                    }

                    if (!current.isEmpty()) {
                        settingPathList.add(current);
                    }
                }

                if (settingPathList != null && !settingPathList.isEmpty()) {
                    com.bumptech.glide.d_2.b("Send Setting Log");
                    boolean result = true;
                    int transportType = AppHelper.configState;
                    if (transportType == 3) {
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        ContentValues values = new ContentValues();
                        values.put("tcType", 0);
                        values.put("tid", (String) request.tid);
                        values.put("logType", "uix");
                        values.put("timeStamp", timeStamp);
                        values.put("agree", ((ActionDispatcher) request.dispatcher).isErrorLogAgreed() ? 1 : 0);
                        if (!isVersionBelow(context)) {
                            addAppCommonData(context, values, request);
                        }

                        if (!isVersionBelow(context)) {
                            values.put("networkType", -1);
                        }

                        HashMap<String, String> map = new HashMap<>();
                        map.put("ts", timeStamp);
                        map.put("t", "st");
                        map.put("v", "6.05.083");
                        map.put("tz", String.valueOf(getOffsetMinutes()));
                        Uri logUri = Uri.parse("content://com.sec.android.log.diagmonagent.sa/log");

                        for (String settingPath : settingPathList) {
                            map.put("sti", settingPath);
                            values.put("body", buildQueryString(map, 1));
                            Uri uri;

                            try {
                                uri = context.getContentResolver().insert(logUri, values);
                            } catch (IllegalArgumentException e) {
                                com.bumptech.glide.d_2.y("failed to send setting log" + e.getMessage());
                                uri = null;
                            }

                            if (uri == null) {
                                result = false;
                                break;
                            }

                            int send = Integer.parseInt(uri.getLastPathSegment());
                            if (send != 0 && send != 2) {
                                result = false;
                                break;
                            }
                        }
                    } else if (transportType != 2 && transportType != 0) {
                        com.bumptech.glide.d_2.y("Sender type is invalid : " + transportType);
                        result = false;
                    } else {
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ts", timeStamp);
                        map.put("t", "st");

                        for (String settingPath : settingPathList) {
                            map.put("sti", settingPath);
                            if (AtticHelper.createHitSender(context, AppHelper.configState, request).send(map) != 0) {
                                result = false;
                                break;
                            }
                        }
                    }

                    if (result) {
                        com.bumptech.glide.e_2.s(context).edit().putLong("status_sent_date", System.currentTimeMillis()).apply();
                    } else {
                        com.bumptech.glide.e_2.s(context).edit().putLong("status_sent_date", 0L).apply();
                    }

                    com.bumptech.glide.d_2.b("Send Setting Log Result = " + result);
                } else {
                    com.bumptech.glide.d_2.c("Setting Sender", "No status log");
                }
            }
        } else {
            com.bumptech.glide.d_2.b("user do not agree setting");
        }

        Trace.endSection();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
