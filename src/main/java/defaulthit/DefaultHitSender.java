package defaulthit;

import android.content.Context;

import app.analytics.HitSender;
import config.HitConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Sender of transport type 0: each hit goes to the dispatcher with the tracking id added.
 */
public class DefaultHitSender extends HitSender {

    public DefaultHitSender(Context context, HitConfig hitConfig) {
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
        return params;
    }

    /** 0 once the hit is handed on. */
    @Override
    public int send(Map map) {
        sendHit(map);
        return 0;
    }
}
