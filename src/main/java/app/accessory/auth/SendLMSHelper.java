/*
 * Requests an access token from an account service over a bound service connection.
 * requestConsentAgreement calls requestToken directly when samsungService and connection are both
 * set; otherwise it binds the service, and the connection callback sets both fields and then calls
 * requestToken itself. The statics accessToken, appId and userId are read by AuthJsonRequest.e()
 * when building headers, and context must be set before binding or reading resources.
 */
package app.accessory.auth;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import account.SaService;
import account.SaServiceProxy;
import callback.ServiceDeathRecipient;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

public final class SendLMSHelper {
    public static Context context;
    public static String apiServerUrl;
    public static String authServerUrl;
    public static String appId;
    public static String accessToken;
    public static String userId;
    public static String mcc;
    public static String birthday;
    public static int age;
    /**
     * Both volatile fields are written on the service connection's callback thread and cleared
     * together on disconnect.
     */
    public volatile SaService samsungService;
    public volatile ServiceDeathRecipient connection;
    public String authCode;
    public String secretKey;
    public ServiceConnection serviceConnection;

    public final void requestToken() {
        Log.i("Attic_SendLMSHelper", "requestTokenToSAClient");
        Bundle bundle = new Bundle();
        bundle.putStringArray("additional", new String[]{"user_id", "api_server_url", "mcc", "region_mcc", "birthday", "cc"});
        Context appContext = SendLMSHelper.context;
        int requestCode = RequestCode.REQUEST_CODE;
        bundle.putCharSequence("client_id", appContext.getString(R.string.client_id));
        // The key is the value of secretKey, "client_secret" when built by TokenConfig, mapped to
        // an empty value.
        bundle.putCharSequence(this.secretKey, "");
        String clientId = Application.instance.getString(R.string.client_id);
        String packageName = SendLMSHelper.context.getPackageName();
        Log.i("Attic_SendLMSHelper", "packageName(): " + packageName + " ;clientId: " + clientId);

        try {
            this.authCode = ((SaServiceProxy) this.samsungService).registerCallback(clientId, packageName, this.connection);
        } catch (RuntimeException | RemoteException e) {
            e.printStackTrace();
        }

        // Registration is retried once if the first attempt returned null or threw; authCode may
        // still be null when the token request runs.
        if (this.authCode == null) {
            try {
                this.authCode = ((SaServiceProxy) this.samsungService).registerCallback(clientId, packageName, this.connection);
            } catch (RuntimeException | RemoteException e) {
                e.printStackTrace();
            }
        }
        // Stays false if the token request throws, so the log shows false for both a refusal and
        // an error.
        boolean requestResult = false;
        try {
            requestResult = ((SaServiceProxy) this.samsungService).requestAccessToken(bundle, this.authCode);
        } catch (RuntimeException | RemoteException e) {
            e.printStackTrace();
        }
        Log.i("Attic_SendLMSHelper", "requestTokenToSAClient() requestResult : " + requestResult);
    }

    public final void requestConsentAgreement() {
        Log.i("Attic_SendLMSHelper", "sendMessageToParentForChildConsentAgreement()");
        boolean isBound = false;
        // Bound means both fields are non-null; disconnect clears both, which sends the next call
        // down the bind path.
        if (this.samsungService != null && this.connection != null) {
            isBound = true;
        }
        Log.i("Attic_SendLMSHelper", "isServiceBound() isBound : " + isBound);
        if (isBound) {
            requestToken();
            return;
        }
        Log.i("Attic_SendLMSHelper", "bindSAService");
        Intent intent = new Intent("com.msc.action.elsanor.REQUEST_SERVICE");
        intent.setClassName("com.sybebex.app.signin", "com.msc.sa.service.RequestService");
        // Flag 1 is Context.BIND_AUTO_CREATE; once bound, the connection's callback calls
        // requestToken.
        context.bindService(intent, this.serviceConnection, 1);
    }
}
