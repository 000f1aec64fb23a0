package app.device;

/**
 * What identifies the connected earbuds: address, model, versions, serial numbers, and the
 * capabilities each earbud reported. The firmware update code reads the identity through
 * refresh().
 */
public class DeviceInfoHolder {

    public final DeviceState deviceState;

    public String address;
    public String deviceId;
    public String deviceName;
    /** The model of the earbuds this app serves (the update client's device model). */
    public String modelName = "SM-R190";
    public String salesCode;
    public String customerCode;
    public String regionCode;
    public String fotaSku;
    public String softwareVersion;
    public String hardwareVersion;
    public String firmwareVersion;
    public String serialNumber;
    public String leftSerial;
    public String rightSerial;
    public int protocolVersion;
    /** How far the earbuds support log extraction; below 0 not at all. */
    public int logSupportLevel;
    public int leftState;
    public int rightState;
    public boolean leftAdvanced;
    public boolean rightAdvanced;
    public boolean leftAnc;
    public boolean rightAnc;
    public int lostModeLevel;
    public boolean lostDevice;

    public DeviceInfoHolder(DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    /**
     * Takes over what the earbuds last reported into the identity fields: the device id is the
     * Bluetooth address, the firmware version the one the earbuds gave, and the sales code the
     * last three letters of the SKU when no other is known.
     */
    public void refresh() {
        if (deviceState.address != null) {
            address = deviceState.address;
        }
        deviceId = address;
        if (deviceState.deviceFirmwareVersion != null) {
            softwareVersion = deviceState.deviceFirmwareVersion;
            firmwareVersion = deviceState.deviceFirmwareVersion;
        }
        if (deviceState.leftSerial != null) {
            leftSerial = deviceState.leftSerial;
        }
        if (deviceState.rightSerial != null) {
            rightSerial = deviceState.rightSerial;
        }
        if (serialNumber == null) {
            serialNumber = leftSerial != null ? leftSerial : rightSerial;
        }
        if (deviceState.protocolVersion > 0) {
            protocolVersion = deviceState.protocolVersion;
        }
        if (salesCode == null && fotaSku != null && !fotaSku.isEmpty()) {
            salesCode = fotaSku.length() > 3 ? fotaSku.substring(fotaSku.length() - 3) : fotaSku;
        }
    }
}
