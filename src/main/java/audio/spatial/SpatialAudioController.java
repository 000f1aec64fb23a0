/*
 * Turns spatial audio on or off in two steps: an AudioManager parameter for head tracking, then
 * the platform's own spatializer switch reached through reflection. The two methods differ only in
 * the boolean they send. Failures in the reflective step are logged, never thrown.
 */
package audio.spatial;

import android.media.AudioManager;
import android.media.Spatializer;

import com.bumptech.glide.e_2;

public final class SpatialAudioController {
    public AudioManager audioManager;

    public final void setSpatialAudioOff2() {
        AudioManager audioManager = this.audioManager;
        // With no audioManager the parameter is skipped; the spatializer call below then throws
        // NullPointerException, and the generic catch logs it.
        if (audioManager != null) {
            audioManager.setParameters("g_effect_headtracking_fx;enable=false");
        }

        try {
            Spatializer spatializer = this.audioManager.getSpatializer();
            // The device platform's own switch of the spatializer, absent from other platforms.
            Spatializer.class.getMethod("semSetEnabled", boolean.class).invoke(spatializer, false);
        } catch (NoSuchMethodError | NoSuchMethodException e) {
            // NoSuchMethodError covers getSpatializer missing on older Android releases;
            // NoSuchMethodException covers a missing reflected switch.
            e_2.i("setSpatialAudioOff() : spatializer is not supported");
        } catch (Exception e) {
            e_2.i(
                    "setSpatialAudioOff() : unknown exception occurs with spatializer");
        }
    }

    public final void setSpatialAudioOn2() {
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            audioManager.setParameters("g_effect_headtracking_fx;enable=true");
        }

        try {
            Spatializer spatializer = this.audioManager.getSpatializer();
            // The device platform's own switch of the spatializer, absent from other platforms.
            Spatializer.class.getMethod("semSetEnabled", boolean.class).invoke(spatializer, true);
        } catch (NoSuchMethodError | NoSuchMethodException e) {
            // Same catches as the off path, so both directions fail the same way.
            e_2.i("setSpatialAudioOn() : spatializer is not supported");
        } catch (Exception e) {
            e_2.i(
                    "setSpatialAudioOn() : unknown exception occurs with spatializer");
        }
    }
}
