package app.main;

import app.util2.AppHelper;

import java.util.Set;

public final class FeatureSupport {
    public static final DeviceFeature[] baseFeatures = new DeviceFeature[] {
        DeviceFeature.AMBIENT_SOUND,
        DeviceFeature.ANC,
        DeviceFeature.OFFLINE_FINDING
    };


    /**
     * Each feature is tied to a version test on n. For n = 7: DOUBLE_TAP_SIDE,
     * MAXIMIZE_AMBIENT_SOUND_VOLUME, _360_AUDIO and WELNETIX_VOICE_WAKEUP pass. MAXIMIZE passes only
     * for 6 and 7, and n ≤ 0 passes none.
     */
    public final void addFeaturesForVersion(final Set set, final int n) {
        AppHelper.setMembership(set, DeviceFeature.AMBIENT_DURING_CALLS, n >= 9);
        AppHelper.setMembership(set, DeviceFeature.CUSTOMIZED_AMBIENT_SOUND, n >= 8);
        AppHelper.setMembership(set, DeviceFeature.DOUBLE_TAP_SIDE, n >= 7);
        AppHelper.setMembership(set, DeviceFeature.IN_EAR_DETECTION, n >= 10);
        AppHelper.setMembership(set, DeviceFeature.MAXIMIZE_AMBIENT_SOUND_VOLUME, n >= 6 && n < 8);
        AppHelper.setMembership(set, DeviceFeature._360_AUDIO, n > 1);
        AppHelper.setMembership(set, DeviceFeature.WELNETIX_VOICE_WAKEUP, n >= 1);
    }
}
