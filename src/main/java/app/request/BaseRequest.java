/*
 * Provides a shared base for request objects told apart by an integer kind and an untyped payload,
 * plus static HTTP helpers. executeRequest opens an HttpURLConnection from a RequestSpec and sets
 * its headers. It sends the body through writeBody when there is one, reads the reply through
 * readBody, and wraps the code, body and header fields in a Response; for non-200 replies it logs
 * the headers through logHeaders. requestWithTimeSync first makes sure a server time is stored,
 * fetching it when the stored value is 0, and then delegates to the subclass's doRequest.
 */
package app.request;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;


import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ErrorLogger;

import net.RequestSpec;


import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.android.fotaprovider.util.NativeUtil;

import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;

import app.analytics.AtticHelper;
import app.fota.FotaUtils;
import app.injection.Response;
import app.log2.Logger2;
import app.solver.StringUtils;
import bluetooth.metadata.RemoteNameTask;
import com.airbnb.lottie.value.Keyframe;
import timefmt.Redactor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Each constructor and caller decides what `payload` holds, and each method casts it to the type
 * it needs: a List, an ArrayDeque, a Context, SharedPreferences, a Host or an activity. Calling a
 * method on an instance whose payload has another type throws ClassCastException.
 */
// The keyframe kinds (animation/keyframe, left out of the build) are Lottie animatable values; the
// kinds in the build are not, so the class no longer names that interface.
public abstract class BaseRequest {
    /**
     * Chooses behaviour in toString, where kind 6 treats the payload as a List; the Context
     * constructor fixes it at 5.
     */
    public final int kind;
    /**
     * The int-only constructor leaves this null; only the two-argument and Context constructors
     * set it.
     */
    public Object payload;

    public BaseRequest(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null when a checked exception, such as an IOException from connecting, writing or
     * reading, is caught and logged. RuntimeExceptions propagate after the outer handler
     * disconnects.
     */
    public static Response executeRequest(RequestSpec spec) {
        HttpURLConnection connection = null;
        try {
            try {
                Logger2.info("[[ =================================================================");
                // A malformed URL string throws MalformedURLException, which is caught below and
                // turns into a null result.
                URL url = new URL((String) spec.url);
                Logger2.info(">> ------------------------------------------------------------- >>");
                Logger2.info(">> Request: " + url.getPath() + " >>");
                connection = (HttpURLConnection) url.openConnection();
                String method = (String) spec.method;
                connection.setRequestMethod(method);
                // The connect timeout is 15 000 ms and the read timeout is 10 000 ms.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(10000);
                connection.setDoInput(true);
                Logger2.detail(">> Headers:");
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) spec.headers).entrySet()) {
                    // The Authorization value is masked only in the log; the real value is still
                    // set as a request property on the next lines.
                    String loggedValue = "Authorization".equalsIgnoreCase((String) entry.getKey()) ? "***" : (String) entry.getValue();
                    Logger2.detail(((String) entry.getKey()) + "=" + loggedValue);
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                Logger2.detail(">> Method: " + method);
                Logger2.detail(">> Url: " + ((String) spec.url));
                Logger2.detail(">> Body: " + Redactor.redact((String) spec.body));
                // A null or empty body skips output and connects explicitly. A non-empty body
                // enables output instead, and opening the output stream in writeBody connects
                // implicitly.
                if (TextUtils.isEmpty((String) spec.body)) {
                    connection.connect();
                } else {
                    connection.setDoOutput(true);
                    try {
                        writeBody(connection, (String) spec.body);
                    } catch (RuntimeException e) {
                        // writeBody wraps failures in RuntimeException. Unwrapping an IOException
                        // cause sends it to the checked-exception handler below, so the method
                        // returns null instead of throwing.
                        if (e.getCause() instanceof IOException) {
                            throw (IOException) e.getCause();
                        }
                        throw e;
                    }
                }
                Logger2.info("<< ------------------------------------------------------------- <<");
                Logger2.info("<< Response: " + url.getPath() + " <<");
                Logger2.info("<< Http Code: " + connection.getResponseCode());
                int responseCode = connection.getResponseCode();
                // readBody uses the input stream for 200 and the error stream otherwise. It may
                // return null, which is passed into the Response as is.
                String readBody = readBody(responseCode, connection);
                Map headerFields = connection.getHeaderFields();
                Response response = new Response(responseCode, readBody, headerFields);
                // Only exactly 200 counts as success here, so a 201 or 204 reply also logs its
                // headers and a failure.
                if (200 != response.code) {
                    logHeaders((HashMap) response.headers);
                    response.logFailure();
                }
                Logger2.info("================================================================= ]]");
                connection.disconnect();
                return response;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                Logger2.error(e);
                if (connection != null) {
                    connection.disconnect();
                }
                return null;
            }
        } catch (Throwable th) {
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
    }

