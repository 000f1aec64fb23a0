package app.accessory.auth;

import android.content.Context;
import android.util.Log;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionFactory;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import java.util.HashMap;

import app.dispatch2.ActionDispatcher;
import app.request.BaseRequest;

/**
 * A mobile service session for the profile service (session, built here; the caller connects it).
 * Once it connects, the request that the dispatcher carries (its target) gets the profile API as
 * payload and setToken(null), or setToken with the reason when the API is not supported, not
 * authorized or the connection failed; the session is then disconnected.
 */
public final class SeMobileServiceSessionWrapper implements SeMobileServiceSession.ConnectionResultCallback {
    public final ActionDispatcher dispatcher;
    public SeMobileServiceSessionImpl session;

    public SeMobileServiceSessionWrapper(Context context, ActionDispatcher onSessionCreated) {
        this.dispatcher = onSessionCreated;
        this.session = new SeMobileServiceSessionFactory(context, this)
                .addService("ProfileService")
                .setAppId(context.getString(R.string.samsung_account_app_id))
                .build();
    }

    @Override
    public void onSuccess(HashMap<String, Integer> serviceMap, boolean authorized) {
        BaseRequest request = (BaseRequest) dispatcher.target;
        try {
            SeMobileServiceSessionImpl activeSession = session;
            // Both checks must pass; otherwise the request gets the error text instead of null.
            if (!activeSession.isSupportedApi("ProfileApi") || !activeSession.isAuthorized()) {
                throw new Exception("support == false");
            }
            request.payload = new ProfileApi(activeSession);
            request.setToken(null);
        } catch (Exception e) {
            e.printStackTrace();
            request.setToken(e.toString());
        }
        disconnect();
    }

    @Override
    public void onFailure(int errorCode) {
        ((BaseRequest) dispatcher.target).setToken("onFailure : " + errorCode);
        disconnect();
    }

    private void disconnect() {
        if (session != null) {
            session.disconnect();
        } else {
            Log.e("SeMobileServiceSessionWrapper", "disconnect() : mSession == null");
        }
    }
}
