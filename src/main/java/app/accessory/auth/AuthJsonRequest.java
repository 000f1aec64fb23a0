/*
 * Builds authenticated requests in one of two modes chosen by constructor: the session constructor
 * sets type 1 and keeps an AccountSession, and the JSON constructor sets type 0 and keeps a
 * JSONObject body. c() supplies the body bytes, UTF-8 JSON for type 0 and the superclass's
 * otherwise. e() supplies headers, reading token, app id and user id from SendLMSHelper's statics
 * for type 0, or from the session's preferences and the client_id resource for type 1.
 */
package app.accessory.auth;

import android.content.SharedPreferences;

import app.delegate.DelegateHolder;
import handler.ResponseHandler;
import k2.g;
import listener.ResponseListener;
import prefs.PreferenceHolder;
import session.AccountSession;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AuthJsonRequest extends g {
    /**
     * Decides how payload is cast in every switch: 0 means a JSONObject, 1 means an
     * AccountSession.
     */
    public final int type;
    public final Object payload;

    public AuthJsonRequest(String url, ResponseHandler listener, ResponseHandler errorListener, AccountSession session) {
        super(0, url, listener, errorListener);
        this.type = 1;
        this.payload = session;
    }

    @Override // k2.g
    public byte[] c() {
        switch (this.type) {
            case 0:
                try {
                    return ((JSONObject) this.payload).toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    // Returns null rather than propagating when the encoding lookup fails.
                    return null;
                }
            default:
                return super.c();
        }
    }

    @Override // k2.g
    public final Map e() {
        switch (this.type) {
            case 0: {
                HashMap map = new HashMap();
                // Reads shared statics at call time, so if accessToken is still null the header
                // becomes "Bearer null".
                map.put("authorization", "Bearer " + SendLMSHelper.accessToken);
                map.put("x-osp-appid", SendLMSHelper.appId);
                map.put("x-osp-userid", SendLMSHelper.userId);
                map.put("Content-Type", "application/json");
                return map;
            }
            default: {
                HashMap map = new HashMap();
                AccountSession session = (AccountSession) this.payload;
                // A missing "access_token" preference falls back to "", giving the header "Bearer
                // ".
                map.put("authorization",
                        "Bearer " + ((SharedPreferences) ((PreferenceHolder) session.storage).preferences).getString("access_token", ""));
                map.put("x-osp-appId", Application.instance.getString(R.string.client_id));
                map.put("x-osp-userId", ((SharedPreferences) ((PreferenceHolder) session.storage).preferences).getString("userId", ""));
                map.put("Accept", "application/json;charset=UTF-8");
                return map;
            }
        }
    }

    public AuthJsonRequest(String url, ResponseListener listener, DelegateHolder errorListener, JSONObject body) {
        super(1, url, listener, errorListener);
        this.type = 0;
        this.payload = body;
    }
}
