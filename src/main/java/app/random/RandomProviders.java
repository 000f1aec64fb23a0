package app.random;

import app.platformrandom.PlatformRandomProvider;

import app.version.AndroidSdk;

/**
 * The provider choice is made once, when this class is first initialized.
 */
public abstract class RandomProviders {
    public static final SerializableRandomProvider SERIALIZABLE_PROVIDER =
            new SerializableRandomProvider();

    /**
     * Assigned only in the static block below and never changed afterwards.
     */
    public static final RandomProvider provider;

    static {
        Integer sdkVersion = AndroidSdk.sdkIntOrNull;
        // The thread-local fallback is used only when the SDK version is known and below 34.
        provider =
                sdkVersion != null && sdkVersion.intValue() < 34
                        ? new ThreadLocalRandomProvider()
                        : new PlatformRandomProvider();
    }
}
