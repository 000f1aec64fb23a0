package dispatch;

import android.content.Context;

import app.analytics.HitRecord;
import config.HitConfig;
import sdk.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each built hit to the analytics service (sdk.AnalyticsManager) under its tracking id.
 */
public final class HitDispatcher {
    public final HitConfig config;

    private HitDispatcher(HitConfig config) {
        this.config = config;
    }

    public static HitDispatcher create(Context context, HitConfig config) {
        return new HitDispatcher(config);
    }

    /** The service's answer: its count of received logs, or -1 when it refused the hit. */
    public int dispatch(HitRecord record) {
        Map<String, String> log = new HashMap<>();
        log.put("t", record.hitType);
        log.put("ts", String.valueOf(record.timestamp));
        log.put("kind", String.valueOf(record.hitKind));
        log.put("body", record.payload);
        if (config != null && config.tid != null) {
            log.put("tid", config.tid);
        }
        return AnalyticsManager.getInstance().sendLog(log);
    }
}
