/*
 * Reply describing the connected buds, serialized by Gson under the annotated keys. It carries
 * model numbers and name, a device version, a Bluetooth address, a serial number for each bud, and
 * the cradle serial and version. Model name and model number have only fixed-value setters
 * ("Galaxy Buds Pro", "SM-R190"), while the caller supplies the other values. msgId is fixed to
 * "deviceInfo" and msgType to 3002.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoResponseFormat {
    @SerializedName("msgId")
    private String msgId;
    /**
     * Boxed, so msgType stays null until setMsgTypeToResponse runs, whereas the int fields of
     * other replies default to 0.
     */
    @SerializedName("msgType")
    private Integer msgType;
    @SerializedName("modelFullNumber")
    private String modelFullNumber;
    @SerializedName("modelNumber")
    private String modelNumber;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("deviceVersion")
    private String deviceVersion;
    @SerializedName("budsBtAddr")
    private String budsBtAddr;
    @SerializedName("serialRight")
    private String serialRight;
    @SerializedName("serialLeft")
    private String serialLeft;
    @SerializedName("cradleSN")
    private String cradleSN;
    @SerializedName("cradleVersion")
    private String cradleVersion;

    public final void setBudsBtAddr(String str) {
        this.budsBtAddr = str;
    }

    public final void setCradleSN(String str) {
        this.cradleSN = str;
    }

    public final void setCradleVersion(String str) {
        this.cradleVersion = str;
    }

    public final void setDeviceVersion(String str) {
        this.deviceVersion = str;
    }

    public final void setModelFullNumber(String str) {
        this.modelFullNumber = str;
    }

    public final void setModelNameToGalaxyBudsPro() {
        this.modelName = "Galaxy Buds Pro";
    }

    public final void setModelNumberToSmR190() {
        this.modelNumber = "SM-R190";
    }

    public final void setMsgIdToDeviceInfo() {
        this.msgId = "deviceInfo";
    }

    public final void setMsgTypeToResponse() {
        this.msgType = 3002;
    }

    public final void setSerialLeft(String str) {
        this.serialLeft = str;
    }

    public final void setSerialRight(String str) {
        this.serialRight = str;
    }
}
