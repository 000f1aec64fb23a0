package althit;

import android.content.Context;

import config.HitConfig;
import defaulthit.DefaultHitSender;

import java.util.Map;

/**
 * Sender of transport types 2 and 3: as the default sender, with the user version and auth type
 * added to each hit.
 */
public class AltHitSender extends DefaultHitSender {

    public AltHitSender(Context context, HitConfig hitConfig) {
        super(context, hitConfig);
    }

    @Override
    public Map onCreateHitParams(Map map) {
        Map params = super.onCreateHitParams(map);
        params.put("uv", mConfig.userVersion);
        params.put("at", String.valueOf(mConfig.authType));
        return params;
    }
}
