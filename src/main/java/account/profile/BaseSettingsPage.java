/*
 * Static helpers and a base screen presenter share this class. The static side routes
 * search-result taps to screens by click id or class name, parses HTTP status lines, and
 * canonicalizes host names and IPv6 literals. It also posts and cancels notifications through a
 * service intent, drives the hourly polling alarm, and checks network, roaming and sign-in state.
 * scheduleNextPolling writes nextPollingTime, which initialize and isPollingTimePassed later read.
 * The instance side is a template: start calls refreshView, which sets the toolbar title from
 * getListItem and then calls initViews, bindListeners, loadData and updateMenu on the subclass, in
 * that order.
 */
package account.profile;

import D0.l_2;

import app.accessory.auth.DeviceUtil;

import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationId;

import b8.t_2;

import app.accessory.auth.ApiCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.RequestSpec;

import app.search2.ItemData;

import app.log.DeviceUtils;

import app.attic.util.AtticUtil;

import app.main.DeviceFeature;

import app.main.RetailSupportHelper;

import app.util2.AppHelper;

import app.noise.UhmFwUtil;

import app.fota.FotaUtils;

import app.log2.Logger2;

import app.broadcast.BroadcastSender;

import app.injection.Response;

import download.ResponseHandler;

import fota.ConnectionSettings;

import update.LastUpdateInfo;

import timeutil.Redactor;

import page.Presenter;

import page.BaseActivity;

import app.util3.AppUtils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.android.fotaagent.PollingReceiver;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.IDN;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.HapticFeedbackConstants;

import androidx.appcompat.widget.Toolbar;

public abstract class BaseSettingsPage {
    /**
     * Opens the screen behind a search result. Three known click ids get their own handling; any
     * other id loads itemData.className by reflection and starts it as an activity. A null item or
     * an empty click id is only logged. The context must be an Activity for the find-my-earbuds
     * case, because that branch casts it.
     */
    public static void openSearchResult(Context context, ItemData itemData) {
        if (itemData != null) {
            if (TextUtils.isEmpty(itemData.clickId)) {
                DeviceUtils.logSearchInfo("Attic_ActionUtil", "onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE clickId is not present");
            } else {
                String clickId = itemData.clickId;
                String str = itemData.className;
                DeviceUtils.logSearchInfo("Attic_ActionUtil", "onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE " + clickId);
                // 65535 is a char value no case uses, so it means no known click id. The nested
                // hash checks act as a string switch, and each hash is confirmed with equals, so a
                // colliding string cannot pick the wrong branch.
                char c = 65535;
                int hashCode = clickId.hashCode();
                if (hashCode != 33415978) {
                    if (hashCode != 1047023349) {
                        if (hashCode == 1469919220 && clickId.equals("layout_item_find_my_earbuds")) {
                            c = 2;
                        }
                    } else if (clickId.equals("layout_item_diagnostics")) {
                        c = 1;
                    }
                } else if (clickId.equals("layout_item_software_update")) {
                    c = 0;
                }
                if (c != 0) {
                    if (c != 1) {
                        if (c != 2) {
                            // Any failure here, such as an unknown class name or no matching
                            // activity, is logged and swallowed, so the tap does nothing.
                            try {
                                Class<?> cls = Class.forName(str);
                                DeviceUtils.logDebugOrInfo("Attic_Navigator", "getSecondLvlIntent");
                                Intent intent = new Intent(context, cls);
                                intent.putExtra("class", cls.getName());
                                intent.addFlags(262144);
                                intent.addFlags(268435456);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                DeviceUtils.logSearchInfo("Attic_ActionUtil", "onActivityResult: Exception");
                                e.printStackTrace();
                            }
                        } else {
                            DeviceUtils.logSearchInfo("Attic_ActionUtil", "click id : find my earbuds");
                            // There are three outcomes. If checkFmeServiceReady2(false) passes and
                            // OFFLINE_FINDING is supported, the find flow starts with a null
                            // address and event detail "a". Otherwise, if
                            // checkFmeServiceReady2(true) passes, it starts with the address from
                            // UhmFwUtil.getLastBtAddress and no detail. Otherwise
                            // FindMyEarbudsActivity opens with detail "b".
                            if (!AtticUtil.checkFmeServiceReady2(false) || !RetailSupportHelper.containsEntry(DeviceFeature.OFFLINE_FINDING)) {
                                if (AtticUtil.checkFmeServiceReady2(true)) {
                                    AppHelper.sendEventWithDetails("2307", "102", null, null);
                                    AtticUtil.startSmartThingsFind2((Activity) context, UhmFwUtil.getLastBtAddress());
                                } else {
                                    AppHelper.sendEventWithDetails("2307", "102", null, "b");
                                    context.startActivity(new Intent(context, FindMyEarbudsActivity.class));
                                }
                            } else {
                                AppHelper.sendEventWithDetails("2307", "102", null, "a");
                                AtticUtil.startSmartThingsFind2((Activity) context, null);
                            }
                        }
                    } else {
                        DeviceUtils.logSearchInfo("Attic_ActionUtil", "click id : diagnostics");
                        try {
                            // startActivity throws when no app handles this URI; the catch logs
                            // it, so the tap fails without crashing.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("voc://view/main?tab=GETHELP&referer=BUDS_PLUGIN")));
                        } catch (Exception e2) {
                            SDLog.logError("Attic_ActionUtil", "startDiagnostics", "exception occurred " + e2.getMessage());
                        }
                    }
                } else {
                    DeviceUtils.logSearchInfo("Attic_ActionUtil", "click id : software update");
                    // No activity is started for this id; the work is handed to
                    // UhmFwUtil.notifySoftwareUpdate with the application instance.
                    UhmFwUtil.notifySoftwareUpdate(Application.instance);
                    DeviceUtils.logDebugOrInfo("Attic_ActionUtil", "send broadcast : SOFTWARE_UPDATE");
                }
            }
        } else {
            DeviceUtils.logSearchError("Attic_ActionUtil", "onActivityResult: data is null");
        }
    }

