/*
 * Holds the fields of one earbud set's registration as public strings. SellOutSendThread fills
 * them and copies them one by one into the JSON body it sends. Although the class extends
 * JSONObject, the fields are plain Java fields and not JSON entries, so the inherited JSON content
 * stays empty unless something calls put on it.
 */
package device.sellout;

import org.json.JSONObject;

public final class DeviceInfo extends JSONObject {
    public String btAddress;
    public String clientVersion;
    public String countryIso;
    public String customerCode;
    public String deviceHostModelId;
    public String deviceHostModelOs;
    public String deviceId;
    public String eulaVersion;
    public String fingerPrint;
    public String fwVersion;
    public String modelName;
    public String mccByNetwork;
    public String mccBySim;
    public String mncByNetwork;
    public String mncBySim;
    public String secondDeviceId;
    public String serialNumber;
    public String timeStamp;
    public String token;
    public String uniqueNumber;

    @Override  // org.json.JSONObject
    public final String toString() {
        // Returns a one-line debug string of all twenty fields, each quoted and labelled with an
        // m-prefixed name, instead of JSONObject's JSON text; a field never set prints as 'null'.
        return "DeviceVO{mModelName='" + this.modelName + "', mDeviceID='" + this.deviceId + "', mSecondDeviceID='" + this.secondDeviceId + "', mCustomerCode='" + this.customerCode + "', mUniqueNumber='" + this.uniqueNumber + "', mSerialNumber='" + this.serialNumber + "', mMccByNetwork='" + this.mccByNetwork + "', mMncByNetwork='" + this.mncByNetwork + "', mMccBySim='" + this.mccBySim + "', mMncBySim='" + this.mncBySim + "', mFingerPrint='" + this.fingerPrint + "', mFwVersion='" + this.fwVersion + "', mClientVersion='" + this.clientVersion + "', mEulaVersion='" + this.eulaVersion + "', mCountryIso='" + this.countryIso + "', mDeviceHostModelID='" + this.deviceHostModelId + "', mDeviceHostModelOS='" + this.deviceHostModelOs + "', mBTAddress='" + this.btAddress + "', mTimeStamp='" + this.timeStamp + "', mToken='" + this.token + "'}";
    }
}
