package app.savedstate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved-state registry: the providers, each under its key, and whether the owner is between
 * start and stop.
 */
public final class FotaConstants {
    public final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();
    public boolean started;

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
