/*
 * Static helpers for the sign-in SDK covering device facts, environment checks and account-app
 * queries. Device attributes such as locale, model, Android ID, OS level, country and language are
 * computed on first use and cached in static fields. Each cached getter is synchronized on the
 * class, so concurrent first calls compute the value once, but later changes such as a new locale
 * are never seen. Other methods check for an enabled browser, a network connection, the presence
 * and version of the account package, and the sign-in state through a content provider or
 * AccountManager. The class also decrypts a hex auth code, looks up partner deep links in an
 * asset, and maps request codes to intent actions.
 */
package com.sybebex.app.signin.sasdk.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    private static final String TAG = Util.class.getSimpleName();
    private static final String SAMSUNG_ACCOUNT_TYPE = "com.sybebex.app.signin";
    private static final String SAMSUNG_ACCOUNT_PACKAGE_NAME = "com.sybebex.app.signin";
    private static final String STAND_ALONE_ACCOUNT_MANAGER_PROVIDER_AUTHORITY =
            "content://com.samsung.android.elsanor.accountmanagerprovider";

    /**
     * A null cache means the value has not been computed yet; each getter below fills only its own
     * field.
     */
    private static String sLocale;
    private static String sDevicePhysicalAddress;
    private static String sBuildModel;
    private static String sManufacturer;
    private static String sAndroidID;
    private static String sDeviceOS;
    private static String sCompetitorDevice;
    private static String sCountryCode;
    private static String sLanguageCode;
    private static final String AES_ENCRYPTION_MODE = "AES";

    private Util() {
        throw new IllegalStateException(Util.class.getSimpleName() + " class can not be instantiated");
    }

    public static synchronized String getLocale() {
        // Locale is already in String
        if (sLocale != null) {
            return sLocale;
        }

        // The Locale string is cut to its first five characters, so "en_US" stays as is while
        // "zh_CN_#Hans" becomes "zh_CN". Languages with three-letter codes, such as "fil_PH",
        // become "fil_P".
        sLocale = Locale.getDefault().toString();
        SDKLog.i(TAG, "LangCodeBefore : " + sLocale);
        if (sLocale != null && sLocale.length() > 5) {
            sLocale = sLocale.substring(0, 5);
        }
        SDKLog.i(TAG, "LangCodeAfter : " + sLocale);

        return sLocale;
    }

    public static synchronized String getBuildModel() {
        // Build model already in String
        if (sBuildModel != null) {
            return sBuildModel;
        }
        sBuildModel = android.os.Build.MODEL;
        return sBuildModel;
    }

    public static synchronized String getManufacturer() {
        // Manufacturer already in String
        if (sManufacturer != null) {
            return sManufacturer;
        }
        sManufacturer = android.os.Build.MANUFACTURER;
        return sManufacturer;
    }

    public static synchronized String getAndroidID(Context context) {
        // Android ID already in String
        if (sAndroidID != null) {
            return sAndroidID;
        }
        // If Settings returns null, the cache stays null and the next call queries again.
        sAndroidID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return sAndroidID;
    }

    public static synchronized String getDevicePhysicalAddress(Context context) {
        // physical address already in String
        if (sDevicePhysicalAddress != null) {
            return sDevicePhysicalAddress;
        }
        // Built from getAndroidID, so the same device always gives the same "ANID:"-prefixed
        // string for the life of the process.
        sDevicePhysicalAddress = "ANID:" + getAndroidID(context);
        return sDevicePhysicalAddress;
    }

    public static synchronized String getDeviceOSVersion() {
        // sdk version already in String
        if (sDeviceOS != null) {
            return sDeviceOS;
        }
        sDeviceOS = String.valueOf(android.os.Build.VERSION.SDK_INT);
        return sDeviceOS;
    }

    public static synchronized String isCompetitorDevice() {
        // competitor device check already in String
        if (sCompetitorDevice != null) {
            return sCompetitorDevice;
        }

        // Returns the string "N" or "Y" rather than a boolean; the manufacturer comparison ignores
        // case.
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
            // Samsung Device
            sCompetitorDevice = "N";
        } else {
            // Other Manufactures
            sCompetitorDevice = "Y";
        }

        return sCompetitorDevice;
    }

    public static synchronized String getCountryCode(Context context) {
        // Country code already in String
        if (sCountryCode != null) {
            return sCountryCode;
        }
        sCountryCode =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        // A null country is cached as "", so a device that reports no network country at first
        // call keeps "" for the process lifetime.
        if (sCountryCode == null) {
            sCountryCode = "";
        }
        SDKLog.i(TAG, "countryCode : " + sCountryCode);

        return sCountryCode;
    }

    public static synchronized String getLanguageCode(Context context) {
        // Language code already in String
        if (sLanguageCode != null) {
            return sLanguageCode;
        }

        Locale locale;
        // From API 24 the first entry of the configuration's locale list is used; older levels
        // read the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        sLanguageCode = locale.getLanguage();
        // Filipino is reported as Tagalog
        if ("fil".equalsIgnoreCase(sLanguageCode)) {
            sLanguageCode = "tl";
        }
        SDKLog.i(TAG, "languageCode : " + sLanguageCode);

        return sLanguageCode;
    }

    /**
     * Lists activities that handle a VIEW intent for a fixed http URL, drops those whose package
     * is disabled, and returns true if any remain. Removal goes through the iterator so the list
     * can shrink while it is being walked.
     */
    public static boolean isUsableBrowserAvailable(Context context) {

        final Intent browserIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
        final List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER);
        if (resolveInfoList != null) {

            Iterator<ResolveInfo> iterator = resolveInfoList.iterator();
            while (iterator.hasNext()) {
                ResolveInfo resolveInfo = iterator.next();
                String packageName = resolveInfo.activityInfo.packageName;
                SDKLog.i(TAG, "resolveInfoList has " + packageName);
                if (isPackageDisabled(context, packageName)) {
                    iterator.remove();
                }
            }
            SDKLog.i(TAG, "resolveInfoListSize : " + resolveInfoList.size());
        }
        return (resolveInfoList != null && !resolveInfoList.isEmpty());
    }

    /**
     * Any enabled state other than DEFAULT or ENABLED counts as disabled, for example
     * COMPONENT_ENABLED_STATE_DISABLED_USER.
     */
    private static boolean isPackageDisabled(Context context, String packageName) {
        boolean isPackageDisabled = false;

        int enableSetting = context.getPackageManager().getApplicationEnabledSetting(packageName);
        if (enableSetting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
            && enableSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            isPackageDisabled = true;
        }
        SDKLog.i(TAG, "isPackageDisabled ? " + isPackageDisabled);

        return isPackageDisabled;
    }

    /**
     * authCode must be hex text and secretKey must give at least 16 bytes in the default charset,
     * because only the first 16 bytes form the AES key. Cipher "AES" uses the provider's default
     * mode and padding. Any failure, including bad hex, a short key or bad padding, is logged and
     * yields null.
     */
    public static String decrypt(String authCode, String secretKey) {
        String decryptedTokenData = null;
        try {
            byte[] decodedData = Hex.decodeHex(authCode.toCharArray());

            byte[] raw = secretKey.getBytes();
            SecretKey skeySpec = new SecretKeySpec(raw, 0, 16, AES_ENCRYPTION_MODE);
            SecretKeySpec secretKeySpec = new SecretKeySpec(skeySpec.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decryptedData = cipher.doFinal(decodedData);
            decryptedTokenData = new String(decryptedData);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception occurred during decrypt", e);
        }

        return decryptedTokenData;
    }

    /**
     * True only when an active network exists and reports connected; any exception is logged and
     * reported as false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isNetworkConnected = true;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception occurred during isNetworkConnected", e);
        }

        SDKLog.i(TAG, "== isNetworkConnected == " + isNetworkConnected);
        return isNetworkConnected;
    }

    /**
     * Reads the boolean meta-data "SupportStandAlone" of the account package; a missing package,
     * missing meta-data or missing key all give false.
     */
    private static boolean getSupportStandAloneFromMetaData(Context context) {
        boolean supportStandAlone = false;
        final ApplicationInfo applicationInfo = getStandAloneApplicationInfo(context);
        if (applicationInfo != null && applicationInfo.metaData != null) {
            supportStandAlone = applicationInfo.metaData.getBoolean("SupportStandAlone", false);
        }

        SDKLog.i(TAG, "getSupportStandAloneFromMetaData : " + supportStandAlone);
        return supportStandAlone;
    }

    /**
     * True only when the account package exists and its versionCode is at least 220267000. The
     * finally block makes that decision: a missing package leaves info null, and a lower version,
     * such as 220266999, also gives false.
     */
    public static boolean isIotSaAppInstalled(Context context) {

        boolean isInstalled = true;
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        // Get IOT SA app's versionCode to check IOT SA app is installed or not.
        try {
            info = pm.getPackageInfo(SAMSUNG_ACCOUNT_PACKAGE_NAME, 0);
            SDKLog.i(TAG, "SA does exist");
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.i(TAG, "SA doesn't exist");
            isInstalled = false;
        } finally {
            if (info != null) {
                SDKLog.i(TAG, "SA version = " + info.versionCode);
                if (info.versionCode >= 220267000) {
                    SDKLog.i(TAG, "iot SA version");
                } else {
                    isInstalled = false;
                    SDKLog.i(TAG, "old SA version");
                }
            } else {
                isInstalled = false;
            }
        }
        SDKLog.i(TAG, "isIotSaAppInstalled ? " + isInstalled);
        return isInstalled;
    }

    public static boolean isStandAloneSaAppInstalled(Context context) {
        boolean isStandAloneSaAppInstalled = getSupportStandAloneFromMetaData(context);
        SDKLog.i(TAG, "isStandAloneSaAppInstalled ? " + isStandAloneSaAppInstalled);
        return isStandAloneSaAppInstalled;
    }

    /**
     * Requires the installed package to meet the version threshold and also not to declare
     * stand-alone support; a package with SupportStandAlone true is never used this way.
     */
    public static boolean canUseIotSaApp(Context context) {
        boolean canUseIotSaApp = isIotSaAppInstalled(context) && !getSupportStandAloneFromMetaData(context);
        SDKLog.i(TAG, "canUseIotSaApp ? " + canUseIotSaApp);
        return canUseIotSaApp;
    }

    /**
     * Expects partner.json shaped as {"partner":[{"name":..,"link":..}]} and returns the link of
     * the first entry whose name matches partnerName, ignoring case. The asset is read into a
     * buffer sized by available(). No match, an IO error or a JSON error returns "".
     */
    public static String getPartnerDeepLinkUrlFromAsset(Context context, String partnerName) {
        AssetManager assetManager = context.getAssets();
        String partnerDeepLinkUrl = "";
        try {
            AssetManager.AssetInputStream assetInputStream = (AssetManager.AssetInputStream) assetManager.open("partner.json");
            int size = assetInputStream.available();
            byte[] buffer = new byte[size];
            assetInputStream.read(buffer);
            assetInputStream.close();
            String jsonStr = new String(buffer, "UTF-8");
            JSONObject partnerJsonObject = new JSONObject(jsonStr);
            JSONArray jsonArray = partnerJsonObject.getJSONArray("partner");
            for (int i = 0; i < jsonArray.length(); i++) {
                String name = jsonArray.getJSONObject(i).getString("name");
                if (partnerName.equalsIgnoreCase(name)) {
                   partnerDeepLinkUrl = jsonArray.getJSONObject(i).getString("link");
                   break;
                } else {
                    partnerDeepLinkUrl = "";
                }
            }
        } catch (IOException | JSONException e) {
            SDKLog.e(TAG, "IOException occurred during getPartnerDeepLinkUrlFromAsset", e);
        }

        return partnerDeepLinkUrl;
    }

    /**
     * Returns "N" only for MODE_NIGHT_YES; "no", "auto" and any other mode give "C".
     */
    public static String getUiModeForWebView(Context context) {
        String uiMode = "C";
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            uiMode = "N";
        }

        SDKLog.i(TAG, "getUiModeForWebView ? " + uiMode);
        return uiMode;
    }

    /**
     * The content provider is tried first, so a package that supports both paths is asked through
     * the provider with clientId. AccountManager is used only when the provider is not advertised
     * but stand-alone support is; otherwise the result is false.
     */
    public static boolean isElsaNorSignedIn(Context context, String clientId) {

        if (getSupportAccountManagerProvider(context)) {
            return isAccountSignedInFromAccountManagerProvider(context, clientId);
        } else if (getSupportStandAloneFromMetaData(context)) {
            return isAccountSignedInFromAndroidAccountManager(context);
        } else {
            SDKLog.i(TAG, "There is no stand alone client for getting signed in status.");
            return false;
        }
    }

    /**
     * Returns null when the account package is not installed, and callers treat that the same as
     * missing meta-data.
     */
    private static ApplicationInfo getStandAloneApplicationInfo(Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(
                    SAMSUNG_ACCOUNT_PACKAGE_NAME, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.i(TAG, "Stand alone client package is not installed");
        }
        return applicationInfo;
    }

    /**
     * The provider counts as supported when the float meta-data "AccountManagerProvider" is above
     * 0; a missing key defaults to 0 and gives false.
     */
    private static boolean getSupportAccountManagerProvider(Context context) {
        float accountManagerProviderVersion = 0;

        final ApplicationInfo applicationInfo = getStandAloneApplicationInfo(context);
        if (applicationInfo != null && applicationInfo.metaData != null) {
            accountManagerProviderVersion = applicationInfo.metaData.getFloat(
                    "AccountManagerProvider", 0);
        }
        boolean isAccountManagerProviderEnabled = (accountManagerProviderVersion > 0);

        SDKLog.i(TAG, "getSupportAccountManagerProvider : " + isAccountManagerProviderEnabled);
        return isAccountManagerProviderEnabled;
    }

    /**
     * Calls the provider method with clientId as its argument. The result counts as signed in only
     * when result_code is 0 and result_message is non-empty. A missing result_code defaults to 1,
     * so an incomplete bundle, a null bundle or an exception all give false.
     */
    private static boolean isAccountSignedInFromAccountManagerProvider(Context context,
                                                                       String clientId) {
        boolean isSignedIn = false;
        Bundle resultBundle = null;

        ContentResolver contentResolver = context.getContentResolver();
        try {
            resultBundle = contentResolver.call(
                    Uri.parse(STAND_ALONE_ACCOUNT_MANAGER_PROVIDER_AUTHORITY),
                    "getElsaNorId", clientId, null);
        } catch (Exception e) {
            SDKLog.i(TAG, "isAccountSignedInFromAccountManagerProvider - Exception : " + e);
        }
        if (resultBundle != null) {
            int resultCode = resultBundle.getInt("result_code", 1);
            String elsaNorId = resultBundle.getString("result_message", "");
            if (resultCode == 0) {
                isSignedIn = !TextUtils.isEmpty(elsaNorId);
                SDKLog.i(TAG, "getElsaNorId request is succeed : " + isSignedIn);
                return isSignedIn;
            }
        }
        SDKLog.i(TAG, "getElsaNorId request is failed : ");

        return isSignedIn;
    }

    private static boolean isAccountSignedInFromAndroidAccountManager(Context context) {
        boolean isSignedIn = false;
        final AccountManager accountManger = AccountManager.get(context);
        if (accountManger == null) {
            SDKLog.i(TAG, "AccountManager is null.");
            return isSignedIn;
        }
        // Signed in means at least one account of the package's account type exists, whatever its
        // name.
        final Account[] accounts = accountManger.getAccountsByType(SAMSUNG_ACCOUNT_TYPE);
        isSignedIn = accounts.length > 0;

        SDKLog.i(TAG, "isAccountSignedInFromAndroidAccountManager ? " + isSignedIn);

        return isSignedIn;
    }

    /**
     * Maps request codes to stand-alone intent actions. Unlike
     * MetaManager.getEntryPointApiBaseUrl, 103 and 104 give different actions here, and 112 exists
     * only here. Unknown codes return "", so callers must check for an empty action before
     * building an intent.
     */
    public static String getStandAloneAction(int requestType) {
        String action = "";

        switch (requestType) {
            case 107:
                action = "com.samsung.android.elsanor.action.REQUEST_SIGN_OUT_FROM_WEB_SDK";
                break;
            case 106:
                action = "com.samsung.android.elsanor.action.REQUEST_CONFIRM_PASSWORD_FROM_WEB_SDK";
                break;
            case 105:
                action = "com.samsung.android.elsanor.action.REQUEST_SIGN_IN_FROM_WEB_SDK";
                break;
            case 103:
                action = "com.samsung.android.elsanor.action.REQUEST_SIGN_UP_FROM_WEB_SDK";
                break;
            case 104:
                action = "com.samsung.android.elsanor.action.REQUEST_SIGN_UP_WITH_PARTNER_ACCOUNT_FROM_WEB_SDK";
                break;
            case 108:
                action = "com.samsung.android.elsanor.action.REQUEST_CHANGE_PASSWORD_FROM_WEB_SDK";
                break;
            case 112:
                action = "com.samsung.android.mobileservice.action.ACTION_WEBVIEW_WITH_PASSWORD_EXTERNAL";
                break;
            default:
                break;
        }

        return action;
    }
}
