package app.device;

/**
 * What the earbuds last reported of their state: batteries, wearing, noise control and the
 * settings the app shows. The core service fills it from the messages it receives; screens
 * read it and write a setting here before they send it to the earbuds.
 */
public class DeviceState {

    // Link and identity
    public boolean connected;
    public boolean paired;
    /** The two earbuds are linked to each other. */
    public boolean coupled;
    public boolean startupDone;
    public boolean resetRequested;
    public String address;
    public String deviceName;
    public String budsName;
    public String budsSetName;
    public String deviceFirmwareVersion;
    public String primarySku;
    public String secondarySku;
    public String leftSerial;
    public String rightSerial;
    public String leftSerialExtra;
    public String rightSerialExtra;
    public int colorCode;
    public int protocolVersion;
    public int revision;
    public int fmmVersion;
    public int leftFmmSupport;
    public int rightFmmSupport;

    // Batteries, in percent
    public int leftBattery;
    public int rightBattery;
    public int caseBattery;
    public int totalBatteryLevel;
    /** One level every connected side reports instead of its own (the routines host's battery status, the widgets' one-number row); -1 none. */
    public int adjustValue = -1;

    // Earbud status: connection, placement, wearing
    public boolean leftConnected;
    public boolean rightConnected;
    public boolean leftEarbudActive;
    public boolean rightEarbudActive;
    /** Which earbud leads the pair: 1 left, 0 right. */
    public int primarySide;
    public int leftStatus;
    public int rightStatus;
    public int leftPlacement;
    public int rightPlacement;
    public boolean leftWearing;
    public boolean rightWearing;
    public boolean wearing;
    public boolean noneWearing;
    public int wearingState;
    public boolean leftRinging;
    public boolean rightRinging;
    public boolean leftMuted;
    public boolean rightMuted;
    /** Each earbud's result of the last fit test: 1 a good fit, else to adjust. */
    public int leftFitResult;
    public int rightFitResult;

    // Noise control and ambient sound
    public int noiseControlMode;
    public int secondaryMode;
    public int noiseLevel;
    public boolean noiseCanceling;
    public boolean noiseControlFlag;
    public boolean noiseControlLocked;
    public boolean noiseControlsWithOneEarbud;
    public boolean customizeAmbientSound;
    public boolean ambientSoundEnabled;
    public int ambientSoundMode;
    public int ambientVolumeLevel;
    public int ambientTone;
    public int leftAmbientLevel;
    public int rightAmbientLevel;
    public boolean ambientSoundDuringCalls;
    public boolean voiceDetect;
    public int voiceDetectType;
    public int voiceDetectLevel;
    public int voiceDetectIndex;

    // Sound
    public int equalizerType;
    public int equalizerPreset;
    public int level;
    public int volumeLevel;
    public int panBalance;
    public boolean spatialAudioEnabled;
    public boolean headTrackingEnabled;
    public int displayMode;

    // Touch and other settings
    public boolean touchControls;
    public boolean touchLocked;
    public boolean blockTouches;
    public int leftTouchAction;
    public int rightTouchAction;
    public int leftOption;
    public int rightOption;
    public int touchpadOptionLeft;
    public int touchpadOptionRight;
    public boolean doubleTapSide;
    public boolean gameMode;
    public boolean seamlessConnection;
    public boolean inEarEnabled;
    public boolean inEarForMedia;
    public boolean inEarDetectionForCalls;
    public boolean accessibilityEnabled;
    public boolean extraFeatureEnabled;
    public boolean aomEnabled;
    public boolean keywordEnabled;
    public boolean voiceWakeUpEnabled;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagL;
    public int stateA;
    public int stateB;

    // Values of the settings message
    public int levelA;
    public int levelB;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public int valueA;
    public int valueB;
    public int valueC;
    public boolean optionA;
    public boolean optionB;
    public boolean optionC;

    // Status report values
    public boolean primaryFlag1;
    public boolean primaryFlag2;
    public boolean primaryFlag3;
    public boolean secondaryFlag1;
    public boolean secondaryFlag2;
    public boolean secondaryFlag3;
    public boolean setting0005On;
    public int setting2721Value;
    public int setting2722Value;
    public boolean status2319On;
    public boolean status2339On;
    public boolean status2346On;
    public boolean status2349On;
    public boolean status2351On;
    public boolean status2365On;
    public boolean status2382On;
    public boolean status2712On;
    public boolean status2721On;
    public int status2378Value;
    public int status2380Value;

    /**
     * Recomputes the values derived from what was just copied in: the wearing summary and the
     * total battery level (the lower of the connected earbuds).
     */
    public void update() {
        wearing = leftWearing || rightWearing;
        noneWearing = !wearing;
        int total = 0;
        if (leftBattery > 0 && rightBattery > 0) {
            total = Math.min(leftBattery, rightBattery);
        } else if (leftBattery > 0 || rightBattery > 0) {
            total = Math.max(leftBattery, rightBattery);
        }
        totalBatteryLevel = total;
    }
}
