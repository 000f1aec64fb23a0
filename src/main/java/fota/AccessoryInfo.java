package fota;

/**
 * What the update agent knows of the earbuds: identity, versions and the state of the request
 * that carries it.
 */
public final class AccessoryInfo {
    public String deviceId = "";
    public String deviceModel = "";
    public String model = "";
    public String modelName = "";
    public String modelCode = "";
    public String salesCode = "";
    public String fotaCsc = "";
    public String serialNumber = "";
    public String hardwareVersion = "";
    public String softwareVersion = "";
    public String currentSwVersion = "";
    public String firmwareVersion = "";
    public String version = "";
    public int status;
    public int state;
    /** Columns of the accessory table: country code, unique id, serial, MCC and operator. */
    public String cc;
    public String uniqueId;
    public String serial;
    public String mcc;
    public String operator;
}
