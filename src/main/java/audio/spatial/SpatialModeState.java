package audio.spatial;

import android.content.Context;

/**
 * The spatial audio mode stored with the sound settings provider: refresh re-reads the stored
 * Dolby profile as the default, applyState writes a mode back (8 while spatial audio is on).
 */
public final class SpatialModeState {
    public final Context context;
    public int defaultState;

    public SpatialModeState(Context context) {
        this.context = context;
    }

    public void refresh() {
        defaultState = DolbyProfileStore.readDolbyProfile(context);
    }

    public void applyState(int state) {
        DolbyProfileStore.writeSpatialAudioValue(context, state);
    }
}
