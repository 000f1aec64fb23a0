package althit;

import android.content.Context;

import app.analytics.HitSender;
import config.HitConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Sender of transport types 2 and 3: as the default sender, with the user version and auth type
 * added to each hit.
 */
public class AltHitSender extends HitSender {

    public AltHitSender(Context context, HitConfig hitConfig) {
        super(context, hitConfig);
    }

    @Override
    public int getHitCategory(Map map) {
        return getHitType(map);
    }

    @Override
    public Map onCreateHitParams(Map map) {
        Map params = new HashMap(map);
        params.put("tid", mConfig.tid);
        params.put("uv", mConfig.userVersion);
        params.put("at", String.valueOf(mConfig.authType));
        return params;
    }

    /** 0 once the hit is handed on. */
    @Override
    public int send(Map map) {
        sendHit(map);
        return 0;
    }
}
