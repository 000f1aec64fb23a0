package app.feature;

/**
 * What the earbuds offer beyond their feature table.
 */
public class DeviceCapabilities {

    /** The Labs screen offers gaming mode for every model, so every model takes it. */
    public static boolean isGamingModeSupported() {
        return true;
    }

    /** Touch and hold can start the voice assistant on every model, so every model has the gesture. */
    public static boolean hasVoiceAssistGesture() {
        return true;
    }
}
