/*
 * Static helpers for a device-management and firmware-update client, in several independent
 * groups. One group merges, clones and clears sync command objects (credentials, items, alerts,
 * command blocks). It also builds nested trees of start-marker nodes on a ParseState, kept as
 * circular linked lists with a sentinel node. A second group reads and writes settings in the
 * "TORRITIX_PREFERENCE" store, checks registration and region, and rebuilds the whole client
 * database. The rest covers focus geometry for the four focus directions, colour luminance and
 * alpha, the font metadata reader, and reflective calls chosen by API level. Shared state is
 * limited to three static fields: two lazily cached package values and a timestamp for the
 * device-change window.
 */
package app.fota;

import com.samsung.accessory.hearablemgr.Application;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.View;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;





import app.main.RetailSupportHelper;



import compat.ContextColors;

import app.sync.wbxml.AlertItem;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncCommandBlock;


import fota.config.ErrorCode;
import fota.config.FotaConfigurator;

import app.net.HeaderMap;

import app.devicemanager.DmExecuteStarter;

import debug.DebugLog;




import fota.AccessoryInfo;
import fota.ConnectionSettings;
import fota.FotaManager;



import graphics.compat.ColorUtils;

import app.dm.session.DmCommandHandler;


import app.fota3.FotaIntentActions;

import app.data.ItemData;

import app.brivotix.BrivoTixAlarm;



import app.log2.Logger2;


import messaging.IntentSender;

import viewstyle.ViewStyleAlternate;

import app.galteto.util.ObjectHolder;


import app.sync.auth.BrowserCallback;
import app.sync.auth.HeaderParser;
import app.sync.auth.ParseState;


import props.DeviceProps;


import app.log.DeviceUtils;

import app.dispatch2.ResponseHolder;

import attic.util.RoutineUtils;

import fota.selector.ActionSelectors;

import account.profile.BaseSettingsPage;

import slot.SlotInfo;

import app.solver.StringUtils;




import app.device.ConnectionCheckTask;


/**
 * Subclasses supply handleRequest and sendRequest. Every other member is static and needs no
 * instance.
 */
public abstract class FotaUtils {

    /**
     * Lazily filled by getVersionName. Once set, even to "" after a failed lookup, it is never
     * looked up again.
     */
    public static String versionName;
    /**
     * Lazily filled by getPackageInfo2. It stays null after a failed lookup, so the next call
     * tries again.
     */
    public static PackageInfo packageInfo;
    /**
     * elapsedRealtime stamp of the last accepted device change. Zero means no change has been
     * stamped, and isDeviceChangeBlocked then returns false.
     */
    public static long lastDeviceChangeTime;

    /**
     * Walks the chain through each link's second field and nulls out the content of every item in
     * place. The links themselves stay connected, so the chain keeps its length but holds emptied
     * items. A null chain is a no-op.
     */
    public static void clearNodeChain(RetailSupportHelper slotList) {

        while(slotList != null) {
            RetailSupportHelper next = (RetailSupportHelper)slotList.second;
            ReplaceItem slot = (ReplaceItem)slotList.first;
            if (slot != null) {
                ItemData item = slot.data;
                if (item != null) {
                    // Clears the item's value and the two strings of its anchor holder. The
                    // ItemData and holder objects are kept, not dropped.
                    item.value = null;
                    ResponseHolder body = (ResponseHolder)item.anchor;
                    if (body != null) {
                        body.first = null;
                        body.second = null;
                    }
                }

                slot.target = null;
                slot.source = null;
                AuthCredential creds = slot.meta;
                if (creds != null) {
                    // Credentials are emptied field by field through clearNode rather than
                    // detached, so other holders of the same credential object also see it
                    // cleared.
                    clearNode(creds);
                }
            }

            slotList = next;
        }

    }

    /**
     * Merges src into dst: the count and payload are taken only when set in src, and each child
     * node is appended to dst.settings. The children are shared references, because appendNode
     * stores the same node object. dst.settings must already be a list whenever src has one. A
     * null src leaves dst untouched.
     */
    public static void copyNodeTree(SyncCommandBlock dst, SyncCommandBlock src) {

        if (src != null) {
            // Only a positive count is copied, so a zero or negative count in src keeps dst's own
            // count.
            if (src.count > 0) {
                dst.count = src.count;
            }

            if (src.payload != null) {
                // The payload gets a fresh AuthCredential, so later edits to dst.payload do not
                // reach src.payload. copyInfo then merges only src's non-empty fields into it.
                dst.payload = new AuthCredential();
                copyInfo(dst.payload, src.payload);
            }

            HeaderMap settings = src.settings;
            if (settings != null) {
                // The list is rewound before the next() loop, which stops at the first null
                // result.
                HeaderMap.rewind(settings);

                for(DmCommandHandler nd = (DmCommandHandler)HeaderMap.next(src.settings); nd != null; nd = (DmCommandHandler)HeaderMap.next(src.settings)) {
                    appendNode(dst.settings, nd);
                }
            } else {
                // When src has no child list, dst gets a new empty list, which replaces any list
                // dst already held.
                dst.settings = HeaderMap.create();
            }

        }
    }

    /**
     * Resets an alert command in place: the source id, tag and label, the header's secondary
     * value, the header's credential (through clearNode) and every item of the extras chain. A
     * null target is ignored.
     */
    public static void clearAlertCommand(SyncAlertCommand target) {
        if (target == null) {
            return;
        }

        target.sourceId = 0;
        target.tag = null;
        ObjectHolder header = target.item;
        if (header != null) {
            header.secondary = null;
            AuthCredential resp = (AuthCredential)header.primary;
            if (resp != null) {
                clearNode(resp);
            }
        }

        target.label = null;
        RetailSupportHelper slots = target.extras;
        if (slots != null) {
            clearNodeChain(slots);
        }

    }

    /**
     * Same reset as clearAlertCommand for an AlertItem. There is no null guard here, so target
     * must be non-null.
     */
    public static void clearItemFields(AlertItem target) {
        target.id = 0;
        target.title = null;
        target.text = null;
        target.summary = null;
        target.footer = null;
        RetailSupportHelper slots = target.extras;
        if (slots != null) {
            clearNodeChain(slots);
        }

    }

    /**
     * Merges src into dst with "only if set" rules: a positive source id, and a non-empty tag and
     * label. When src has an item, dst gets a new holder filled by copyHeader. When src has
     * extras, dst's extras are replaced by a cloned chain. For example, if src.tag is "" and
     * dst.tag is "x", dst keeps "x".
     */
    public static void copyMessage(SyncAlertCommand dst, SyncAlertCommand src) {
        if (src == null) {
            return;
        }

        if (src.sourceId > 0) {
            dst.sourceId = src.sourceId;
        }

        if (!TextUtils.isEmpty(src.tag)) {
            dst.tag = src.tag;
        }

        if (src.item != null) {
            dst.item = new ObjectHolder(27, false);
            copyHeader(dst.item, src.item);
        }

        if (!TextUtils.isEmpty(src.label)) {
            dst.label = src.label;
        }

        RetailSupportHelper slots = src.extras;
        if (slots != null) {
            // cloneNodeChain builds new links and new ReplaceItem objects, so clearing src.extras
            // afterwards leaves dst.extras intact.
            dst.extras = cloneNodeChain(slots);
        }

    }

