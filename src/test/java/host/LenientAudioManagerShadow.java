package host;

import android.media.AudioManager;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Host fix for the tests (robolectric.properties): a phone's audio system takes the vendor
 * parameters the app sets ("g_effect_headtracking_fx;feature=true", a flag then key=value pairs),
 * but Robolectric's audio manager throws on any part that is not key=value or a string without a
 * final ';', which killed the head-tracking thread. This one keeps each part as a phone would.
 */
@Implements(AudioManager.class)
public class LenientAudioManagerShadow extends ShadowAudioManager {
    private final Map<String, String> vendorParameters = new HashMap<>();

    @Implementation
    @Override
    protected void setParameters(String keyValuePairs) {
        for (String part : keyValuePairs.split(";")) {
            int equals = part.indexOf('=');
            if (!part.isEmpty()) {
                vendorParameters.put(equals < 0 ? part : part.substring(0, equals), equals < 0 ? "" : part.substring(equals + 1));
            }
        }
    }

    @Implementation
    @Override
    protected String getParameters(String key) {
        String value = vendorParameters.get(key);
        return value == null ? "" : key + "=" + value;
    }
}
