/*
 * Registers an accessory with a REST service and handles the reply, and also serves as a generic
 * holder whose four untyped slots mean different things depending on which method uses them. For a
 * request, target holds the URL, context the HTTP method, data the request body and holder a token
 * id. sendRestRequest calls buildAuthorizationHeader to sign the request, posts the JSON body, and
 * then either stores the returned token and heartbeat settings or logs the XML error. The
 * permission checks reuse data and context as cached Booleans, and updateBackground reads them as
 * a content resolver and drawables. A static helper computes age in whole years.
 */
package app.attic.net;

import R.ViewAccessibilityCompat;
import R.ViewTagStore;


import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;


import app.analytics.AtticHelper;
import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.Application;

import device.sellout.Crypto;
import device.sellout.DeviceInfo;
import device.sellout.SellOutRequest;
import device.sellout.Signer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;







import debug.DebugLog;





/**
 * Each method casts the slots to the types its own role expects, so an instance must be built with
 * the constructor that matches the methods later called on it.
 */
public final class AccessoryRegistrar {
    public static AccessoryRegistrar instance;
    public Object target; public Object context; public Object data; public Object holder;

    /**
     * Kind 3 starts target as an empty string and data as an empty list. Every other kind,
     * including the 0 used by getInstance, leaves three slots null and sets holder to an empty
     * ArrayDeque.
     */
    public AccessoryRegistrar(int kind) {
        switch (kind) {
            default: target = null; context = null; data = null; holder = new ArrayDeque<>(); break;
            case 3: target = ""; context = null; data = new ArrayList<>(); holder = null; break;
        }
    }

    /**
     * v goes into holder and is shown when the system setting is on; h goes into data for when it
     * is off. The content resolver is taken from the view's context so updateBackground can read
     * settings later.
     */
    public AccessoryRegistrar(View target, Drawable v, Drawable h) { this.target = target; context = target.getContext().getContentResolver(); holder = v; data = h; }

    public AccessoryRegistrar(Object target, Object context, Object data, Object holder) {
        this.target = target; this.context = context; this.data = data; this.holder = holder;
    }

    public AccessoryRegistrar() {}

    /**
     * Creates the shared kind-0 instance on first use. Because the method is synchronized on the
     * class, concurrent first calls still produce only one instance.
     */
    public static synchronized AccessoryRegistrar getInstance() {
        if (instance == null) {
            instance = new AccessoryRegistrar(0);
        }
        return instance;
    }

    public static int calcAmericanAge2(String birthday) {
        LocalDate now = LocalDate.now();
        // The birthday must be eight digits, year then month then day; any other text makes
        // LocalDate.parse throw.
        LocalDate birth = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("yyyyMMdd"));
        // Subtracting only the birth year from today gives the difference in calendar years,
        // before checking whether this year's birthday has passed.
        int age = now.minusYears(birth.getYear()).getYear();

        // For example, birthday 20100615 on 2024-03-01 gives 2024 minus 2010, which is 14. Adding
        // 14 years lands on 2024-06-15, which is after today, so the result drops to 13.
        if (birth.plusYears(age).isAfter(now)) {
            age--;
        }

        if (Application.debugMode)
            DeviceUtils.logDebugOrInfo("Attic_Under14YearsOldProcess", "calcAmericanAge() : " + age + " (birthday=" + birth + ", now=" + now + ")");

