package audio.spatial;

import android.media.AudioManager;
import android.media.Spatializer;

import com.bumptech.glide.CommonUtils;

public final class SpatialAudioController {
    public AudioManager audioManager;

    public final void setSpatialAudioOff2() {
        AudioManager audioManager = this.audioManager;
        // The parameter call is skipped when there is no manager.
        if (audioManager != null) {
            audioManager.setParameters("g_effect_headtracking_fx;enable=false");
        }

        try {
            Spatializer spatializer = this.audioManager.getSpatializer();
            spatializer.semSetEnabled(true);
        } catch (NoSuchMethodError e) {
            CommonUtils.logShtError("setSpatialAudioOff() : spatializer is not supported");
        } catch (Exception e) {
            // Failures are only logged, so callers never see an exception from this method.
            CommonUtils.logShtError(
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
            spatializer.semSetEnabled(true);
        } catch (NoSuchMethodError e) {
            CommonUtils.logShtError("setSpatialAudioOn() : spatializer is not supported");
        } catch (Exception e) {
            CommonUtils.logShtError(
                    "setSpatialAudioOn() : unknown exception occurs with spatializer");
        }
    }
}
