package feature;

/** Feature switches of the screens: enabled turns on the optional notices that check it. */
public final class FeatureFlags {
    public static boolean enabled;

    private FeatureFlags() {
    }
}