        return age;
    }

    /**
     * Reads the XML error body from getErrorStream and pulls out the code, message and retryPeriod
     * elements, only to log them. Nothing is returned to the caller.
     */
    public static void readErrorResponse(int responseCode, HttpsURLConnection urlConnection) throws IOException, XmlPullParserException {
        String deviceVo_code = "";
        String deviceVO_message = "";
        // Stays -1 when no retryPeriod element appears; non-numeric text in that element makes
        // Long.parseLong throw NumberFormatException.
        long deviceVO_retryPeriod = -1;
        String tagName;
        DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "ResponseCode : " + responseCode);
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(urlConnection.getErrorStream(), "UTF-8");
        for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    /*열때*/
                    tagName = xmlPullParser.getName();
                    if ("code".equals(tagName)) {
                        deviceVo_code = xmlPullParser.nextText();
                    }
                    if ("message".equals(tagName)) {
                        deviceVO_message = xmlPullParser.nextText();
                    }
                    if ("retryPeriod".equals(tagName)) {
                        deviceVO_retryPeriod = Long.parseLong(xmlPullParser.nextText());
                    }
                    break;
                case XmlPullParser.TEXT:
                    /*값*/
                    break;
                case XmlPullParser.END_TAG:
                    /*닫*/
                    tagName = xmlPullParser.getName();
                    // Returning at the closing errorVO tag stops parsing once the values are
                    // logged. If the document ends without that tag, control falls through to the
                    // format message below.
                    if ("errorVO".equals(tagName)) {
                        DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "code : " + deviceVo_code + ", message : " + deviceVO_message + ", retryPeriod : " + deviceVO_retryPeriod);
                        return;
                    }
                    break;
            }
        }
        DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "Wrong Error Format");
    }

    /**
     * Posts the JSON body and maps the reply to a result: 1 for HTTP 200, 3 for 401, and 2 for
     * 403, for any other code, or for an I/O or XML parse failure.
     */
    public int sendRestRequest() {
        String TAG = "Attic_RestfulClient";
        JSONObject jsonObject = (JSONObject) data;
        boolean tokenFound = false;

        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL((String) target);
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestMethod((String) context);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/xml");
            // The header is computed from data and holder, so both must be set before this call.
            urlConnection.setRequestProperty("Authorization", buildAuthorizationHeader());
            urlConnection.setConnectTimeout(30 * 1000);//30s
            urlConnection.setReadTimeout(30 * 1000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            // The body has to be written and closed before getResponseCode, which waits for the
            // server's reply.
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream
                    , StandardCharsets.UTF_8));
            writer.write(jsonObject.toString());
            writer.flush();
            writer.close();
            outputStream.close();

            int responseCode = urlConnection.getResponseCode();
            DeviceUtils.logDebugOrInfo(TAG, "response code: " + responseCode);
            if (Application.debugMode) DeviceUtils.logDebugOrInfo(TAG, "request body : " + jsonObject.toString());
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    // On success any access_token header is copied into the request's deviceVo,
                    // then the heartbeat settings are parsed and stored from the response body.
                    tokenFound = readTokenHeader(urlConnection);   // In normal case, we can get "access_token" in httpUrlConnection header.

                    if (!tokenFound) {
                        DeviceUtils.logDebugOrInfo(TAG, "Header Fail, But response OK.");
                    }
                    parseHeartbeatResponse(urlConnection);
                    return 1;

                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    DeviceUtils.logDebugOrInfo(TAG, "Get TOKEN from first HTTP_UNAUTHORIZED");
                    tokenFound = readTokenHeader(urlConnection);
                    if (!tokenFound) {
                        DeviceUtils.logDebugOrInfo(TAG, "No TOKEN!");
                    }
                    // Any token stored by readTokenHeader is picked up by the next
                    // buildAuthorizationHeader call, which then adds access_token and its
                    // signature.
                    return 3;

                case HttpURLConnection.HTTP_FORBIDDEN:
                    DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "Receive result: block in NetActionRegisterDevice");
                    return 2;

                default:
                    DeviceUtils.logDebugOrInfo(TAG, "response Fail. responseCode is :" + responseCode);
                    tokenFound = readTokenHeader(urlConnection);
                    if (!tokenFound) {
                        DeviceUtils.logDebugOrInfo(TAG, "Header Fail");
                    }
                    // The XML error body is parsed only for codes other than 200, 401 and 403.
                    readErrorResponse(responseCode, urlConnection);
                    return 2;
            }

        } catch (XmlPullParserException | IOException e) {
            DeviceUtils.logDebugOrInfo(TAG, "error!!!!!!!!!!!!!!!");
            e.printStackTrace();
            return 2;

        } finally {
            // Runs on every return path, including the exception path, so the connection is
            // released whatever the outcome.
            if (urlConnection != null) {
                DeviceUtils.logDebugOrInfo(TAG, "urlConnection.disconnect()");
                urlConnection.disconnect();
            }
        }
    }


    /**
     * Builds a header of the form
     * consumer_id="ID",access_token="T",signature="S",auth_type="sha-256_v2", leaving out
     * access_token when no token is stored. S is the digest of three chained parts: a signature
     * over a key string that includes a secret derived from the serial number, the token, and a
     * signature over the token id plus the body. Returns null when no usable serial number is
     * found.
     */
    public String buildAuthorizationHeader() {
        String consumerID = null;
        JSONObject jsonObject = (JSONObject) data;
        try {
            consumerID = jsonObject.getJSONObject("deviceVO").getString("serialNumber");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing deviceVO or serialNumber is caught as a JSONException and leaves consumerID
        // null, so an empty or absent ID returns null here.
        if (TextUtils.isEmpty(consumerID)) {
            return null;
        }

        // An ID of exactly 11 characters that begins with TWID: is refused, and null is returned.
        if (consumerID.startsWith("TWID:") && consumerID.length() == 11) {
            DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "id is invalid " + consumerID);
            return null;
        }
        // step 1. make consumer_key
        final String SHA256_KEY = "YOUR_CONSUMER_KEY";
        final String OAUTH_CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
        final StringBuilder consumer_key = new StringBuilder(SHA256_KEY).append(':')
                .append(OAUTH_CONSUMER_SECRET).append(':').append(consumerID).append(':');

        // step 2. derive consumer_secret from the ID
        String consumer_secret = "";
        if (consumerID != null) {
            int length = consumerID.length();
            byte[] idBytes = consumerID.getBytes(Charset.defaultCharset());
            long weightedSum = 0L;
            long mirroredSum = 0L;
            // Walks every byte except the last. It adds byte times weight to one sum and byte
            // times its mirror byte (counted from the end) times weight to the other.
            // Crypto.weights must have at least length minus 1 entries.
            for (int i = 0; i < length - 1; i++) {
                long value = idBytes[i];
                long weight = Crypto.weights[i];
                mirroredSum += value * idBytes[length - 1 - i] * weight;
                weightedSum = value * weight + weightedSum;
            }
            // Joins the two sums as decimal text; for example, 12 and 345 become "12345".
            String sums = String.valueOf(weightedSum) + String.valueOf(mirroredSum);
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.reset();
                String salted = SHA256_KEY + sums + consumerID;
                byte[] hash = messageDigest.digest(salted.getBytes(Charset.defaultCharset()));
                StringBuffer buffer = new StringBuffer();
                // Takes four hex digits from the hash: the high nibble of byte 0, the low and then
                // the high nibble of byte 2, and the high nibble of byte 3.
                buffer.append(Integer.toHexString(hash[0] >> 4 & 0xf));
                buffer.append(Integer.toHexString(hash[2] & 0xf));
                buffer.append(Integer.toHexString(hash[2] >> 4 & 0xf));
                buffer.append(Integer.toHexString(hash[3] >> 4 & 0xf));
                byte[] keyBytes = consumerID.getBytes(Charset.defaultCharset());
                // substring(length - 2) needs an ID of at least two characters; it prepends the
                // last two characters to salted with its first two removed.
                buffer.append(Signer.sign(consumerID.substring(length - 2) + salted.substring(2), keyBytes));
                // shuffle the characters of the second half into the first half, three rounds
                int total = buffer.length();
                int odd = total % 2;
                int half = total / 2 + odd;
                for (int round = 0; round < 3; round++) {
                    for (int from = half; from < total; from++) {
                        char moved = buffer.charAt(from);
                        int to = total - from - 1 + odd;
                        for (int shift = from; shift > to; shift--) {
                            buffer.setCharAt(shift, buffer.charAt(shift - 1));
                        }
                        buffer.setCharAt(to, moved);
                    }
                }
                consumer_secret = buffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                DeviceUtils.logDebugOrInfo("Attic_AccessoryUtil", "convert fail : " + consumerID);
                consumer_secret = "";
            }
        } else {
            DeviceUtils.logDebugOrInfo("Attic_AccessoryUtil", "null ID");
        }
        consumer_key.append(consumer_secret);

        // step 3. make AccessHeader
        final String token_uiid = (String) holder;
        // holder must be a String here; it is the token id prefixed to the JSON body in the access
        // header.
        final StringBuilder access_header = new StringBuilder().append(token_uiid).append(':').append(jsonObject.toString());
        // step 4. sign consumer_key and access_header (digest, then base64 encoding)
        final byte[] orgin_sign_bytes = Crypto.digest(consumer_key.toString());
        final byte[] sign_bytes = Base64.encode(orgin_sign_bytes, Base64.NO_WRAP);
        final String auth_signature = new String(sign_bytes, Charset.defaultCharset());
        final StringBuilder sign_header = new StringBuilder().append(auth_signature).append(':');
        // step 4-1. add access token if exist
        final DeviceInfo deviceVO = ((SellOutRequest) data).deviceVo;
        // The token is present only after readTokenHeader has stored one from an earlier reply.
        if (!TextUtils.isEmpty(deviceVO.token)) {
            sign_header.append(deviceVO.token).append(':');
        }
        final byte[] orgin_access_sign_bytes = Crypto.digest(access_header.toString());
        final byte[] access_sign_bytes = Base64.encode(orgin_access_sign_bytes, Base64.NO_WRAP);
        final String access_signature = new String(access_sign_bytes, Charset.defaultCharset());
        sign_header.append(access_signature);
        // step 5. sign sign_header and make the oauth header
        final StringBuilder oauth_header = new StringBuilder("consumer_id=\"").append(consumerID);
        if (!TextUtils.isEmpty(deviceVO.token)) {
            oauth_header.append("\"").append(",").append("access_token=\"").append(deviceVO.token);
        }
        // The final signature covers auth_signature, the optional token and access_signature, each
        // followed by a colon except the last.
        final byte[] orgin_header_sign_bytes = Crypto.digest(sign_header.toString());
        final byte[] header_sign_bytes = Base64.encode(orgin_header_sign_bytes, Base64.NO_WRAP);
        final String header_signature = new String(header_sign_bytes, Charset.defaultCharset());
        oauth_header.append("\"").append(",").append("signature=\"").append(header_signature).append("\"")
                .append(",").append("auth_type=\"sha-256_v2\"");
        // Only whether a token is present is logged, never its value.
        DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "trytoken=" + (TextUtils.isEmpty(deviceVO.token) ? "none" : "present"));
        return oauth_header.toString();
    }

    /**
     * Checks the permission once and caches the result as a Boolean in data; 0 is
     * PackageManager.PERMISSION_GRANTED. The log line appears only when the permission is missing
     * and DEBUG logging (level 3) is enabled for the tag.
     */
    public final boolean checkNetworkPermission(Context context) {
        if ((Boolean) data == null) {
            data = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                    == 0;
        }
        boolean w = (Boolean) data;
        if (!w && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) data;
    }


    /**
     * Same pattern as checkNetworkPermission, but the cached result lives in the context slot.
     */
    public final boolean checkWakeLockPermission(Context context) {
        if (((Boolean) this.context) == null) {
            this.context = (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
                    == 0);
        }
        if (!((Boolean) this.context) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) this.context;
    }

    /**
     * An empty or missing access_token header returns false and leaves any earlier stored token
     * unchanged.
     */
    public final boolean readTokenHeader(HttpsURLConnection urlConnection) {
        String header = urlConnection.getHeaderField("access_token");
        DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "token = " + (TextUtils.isEmpty(header) ? "none" : "received"));
        if (TextUtils.isEmpty(header)) {
            return false;
        } else {
            ((SellOutRequest) data).deviceVo.token = header;
            return true;
        }
    }

    /**
     * Reads cycle and serviceURL from the success body and stores, keyed by the device's Bluetooth
     * address, the heartbeat URL and the time of the next heartbeat.
     */
    public final void parseHeartbeatResponse(HttpsURLConnection urlConnection) throws IOException, XmlPullParserException {
        String cycle = "";
        String url = "";

        DeviceUtils.logDebugOrInfo("Attic_AccessoryClient", "Receive result: success in NetActionRegisterDevice");
        XmlPullParser xmlPullParser = Xml.newPullParser();

        String charsetName = "UTF-8";

        xmlPullParser.setInput(urlConnection.getInputStream(), charsetName);
        for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlPullParser.getName();
                    if ("cycle".equals(tagName)) {
                        cycle = xmlPullParser.nextText();
                    } else if ("timeRangeFrom".equals(tagName)) {
                        // the time range is read but not used
                        xmlPullParser.nextText();
                    } else if ("timeRangeTo".equals(tagName)) {
                        xmlPullParser.nextText();
                    } else if ("serviceURL".equals(tagName)) {
                        url = xmlPullParser.nextText();
                    }
                    break;

                case XmlPullParser.END_TAG:
                    String tag = xmlPullParser.getName();
                    if ("deviceHeartbeatConfVO".equals(tag)) {
                        DebugLog.logConcat("deviceHeartbeatConfVO cycle : ", cycle, "Attic_AccessoryClient");
                    }
            }
        }
        String deviceId = ((SellOutRequest) data).deviceVo.btAddress;
        AtticHelper.putValue("preference_sell_out.heartbeat_url", url, deviceId, true);
        // cycle is a count of days, each 86,400,000 ms; for example, "7" schedules the heartbeat
        // 604,800,000 ms from now. A body without cycle leaves an empty string, and
        // Integer.parseInt then throws NumberFormatException.
        long cusTime = Calendar.getInstance().getTime().getTime() + Integer.parseInt(cycle) * 86400000L;
        AtticHelper.putValue("preference_sell_out.heartbeat_time", cusTime, deviceId, false);
    }

    public final void updateBackground() {
        // A setting value of 1 selects the holder drawable; any other value, or the default 0 when
        // the setting is absent, selects data.
        final boolean on = Settings.System.getInt((ContentResolver)context,
                "show_button_background", 0) == 1;

        final Drawable drawable = (Drawable) (on ? holder : data);

        WeakHashMap weakHashMap = ViewTagStore.viewMap;
        ViewAccessibilityCompat.setBackground((View)target, drawable);
    }

}
