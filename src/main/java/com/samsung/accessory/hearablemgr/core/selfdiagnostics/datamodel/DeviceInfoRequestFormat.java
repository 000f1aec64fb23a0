/*
 * Client request for device information, parsed by Gson. Only the deviceInfo string is readable,
 * and it is null when the request lacks that key.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoRequestFormat {
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("msgType")
    private Integer msgType;
    @SerializedName("deviceInfo")
    private String deviceInfo;

    public final String getDeviceInfo() {
        return this.deviceInfo;
    }

}
