package status;

import java.util.Map;
import java.util.Set;

/**
 * Takes the settings status collected for the analytics: each settings key with its values.
 */
public interface StatusListener {
    void onStatus(Map<String, Set<String>> status);
}
