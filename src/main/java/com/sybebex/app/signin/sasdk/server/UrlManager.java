package com.sybebex.app.signin.sasdk.server;

import com.sybebex.app.signin.sasdk.common.Encryption;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.common.Util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.sybebex.app.signin.sasdk.response.DomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlManager
{
    /**
     * Log tag used by the builders here, except for the "Encryption" tag in the challenge code and
     * the "k" tag in the entry-point null branch.
     */
    private static final String TAG = "UrlManager";

    public static class OspVer20
    {
        public static class Auth2
        {
            /**
             * Maps a numeric service type to the base URL of the server that handles it. 102, 110
             * and 112 use the IDM server URL, and 109 uses the auth server URL. The result is ""
             * when the domain data is missing or the type is unknown.
             */
            public static String getBaseUrlForAPI(int serviceType)
            {
                DomainResponseData domainResponseData = MetaManager.getInstance().getDomainResponseData();
                if (domainResponseData == null)
                {
                    SDKLog.e(TAG, "DomainResponseData is null. checkDomain have to be called first");
                    // Returns early because every branch below dereferences the domain data.
                    return "";
                }

                String baseUrl = "";

                switch (serviceType)
                {
                    case 102:
                    case 112:
                        // The empty options string means buildFullUrl only adds a scheme when it
                        // is missing.
                        baseUrl = OspVer20.buildFullUrl(domainResponseData.getIdmServerUrl(), "");
                        break;
                    case 109:
                        baseUrl = OspVer20.buildFullUrl(domainResponseData.getAuthServerUrl(), "");
                        break;
                    case 110:
                        baseUrl = OspVer20.buildFullUrl(domainResponseData.getIdmServerUrl(), "");
                        break;
                    default:
                        SDKLog.e(TAG, "Not supported service type");
                        break;
                }
                return baseUrl;
            }

            public static String getBaseUrlForRequestDomain()
            {
                // A fixed base URL that does not depend on MetaManager, so it can be used before
                // any domain data exists.
                return "https://auth2.samsungosp.com";
            }
        }

        public static class ChromeUrl
        {
            /**
             * Builds the page URL for service types 103 to 108 in three steps. It fills a
             * SvcParamVO from the bundle and the device, encrypts it into the query, and then
             * appends that query to the entry-point URI chosen by serviceType. Types 103, 104 and
             * 105 also carry device identity and a code challenge.
             */
            public static String getUrlForCommonServiceType(Context context, Bundle signInResultParams, int serviceType,
                                                            String devicePhysicalAddressText, String mode)
            {
                String signUpOptions = "";

                SvcParamVO param = new SvcParamVO();

                // These values are set for every service type, including 106, 107 and 108, which
                // get nothing further.
                param.setCountryCode(Util.getCountryCode(context));
                param.setClientId(signInResultParams.getString("client_id", ""));
                param.setRedirectUri(signInResultParams.getString("redirect_uri", ""));
                param.setState(signInResultParams.getString("state", ""));
                param.setResponseEncryptionYnFlagY();
                param.setResponseEncryptionType1();

                // Device values are computed once and cached in Util
                String manufacturer = Util.getManufacturer();
                // Joins the two values with "|", so a manufacturer of "X" and an address of "Y"
                // gives "X|Y". This is the only use of the devicePhysicalAddressText argument. The
                // devicePhysicalAddressText field is filled from Util inside the block below.
                param.setDeviceInfo(manufacturer + "|" + devicePhysicalAddressText);

                if (serviceType == 105)
                {
                    // Done before the shared block, so only type 105 sends a device name.
                    param.setDeviceName(signInResultParams.getString("device_name", ""));
                }

                if ((serviceType == 103)
                        || (serviceType == 104)
                        || (serviceType == 105))
                {
                    param.setReplaceableClientId(
                            signInResultParams.getString("replaceable_client_id", ""));
                    param.setReplaceableDevicePhysicalAddressText(signInResultParams.getString(
                            "replaceable_device_physical_address_text", ""));
                    param.setScope(signInResultParams.getString("scope", ""));

                    param.setDeviceTypeApp();

                    String deviceModel = Util.getBuildModel();
                    param.setDeviceModelId(deviceModel);
                    param.setDeviceUniqueId(Util.getAndroidID(context));

                    String physicalAddressText = Util.getDevicePhysicalAddress(context);
                    param.setDevicePhysicalAddressText(physicalAddressText);

                    String osVersion = Util.getDeviceOSVersion();
                    param.setDeviceOsVersion(osVersion);

                    String competitorDeviceYnFlag = Util.isCompetitorDevice();
                    param.setCompetitorDeviceYnFlag(competitorDeviceYnFlag);

                    // Stays null if either exception below is caught, and setCodeChallenge then
                    // receives null.
                    String codeChallenge = null;

                    // The challenge is computed from the code_verifier the caller supplied in the
                    // bundle, which lets the caller keep the verifier and present it later.
                    String codeVerifier = signInResultParams.getString("code_verifier", "");
                    try
                    {
                        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        byte[] bytes = codeVerifier.getBytes("UTF-8");
                        digest.update(bytes, 0, bytes.length);

                        // The digest is Base64 without line breaks. The three replacements below
                        // turn it into the URL-safe alphabet with no padding.
                        String encodedBytes = new String(Base64.encode(digest.digest(), Base64.NO_WRAP));
                        // Remove Padding '='
                        String removedPaddingText = encodedBytes.replaceAll("=", "");
                        // - + Replace to allow the sending to a URL
                        String replaceText = removedPaddingText.replaceAll("\\+", "-");
                        // _ / Replace to allow the sending to a URL
                        codeChallenge = replaceText.replaceAll("/", "_");
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        SDKLog.e("Encryption",
                                "Exception occurred during generateCodeChallenge", e);
                    }
                    catch (NoSuchAlgorithmException e)
                    {
                        SDKLog.e("Encryption",
                                "Exception occurred during generateCodeChallenge", e);
                    }
                    param.setCodeChallenge(codeChallenge);

                    param.setCodeChallengeMethodS256();

                    if (serviceType == 104)
                    {
                        param.setSvcIptLoginId(signInResultParams.getString("ipt_login_id", ""));
                        param.setBirthDate(signInResultParams.getString("birth_date", ""));
                        param.setFirstName(signInResultParams.getString("first_name", ""));
                        param.setLastName(signInResultParams.getString("last_name", ""));
                    }
                    else if (serviceType == 105)
                    {
                        // An empty or absent flag is sent as "N" instead of an empty string.
                        String clientConnectYnFlag = signInResultParams.getString(
                                "replaceable_client_connect_yn", "");
                        if (TextUtils.isEmpty(clientConnectYnFlag))
                        {
                            clientConnectYnFlag = "N";
                        }
                        param.setSvcIptLoginId(signInResultParams.getString("ipt_login_id", ""));
                        param.setReplaceableClientConnectYn(clientConnectYnFlag);
                    }
                }

                // locale and mode go through urlEncode, but the encrypted svcParam value is
                // appended exactly as Encryption.encrypt returns it.
                try
                {
                    // If encoding or encryption throws, no page URL is built and the result is
                    // an empty string.
                    signUpOptions = "?locale=" + urlEncode(Util.getLocale()) + "&svcParam="
                            + Encryption.encrypt(param, MetaManager.getInstance().getEntryPointResponseData().getPbeKySpcIters()) + "&mode="
                            + urlEncode(mode);
                }
                catch (Exception e)
                {
                    SDKLog.e(TAG,
                            "Exception occurred during getUrlForSignUp", e);
                    return "";
                }

                // Read again here for the URI lookup, after it has already been used for the
                // key-spec iterations above.
                EntryPointResponseData entryPointResponseData = MetaManager.getInstance().getEntryPointResponseData();

                String baseUrl = "";

                if (entryPointResponseData == null)
                {
                    String errorMessage = "EntryPointResponaseData is null";
                    SDKLog.e("k", errorMessage);
                }
                else
                {
                    // 103 and 104 share the sign-up URI. An unlisted type leaves baseUrl empty,
                    // which gives the same scheme-only result as a missing entry point.
                    switch (serviceType)
                    {
                        case 103:
                        case 104:
                            baseUrl = entryPointResponseData.getSignUpURI();
                            break;
                        case 105:
                            baseUrl = entryPointResponseData.getSignInURI();
                            break;
                        case 106:
                            baseUrl = entryPointResponseData.getConfirmPasswordURI();
                            break;
                        case 107:
                            baseUrl = entryPointResponseData.getSignOutURI();
                            break;
                        case 108:
                            baseUrl = entryPointResponseData.getChangePasswordURI();
                            break;
                        default:
                            break;
                    }
                }

                return buildFullUrl(baseUrl, signUpOptions);
            }

            /**
             * Builds the connected-services page URL on the IDM server base (type 112). It passes
             * the bundle's client_id and access_token as serviceID and tokenValue. A missing
             * bundle value becomes an empty parameter, through urlEncode.
             */
            public static String getUrlForConnectedServicesList(Bundle appInfoParams, String languageCode,
                                                                String countryCode, String mode)
            {
                String clientId = appInfoParams.getString("client_id", "");
                String accessToken = appInfoParams.getString("access_token", "");

                String urlOptions = "/mobile/myprofile/settings/direct/connectedService.do" + "?" + "serviceID" + "="
                        + urlEncode(clientId) + "&" + "tokenValue" + "=" + urlEncode(accessToken) + "&" + "languageCode"
                        + "=" + urlEncode(languageCode) + "&" + "countryCode" + "="
                        + urlEncode(countryCode) + "&" + "mode" + "=" + urlEncode(mode);

                String baseUrl = Auth2.getBaseUrlForAPI(112);

                return buildFullUrl(baseUrl, urlOptions);
            }

            /**
             * Builds the disclaimer/linking page URL on the base for type 110. The clientSecret
             * argument is sent as the serviceId parameter, and redirectUri is sent as linkingCode.
             */
            public static String getUrlForRequestWebLinking(String clientId, String clientSecret,
                                                            String skipFlag, String state, String responseType,
                                                            String addtionalPageUrl, String redirectUri,
                                                            String mode)
            {
                String urlOptions = "/accounts"
                        + "/oauth"
                        + "/disclaimer"
                        + "?"
                        + "clientId"
                        + "="
                        + urlEncode(clientId)
                        + "&"
                        + "serviceId"
                        + "="
                        + urlEncode(clientSecret)
                        + "&"
                        + "disclaimerYNFlag"
                        + "="
                        + urlEncode(skipFlag)
                        + "&"
                        + "state"
                        + "="
                        + urlEncode(state)
                        + "&"
                        + "returnType"
                        + "="
                        + urlEncode(responseType)
                        + "&"
                        + "auth_server_url"
                        + "=";

                // The auth_server_url parameter is sent without its scheme. A null or empty value
                // is sent as an empty parameter.
                if (!TextUtils.isEmpty(addtionalPageUrl))
                {
                    String[] urlScheme = new String[]
                    {
                            "https://", "http://"
                    };

                    for (String ul : urlScheme)
                    {
                        if (addtionalPageUrl.contains(ul))
                        {
                            addtionalPageUrl = addtionalPageUrl.split(ul)[1];
                            break;
                        }
                    }
                }
                else
                {
                    addtionalPageUrl = "";
                }

                urlOptions += urlEncode(addtionalPageUrl)
                        + "&"
                        + "linkingCode"
                        + "="
                        + urlEncode(redirectUri)
                        + "&"
                        + "mode"
                        + "="
                        + urlEncode(mode);

                String baseUrl = Auth2.getBaseUrlForAPI(110);

                return buildFullUrl(baseUrl, urlOptions);
            }

            /**
             * Form-encodes text as UTF-8, so a space becomes "+" and "/" becomes "%2F". A null or
             * empty input gives "" and writes an info log instead of an error.
             */
            public static String urlEncode(String text)
            {
                if (TextUtils.isEmpty(text))
                {
                    SDKLog.i(TAG,
                            "origin text is null or empty");

                    return "";
                }
                String encodedText = "";
                try
                {
                    encodedText = URLEncoder.encode(text, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    SDKLog.e(TAG,
                            "UnsupportedEncodingException occurred : " + e);
                }

                return encodedText;
            }
        }

        public static String buildFullUrl(String fullUrl, String options)
        {
            if (!fullUrl.contains("https://") && !fullUrl.contains("http://"))
            {
                fullUrl = "https://" + fullUrl;
            }

            return fullUrl + options;
        }
    }
}