    /**
     * Performs the same merge as copyNodeTree, step for step. It carries the same precondition
     * that dst.settings exists whenever src.settings does, and child nodes are shared rather than
     * copied.
     */
    public static void copyTreeNode(SyncCommandBlock dst, SyncCommandBlock src) {
        if (src == null) {
            return;
        }

        if (src.count > 0) {
            dst.count = src.count;
        }

        if (src.payload != null) {
            dst.payload = new AuthCredential();
            copyInfo(dst.payload, src.payload);
        }

        HeaderMap settings = src.settings;
        if (settings != null) {
            HeaderMap.rewind(settings);

            for(DmCommandHandler nd = (DmCommandHandler)HeaderMap.next(src.settings); nd != null; nd = (DmCommandHandler)HeaderMap.next(src.settings)) {
                appendNode(dst.settings, nd);
            }
        } else {
            dst.settings = HeaderMap.create();
        }

    }

    /**
     * Copies the secondary string when it is non-empty. When src holds a primary credential, dst
     * gets a new AuthCredential merged from it. Both values are cast, so they must be a String and
     * an AuthCredential respectively.
     */
    public static void copyHeader(ObjectHolder dst, ObjectHolder src) {
        if (src == null) {
            return;
        }

        if (!TextUtils.isEmpty((String)src.secondary)) {
            dst.secondary = (String)src.secondary;
        }

        if ((AuthCredential)src.primary != null) {
            AuthCredential creds = new AuthCredential();
            dst.primary = creds;
            copyInfo(creds, (AuthCredential)src.primary);
        }

    }

    /**
     * Merges one ReplaceItem. Non-empty source and target strings are copied, the meta credential
     * is copied into a fresh object, and the data is rebuilt with its anchor. moreData is copied
     * without any condition. A null src does nothing.
     */
    public static void copyItem(ReplaceItem dst, ReplaceItem src) {

        if (src != null) {
            if (!TextUtils.isEmpty(src.source)) {
                dst.source = src.source;
            }

            if (!TextUtils.isEmpty(src.target)) {
                dst.target = src.target;
            }

            if (src.meta != null) {
                dst.meta = new AuthCredential();
                copyInfo(dst.meta, src.meta);
            }

            if (src.data != null) {
                dst.data = new ItemData();
                ItemData it = dst.data;
                ItemData srcIt = src.data;
                if (srcIt != null) {
                    it.type = srcIt.type;
                    // For type 0 the character array is shared with src, not copied, so a later
                    // change to one array shows in both items.
                    if (srcIt.type == 0) {
                        it.value = (char[])srcIt.value;
                        it.length = srcIt.length;
                    } else if ((char[])srcIt.value != null) {
                        it.value = new char[srcIt.length];
                        System.arraycopy((char[])srcIt.value, 0, (char[])it.value, 0, srcIt.length);
                        it.length = srcIt.length;
                    }

                    // The anchor holder is recreated, and only its non-empty strings are copied,
                    // so an empty first or second stays null in the copy.
                    if ((ResponseHolder)srcIt.anchor != null) {
                        it.anchor = new ResponseHolder(26, false);
                        ResponseHolder myCfg = (ResponseHolder)it.anchor;
                        ResponseHolder hiCfg = (ResponseHolder)srcIt.anchor;
                        if (hiCfg != null) {
                            if (!TextUtils.isEmpty((String)hiCfg.first)) {
                                myCfg.first = (String)hiCfg.first;
                            }

                            if (!TextUtils.isEmpty((String)hiCfg.second)) {
                                myCfg.second = (String)hiCfg.second;
                            }
                        }
                    }
                }
            }

            // moreData is copied even when it is false or zero, unlike the guarded fields above.
            dst.moreData = src.moreData;
        }
    }

    /**
     * Builds a new chain in the same order as slotList, with each item copied through copyItem
     * into a new ReplaceItem. The first append's return value becomes the head, and later appends
     * extend that head in place. A null input returns null.
     */
    public static RetailSupportHelper cloneNodeChain(RetailSupportHelper slotList) {

        RetailSupportHelper head = null;

        while(slotList != null) {
            RetailSupportHelper next = (RetailSupportHelper)slotList.second;
            ReplaceItem dst = new ReplaceItem();
            ReplaceItem src = (ReplaceItem)slotList.first;
            copyItem(dst, src);
            // head is null only before the first item, so only that append needs its return value.
            if (head == null) {
                head = RetailSupportHelper.append(head, dst);
            } else {
                RetailSupportHelper.append(head, dst);
            }

            slotList = next;
        }

        return head;
    }

    /**
     * When the id is non-zero and isChinaRegion holds, every "Wi-Fi" in the resource text becomes
     * "WLAN". For example, "Use Wi-Fi only" becomes "Use WLAN only". In all other cases the
     * resource text is returned unchanged.
     */
    public static String getLocalizedString(int id) {
        if (id != 0 && isChinaRegion()) {
            return Application.instance.getString(id).replace("Wi-Fi", "WLAN");
        }

        return Application.instance.getString(id);
    }

    /**
     * True only when the stored registration status is exactly 1. Any other value, including 0,
     * counts as not complete.
     */
    public static boolean isRegistrationComplete() {
        return ConnectionSettings.getRegistrationStatus() == 1 ? true: false;
    }

    /**
     * True for 10,000 ms after lastDeviceChangeTime, with both ends inclusive. For example, with a
     * stamp at 50,000, the method returns true up to now = 60,000 and false from 60,001 on.
     * elapsedRealtime keeps counting through deep sleep and is not affected by wall-clock changes.
     */
    public static boolean isDeviceChangeBlocked() {
        long now = SystemClock.elapsedRealtime();
        return lastDeviceChangeTime != 0L && lastDeviceChangeTime + 10000L >= now;
    }

    /**
     * Membership test against a fixed set of ten status codes. Every other value, including 0, is
     * logged as not in progress and returns false.
     */
    public static boolean isStatusInProgress(int currStatus) {
        if (currStatus == 20 || currStatus == 30 || currStatus == 40 || currStatus == 50
                || currStatus == 200 || currStatus == 220 || currStatus == 230 || currStatus == 240
                || currStatus == 250 || currStatus == 251) {
            Logger2.debug("Current status is in progress");
            return true;
        }
        Logger2.debug("Current status is not in progress");
        return false;
    }