    /**
     * Starts itemData.className through startFragmentActivity. The SRCH0208 analytics event,
     * labelled with itemData.label, is sent only if that call returns without throwing. A missing
     * class or any other exception is logged and nothing is sent.
     */
    public static void launchFragmentItem(Context context, ItemData itemData) {
        String str = itemData.className;
        DeviceUtils.logSearchInfoTagged("Attic_ActionUtil", "launchFragmentItem : " + str);
        try {
            com.bumptech.glide.c.startFragmentActivity(context, Class.forName(str), false);
            AppHelper.sendEventWithDetails("SRCH0208", "SRCH01", null, itemData.label);
        } catch (Exception e) {
            DeviceUtils.logSearchInfo("Attic_ActionUtil", "onActivityResult: Exception");
            e.printStackTrace();
        }
    }

    /**
     * Merges two strings by alternating characters, starting with str. str must be as long as str2
     * or exactly one character longer, otherwise IllegalArgumentException is thrown. Example:
     * "ace" and "bd" give "abcde"; "ab" and "abc" throw because the length difference is -1.
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        // Capacity is the exact result length, so the builder never grows.
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Asks the service for the indicator's group to show this indicator, unless isNotifiable
     * rejects the pair. The indicator travels as an intent extra so the service knows which one to
     * show.
     */
    public static void postNotification(IndicatorType indicatorType) {
        NotificationId i = indicatorType.group.getNotificationId();
        if (isNotifiable(i, indicatorType)) {
            Logger2.info("Notification notify - " + i + " : " + indicatorType);
            Intent intent = new Intent(com.bumptech.glide.d_2.f, i.getServiceClass());
            intent.putExtra("OPERATION_KEY", "OPERATION_NOTIFY");
            intent.putExtra("com.sec.android.torritix.NOTIFICATION_TYPE_KEY", indicatorType);
            Context context = com.bumptech.glide.d_2.f;
            try {
                // Below API 26 a plain startService is used; from 26 on the start goes through
                // ApiCompat.startForegroundService. Any exception from the start is logged and
                // dropped.
                if (Build.VERSION.SDK_INT < 26) {
                    context.startService(intent);
                } else {
                    ApiCompat.startForegroundService(context, intent);
                }
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
    }

    /**
     * Handles a tap on a settings search result. Unless menuType is 1, the core service must be
     * connected; otherwise a message chosen by DeviceUtil.useAlternateMessage is shown and nothing
     * opens. clickId must be non-null, since equals is called on it and only
     * ClassNotFoundException is caught.
     */
    public static void handleSettingsItemClick(Context context, ItemData itemData) {
        String str2;
        DeviceUtils.logSearchInfoTagged("Attic_ActionUtil", "onSettingsItemClick inside");
        if (itemData.menuType != 1 && !Application.coreService.isConnected()) {
            if (DeviceUtil.useAlternateMessage()) {
                str2 = context.getString(2131821389);
            } else {
                str2 = context.getString(2131821388);
            }
            com.bumptech.glide.c.showMessage(context, str2);
            return;
        }
        DeviceUtils.logSearchInfo("Attic_ActionUtil", "item clicked : " + itemData.className);
        int i = itemData.menuType;
        int intValue = Integer.valueOf(itemData.depth);
        DeviceUtils.logSearchWarnConcat("Attic_ActionUtil", "launchSearchItem() menuType: " + i + " depth: " + intValue);
        try {
            // This click id returns without opening anything.
            if (itemData.clickId.equals("ambient_sound_level")) {
                DeviceUtils.logSearchWarnConcat("Attic_ActionUtil", "click id is ambient_sound_level");
                return;
            }
            // An empty class name gives no destination, so the tap ends here.
            if (!TextUtils.isEmpty(itemData.className)) {
                // Depth-0 items other than layout_item_reset and layout_anc open their detail:
                // menuType 1 with itemType 2 goes to launchFragmentItem, and every other pair goes
                // to openSearchResult. Deeper items, and those two ids at any depth, open the page
                // holding the menu, with clickId passed along.
                if (intValue == 0 && !itemData.clickId.equals("layout_item_reset") && !itemData.clickId.equals("layout_anc")) {
                    if (itemData.menuType != 1 || itemData.itemType != 2) {
                        DeviceUtils.logSearchWarnSafe("Attic_ActionUtil", "open the detail activity with item on Home or Settings if it has been tapped: " + itemData.className);
                        openSearchResult(context, itemData);
                        return;
                    }
                    launchFragmentItem(context, itemData);
                    return;
                }
                DeviceUtils.logSearchWarnSafe("Attic_ActionUtil", "Go to the page where the menu is placed and highlight it wihtout going down to the detail page: " + itemData.className);
                com.bumptech.glide.c.startSearchActivity(context, Class.forName(itemData.className), itemData.clickId);
            }
        } catch (ClassNotFoundException unused) {
            DeviceUtils.logSearchError("Attic_ActionUtil", "ClassNotFoundException " + itemData.className);
        }
    }

    /**
     * Splits a status line into protocol, numeric code and message. "HTTP/1.0" and "HTTP/1.1" need
     * a space at index 8 and put the code at index 9; "ICY " puts it at index 4 and counts as
     * HTTP_1_0. Example: "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found". "HTTP/1.1
     * 200" gives an empty message. "HTTP/1.2 200" and "HTTP/1.1 200OK" throw ProtocolException.
     */
    public static l_2 parseStatusLine(String str) throws ProtocolException {
        int i;
        t_2 protocol;
        String str2;
        Intrinsics.checkNotNullParameter(str, "statusLine");
        boolean f0 = StringsKt.startsWith(str, "HTTP/1.", false);
        t_2 protocol2 = t_2.HTTP_1_0;
        if (f0) {
            if (str.length() < 9 || str.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            // The digit at index 7 is the minor version: '0' maps to HTTP_1_0, '1' to HTTP_1_1,
            // and anything else is rejected.
            int charAt = str.charAt(7) - '0';
            if (charAt == 0) {
                protocol = protocol2;
            } else if (charAt == 1) {
                protocol = t_2.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            i = 9;
        } else if (StringsKt.startsWith(str, "ICY ", false)) {
            protocol = protocol2;
            i = 4;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        // The code is exactly three characters starting at i. A non-numeric code becomes a
        // ProtocolException through the NumberFormatException catch.
        int i2 = i + 3;
        if (str.length() >= i2) {
            try {
                String substring = str.substring(i, i2);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                int parseInt = Integer.parseInt(substring);
                if (str.length() > i2) {
                    if (str.charAt(i2) == ' ') {
                        // The message starts after the space that follows the code, at i + 4.
                        String substring2 = str.substring(i + 4);
                        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                        str2 = substring2;
                    } else {
                        throw new ProtocolException("Unexpected status line: ".concat(str));
                    }
                } else {
                    str2 = "";
                }
                return new l_2(protocol, parseInt, str2);
            } catch (NumberFormatException unused) {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
    }

    /**
     * Loads a class by name and calls its no-argument constructor. An unknown name becomes
     * IllegalArgumentException, and each reflection failure is wrapped by throwInstantiationError.
     */
    public static void instantiateModule(String str) {
        Class<?> cls;
        try {
            cls = Class.forName(str);
            try {
                Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                throw new RuntimeException("Expected instanceof GlideModule, but found: " + newInstance);
            } catch (InstantiationException e) {
                throwInstantiationError(cls, e);
                // throwInstantiationError never returns; the throw null only tells the compiler
                // that this catch block cannot complete normally.
                throw null;
            } catch (IllegalAccessException e2) {
                throwInstantiationError(cls, e2);
                throw null;
            } catch (NoSuchMethodException e3) {
                throwInstantiationError(cls, e3);
                throw null;
            } catch (InvocationTargetException e4) {
                throwInstantiationError(cls, e4);
                throw null;
            }
        } catch (ClassNotFoundException e5) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e5);
        }
    }

    /**
     * Always throws, wrapping the reflection error with the class in the message, so a call to it
     * ends the caller's block.
     */
    public static void throwInstantiationError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * Looks up a method on HapticFeedbackConstants by reflection and returns its int result for
     * the given value. API 29 and later look for the declared hidden_semGetVibrationIndex, API 28
     * looks for the public semGetVibrationIndex, and older releases use none. Returns -1 when the
     * method is missing, the call yields null, or the result is not an Integer.
     */
    public static int getVibrationIndex(int i) {
        Method method;
        Object obj;
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 29) {
            Class[] clsArr = {Integer.TYPE};
            method = DeviceUtils.findDeclaredMethod(HapticFeedbackConstants.class, "hidden_semGetVibrationIndex", clsArr);
        } else if (i2 >= 28) {
            method = DeviceUtils.findPublicMethod(HapticFeedbackConstants.class, "semGetVibrationIndex", new Class[]{Integer.TYPE});
        } else {
            method = null;
        }
        // The target passed is null, so the method is invoked as a static method.
        if (method == null || (obj = DeviceUtils.invokeMethodSafely(null, method, Integer.valueOf(i))) == null || !(obj instanceof Integer)) {
            return -1;
        }
        return ((Integer) obj).intValue();
    }

    /**
     * Sends one analytics event. The map gets pn for a non-empty screen id, en for the event, t
     * set to "ev" and ts set to the current time in milliseconds; a copy is then handed to
     * AnalyticsManager.sendLog. An empty event id is reported through UhmFwUtil.checkUserBuild,
     * but the call continues. Any exception is logged and swallowed.
     */
    public static void sendLogEvent(String str, String str2) {
        Logger2.debug("screenID = " + str + " / event = " + str2);
        try {
            sdk.AnalyticsManager analytics = sdk.AnalyticsManager.getInstance();
            HashMap hashMap = new HashMap();
            if (!TextUtils.isEmpty(str)) {
                hashMap.put("pn", str);
            }
            if (TextUtils.isEmpty(str2)) {
                UhmFwUtil.checkUserBuild("Failure to build Log : Event id cannot be null");
            }
            hashMap.put("en", str2);
            HashMap hashMap2 = null;
            if (!hashMap.containsKey("en")) {
                UhmFwUtil.checkUserBuild("Failure to build Log : Event name cannot be null");
            } else {
                hashMap.put("t", "ev");
                hashMap.put("ts", String.valueOf(System.currentTimeMillis()));
                hashMap2 = new HashMap(hashMap);
            }
            analytics.sendLog(hashMap2);
        } catch (Exception e) {
            Logger2.error("error: " + e);
            e.printStackTrace();
        }
    }

    /**
     * True only for a non-null intent whose action is not RECEIVE_DIRECT_BOOT and whose extras
     * hold "1" under google.c.a.e. Missing extras or any other value give false.
     */
    public static boolean isFcmAnalyticsMessage(Intent intent) {
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        Bundle extras = intent.getExtras();
        return extras != null && "1".equals(extras.getString("google.c.a.e"));
    }

    /**
     * Arms a repeating alarm that broadcasts the polling action to PollingReceiver every 3600000
     * ms, one hour. The first trigger is the stored nextPollingTime, or 0 if reading it fails,
     * which is a time already past.
     */
    public static void initialize(Context context) {
        long j;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        if (alarmManager == null) {
            Logger2.warning("AlarmManager is null!!");
            return;
        }
        try {
            j = ConnectionSettings.getLastUpdateInfo().nextPollingTime;
        } catch (Exception e) {
            Logger2.error(e.toString());
            j = 0;
        }
        Intent action = new Intent(context, PollingReceiver.class).setAction("sec.torritix.action.POLLING_TIME");
        // stopPollingTimer builds the same intent, request code 0 and flags, so its PendingIntent
        // matches this one. A change here must be made there too, or cancel will miss the alarm.
        alarmManager.setRepeating(0, j, 3600000, PendingIntent.getBroadcast(context, 0, action, 201326592));
        Logger2.info("Start polling timer");
        Logger2.debug("next polling time: " + Redactor.formatTime(j));
    }

    /**
     * Cancels the alarm set by initialize; a null AlarmManager is only logged.
     */
    public static void stopPollingTimer(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        if (alarmManager == null) {
            Logger2.warning("AlarmManager is null!!");
            return;
        }
        Intent action = new Intent(context, PollingReceiver.class).setAction("sec.torritix.action.POLLING_TIME");
        alarmManager.cancel(PendingIntent.getBroadcast(context, 0, action, 201326592));
        Logger2.info("Stop polling timer");
    }

    /**
     * Returns a canonical host, or null when the input is not a valid host. Input containing a
     * colon is treated as an IPv6 literal, optionally in brackets; it is decoded by decodeIpv6 and
     * re-printed in compressed form. Other names go through IDN.toASCII and lower-casing, and are
     * rejected if empty or if they contain a control character, a non-ASCII character or a listed
     * delimiter. Example: "ABC" gives "abc"; "a b" gives null.
     */
    public static final String canonicalizeHost(String str) {
        String substring;
        InetAddress decodeIpv6;
        byte[] address;
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (StringsKt.contains(str, ":", false)) {
            // Brackets are dropped by decoding only the range between them; an unbracketed literal
            // is decoded whole.
            if (StringsKt.startsWith(str, "[", false) && str.endsWith("]")) {
                decodeIpv6 = decodeIpv6(1, str.length() - 1, str);
            } else {
                decodeIpv6 = decodeIpv6(0, str.length(), str);
            }
            if (decodeIpv6 == null) {
                return null;
            }
            address = decodeIpv6.getAddress();
            if (address.length == 16) {
                // Find the longest run of zero groups to collapse into "::".
                int i2 = 0;
                int i3 = 0;
                int i4 = -1;
                // Runs are measured in bytes and must be at least 4 bytes, two groups, to be
                // collapsed. A later run replaces the best only if strictly longer, so a tie keeps
                // the first. Example: 2001:db8:0:0:1:0:0:1 has two 4-byte runs, and only the one
                // starting at byte 4 is chosen.
                while (i3 < address.length) {
                    int i5 = i3;
                    while (i5 < 16 && address[i5] == 0 && address[i5 + 1] == 0) {
                        i5 += 2;
                    }
                    int i6 = i5 - i3;
                    if (i6 > i2 && i6 >= 4) {
                        i2 = i6;
                        i4 = i3;
                    }
                    i3 = i5 + 2;
                }
                p8.g buffer = new p8.g();
                int i7 = 0;
                // When i7 reaches i4, the loop makes one Z(58) call, jumps past the i2 zero bytes,
                // and makes a second Z(58) call only if the run ends at byte 16. With no run
                // found, i4 stays -1 and every group is written.
                while (i7 < address.length) {
                    if (i7 == i4) {
                        buffer.Z(58);
                        i7 += i2;
                        if (i7 == 16) {
                            buffer.Z(58);
                        }
                    } else {
                        if (i7 > 0) {
                            buffer.Z(58);
                        }
                        byte b = address[i7];
                        byte[] bArr = c8.b_2.a;
                        // A group is its two bytes joined high byte first and masked to 16 bits,
                        // so 0x0d and 0xb8 give 0x0db8.
                        buffer.b0(((address[i7 + 1] & 255) | ((b & 255) << 8)) & 65535);
                        i7 += 2;
                    }
                }
                return buffer.S();
            } else if (address.length == 4) {
                return decodeIpv6.getHostAddress();
            } else {
                throw new AssertionError("Invalid IPv6 address: '" + str + "'");
            }
        } else {
            try {
                // IDN.toASCII throws IllegalArgumentException for a label it cannot convert; the
                // catch below turns that into null.
                String ascii = IDN.toASCII(str);
                Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = ascii.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (lowerCase.length() == 0) {
                    return null;
                }
                int length = lowerCase.length();
                int i8 = 0;
                while (true) {
                    if (i8 >= length) {
                        substring = lowerCase;
                        break;
                    }
                    char charAt = lowerCase.charAt(i8);
                    // Characters up to 31, characters from 127 up, and any of space, #, %, /, :,
                    // ?, @, [, \ and ] make the host invalid.
                    if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) != -1) {
                        substring = null;
                        break;
                    } else {
                        i8++;
                    }
                }
                return substring;
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
    }

    /**
     * Maps a Kotlin class to its Java class, replacing each of the nine primitive types, void
     * included, with its wrapper; int gives Integer.class. Non-primitive classes come back
     * unchanged. The KClass must be a ClassBasedDeclarationContainer, or the cast throws
     * ClassCastException.
     */
    public static final Class toWrapperClass(kotlin.reflect.KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // A hash match whose name then fails equals falls back to the unchanged class.
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals("double")) {
                    return Double.class;
                }
                return javaClass;
            case 104431:
                if (name.equals("int")) {
                    return Integer.class;
                }
                return javaClass;
            case 3039496:
                if (name.equals("byte")) {
                    return Byte.class;
                }
                return javaClass;
            case 3052374:
                if (name.equals("char")) {
                    return Character.class;
                }
                return javaClass;
            case 3327612:
                if (name.equals("long")) {
                    return Long.class;
                }
                return javaClass;
            case 3625364:
                if (name.equals("void")) {
                    return Void.class;
                }
                return javaClass;
            case 64711720:
                if (name.equals("boolean")) {
                    return Boolean.class;
                }
                return javaClass;
            case 97526364:
                if (name.equals("float")) {
                    return Float.class;
                }
                return javaClass;
            case 109413500:
                if (name.equals("short")) {
                    return Short.class;
                }
                return javaClass;
            default:
                return javaClass;
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The cast to T is erased at run time, so the
     * compiler treats a checked exception as unchecked. The declared RuntimeException return type
     * lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Parses str from index i up to, but not including, i2 into 16 bytes, returning null on any
     * syntax error. b is the next byte to write, compress is the byte where "::" stood, and
     * groupOffset is the start of the current group's text. Example: "1::2" writes 0,1 at bytes
     * 0-1, sets compress to 4 and writes 0,2 at bytes 4-5. The final shift then moves those two
     * bytes to 14-15 and zero-fills bytes 4-13.
     */
    public static final InetAddress decodeIpv6(int i, int i2, String str) {
        try {
            byte[] address = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            while (i < i2) {
                // A further group after all 16 bytes are filled means the literal is too long.
                if (b == 16) {
                    return null;
                }
                int next = i + 2;
                // A second "::" is invalid. A trailing "::" ends the loop with compress equal to
                // b, so the final step only zero-fills.
                if (next <= i2 && StringsKt.startsWith(str, "::", i, false)) {
                    if (compress != -1) {
                        return null;
                    }
                    b += 2;
                    if (next == i2) {
                        compress = b;
                        break;
                    }
                    compress = b;
                    groupOffset = next;
                } else {
                    // After the first group, each group must follow a single colon. A leading
                    // colon that is not part of "::" is rejected, because the group read after it
                    // is empty.
                    if (b != 0) {
                        if (!StringsKt.startsWith(str, ":", i, false)) {
                            if (StringsKt.startsWith(str, ".", i, false)) {
                                // An embedded IPv4 address replaces the last group that was read.
                                int addressOffset = b - 2;
                                int start = addressOffset;
                                int end;
                                // Re-reads the last group's text as dotted decimal octets. Each
                                // octet is 0 to 255, has at least one digit, and may not have a
                                // leading zero, so "01" is rejected. Exactly four octets must be
                                // read, which addressOffset ending at b + 2 confirms; this part
                                // must also end the literal.
                                for (; groupOffset < i2; groupOffset = end) {
                                    if (addressOffset == 16) {
                                        return null;
                                    }
                                    if (addressOffset != start) {
                                        if (str.charAt(groupOffset) != '.') {
                                            return null;
                                        }
                                        groupOffset++;
                                    }
                                    int octet = 0;
                                    for (end = groupOffset; end < i2; end++) {
                                        char charAt = str.charAt(end);
                                        if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                            break;
                                        }
                                        if (octet == 0 && groupOffset != end) {
                                            return null;
                                        }
                                        octet = octet * 10 + charAt - 48;
                                        if (octet > 255) {
                                            return null;
                                        }
                                    }
                                    if (end - groupOffset == 0) {
                                        return null;
                                    }
                                    address[addressOffset] = (byte) octet;
                                    addressOffset++;
                                }
                                if (addressOffset == b + 2) {
                                    b += 2;
                                    break;
                                }
                            }
                            return null;
                        }
                        i++;
                    }
                    groupOffset = i;
                }
                i = groupOffset;
                int value = 0;
                // Reading stops at the first character for which c8.b_2.q returns -1, and each
                // accepted digit shifts the value left four bits. A group must have one to four
                // digits.
                for (; i < i2; i++) {
                    int hexDigit = c8.b_2.q(str.charAt(i));
                    if (hexDigit == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigit;
                }
                int groupLength = i - groupOffset;
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                // The group is stored high byte first.
                int low = b + 1;
                address[b] = (byte) ((value >>> 8) & 255);
                b += 2;
                address[low] = (byte) (value & 255);
            }
            // With fewer than 16 bytes, a "::" must be present: the bytes written after it move to
            // the end and the freed span is zero-filled. Without one, the literal is too short and
            // null is returned.
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                int count = b - compress;
                System.arraycopy(address, compress, address, 16 - count, count);
                Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable th) {
            // InetAddress.getByAddress declares the checked UnknownHostException; sneakyThrow
            // rethrows it, and anything else, unchanged without a throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns num random letters and digits drawn from a SHA1PRNG SecureRandom. The array is
     * filled from the last index down, while num counts the slots still empty. Each draw lies in
     * 32 to 122, and draws that are not a letter or digit are discarded and redrawn. num 0 gives
     * an empty string; a null or negative num, or no SHA1PRNG provider, is logged and gives null.
     */
    public static synchronized String generateRandomString(Integer num) {
        AtticLog.debug("SaCommonUtils", "generateStateValue of length: " + num);
        try {
            SecureRandom instance = SecureRandom.getInstance("SHA1PRNG");
            char[] cArr = new char[num.intValue()];
            while (true) {
                int remaining = num.intValue();
                int index = remaining - 1;
                if (remaining == 0) {
                    return new String(cArr);
                }
                char nextChar = (char) (instance.nextInt(91) + 32);
                if (!Character.isLetter(nextChar) && !Character.isDigit(nextChar)) {
                    continue;
                }
                // Surrogate pairs take two slots, filled from the end of the buffer.
                if (nextChar >= 56320 && nextChar <= 57343) {
                    if (index == 0) {
                        continue;
                    }
                    cArr[index] = nextChar;
                    remaining -= 2;
                    num = remaining;
                    cArr[remaining] = (char) (instance.nextInt(128) + 55296);
                    continue;
                }
                if (nextChar >= 55296 && nextChar <= 56191) {
                    if (index == 0) {
                        continue;
                    }
                    cArr[index] = (char) (instance.nextInt(128) + 56320);
                    remaining -= 2;
                    num = remaining;
                    cArr[remaining] = nextChar;
                    continue;
                }
                if (nextChar >= 56192 && nextChar <= 56319) {
                    continue;
                }
                // A plain character fills the highest empty slot and num drops by one, so the loop
                // ends after exactly num accepted characters.
                cArr[index] = nextChar;
                num = index;
            }
        } catch (GeneralSecurityException e) {
            AtticLog.error("SaCommonUtils", "GeneralSecurityException occurred" + e);
        } catch (Exception e2) {
            AtticLog.error("SaCommonUtils", "Exception occurred" + e2);
        }
        return null;
    }

    /**
     * Appends one value. A non-null transformer decides the text; otherwise null or a CharSequence
     * is appended as is, a Character as a single char, and anything else through String.valueOf. A
     * null CharSequence is appended by StringBuilder as the text "null".
     */
    public static void appendValue(StringBuilder sb, Object obj, kotlin.jvm.functions.Function1 transformer) throws IOException {
        if (transformer != null) {
            ((Appendable) sb).append((CharSequence) transformer.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) String.valueOf(obj));
        }
    }

    /**
     * Computes the next polling time and saves it as nextPollingTime. Units "hour" and "min" add
     * period hours or minutes to now. Any other unit adds period to calendar field 5 and sets
     * fields 11, 12 and 13 to a random value in [time, time + range), a random 0-59 and another
     * random 0-59. An exception before the save is logged and nothing is stored.
     */
    public static void scheduleNextPolling() {
        Logger2.info("Calculate next polling time");
        long j = 0;
        try {
            LastUpdateInfo lastUpdateInfo = ConnectionSettings.getLastUpdateInfo();
            Random random = new Random();
            long currentTimeMillis = System.currentTimeMillis();
            if ("hour".equals(lastUpdateInfo.periodUnit)) {
                // period is widened to long before multiplying; as an int, period * 3600000 would
                // overflow once period reaches 597.
                j = currentTimeMillis + (((long) lastUpdateInfo.period) * 3600000);
            } else if ("min".equals(lastUpdateInfo.periodUnit)) {
                j = currentTimeMillis + (((long) lastUpdateInfo.period) * 60000);
            } else {
                int i = lastUpdateInfo.range;
                // Random.nextInt needs a positive bound, so a range of 0 is replaced by 1, which
                // always adds 0. A negative range still throws and is caught by the outer catch.
                // Example: time 2 and range 3 give 2, 3 or 4.
                if (i == 0) {
                    Logger2.warning("Range can't be zero. set to default range, 1");
                    i = 1;
                }
                int nextInt = lastUpdateInfo.time + random.nextInt(i);
                int nextInt2 = random.nextInt(60);
                int nextInt3 = random.nextInt(60);
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTimeInMillis(currentTimeMillis);
                gregorianCalendar.add(5, lastUpdateInfo.period);
                gregorianCalendar.set(11, nextInt);
                gregorianCalendar.set(12, nextInt2);
                gregorianCalendar.set(13, nextInt3);
                j = gregorianCalendar.getTimeInMillis();
            }
            Logger2.verbose("Current time:" + Redactor.formatTime(currentTimeMillis));
            Logger2.verbose("Next polling time:" + Redactor.formatTime(j));
            try {
                // The stored record is read again and only nextPollingTime is changed before
                // saving; a failure here is logged by the inner catch.
                LastUpdateInfo lastUpdateInfo2 = ConnectionSettings.getLastUpdateInfo();
                lastUpdateInfo2.nextPollingTime = j;
                ConnectionSettings.saveLastUpdateInfo(lastUpdateInfo2);
            } catch (Exception e) {
                Logger2.error(e.toString());
            }
        } catch (Exception e2) {
            Logger2.error("Exception : " + e2.toString());
        }
    }

    /**
     * Asks the service to cancel this id only when isNotifiable accepts the pair and the id is the
     * one its indicator's group returns; otherwise nothing happens. The start follows the same API
     * 26 split as postNotification.
     */
    public static void cancelNotification(NotificationId notificationId) {
        IndicatorType indicatorType = notificationId.getIndicator();
        if (isNotifiable(notificationId, indicatorType)) {
            if (notificationId == indicatorType.group.getNotificationId()) {
                Logger2.info("Notification cancel - " + notificationId + " : " + indicatorType);
                Intent intent = new Intent(com.bumptech.glide.d_2.f, notificationId.getServiceClass());
                intent.putExtra("OPERATION_KEY", "OPERATION_CANCEL");
                intent.putExtra("com.sec.android.torritix.NOTIFICATION_ID_KEY", notificationId);
                Context context = com.bumptech.glide.d_2.f;
                try {
                    if (Build.VERSION.SDK_INT < 26) {
                        context.startService(intent);
                    } else {
                        ApiCompat.startForegroundService(context, intent);
                    }
                } catch (Exception e) {
                    Logger2.exception(e);
                }
            }
        }
    }

    /**
     * Builds the host from three parts: the prefix "chn" or "www", then ".accounts", then a
     * suffix. The prefix and suffix are each chosen by a separate FotaUtils.isChinaSalesCode call.
     */
    public static String getServerHost() {
        StringBuilder sb = new StringBuilder();
        String str;
        if (FotaUtils.isChinaSalesCode()) {
            str = "chn";
        } else {
            str = "www";
        }
        sb.append(str);
        sb.append(".accounts");
        if (FotaUtils.isChinaSalesCode()) {
            str = ".cn.example";
        } else {
            str = ".example";
        }
        return sb.toString() + str;
    }

    /**
     * Checks network type 0 through isNetworkTypeConnected and logs the outcome.
     */
    public static boolean isMobileNetworkConnected(Context context) {
        if (isNetworkTypeConnected(context, 0)) {
            Logger2.info("Mobile Network is connected");
            return true;
        }
        Logger2.info("Mobile Network is disconnected");
        return false;
    }

    /**
     * True only when the active network's type equals i. A null context, a missing
     * ConnectivityManager or no active network give false. A connected network that is not the
     * active one does not count.
     */
    public static boolean isNetworkTypeConnected(Context context, int i) {
        if (context == null) {
            Logger2.warning("Context is null");
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            Logger2.warning("ConnectivityManager is null");
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            Logger2.warning("ActiveNetworkInfo is null");
            return false;
        } else if (networkInfo.getType() == i) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when nextPollingTime is positive and at or before now. A value of 0, which is also
     * used when reading fails, gives false.
     */
    public static boolean isPollingTimePassed() {
        long nextPollingTime;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            nextPollingTime = ConnectionSettings.getLastUpdateInfo().nextPollingTime;
        } catch (Exception e) {
            Logger2.error(e.toString());
            nextPollingTime = 0;
        }
        Logger2.verbose("Current time:" + Redactor.formatTime(currentTimeMillis));
        Logger2.verbose("Next polling time:" + Redactor.formatTime(nextPollingTime));
        if (nextPollingTime <= 0 || nextPollingTime > currentTimeMillis) {
            Logger2.info("not passed polling time. not available polling.");
            return false;
        }
        Logger2.info("passed polling time. available polling.");
        return true;
    }

    /**
     * Checks roaming on the default data subscription. A missing SubscriptionManager or any
     * exception gives false.
     */
    public static boolean isRoaming(Context context) {
        boolean z = false;
        try {
            int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService("telephony_subscription_service");
            if (subscriptionManager != null && subscriptionManager.isNetworkRoaming(defaultDataSubscriptionId)) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            Logger2.warning(e.toString());
            return false;
        }
    }

    /**
     * When DeviceUtil.isVendorDevice is true, signed in means at least one account of the type
     * below exists. Otherwise the stored refresh token must be non-empty and not "-1", the
     * creation time and refresh_token_expires_in must not be -1, userId and api_server_url must be
     * non-empty, and the token must stay valid for at least one more hour. Whenever the check
     * fails, the stored token is cleared, so later calls fail at the first test.
     */
    public static boolean isSignedIn(Context context) {
        if (DeviceUtil.isVendorDevice()) {
            boolean z = AccountManager.get(Application.instance).getAccountsByType("com.sybebex.app.signin").length > 0;
            AtticLog.debug("SaCommonUtils", "Acme device isSignedIn(): " + z);
            return z;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("samsung_account_prefs", 0);
        context.getSharedPreferences("samsung_account_prefs", 0);
        String string = sharedPreferences.getString("refresh_token", "");
        long j = sharedPreferences.getLong("refresh_token_creation_time", 0);
        boolean z2 = false;
        if (!TextUtils.isEmpty(string) && !string.equals("-1") && j != -1 && sharedPreferences.getLong("refresh_token_expires_in", 0) != -1 && !TextUtils.isEmpty(sharedPreferences.getString("userId", "")) && !TextUtils.isEmpty(sharedPreferences.getString("api_server_url", ""))) {
            // Expiry is refresh_token_expiry_time added to the creation time, and the token counts
            // only if now plus 3600000 ms is before it. Example: creation 1,000,000 and expiry
            // time 7,200,000 give 8,200,000, so the check passes only while now is below
            // 4,600,000.
            if (System.currentTimeMillis() + 3600000 < sharedPreferences.getLong("refresh_token_expiry_time", 0) + j) {
                z2 = true;
            }
            if (!z2) {
                sharedPreferences.edit().putString("refresh_token", "").apply();
            }
            AtticLog.debug("SaDataHelper", "isRefreshTokenValid: " + z2);
        } else {
            sharedPreferences.edit().putString("refresh_token", "").apply();
            AtticLog.debug("SaDataHelper", "isRefreshTokenValid: not valid");
        }
        AtticLog.debug("SaCommonUtils", "non-Acme device isSignedIn(): " + z2);
        return z2;
    }

    /**
     * Rejects the placeholder id XDM_NOTIFICATION_ID_NONE and the two NONE indicators; every other
     * pair passes.
     */
    public static boolean isNotifiable(NotificationId notificationId, IndicatorType indicatorType) {
        if (notificationId == NotificationId.XDM_NOTIFICATION_ID_NONE) {
            Logger2.warning("Do not use id [" + notificationId + "], which is just a placeholder");
            return false;
        } else if (indicatorType == IndicatorType.XUI_INDICATOR_NONE || indicatorType == IndicatorType.XUI_INDICATOR_UPDATE_RESULT_NONE) {
            Logger2.warning("Not available to notify [" + indicatorType + "]");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same check as isMobileNetworkConnected, with network type 1.
     */
    public static boolean isWifiConnected(Context context) {
        if (isNetworkTypeConnected(context, 1)) {
            Logger2.info("WiFi Network is connected");
            return true;
        }
        Logger2.info("WiFi Network is disconnected");
        return false;
    }

    /**
     * When both a presenter and a list item exist, sets the title from getUpdateDescription on
     * whichever toolbars exist. It then always runs the four subclass steps, even with no
     * presenter. A non-null presenter must be a BaseActivity, because it is cast to one.
     */
    public void refreshView() {
        Logger2.info("");
        if (getPresenter() != null && getListItem() != null) {
            Presenter presenter = getPresenter();
            String title = getListItem().getUpdateDescription();
            BaseActivity baseActivity = (BaseActivity) presenter;
            CollapsingToolbarLayout collapsingToolbarLayout = baseActivity.collapsingToolbar;
            if (collapsingToolbarLayout != null) {
                collapsingToolbarLayout.setTitle(title);
            }
            Toolbar toolbar = baseActivity.toolbar;
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
            baseActivity.G(baseActivity.toolbar);
            androidx.appcompat.app.ActionBar actionBar = baseActivity.w();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Subclasses can rely on this order: views first, then listeners, then data, with the menu
        // updated last.
        initViews();
        bindListeners();
        loadData();
        updateMenu();
    }

    /**
     * Called by the screen once its views exist: fills and binds them.
     */
    public void start() {
        refreshView();
    }

    /**
     * Goes back through the presenter activity's onBackPressed; with no presenter it does nothing.
     */
    public void navigateBack() {
        Logger2.debug("");
        if (getPresenter() != null) {
            ((BaseActivity) getPresenter()).onBackPressed();
        }
    }

    /**
     * Behaves like navigateBack: it closes the screen through onBackPressed when a presenter
     * exists.
     */
    public void onLaterClicked() {
        Logger2.debug("");
        if (getPresenter() != null) {
            ((BaseActivity) getPresenter()).onBackPressed();
        }
    }

    public abstract void refreshState();

    // handleError, onEventReceived, getTitle, getDepth, createController and getScreenId were
    // merged in from other base classes (a font loading callback, a server request); the screen
    // presenters that extend this class have none of them, so they do nothing here.
    public void handleError(Throwable th) {
    }

    public void onEventReceived(RequestSpec spec) {
    }

    public String getTitle() {
        return null;
    }

    public int getDepth() {
        return 0;
    }

    /**
     * Supplies the title text for refreshView; a null result leaves the toolbars untouched.
     */
    public abstract AppUtils getListItem();

    public ResponseHandler createController(Response response) {
        return null;
    }

    public String getScreenId() {
        return null;
    }

    /**
     * May return null, in which case refreshView, navigateBack and onLaterClicked skip their
     * presenter work. A non-null presenter must be a BaseActivity.
     */
    public abstract Presenter getPresenter();

    public abstract void loadData();

    public abstract void updateMenu();

    public abstract void bindListeners();

    public abstract void initViews();
}
