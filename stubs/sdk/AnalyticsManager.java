// Stand-in for the phone maker's analytics SDK (sdk.AnalyticsManager), which no registry serves
// and whose server this app cannot reach. It sends nothing: it records every log and settings map
// it is given, in order, so that what the app reports can be read back.
package sdk;

import android.app.Application;
import android.util.Log;

import core.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyticsManager {
    public static AnalyticsManager instance;

    public final Callback callback;
    public final List<Map<String, String>> sentLogs = new ArrayList<>();
    public final Map<String, Set<String>> settings = new HashMap<>();

    public AnalyticsManager(Application application, AnalyticsConfig config) {
        this.callback = new Callback(application, config);
    }

    /** The manager made at set-up; one without a configuration when none was made yet. */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager(null, null);
        }
        return instance;
    }

    /** Records one log map; a null map (one that failed to build) is refused with -1. */
    public int sendLog(Map<String, String> log) {
        if (log == null) {
            return -1;
        }
        synchronized (sentLogs) {
            sentLogs.add(new HashMap<>(log));
            Log.d("AnalyticsManager", "sendLog " + log);
            return sentLogs.size();
        }
    }

    /** Replaces the recorded settings by those given; an empty map clears them. */
    public void registerSettings(Map<String, Set<String>> newSettings) {
        synchronized (settings) {
            settings.clear();
            settings.putAll(newSettings);
        }
    }
}