    /**
     * The status read is guarded: any exception while fetching the registration info turns into
     * status 0, which returns false. Under isChinaRegion the status must equal 1, and otherwise it
     * must equal 2.
     */
    public static boolean isPushRegistered() {
        int pushStatus;

        try {
            pushStatus = ConnectionSettings.getRegistrationInfo().status;
            Logger2.debug("getPushRegistrationStatus : " + pushStatus);
        } catch (Exception e) {
            Logger2.error(e.toString());
            pushStatus = 0;
        }

        if (isChinaRegion()) {
            return pushStatus == 1 ? true : false;
        } else {
            // When the stored registration id is empty, the saved one is cleared through
            // ConnectionSettings.clearRegId. This is only a side effect: the result was already
            // fixed by the status read above.
            if (Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0).getString("TORRITIX_FCM_REG_ID", "").isEmpty()) {
                ConnectionSettings.clearRegId(0);
            }

            return pushStatus == 2 ? true : false;
        }
    }

    /**
     * Broadcasts the new count, then saves it as a string under "TORRITIX_FOTA_BADGECOUNT".
     * Readers of that key must parse it back to a number.
     */
    public static void setBadgeCount(int count) {
        Logger2.debug("set badge to " + count);
        Intent intent = new Intent(FotaIntentActions.badgeCountAction);
        intent.putExtra("badge_count", count);
        // Setting the package limits delivery of the intent to receivers in this application.
        intent.setPackage(Application.instance.getPackageName());
        IntentSender.send(intent);
        SharedPreferences prefs = Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("TORRITIX_FOTA_BADGECOUNT");
            editor.putString("TORRITIX_FOTA_BADGECOUNT", String.valueOf(count));
            editor.apply();
        }
    }

    /**
     * Full reset. It blanks the stored registration id, deletes files of readable slots,
     * reinitialises the slots and counters, drops and recreates every database table, and then
     * resets the stored dates, the polling timer and the postpone state. The steps after the
     * database work still run when no database can be opened.
     */
    public static void resetDatabase(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("TORRITIX_PREFERENCE", 0);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("TORRITIX_FCM_REG_ID");
            editor.putString("TORRITIX_FCM_REG_ID", "");
            editor.apply();
        }

        if (FotaManager.slots != null) {
            // The loop reads exactly six entries, so FotaManager.slots must hold at least six
            // whenever it is non-null. Only slots whose checkFileReadable returns 0 get
            // removeFile.
            for(int i = 0; i < 6; ++i) {
                SlotInfo slot = FotaManager.slots[i];
                if (slot != null && FotaManager.checkFileReadable(slot.slotId) == 0) {
                    FotaManager.removeFile(slot.slotId);
                }
            }
        }

        // Slot and state resets come before the database work. This order means the in-memory
        // state is already cleared even when the table rebuild fails.
        FotaManager.initSlots();
        DmCommandHandler.setSyncValue(0);
        ConnectionSettings.resetState(0);
        DmCommandHandler.flags = 0;
        FotaManager.deleteUpdateFile();
        Logger2.debug("xdmDbFullReset");
        SQLiteDatabase db = DmExecuteStarter.openWritableDatabase();
        if (db == null) {
            Logger2.error("db is null");
        } else {
            // The first ten drops share one try. If one of them throws, the remaining drops in
            // this block, including the four separately guarded ones, are skipped and the error is
            // only logged.
            try {
                db.execSQL("DROP TABLE IF EXISTS profile");
                db.execSQL("DROP TABLE IF EXISTS network");
                db.execSQL("DROP TABLE IF EXISTS profilelist");
                db.execSQL("DROP TABLE IF EXISTS fumo");
                db.execSQL("DROP TABLE IF EXISTS postpone");
                db.execSQL("DROP TABLE IF EXISTS siminfo");
                db.execSQL("DROP TABLE IF EXISTS polling");
                db.execSQL("DROP TABLE IF EXISTS accxlistnode");
                db.execSQL("DROP TABLE IF EXISTS resyncmode");
                db.execSQL("DROP TABLE IF EXISTS DmAgnetInfo");

                // Each of these four drops has its own catch, so a failure here is logged and the
                // next drop still runs.
                try {
                    db.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }

                try {
                    db.execSQL("DROP TABLE IF EXISTS accessory");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }

                try {
                    db.execSQL("DROP TABLE IF EXISTS register");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }

                try {
                    db.execSQL("DROP TABLE IF EXISTS LastUpdate");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }
            } catch (SQLException e) {
                Logger2.error(e.toString());
            }

            // Recreation follows the same pattern: one failing statement among the first ten skips
            // the rest of this block. Every statement uses "if not exists", so a table that
            // survived the drops is left as it is.
            try {
                db.execSQL("create table if not exists profile (rowid integer primary key autoincrement, protocol text, serverport integer, serverurl text, serverip text, path text, protocol_org text, serverport_org integer, serverurl_org text, serverip_org text, path_org text, changedprotocol integer, obextype integer, authtype integer, serverauthtype integer, appid text, authlevel text, serverauthlevel text, prefconref text, username byte, password byte, serverid byte, serverpwd byte, clientnonce text, servernonce text, servernonceformat integer, clientnonceformat integer, profilename text, networkconnname text, networkconnindex integer, magicnumber integer);");
                db.execSQL("create table if not exists network (rowid integer primary key autoincrement, homeurl text, service integer, active integer, proxyuse integer, napnetworkprofilename text, napbearer integer, napaddrtype integer, napaddr text, nappapid text, nappapsecret text, pxportnbr integer, pxaddrtype integer, pxaddr text, pxpapid text, pxpapsecret text, staticipuse integer, staticip text, staticdnsuse integer, staticdns1 integer, staticdns2 integer, trafficclass integer);");
                db.execSQL("create table if not exists profilelist (rowid integer primary key autoincrement, networkconnname text, proxyindex integer, profileindex integer, profilename1 text, profilename2 text, sessionid text, notievent integer, notiopmode integer, notijobid integer, destorynotitime integer, notiresyncmode integer, ddfparsernodeindex integer, skipdevdiscovery integer, magicnumber integer, sessionsavestate integer, notiuievent integer, notiretrycount integer, status integer, appid integer, uictype integer, result integer, number integer, text text, len integer, size integer, wifionly boolean, autoupdate boolean, pushmessage boolean, savedeltafileindex integer, devicereqister integer);");
                db.execSQL("create table if not exists fumo (rowid integer primary key autoincrement, protocol text, obextype integer, authtype integer, serverport integer, serverurl text, serverip text, objectdownloadprotocol text, objectdownloadurl text, objectdownloadip text, objectdownloadport integer, statusnotifyprotocol text, statusnotifyurl text, statusnotifyip text, statusnotifyport integer, reporturi text, objectsize integer, ffswritesize integer, status integer, statusnodename text, resultcode text, updatemechanism integer, downloadmode integer, correlator text, contenttype text, accepttype text, updatewait integer, initiatedtype integer, description text, optionalupdate integer, optionalcancel integer, downloadResultcode text, wifionlydownload integer, checkRooting integer, currentdownloadmode integer, bigDeltaDownload integer, copyretrycount integer, networkconntype text, lowbatteryretrycount integer, objecthash text, updatefwver text, uimode integer, dlexpdt text);");
                db.execSQL("create table if not exists postpone (rowid integer primary key autoincrement, currenttime integer, endtime integer, afterdownloadbatterystatus integer, postponetime integer, postponecount integer, postponemaxcount integer, postponedownload integer, currentversion text, autoinstall integer, force integer, wifipostponecount integer);");
                db.execSQL("create table if not exists siminfo (rowid integer primary key autoincrement, imsi text, imsi2 text);");
                db.execSQL("create table if not exists polling (rowid integer primary key autoincrement, originalurl text, url text, periodunit text, period integer, time integer, range integer, cycleofdeviceheartbeat integer, serviceurl text, nextpollingtime integer, nextreporttime integer, versionfilename text);");
                db.execSQL("create table if not exists accxlistnode (rowid integer primary key autoincrement, account text, appaddr text, appaddrport text, clientappauth text, serverappauth text, toconref text);");
                db.execSQL("create table if not exists resyncmode (rowid integer primary key autoincrement, nonceresyncmode integer);");
                db.execSQL("create table if not exists DmAgnetInfo (rowid integer primary key autoincrement, AgentType integer);");

                try {
                    db.execSQL("create table if not exists NOTIFICATION (rowid integer primary key autoincrement, appId integer, uiMode integer, sessinoId text, serverId text, opmode integer, jobId integer);");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }

                try {
                    db.execSQL("create table if not exists accessory (rowid integer primary key autoincrement, deviceid text, model text, cc text, fwv text, hwv text, uniq text, serial text, status integer, mcc text, pushtype text, operator text, name text);");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }

                try {
                    db.execSQL("create table if not exists register (rowid integer primary key autoincrement, terms integer, register integer, push integer, consumer integer);");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }

                try {
                    db.execSQL("create table if not exists LastUpdate (rowid integer primary key autoincrement, Date integer, Version text, Description text, ResultCode text, DeltaSize integer);");
                } catch (SQLException e) {
                    Logger2.error(e.toString());
                }
            } catch (SQLException e) {
                Logger2.error(e.toString());
            } finally {
                // The database is closed in finally, whether the create block succeeds or throws.
                DmExecuteStarter.closeDatabase(db);
            }
        }

        // Runs after the tables exist again, so initDatabase works on the new, empty schema.
        FotaManager.initDatabase();
        BrivoTixAlarm.clearBrivoTixDate();
        BaseSettingsPage.stopPollingTimer(context);
        ActionSelectors.resetPostponeState();
    }

    /**
     * Values 17, 33, 66 and 130 are the View FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and FOCUS_DOWN
     * constants; any other value throws. rect1 is the source and rect2 is the candidate, which
     * must lie wholly or partly beyond the source in that direction. For example, with direction
     * 17, a source spanning x 100..200 and a candidate spanning 0..50, the test is (200 > 50) and
     * (100 > 0), which is true.
     */
    public static boolean isCandidateInDirection(int direction, Rect rect1, Rect rect2) {
        switch(direction) {
            case 17:
                return (rect1.right > rect2.right || rect1.left >= rect2.right) && rect1.left > rect2.left;
            case 33:
                return (rect1.bottom > rect2.bottom || rect1.top >= rect2.bottom) && rect1.top > rect2.top;
            case 66:
                return (rect1.left < rect2.left || rect1.right <= rect2.left) && rect1.right < rect2.right;
            case 130:
                return (rect1.top < rect2.top || rect1.bottom <= rect2.top) && rect1.bottom < rect2.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Returns true when currentBestRect beats candidateRect as seen from currentRect. This happens
     * only if the best overlaps the source's beam and the candidate does not. For left and right
     * this settles it once the candidate is fully past the source's near edge. For up and down the
     * best must also be nearer than the candidate's far edge.
     */
    public static boolean isBestFocusCandidate(int direction, Rect currentRect, Rect currentBestRect, Rect candidateRect) {
        boolean bestOverlaps = isOverlappingInDirection(direction, currentRect, currentBestRect);
        boolean candidateOverlaps = isOverlappingInDirection(direction, currentRect, candidateRect);
        int edge = 0;
        int otherEdge = 0;
        boolean result = false;
        // Either the candidate is inside the beam or the best is outside it. In both cases the
        // beam gives the best no advantage, so the method returns false.
        if (!candidateOverlaps && bestOverlaps) {
            switch(direction) {
                case 17:
                    if (currentRect.left < candidateRect.right) {
                        return true;
                    }
                    break;
                case 33:
                    if (currentRect.top < candidateRect.bottom) {
                        return true;
                    }
                    break;
                case 66:
                    if (currentRect.right > candidateRect.left) {
                        return true;
                    }
                    break;
                case 130:
                    if (currentRect.bottom > candidateRect.top) {
                        return true;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }

            // For up and down, the best's gap is compared with the distance to the candidate's far
            // edge. For example, going up from top = 500, with the best's bottom at 450 (gap 50)
            // and the candidate's top at 300 (far distance 200), 50 < 200 gives true.
            if (direction != 17 && direction != 66) {
                int distance = getDistanceInDirection(direction, currentRect, currentBestRect);
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            }

                            edge = candidateRect.bottom;
                            otherEdge = currentRect.bottom;
                        } else {
                            edge = candidateRect.right;
                            otherEdge = currentRect.right;
                        }
                    } else {
                        edge = currentRect.top;
                        otherEdge = candidateRect.top;
                    }
                } else {
                    edge = currentRect.left;
                    otherEdge = candidateRect.left;
                }

                // Math.max(1, ...) keeps the far distance at least 1, so a best that touches the
                // source (gap 0) still wins when the candidate's far edge is level with the
                // source.
                if (distance < Math.max(1, edge - otherEdge)) {
                    result = true;
                }

                return result;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Merges credential fields from src into dst. Strings are copied only when non-empty and
     * numbers only when positive, so dst keeps its own value wherever src has none. The mem and
     * anchor parts are rebuilt as new objects rather than shared. A null src leaves dst unchanged.
     */
    public static void copyInfo(AuthCredential dst, AuthCredential src) {
        if (src == null) {
            return;
        }

        if (!TextUtils.isEmpty(src.format)) {
            dst.format = src.format;
        }

        if (!TextUtils.isEmpty(src.type)) {
            dst.type = src.type;
        }

        if (!TextUtils.isEmpty(src.mark)) {
            dst.mark = src.mark;
        }

        if (src.size > 0) {
            dst.size = src.size;
        }

        if (!TextUtils.isEmpty(src.version)) {
            dst.version = src.version;
        }

        if (!TextUtils.isEmpty(src.nextNonce)) {
            dst.nextNonce = src.nextNonce;
        }

        if (src.maxMsgSize > 0) {
            dst.maxMsgSize = src.maxMsgSize;
        }

        if (src.maxObjSize > 0) {
            dst.maxObjSize = src.maxObjSize;
        }

        // Whenever src.mem exists, dst.mem is replaced by a new parser. Fields of the source
        // parser that are empty or zero therefore end up at the new parser's initial values, not
        // at dst's previous ones.
        if (src.mem != null) {
            HeaderParser parser = new HeaderParser(0);
            dst.mem = parser;
            HeaderParser srcParser = src.mem;
            if (srcParser != null) {
                if (srcParser.length > 0) {
                    parser.length = srcParser.length;
                }

                if (srcParser.count > 0) {
                    parser.count = srcParser.count;
                }

                if (!TextUtils.isEmpty(srcParser.text)) {
                    parser.text = srcParser.text;
                }
            }
        }

        if (!TextUtils.isEmpty(src.emi)) {
            dst.emi = src.emi;
        }

        // The anchor is likewise replaced by a new holder whenever src has one. Only its non-empty
        // strings are carried over.
        if (src.anchor != null) {
            ResponseHolder holder = new ResponseHolder(26, false);
            dst.anchor = holder;
            ResponseHolder srcHolder = src.anchor;
            if (srcHolder != null) {
                if (!TextUtils.isEmpty((String)srcHolder.first)) {
                    holder.first = (String)srcHolder.first;
                }

                if (!TextUtils.isEmpty((String)srcHolder.second)) {
                    holder.second = (String)srcHolder.second;
                }
            }
        }

    }

    /**
     * Only type-0 data holds characters. A null input, any other type or a null array all give
     * null, and an empty array gives "".
     */
    public static String charsToString(ItemData cd) {
        if (cd == null) {
            return null;
        } else if (cd.type != 0) {
            return null;
        } else {
            char[] chars = (char[])cd.value;
            if (chars == null) {
                return null;
            }
            return String.valueOf(chars);
        }
    }

    /**
     * The content is copied, so later changes to the caller's array do not affect the result. A
     * null content throws NullPointerException.
     */
    public static ItemData wrapChars(char[] content) {
        ItemData cd = new ItemData();
        cd.type = 0;
        cd.length = content.length;
        cd.value = new char[content.length];
        System.arraycopy(content, 0, (char[])cd.value, 0, content.length);
        return cd;
    }

    /**
     * Adds a node to the tree of open start blocks. The method looks at the list's last node. If
     * that node is pending, it recurses into the child list of its atomic or body block. Otherwise
     * the new node joins the last node's child list, and the last node is marked pending when the
     * new node is a start marker. atomicNode.serverUrl must be non-null, because
     * String.compareTo(null) throws.
     */
    public static void insertAtomicNode(HeaderMap atomicNodeList, DmCommandHandler atomicNode) {

        DmCommandHandler lastNode = (DmCommandHandler)HeaderMap.get(atomicNodeList, atomicNodeList.size - 1);
        if (lastNode != null) {
            // A pending last node is still open, so the insert goes one level down. The recursion
            // ends at the first level whose last node is not pending.
            if (lastNode.pending) {
                SyncCommandBlock tree;
                if (lastNode.atomic != null) {
                    tree = lastNode.atomic;
                    if (tree.settings != null) {
                        insertAtomicNode(tree.settings, atomicNode);
                    } else {
                        // A missing child list is created and stored on the block before
                        // recursing, so the node is kept in the tree.
                        tree.settings = HeaderMap.create();
                        insertAtomicNode(lastNode.atomic.settings, atomicNode);
                    }
                } else if (lastNode.bodyNode != null) {
                    tree = lastNode.bodyNode;
                    if (tree.settings != null) {
                        insertAtomicNode(tree.settings, atomicNode);
                    } else {
                        tree.settings = HeaderMap.create();
                        insertAtomicNode(lastNode.bodyNode.settings, atomicNode);
                    }
                } else {
                    appendNode(atomicNodeList, atomicNode);
                }
            } else {
                // The two start markers open a new nesting level. Marking the last node pending
                // sends later inserts into its children until clearSequenceFlag closes it.
                if ("Atomic_Start".compareTo(atomicNode.serverUrl) == 0 || "Sequence_Start".compareTo(atomicNode.serverUrl) == 0) {
                    lastNode.pending = true;
                }

                if (lastNode.atomic != null) {
                    atomicNodeList = lastNode.atomic.settings;
                } else if (lastNode.bodyNode != null) {
                    atomicNodeList = lastNode.bodyNode.settings;
                }

                if (atomicNodeList != null) {
                    appendNode(atomicNodeList, atomicNode);
                } else {
                    appendNode(HeaderMap.create(), atomicNode);
                }
            }
        } else {
            appendNode(HeaderMap.create(), atomicNode);
        }

    }

    /**
     * Writes the simple class name, '{' and the identity hash in hex, with no closing brace. For
     * example, an object of class Foo whose identity hash is 255 appends "Foo{ff". A null object
     * appends "null".
     */
    public static void appendObjectSummary(Object obj, StringBuilder builder) {
        if (obj == null) {
            builder.append("null");
        } else {
            String tag = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the fully qualified name is used
            // instead, cut after its last separator.
            if (tag.length() <= 0) {
                tag = obj.getClass().getName();
                int dot = tag.lastIndexOf(46);
                if (dot > 0) {
                    tag = tag.substring(dot + 1);
                }
            }

            builder.append(tag);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    /**
     * Opens an atomic block. A new node gets a copy of the block built by copyTreeNode and the
     * "Atomic_Start" marker. It is then placed either at the top of co.trailers or nested inside
     * the currently open block. target must be a ParseState, or the cast throws.
     */
    public static void startAtomicSection(Object target, SyncCommandBlock node) {
        ParseState co = (ParseState)target;
        DmCommandHandler atomicNode = new DmCommandHandler();
        atomicNode.atomic = new SyncCommandBlock();
        copyTreeNode(atomicNode.atomic, node);
        if (node != null) {
            if (node.payload != null) {
                AuthCredential newCreds = new AuthCredential();
                copyInfo(newCreds, node.payload);
            }

            HeaderMap settings = node.settings;
            if (settings != null) {
                HeaderMap.rewind(settings);

                for(DmCommandHandler nd = (DmCommandHandler)HeaderMap.next(node.settings); nd != null; nd = (DmCommandHandler)HeaderMap.next(node.settings)) {
                    appendNode(HeaderMap.create(), nd);
                }
            } else {
                HeaderMap.create();
            }
        }

        atomicNode.serverUrl = "Atomic_Start";
        // gzip and keepAlive act as the "atomic open" and "sequence open" flags on the ParseState.
        // Only when neither is set does the node go straight onto the top-level list and set the
        // atomic flag.
        if (!co.gzip && !co.keepAlive) {
            co.gzip = true;
            appendNode(co.trailers, atomicNode);
        } else {
            insertAtomicNode(co.trailers, atomicNode);
        }

    }

    /**
     * Runs ConnectionCheckTask in mode 0. startRegistrationTask and startPollingTask choose other
     * modes.
     */
    public static void startConnectionCheck() {
        Logger2.debug("");
        new ConnectionCheckTask(0).runIfAvailable();
    }

    /**
     * Empties a credential in place. Its anchor and mem objects are kept but their contents
     * cleared, and every string and size field is reset. Compare startSequence, which drops those
     * objects instead. A null credential is ignored.
     */
    public static void clearNode(AuthCredential credential) {
        if (credential == null) {
            return;
        }

        ResponseHolder resp = credential.anchor;
        if (resp != null) {
            resp.first = null;
            resp.second = null;
        }

        HeaderParser parser = credential.mem;
        if (parser != null) {
            parser.length = 0;
            parser.count = 0;
            parser.text = null;
        }

        credential.emi = null;
        credential.type = null;
        credential.mark = null;
        credential.maxMsgSize = 0;
        credential.maxObjSize = 0;
        credential.version = null;
        credential.size = 0;
        credential.format = null;
        credential.nextNonce = null;
    }

    /**
     * Closes the innermost open block. The method follows pending last nodes downward, and at the
     * first level whose last node is not pending it clears the pending flag of node, which is the
     * parent passed down. For example, if A is pending and its last child B is not, the call
     * (list, null) recurses into A's children and clears A's flag. A top-level list whose last
     * node is not pending leaves everything unchanged.
     */
    public static void clearSequenceFlag(HeaderMap treeList, DmCommandHandler node) {
        DmCommandHandler lastNode = (DmCommandHandler)HeaderMap.get(treeList, treeList.size - 1);
        if (lastNode != null) {
            if (lastNode.pending) {
                if (lastNode.atomic != null) {
                    clearSequenceFlag(lastNode.atomic.settings, lastNode);
                } else if (lastNode.bodyNode != null) {
                    clearSequenceFlag(lastNode.bodyNode.settings, lastNode);
                }
            } else if (node != null) {
                node.pending = false;
            }
        }

    }

    /**
     * Opens a sequence block. A node holding a copy of the block gets the "Sequence_Start" marker.
     * The previous co.dispatcher is emptied, co.dispatcher is replaced by a new copy of node, and
     * the marker node is placed at the top level or nested like an atomic block.
     */
    public static void startSequence(Object target, SyncCommandBlock node) {
        ParseState co = (ParseState)target;
        DmCommandHandler seqNode = new DmCommandHandler();
        seqNode.bodyNode = new SyncCommandBlock();
        copyNodeTree(seqNode.bodyNode, node);
        SyncCommandBlock header = co.dispatcher;
        // The old dispatcher's payload is reset and detached. Unlike clearNode, this also drops
        // its anchor and mem objects.
        if (header != null) {
            header.count = 0;
            AuthCredential creds = header.payload;
            if (creds != null) {
                creds.anchor = null;
                creds.emi = null;
                creds.type = null;
                creds.mark = null;
                creds.maxMsgSize = 0;
                creds.maxObjSize = 0;
                creds.mem = null;
                creds.version = null;
                creds.size = 0;
                creds.format = null;
                creds.nextNonce = null;
                header.payload = null;
            }

            HeaderMap settings = header.settings;
            if (settings != null) {
                HeaderMap.rewind(settings);

                // Each step removes the list head, which empties the old dispatcher's child list.
                for(DmCommandHandler nd = (DmCommandHandler)HeaderMap.next(header.settings); nd != null; nd = (DmCommandHandler)HeaderMap.next(header.settings)) {
                    HeaderMap.removeHead(header.settings);
                }
            }
        }

        // dispatcher and seqNode.bodyNode are separate copies of node, so changes to one do not
        // reach the other. Children appended by copyNodeTree are still shared.
        co.dispatcher = new SyncCommandBlock();
        copyNodeTree(co.dispatcher, node);
        seqNode.serverUrl = "Sequence_Start";
        // The same flags as in startAtomicSection decide placement. Here the sequence flag
        // keepAlive is the one set when nothing is open.
        if (!co.gzip && !co.keepAlive) {
            co.keepAlive = true;
            appendNode(co.trailers, seqNode);
        } else {
            insertAtomicNode(co.trailers, seqNode);
        }

    }

    /**
     * Compares the stored type name with the name of each candidate type from
     * StringUtils.getTypes(3) and returns the first match. When the key is missing or no name
     * matches, the result is 1.
     */
    public static int getAccessoryTypeFromPrefs(Context context) {
        String accType = context.getSharedPreferences("TORRITIX_PREFERENCE", 0).getString("TORRITIX_ACCESSORY_TYPE", "");
        int[] types = StringUtils.getTypes(3);
        int count = types.length;

        for(int index = 0; index < count; ++index) {
            int type = types[index];
            if (DebugLog.accessoryTypeName(type).equals(accType)) {
                return type;
            }
        }

        return 1;
    }

    /**
     * Unwraps base contexts until an Activity is found. A context that is neither an Activity nor
     * a ContextWrapper, such as the end of the chain, gives null.
     */
    public static Activity findActivity(Context context) {
        while(context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }

            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    /**
     * The preference holds a stored code, not the state itself, so each candidate state's code is
     * compared with it. A missing key reads as 0. When prefs is null or no code matches, the
     * result is 1.
     */
    public static int getAutoUpdateState() {
        SharedPreferences prefs = Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
        int result = 1;
        if (prefs != null) {
            int savedState = prefs.getInt("TORRITIX_AUTO_UPDATE", 0);
            int[] states = StringUtils.getTypes(3);
            int count = states.length;

            for(int index = 0; index < count; ++index) {
                int state = states[index];
                if (StringUtils.getCode(state) == savedState) {
                    result = state;
                    break;
                }
            }
        }

        Logger2.debug("get autoUpdateState: " + DebugLog.autoUpdateName(result));
        return result;
    }

    /**
     * A theme attribute that refers to a resource is resolved to that resource's colour. A literal
     * value returns its data, and an unresolved attribute returns defaultColor.
     */
    public static int resolveThemeColor(Context ctx, int attr, int defaultColor) {
        TypedValue tv = com.bumptech.glide.c.resolveThemeValue(ctx, attr);
        if (tv != null && tv.resourceId != 0) {
            return ContextColors.resolveColor(ctx, tv.resourceId);
        } else {
            return tv != null ? tv.data : defaultColor;
        }
    }

    /**
     * Unlike resolveThemeColor, there is no default here. The value from requireThemeAttribute is
     * used directly, and the view's class name is passed along with the attribute.
     */
    public static int getViewThemeColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = com.bumptech.glide.c.requireThemeAttribute(attr, view.getContext(), view.getClass().getCanonicalName());
        return value.resourceId != 0 ? ContextColors.resolveColor(context, value.resourceId) : value.data;
    }

    /**
     * Accessory type 3 starts ConnectionCheckTask in mode 1. Every other stored type, including
     * the default of 1, uses mode 0.
     */
    public static void startRegistrationTask() {
        Logger2.debug("");
        Context context = Application.instance;
        if (FotaUtils.getAccessoryTypeFromPrefs(context) == 3) {
            new ConnectionCheckTask(1).runIfAvailable();
        } else {
            new ConnectionCheckTask(0).runIfAvailable();
        }

    }

    /**
     * Stamps the time only when no window is open. Calls within the 10-second window do not extend
     * it: a call at 5 s after the stamp changes nothing, and the window still ends at 10 s.
     */
    public static void handleDeviceChange() {
        if (isDeviceChangeBlocked()) {
            Logger2.info("do nothing in changed device process");
        } else {
            Logger2.info("block action in few seconds for changed device process");
            lastDeviceChangeTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * The sales code is read from the AccessoryInfo held as the target of a new
     * ServiceCallbacks(10). The target must be an AccessoryInfo, or the cast throws.
     */
    public static String getConsumerSalesCode() {
        String ret = ((AccessoryInfo)new ServiceCallbacks(10).target).salesCode;
        Logger2.debug("consumer SalesCode: " + ret);
        return ret;
    }

    public static boolean isChinaSalesCode() {
        // A substring test on the slash-separated list. Any non-empty code that occurs inside that
        // string counts, and an empty or null code gives false. The code is fetched twice, once
        // for the emptiness check and once for the test.
        return TextUtils.isEmpty(getConsumerSalesCode()) ? false : "CTC/CHN/CHM/CHU/CHC/CHZ".contains(getConsumerSalesCode());
    }

    /**
     * The region is recognised three ways. First, the manufacturer string and a device region code
     * found in the list. Then, the device operator code equal to "460". Finally, the first three
     * characters of the network operator equal to "460". For example, a network operator "46001"
     * gives "460" and true, while "310260" gives "310" and false.
     */
    public static boolean isChinaRegion() {

        if (DeviceProps.manufacturer.equalsIgnoreCase("SAMSUNG")) {
            String cc = DeviceProps.getRegionCode();
            if (!TextUtils.isEmpty(cc) && "CTC/CHN/CHM/CHU/CHC/CHZ".contains(cc)) {
                return true;
            }
        }

        String operatorCode = "460";
        if (!operatorCode.equals(DeviceProps.getOperatorCode())) {
            String nwCode = "";

            try {
                TelephonyManager manager = (TelephonyManager)Application.instance.getSystemService("phone");
                if (manager != null) {
                    nwCode = manager.getNetworkOperator();
                }

                // A network operator shorter than three characters makes substring throw. The
                // exception is swallowed, and since nwCode is then not "460", the result is false.
                nwCode = nwCode.substring(0, 3);
            } catch (Exception e) {
            }

            if (!operatorCode.equals(nwCode)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the version code of the named package, or 0 when that package is not installed.
     */
    public static int getDiagMonAgentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.sec.android.diagmonagent", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            RoutineUtils.logError("DMA Client is not exist");
            return 0;
        }
    }

    public static Drawable getDrawableByName(Context context, String iconName) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(iconName)) {
            String iconId = DebugLog.concat("@drawable/", iconName);
            int drawableId = context.getResources().getIdentifier(iconId, null, context.getPackageName());
            drawable = context.getResources().getDrawable(drawableId);
        }

        return drawable;
    }

    /**
     * Computed once and then served from the static field. A missing package info caches "", and
     * that empty result is never retried.
     */
    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageInfo info = getPackageInfo2(context);
            if (info != null) {
                versionName = info.versionName;
            } else {
                versionName = "";
            }
        }

        return versionName;
    }

    /**
     * The info is fetched with GET_PERMISSIONS and cached statically. The lookup is not
     * synchronized, so two threads calling this at the same time may both fetch it. The last
     * assignment wins, and both results describe the same package.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        if (packageInfo == null) {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                } catch (PackageManager.NameNotFoundException e) {
                    RoutineUtils.logError(packageName + " is not found");
                }
            }
        }

        return packageInfo;
    }

    /**
     * Implemented by subclasses to handle an ErrorCode.
     */
    public abstract void handleRequest(ErrorCode request);

    /**
     * Implemented by subclasses. initClient calls it after marking the accessory state.
     */
    public abstract void sendRequest(FotaConfigurator config);

    /**
     * The accessory state must be set to 10 before sendRequest, so the subclass sees the initial
     * state when it handles the request.
     */
    public void initClient(FotaConfigurator config) {
        Logger2.debug("set INIT");
        config.accessoryInfo.state = 10;
        sendRequest(config);
    }

    /**
     * Runs ConnectionCheckTask in mode 2.
     */
    public static void startPollingTask() {
        Logger2.debug("");
        new ConnectionCheckTask(2).runIfAvailable();
    }

    /**
     * Converts the sRGB colour to CIE XYZ and reports whether the relative luminance Y exceeds
     * 0.5. Alpha is ignored, and the int 0 returns false directly. For example, white gives Y =
     * 100, so luminance 1.0 is light. Mid-grey (128,128,128) linearises to about 0.216 and is not
     * light.
     */
    public static boolean isLightColor(int color) {
        if (color != 0) {
            ThreadLocal threadLocalTemp = ColorUtils.threadLocalTemp;
            // The scratch array is shared per thread through ColorUtils.threadLocalTemp and
            // allocated on the first call on each thread.
            double[] temp = (double[])threadLocalTemp.get();
            if (temp == null) {
                temp = new double[3];
                threadLocalTemp.set(temp);
            }

            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            if (temp.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            } else {
                // Standard sRGB linearisation: channel values below 0.04045 are divided by 12.92,
                // and larger values use the 2.4 power curve.
                double sr = (double)r / 255.0;
                sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
                double sg = (double)g / 255.0;
                sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
                double sb = (double)b / 255.0;
                sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
                temp[0] = 100.0 * (0.4124 * sr + 0.3576 * sg + 0.1805 * sb);
                temp[1] = 100.0 * (0.2126 * sr + 0.7152 * sg + 0.0722 * sb);
                temp[2] = 100.0 * (0.0193 * sr + 0.1192 * sg + 0.9505 * sb);
                // Only the Y row is used for the result. The X and Z rows are still written into
                // the per-thread array.
                double luminance = temp[1] / 100.0;

                return luminance > 0.5 ? true : false;
            }
        } else {
            return false;
        }
    }

    /**
     * Scales the colour's alpha by alphaMod, rounds it and composites the colour over background.
     * For example, alpha 200 with alphaMod 0.5 becomes 100. An alphaMod above 1 can push the
     * product past 255 before setAlphaComponent receives it.
     */
    public static int multiplyColorAlpha(int background, float alphaMod, int color) {
        int alpha = Color.alpha(color);
        int alpha2 = Math.round((float)alpha * alphaMod);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, alpha2), background);
    }

    /**
     * Gap between the source's leading edge and the other rect's facing edge along the direction
     * of travel, clamped to 0 when they overlap. For example, with direction 17, a source left of
     * 100 and a rect whose right is 60 give 40. A right of 120 gives 0.
     */
    public static int getDistanceInDirection(int direction, Rect rect1, Rect rect2) {
        int distance = 0;
        switch(direction) {
            case 17:
                distance = rect1.left - rect2.right;
                break;
            case 33:
                distance = rect1.top - rect2.bottom;
                break;
            case 66:
                distance = rect2.left - rect1.right;
                break;
            case 130:
                distance = rect2.top - rect1.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return Math.max(0, distance);
    }

    /**
     * Offset between the centres on the axis across the direction: vertical centres for left and
     * right, horizontal centres for up and down. For example, with direction 17, centres at y 50
     * and y 100 give 50. Integer division truncates odd heights and widths.
     */
    public static int getCenterDistanceInDirection(int direction, Rect rect1, Rect rect2) {
        int delta = 0;
        switch(direction) {
            case 17:
                delta = rect1.top + rect1.height() / 2 - (rect2.top + rect2.height() / 2);
                break;
            case 33:
                delta = rect1.left + rect1.width() / 2 - (rect2.left + rect2.width() / 2);
                break;
            case 66:
                delta = rect1.top + rect1.height() / 2 - (rect2.top + rect2.height() / 2);
                break;
            case 130:
                delta = rect1.left + rect1.width() / 2 - (rect2.left + rect2.width() / 2);
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return Math.abs(delta);
    }

    /**
     * Beam test: for left and right, the vertical spans must overlap; for up and down, the
     * horizontal spans. Touching edges count as overlap, because both comparisons are inclusive.
     */
    public static boolean isOverlappingInDirection(int direction, Rect rect1, Rect rect2) {
        switch(direction) {
            case 17:
            case 66:
                return rect2.bottom >= rect1.top && rect2.top <= rect1.bottom;
            case 33:
            case 130:
                return rect2.right >= rect1.left && rect2.left <= rect1.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    // Finds the font's 'meta' table and reads the emoji metadata entry from it.
    public static ViewStyleAlternate readFontMetadata(MappedByteBuffer buffer) throws IOException {
        ViewStyleAlternate item = null;
        // The duplicate has its own position and byte order, so the caller's buffer position is
        // not moved. The returned item keeps this duplicate, left in little-endian order.
        ByteBuffer data = buffer.duplicate();
        data.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte version at the start of the font header. The table count follows and is
        // read as an unsigned 16-bit value.
        data.position(data.position() + 4);
        int numTables = data.getShort() & '\uffff';
        // More than 100 tables is rejected before any table record is read.
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        } else {
            // Skips the 6 bytes after the table count so the position lands on the first 16-byte
            // table record.
            data.position(data.position() + 6);
            long position = -1L;
            int tableIndex = 0;

            long metaOffset;
            while(true) {
                if (tableIndex < numTables) {
                    // Each record is read as tag, 4 skipped bytes, an unsigned 32-bit offset and 4
                    // more skipped bytes. Only the record whose tag equals the constant ends the
                    // scan.
                    int tag = data.getInt();
                    data.position(data.position() + 4);
                    long offset = (long)data.getInt() & 4294967295L;
                    data.position(data.position() + 4);
                    if (1835365473 != tag) {
                        ++tableIndex;
                        continue;
                    }

                    metaOffset = offset;
                    break;
                }

                // When no record matches, metaOffset keeps its -1 start value and the method
                // reaches the final IOException.
                metaOffset = position;
                break;
            }

            if (metaOffset != -1L) {
                // The skip is measured from the current position, so adding it moves the position
                // exactly to the absolute metaOffset.
                int bytesToSkip = (int)(metaOffset - (long)data.position());
                data.position(data.position() + bytesToSkip);
                // Skips 12 bytes of the table header to reach the unsigned 32-bit entry count.
                data.position(data.position() + 12);
                long metadataListSize = (long)data.getInt() & 4294967295L;

                // Each entry is 12 bytes: a tag, an offset relative to metaOffset, and a length
                // that is read and ignored. Only the first entry matching either tag constant is
                // used.
                for(long i = 0L; i < metadataListSize; ++i) {
                    int tag = data.getInt();
                    long offset = (long)data.getInt() & 4294967295L;
                    data.getInt();
                    if (1164798569 == tag || 1701669481 == tag) {
                        data.position((int)(metaOffset + offset));
                        item = new ViewStyleAlternate();
                        // From here the data is read little-endian. The int at the entry start is
                        // added to the entry position to give item.offset.
                        data.order(ByteOrder.LITTLE_ENDIAN);
                        tag = data.getInt(data.position());
                        offset = (long)(data.position() + tag);
                        item.buffer = data;
                        item.offset = (int)offset;
                        // item.start lies that many bytes before item.offset, by the int stored at
                        // item.offset. item.count is the 16-bit value read at item.start.
                        item.start = (int)offset - data.getInt((int)offset);
                        item.count = data.getShort(item.start);
                        return item;
                    }
                }
            }

            throw new IOException("Cannot read metadata.");
        }
    }

    // Last element reached when stepping from value towards min by step.
    public static final int clampToStep(int value, int min, int step) {
        // With a positive step the result is the largest value at or below min that is reachable
        // from value. For example, value 0, min 10 and step 3 give mods 1 and 0, so diff is 1 and
        // the result is 9 (0, 3, 6, 9). When value is not below min, min is returned unchanged.
        if (step > 0) {
            if (value < min) {
                int minMod = min % step;
                if (minMod < 0) {
                    minMod += step;
                }

                int valueMod = value % step;
                if (valueMod < 0) {
                    valueMod += step;
                }

                int diff = (minMod - valueMod) % step;
                if (diff < 0) {
                    diff += step;
                }

                min -= diff;
            }
        } else {
            // Only step 0 reaches this throw, because negative steps pass the test.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            // With a negative step, the climb goes from min toward value. For example, value 10,
            // min 0 and step -3 give mods 1 and 0, so diff is 1 and the result is 1 (10, 7, 4, 1).
            if (value > min) {
                int negStep = -step;
                int valueMod = value % negStep;
                if (valueMod < 0) {
                    valueMod += negStep;
                }

                int minMod = min % negStep;
                if (minMod < 0) {
                    minMod += negStep;
                }

                int diff = (valueMod - minMod) % negStep;
                if (diff < 0) {
                    diff += negStep;
                }

                min += diff;
            }
        }

        return min;
    }

    /**
     * Looks up a pointer-type setter by name, choosing the name and lookup kind by API level. It
     * uses a declared method from level 29, another public method at 28, and a third public method
     * below 28. A missing method or a null device makes the call a no-op. The call goes through
     * invokeMethodSafely.
     */
    public static void setPointerTypeCompat(InputDevice device, int pointerType) {
        if (device == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            Method setPointerTypeMethod = DeviceUtils.findDeclaredMethod(InputDevice.class, "hidden_setPointerType", new Class[]{Integer.TYPE});
            if (setPointerTypeMethod != null) {
                DeviceUtils.invokeMethodSafely(device, setPointerTypeMethod, new Object[]{pointerType});
            }
        } else if (Build.VERSION.SDK_INT >= 28) {
            Method setPointerTypeMethod = DeviceUtils.findPublicMethod(InputDevice.class, "semSetPointerType", new Class[]{Integer.TYPE});
            if (setPointerTypeMethod != null) {
                DeviceUtils.invokeMethodSafely(device, setPointerTypeMethod, new Object[]{pointerType});
            }
        } else {
            Method setPointerTypeMethod = DeviceUtils.findPublicMethod(InputDevice.class, "setPointerType", new Class[]{Integer.TYPE});
            if (setPointerTypeMethod != null) {
                DeviceUtils.invokeMethodSafely(device, setPointerTypeMethod, new Object[]{pointerType});
            }
        }

    }

    /**
     * Calls a static text helper found by reflection, with the name chosen by API level. The
     * result is the char[] it returns. When the method exists but returns something else, the
     * result is null. When no method is found, the result is an empty array, so callers can tell
     * the two cases apart.
     */
    public static char[] getPrefixCharForSpan(TextPaint paint, String text, char[] tmpBuf) {
        Method method;
        if (Build.VERSION.SDK_INT >= 29) {
            method = DeviceUtils.findDeclaredMethod(TextUtils.class, "hidden_semGetPrefixCharForSpan", new Class[]{TextPaint.class, CharSequence.class, char[].class});
        } else {
            method = DeviceUtils.findPublicMethod(TextUtils.class, "semGetPrefixCharForSpan", new Class[]{TextPaint.class, CharSequence.class, char[].class});
        }

        if (method != null) {
            Object obj = DeviceUtils.invokeMethodSafely((Object)null, method, new Object[]{paint, text, tmpBuf});
            if (obj instanceof char[]) {
                return (char[])obj;
            }
            return null;
        }

        return new char[0];
    }

    /**
     * Cuts val to its first len characters and logs the full value. For example, len 3 and
     * "abcdef" give "abc". A null or short enough value is returned unchanged.
     */
    public static String truncate(int len, String val) {
        if (val != null && val.length() > len) {
            d_2.e("length over, target: " + val + ", limit: " + len);
            return val.substring(0, len);
        } else {
            return val;
        }
    }

    /**
     * Copies a string map with keys limited to 100 characters and values to 1024. Empty or null
     * keys are logged and dropped. Two keys that become equal after truncation collapse into one
     * entry, holding the value iterated later. A key or value that is not a String throws
     * ClassCastException.
     */
    public static HashMap copyStringMap(Map map) {

        HashMap dst = new HashMap();
        Iterator i = map.entrySet().iterator();

        while(i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if (!TextUtils.isEmpty(key)) {
                dst.put(truncate(100, key), truncate(1024, value));
            } else {
                d_2.e("key is empty");
            }
        }

        return dst;
    }

    // Links the node in just before the list's sentinel, i.e. at its tail.
    public static void appendNode(HeaderMap target, DmCommandHandler value) {

        // target.head must be a sentinel whose prev points at the current tail; in an empty list
        // that is the sentinel itself. The value is stored by reference, and size grows by one per
        // call, duplicates included.
        BrowserCallback sentinel = (BrowserCallback)target.head;
        BrowserCallback node = new BrowserCallback();
        node.node = value;
        node.next = sentinel;
        node.prev = (BrowserCallback)sentinel.prev;
        ((BrowserCallback)sentinel.prev).next = node;
        sentinel.prev = node;
        ++target.size;
    }

    /** After the storage checks of a download resume: connects to the download server. */
    public static void startCheckTask() {
        Logger2.debug("");
        // Sends the download-connect event with no extra data.
        app.sync.auth.AuthUtils.sendDmMessage(app.sync.EventType.XEVENT_DL_CONNECT, null);
    }

    /** Leftover of an unfinished registration: the earbuds' information taken, the device not registered. */
    public static boolean hasStaleData() {
        // True when the registration state is non-zero while the registration status is still 0.
        return ConnectionSettings.getRegistrationState() != 0 && ConnectionSettings.getRegistrationStatus() == 0;
    }
}
