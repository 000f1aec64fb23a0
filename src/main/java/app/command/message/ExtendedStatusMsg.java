/*
 * Carries the earbuds' extended status report as plain public fields. The constructor only passes
 * the raw bytes to Message2 and reads none of them itself.
 */
package app.command.message;

/**
 * The earbuds' extended status (0x61), filled by Message2.parse: batteries, placement, noise
 * controls and the settings that later revisions append.
 */
public final class ExtendedStatusMsg extends Message2 {
    /**
     * Each field starts at 0 or false and keeps that value unless the parser sets it, so an unset
     * field looks the same as a reported 0 or false.
     */
    public byte revision;
    public int batteryLeft;
    public int batteryRight;
    public int batteryCase;
    public boolean syncFlag;
    public int syncMode;
    public int syncOffset;
    public int placementLeft;
    public int placementRight;
    public boolean placedLeft;
    public boolean placedRight;
    public boolean adjustSoundSync;
    public int soundParam;
    public boolean soundFlag;
    public int placementCode;
    public int placementMask;
    public int noiseControls;
    public boolean noiseControlsFlag;
    public int modeValue;
    public boolean modeOff;
    public int levelValue;
    public boolean noiseControlsOff;
    public boolean noiseControlsAmbient;
    public boolean noiseControlsAnc;
    public boolean noiseBit4;
    public boolean noiseBit5;
    public boolean noiseBit6;
    public boolean optionFlag;
    public boolean revisionFlag;
    public int settingLevel;
    public int settingMode;
    public boolean settingEnabled;
    public int settingState;
    public boolean optionEnabled;
    public int optionValue;
    public boolean extraEnabled;
    public boolean featureEnabled;
    public boolean featureActive;
    public int statusHigh;
    public int statusLow;
    public int statusValue;
    public boolean extraFlag;
    public boolean inEarDetection;

    /**
     * Callers read the public fields directly, so the fields must be filled before any reader
     * looks at them.
     */
    public ExtendedStatusMsg(byte[] data) {
        super(data);
    }
}