    /**
     * Resolves the address to a device. If the address does not resolve, the task gets mode 1 with
     * a null device; otherwise it gets mode 2 when metadata is supported and mode 0 when it is
     * not.
     */
    public static BaseRequest forAddress(String address) {
        BluetoothDevice device = AddressFormatter.forAddress(address);
        if (device == null) {
            return new RemoteNameTask(null, 1);
        }
        return AtticHelper.supportsMetadata(device) ? new RemoteNameTask(device, 2) : new RemoteNameTask(device, 0);
    }

    /**
     * Logs each header as name=values, joining several values with semicolons; a header with
     * values [a, b] logs as name=a;b.
     */
    public static void logHeaders(HashMap hashMap) {
        Iterator it = hashMap.entrySet().iterator();
        Logger2.detail("<< Headers:");
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0;
                 i < ((List) entry.getValue()).size(); i++) {
                stringBuffer.append(i == 0 ? "" : ";").append((String) ((List) entry.getValue()).get(i));
            }
            Logger2.detail(((String) entry.getKey()) + "=" + stringBuffer.toString());
        }
    }

    /**
     * Concatenates lines without separators, so a two-line body "a\nb" comes back as "ab". On any
     * exception it logs and returns null, and close failures are attached as suppressed
     * exceptions.
     */
    public static String readBody(int i, HttpURLConnection httpURLConnection) {
        InputStream inputStream;
        BufferedReader bufferedReader;
        String str = null;
        try {
            // For error codes HttpURLConnection throws on getInputStream and exposes the body
            // through getErrorStream, so only 200 reads the input stream.
            if (200 == i) {
                inputStream = httpURLConnection.getInputStream();
            } else {
                inputStream = httpURLConnection.getErrorStream();
            }
            try {
                // Decodes the body as UTF-8 regardless of any charset in the response headers.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                try {
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    str = sb.toString();
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                bufferedReader.close();
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            Logger2.error(e);
            return null;
        }
        return str;
    }

    /**
     * Write errors are logged and rethrown wrapped in a RuntimeException, so the caller does not
     * read a response code for a body that was not sent.
     */
    public static void writeBody(HttpURLConnection httpURLConnection, String str) {
        OutputStream outputStream;
        BufferedWriter bufferedWriter;
        try {
            outputStream = httpURLConnection.getOutputStream();
            try {
                // Encodes the body as UTF-8.
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                try {
                    bufferedWriter.write(str);
                    // Flushing pushes the buffered characters to the connection before the writer
                    // is closed.
                    bufferedWriter.flush();
                } catch (Throwable th) {
                    try {
                        bufferedWriter.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                bufferedWriter.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {
            Logger2.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores the subclass template under the compat template extra key; kinds that do not override
     * getTemplate throw AbstractMethodError here.
     */
    public void addTemplateExtra(Bundle bundle) {
        bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getTemplate());
    }

    /**
     * Returns 15 000 ms; ModeRequest variant 2 overrides this with 40 seconds.
     */
    public long getTimeout() {
        return TimeUnit.SECONDS.toMillis(15L);
    }

    public void reset() {
        FotaUtils.startConnectionCheck();
    }

    /**
     * Returns the payload list itself, so callers share it with toString and isStatic.
     */
    public List getKeyframes() {
        return (List) this.payload;
    }

    /**
     * Handles the message only when StringUtils.ordinalOf gives 1 for the derived state: it logs,
     * finishes the payload activity and returns true. Any other value returns false.
     */
    public boolean handleBackPressed(Message message) {
        GyroCalibrationActivity gyroCalibrationActivity = (GyroCalibrationActivity) this.payload;
        if (StringUtils.ordinalOf(GyroCalibrationActivity.toState(gyroCalibrationActivity, message)) != 1) {
            return false;
        }
        ErrorLogger.log("d", "ON_BACK_PRESSED");
        gyroCalibrationActivity.finish();
        return true;
    }

    public void onResume() {
    }

    @Override
    public String toString() {
        // Kind 6 with payload [1, 2] gives "values=[1, 2]", and an empty list gives an empty
        // string; every other kind uses Object.toString.
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.payload;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The payload must be a Context. A failed time fetch is only logged, and the request still
     * proceeds; if doRequest throws an Exception, the result is null.
     */
    public Response requestWithTimeSync(RequestSpec spec) {
        Response response;
        Context context = (Context) this.payload;
        long l = 0;
        // Fetch the server time first when none is stored yet
        if (UhmFwUtil.getServerTime(context) == 0) {
            RequestSpec requestSpec = new RequestSpec(FotaUtils.isChinaSalesCode() ? "https://chn.ospserver.net.cn/security/sso/initialize/time" : "https://fota-apis.samsungdm.com/auth/time", "GET");
            // The signature is computed with the current time in whole seconds.
            String buildOAuthSignature = com.bumptech.glide.c.buildOAuthHeader(NativeUtil.getTimeKey(), NativeUtil.getTimeValue(), (String) requestSpec.method, (String) requestSpec.url, (String) requestSpec.body, System.currentTimeMillis() / 1000);
            HashMap hashMap = new HashMap();
            hashMap.put("User-Agent", "SAMSUNG-Android");
            hashMap.put("Accept", "*, */*");
            hashMap.put("Accept-Encoding", "identity");
            hashMap.put("Content-Type", "text/xml");
            hashMap.put("Connection", "keep-alive");
            hashMap.put("x-osp-version", "v1");
            // Authorization is added only when a signature was produced.
            if (!TextUtils.isEmpty(buildOAuthSignature)) {
                hashMap.put("Authorization", buildOAuthSignature);
            }
            // Clears any entries already in the spec's header map, so exactly this set is sent.
            HashMap hashMap2 = (HashMap) requestSpec.headers;
            hashMap2.clear();
            hashMap2.putAll(hashMap);
            Response executeRequest = executeRequest(requestSpec);
            if (executeRequest == null || 200 != executeRequest.code) {
                Logger2.warn("fail to receive time");
            } else {
                try {
                    Logger2.info("success to get time");
                    // A missing or non-numeric value makes parsing throw. The exception is caught
                    // and logged, and the stored time stays 0, so the next call tries the fetch
                    // again.
                    long longValue = Long.valueOf(NoiseControlUtil.evaluateXPath((String) executeRequest.body, "initializeResult/currentServerTime")).longValue();
                    Logger2.detail("<initializeResult><currentServerTime>" + longValue + "</currentServerTime></initializeResult>");
                    UhmFwUtil.saveServerTime(context, longValue);
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
        }
        try {
            // On a kind that does not override doRequest this throws AbstractMethodError, an Error
            // that the Exception handler below does not catch.
            response = doRequest(spec);
            // On SSO_8005 clear the stored server time so it is fetched again
            if (200 != response.code && "SSO_8005".equals((String) response.errorCode)) {
                // Storing 0 makes the next call take the time-fetch branch above.
                UhmFwUtil.saveServerTime(context, l);
            }
            return response;
        } catch (Exception e2) {
            Logger2.error(e2);
            return null;
        }
    }

    /**
     * The payload counts as static when it holds no keyframes, or exactly one keyframe that is
     * itself static; two or more keyframes are never static.
     */
    public boolean isStatic() {
        List list = (List) this.payload;
        return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).isStatic());
    }

    /**
     * The payload must be SharedPreferences, as set by the Context constructor; apply() commits
     * asynchronously.
     */
    public void putLongPref(long j, String str) {
        ((SharedPreferences) this.payload).edit().putLong(str, j).apply();
    }

    /**
     * Uses the same SharedPreferences payload and asynchronous apply() as putLongPref.
     */
    public void putStringPref(String str, String str2) {
        ((SharedPreferences) this.payload).edit().putString(str, str2).apply();
    }

    public BaseRequest(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Fixes kind 5 and stores the named preferences, opened with mode 0, as the payload for
     * putLongPref and putStringPref.
     */
    public BaseRequest(Context context) {
        this.kind = 5;
        this.payload = context.getSharedPreferences("samsung_account_prefs", 0);
    }

    // Each kind of request overrides only the members it uses; the others are never called on it.
    public void configure(NotificationBuilderWithBuilderAccessor callback) {
        throw new AbstractMethodError();
    }

    public Response doRequest(RequestSpec requestSpec) {
        throw new AbstractMethodError();
    }

    public String getTemplate() {
        throw new AbstractMethodError();
    }

    public int getType() {
        throw new AbstractMethodError();
    }

    public void prepare() {
        throw new AbstractMethodError();
    }

    public boolean isEnabled() {
        throw new AbstractMethodError();
    }

    public boolean isAllowed() {
        throw new AbstractMethodError();
    }

    public void setToken(String str) {
        throw new AbstractMethodError();
    }

    public boolean validate(String str) {
        throw new AbstractMethodError();
    }
}
