/*
 * Obtains an access token from an external account app over a bound AIDL service and hands the
 * result to every waiting consumer. requestSaToken queues the consumer through the parent's
 * precondition check and saves the expired flag and scope in static fields. It then either sends
 * the request at once or binds the service, and onServiceConnected creates the callback and
 * re-enters the same request method. The answer arrives in onReceiveAccessToken, which caches a
 * successful token, notifies and clears all queued consumers, unregisters the callback and
 * unbinds, except when the failure code is TOO_MANY_REQUEST. All state is static, so one binding
 * and one consumer list serve every caller.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.publicinterface;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.msc.sa.aidl.ISACallback;
import com.msc.sa.aidl.ISAService;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaErrorCode;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDataHelper;

import java.lang.ref.WeakReference;

public class SaSamsungTokenHelper extends SaTokenHelper {
    private static final String TAG = "SaSamsungTokenHelper";
    /**
     * Held weakly and read when the callback stores a new token or when an expired token is looked
     * up, so requestSaToken must have set it first.
     */
    private static WeakReference<Context> weakContext;
    /**
     * Set on connect and cleared on disconnect or unbind; a request is sent directly only when
     * both this and iSaCallback are non-null, otherwise the service is bound first.
     */
    private static ISAService iSaService;
    private static ISACallback iSaCallback;
    /**
     * isTokenExpired and scope keep the latest request's arguments until the request is actually
     * sent, which may happen only after an asynchronous bind.
     */
    private static boolean isTokenExpired;
    private static String scope;
    /**
     * Returned by registerCallback and passed with every request; unregisterCallback does nothing
     * while it is null.
     */
    private static String registrationCode;
    /**
     * Incremented before each send, so the first request uses 1; being an int it wraps after
     * Integer.MAX_VALUE.
     */
    private static int requestId = 0;

    /**
     * The bind intent targets this action, package and service class together as an explicit
     * component.
     */
    private static final String SAMSUNG_ACCOUNT_PACKAGE = "com.sybebex.app.signin";
    private static final String SAMSUNG_ACCOUNT_CLASS_NAME = "com.msc.sa.service.RequestService";
    private static final String SAMSUNG_ACCOUNT_REQUEST_SERVICE = "com.msc.action.elsanor.REQUEST_SERVICE";

    /**
     * A new binder stub is built on each connect; only the access-token method does any work, and
     * the remote service calls it when it answers.
     */
    private static ISACallback getSaCallback() {
        return new ISACallback.Stub() {
            @Override
            public void onReceiveChecklistValidation(int requestId, boolean result, Bundle data) {
                // no implementation needed
            }

            @Override
            public void onReceiveAccessToken(int requestId, boolean result, Bundle data) {
                SALog.i(TAG, "onReceiveAccessToken() requestID : " + requestId + ", isSuccess : " + result);

                // Birthday values longer than 8 characters are cut to their first 8 before the
                // result is built, so a 10-character value keeps characters 0 to 7; shorter or
                // missing values pass unchanged.
                String birthday = data.getString("birthday");
                if (birthday != null && birthday.length() > 8) {
                    data.putString("birthday", birthday.substring(0, 8));
                }
                if (result) {
                    // Only a successful result updates the cached token, which a later request
                    // with expired set sends back as expired_access_token.
                    SaDataHelper saData = new SaDataHelper(weakContext.get());
                    saData.authPref.setLastKnownSaClientAccessToken(data.getString("access_token"));
                }
                if (result || !SaErrorCode.SacErrorCode.TOO_MANY_REQUEST.equals(data.getString("error_code"))) {
                    // "Too many requests error" case - do not clear callbacks or unbind service to keep waiting with current
                    // listeners
                    notifyConsumers(transformSaClientData(result, data));
                    // Cleared right after notifying, so the next result reaches only consumers
                    // queued after this point.
                    clearTokenConsumers();
                    // Unregistering comes before unbinding because it needs the live service
                    // binder and registrationCode.
                    unregisterCallback();
                    unbindService();
                }
            }

            @Override
            public void onReceiveDisclaimerAgreement(int requestId, boolean result, Bundle data) {
                // no implementation needed
            }

            @Override
            public void onReceivePasswordConfirmation(int requestId, boolean result, Bundle data) {
                // no implementation needed
            }

            @Override
            public void onReceiveSCloudAccessToken(int requestId, boolean result, Bundle data) {
                // no implementation needed
            }

            @Override
            public void onReceiveAuthCode(int requestId, boolean result, Bundle data) {
                // no implementation needed
            }
        };
    }

    /**
     * Maps the callback Bundle to SaTokenData: success copies the token and five profile fields,
     * failure copies only error_code and error_message, and absent keys come through as null.
     */
    private static SaTokenData transformSaClientData(boolean isSuccess, Bundle data) {
        SaTokenData.Builder builder = new SaTokenData.Builder().isSuccess(isSuccess);

        if (isSuccess) {
            builder
                    .accessToken(data.getString("access_token"))
                    .birthdate(data.getString("birthday"))
                    .loginId(data.getString("login_id"))
                    .userId(data.getString("user_id"))
                    .cc(data.getString("cc"))
                    .mcc(data.getString("mcc"));
        } else {
            String errorCode = data.getString("error_code");
            String errorMessage = data.getString("error_message");
            SALog.i(TAG, "transformSaClientData failed - errorCode: " + errorCode + ", errorMessage : " + errorMessage);
            builder
                    .errorCode(errorCode)
                    .errorMessage(errorMessage);
        }

        return builder.build();
    }

    /**
     * One connection object is used for both bind and unbind, so unbindService releases the same
     * binding.
     */
    private static final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SALog.i(TAG, "serviceConnection onServiceDisconnected()");
            // Clearing both fields makes the next request bind again instead of calling a dead
            // binder.
            iSaService = null;
            iSaCallback = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SALog.i(TAG, "serviceConnection onServiceConnected()");
            iSaService = ISAService.Stub.asInterface(service);
            // The callback must exist before the request, because requestAccessTokenFromSaClient
            // sends only when both service and callback are set and would otherwise bind again.
            iSaCallback = getSaCallback();
            requestAccessTokenFromSaClient();
        }

    };

    /**
     * A null context or consumer, or a signed-out account, stops here, and the parent answers a
     * signed-out consumer at once. Otherwise the consumer is queued and a request is started. Each
     * call sends its own request even if one is pending, and the first answer that is not a
     * TOO_MANY_REQUEST failure notifies every queued consumer.
     */
    protected static void requestSaToken(Context context, boolean expired, String requestedScope, SaDataConsumer<SaTokenData> consumer) {
        SALog.i(TAG, "requestSaToken()");
        // Set before the precondition check, so even a rejected call replaces the context that a
        // pending callback will use.
        weakContext = new WeakReference<>(context);

        if (isPreconditionFailed(context, consumer)) {
            SALog.i(TAG, "Precondition failed");
            return;
        }

        // Stored before sending because on the bind path they are read later, from within
        // onServiceConnected.
        isTokenExpired = expired;
        scope = requestedScope;
        requestAccessTokenFromSaClient();
    }

    /**
     * Sends the request when bound; otherwise it binds, and the connection callback calls back
     * into this method once the service is up.
     */
    private static void requestAccessTokenFromSaClient() {
        SALog.i(TAG, "requestAccessTokenFromSAClient()");
        if (iSaService != null && iSaCallback != null) {
            // The callback is registered on every send, which also refreshes the registrationCode
            // passed in the request below.
            registerCallback();
            Bundle bundle = new Bundle();
            // Asks the service to return these profile fields along with the token;
            // transformSaClientData reads the same keys.
            bundle.putStringArray("additional", new String[] {
                    "user_id",
                    "birthday",
                    "login_id",
                    "cc",
                    "mcc"
            });

            // An expired request attaches the last cached token only when one is stored; with none
            // stored, the request goes out like a normal one.
            if (isTokenExpired) {
                SaDataHelper saData = new SaDataHelper(weakContext.get());
                String accessToken = saData.authPref.getLastKnownSaClientAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    SALog.i(TAG, "requestAccessTokenFromSAClient - add expired token to get a refresh one");
                    bundle.putString("expired_access_token", accessToken);
                }
            }

            // A null or empty scope leaves the key out of the bundle.
            if (!TextUtils.isEmpty(scope)) {
                bundle.putString("scope", scope);
            }

            requestId++;
            // Failures here are logged, then the queued consumers get a failed result and the
            // callback and binding are released.
            try {
                // requestResult is only logged; results reach consumers through
                // onReceiveAccessToken or the catch blocks below.
                boolean requestResult = iSaService.requestAccessToken(requestId, registrationCode, bundle);
                SALog.i(TAG, "requestAccessTokenFromSAClient - requestId : " + requestId + ", requestResult : " + requestResult);
            } catch (RuntimeException e) {
                SALog.e(TAG, "RuntimeException in requestAccessToken, requestId : " + requestId + ", " + e.getMessage());
                failPendingRequest(e.getMessage());
            } catch (RemoteException e) {
                SALog.e(TAG, "RemoteException in requestAccessToken, requestId : " + requestId + ", " + e.getMessage());
                failPendingRequest(e.getMessage());
            }
        } else {
            bindService();
        }
    }

    // Registers the callback, retrying once if no registration code was returned
    private static void registerCallback() {
        Context context = Application.instance;
        String appId = context.getString(R.string.samsung_account_app_id);
        final String fakeKey = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456";
        try {
            registrationCode = iSaService.registerCallback(appId, fakeKey, context.getPackageName(), iSaCallback);
        } catch (Exception e) {
            SALog.e(TAG, "exception in first registerCallback : " + e.getMessage());
        }
        // The retry depends only on registrationCode being null at this point; the exception
        // itself does not trigger it.
        if (registrationCode == null) {
            try {
                registrationCode = iSaService.registerCallback(appId, fakeKey, context.getPackageName(), iSaCallback);
            } catch (Exception e) {
                SALog.e(TAG, "exception in second registerCallback : " + e.getMessage());
            }
        }
    }

    /**
     * Skipped when unbound or never registered; failures are logged and the teardown continues.
     */
    private static void unregisterCallback() {
        if (iSaService != null && registrationCode != null) {
            try {
                iSaService.unregisterCallback(registrationCode);
            } catch (RuntimeException e) {
                SALog.e(TAG, "RuntimeException in unregisterCallback : " + e.getMessage());
            } catch (RemoteException e) {
                SALog.e(TAG, "RemoteException in unregisterCallback : " + e.getMessage());
            }
        }
    }

    /**
     * Same teardown as a completed callback, but consumers get a failure that carries only the
     * exception message, with no error code.
     */
    private static void failPendingRequest(String message) {
        notifyConsumers(new SaTokenData.Builder().isSuccess(false).errorMessage(message).build());
        clearTokenConsumers();
        unregisterCallback();
        unbindService();
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the connection result arrives asynchronously
     * in serviceConnection.
     */
    private static void bindService() {
        Intent intent = new Intent(SAMSUNG_ACCOUNT_REQUEST_SERVICE);
        intent.setClassName(SAMSUNG_ACCOUNT_PACKAGE, SAMSUNG_ACCOUNT_CLASS_NAME);
        Context context = Application.instance;
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private static void unbindService() {
        Context context = Application.instance;
        context.unbindService(serviceConnection);

        // Cleared after unbinding so the next requestSaToken binds afresh rather than reusing the
        // released binder.
        iSaService = null;
        iSaCallback = null;
    }
}
