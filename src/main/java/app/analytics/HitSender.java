/*
 * Turns a hit's parameter map into a HitRecord and hands it to a HitDispatcher. Subclasses decide
 * the category, the parameters and how send works, while sendHit stays fixed.
 */
package app.analytics;

import android.content.Context;

import config.HitConfig;
import dispatch.HitDispatcher;
import app.noise.UhmFwUtil;
import tracking.Xui;

import java.util.Map;

public abstract class HitSender {
    public final Context mContext;
    public final HitConfig mConfig;
    public final Xui mTracker;
    public final HitDispatcher mDispatcher;

    public abstract int getHitCategory(Map map);

    public abstract Map onCreateHitParams(Map map);

    /** Sends one hit; 0 when it was handed on. */
    public abstract int send(Map map);

    public HitSender(Context context, HitConfig hitConfig) {
        // Keeps the application context rather than the one passed in.
        this.mContext = context.getApplicationContext();
        this.mConfig = hitConfig;
        this.mTracker = Xui.getInstance();
        this.mDispatcher = HitDispatcher.create(context, hitConfig);
    }

    public static int getHitType(Map map) {
        return "dl".equals((String) map.get("t")) ? 1 : 2;
    }

    public final void sendHit(Map map) {
        // "ts" must be a decimal string or Long.parseLong throws; the kind is 1 only when "t" is
        // "dl", otherwise 2.
        HitRecord record = new HitRecord((String) map.get("t"), Long.parseLong((String) map.get("ts")), UhmFwUtil.buildQueryString(onCreateHitParams(map), 1), getHitType(map));
        this.mDispatcher.dispatch(record);
    }

}
