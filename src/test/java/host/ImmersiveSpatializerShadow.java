package host;

import android.media.Spatializer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix for the tests (robolectric.properties): the phone renders spatial audio, as a phone with
 * a spatializer does. Robolectric's audio service answers no immersive level, so the app took the
 * phone for one without spatial audio and hid its spatial audio settings.
 */
@Implements(Spatializer.class)
public class ImmersiveSpatializerShadow {

    @Implementation
    protected int getImmersiveAudioLevel() {
        return Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_MULTICHANNEL;
    }
}
