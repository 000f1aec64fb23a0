/*
 * Builds one device registration request on its own thread and posts it to the sell-out server,
 * repeating the attempt if it fails. run returns early unless a privacy notice version is stored,
 * at least one serial number and the address are non-empty, and a network is available. It then
 * claims SellOutHelper.sendingInProgress under the class lock. It fills a DeviceInfo from
 * preferences, telephony, package and build data, copies it into a "deviceVO" JSON object inside a
 * SellOutRequest, and hands that to AccessoryRegistrar. On success it stores the serial numbers
 * that SellOutHelper.isSerialNumberChanged compares against, and it then releases the flag.
 */
package device.sellout;

import debug.DebugLog;

import app.accessory.auth.DeviceUtil;
import app.analytics.AtticHelper;
import app.attic.net.AccessoryRegistrar;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.solver.StringUtils;

import app.country.CountryCodeUtil;

import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class SellOutSendThread extends Thread {
    public final String mServerURL;
    public final String mApiPath;
    public final String mHttpMethod;
    public final String mLeftSerialNumber;
    public final String mRightSerialNumber;
    public final String mBtAddress;

    /**
     * Only stores its arguments; every check and all network work happen in run after start.
     */
    public SellOutSendThread(String serverUrl, String apiPath, String httpMethod, String leftSerialNumber, String rightSerialNumber, String btAddress) {
        this.mServerURL = serverUrl;
        this.mApiPath = apiPath;
        this.mHttpMethod = httpMethod;
        this.mLeftSerialNumber = leftSerialNumber;
        this.mRightSerialNumber = rightSerialNumber;
        this.mBtAddress = btAddress;
    }

    @Override
    public final void run() {
        // Becomes 1 once a send counts as accepted; it ends the loop and decides whether the
        // serial numbers are saved.
        int sent = 0;
        // The four early returns below all happen before sendingInProgress is set, so none of them
        // needs to reset it.
        if (TextUtils.isEmpty(AtticHelper.getString("preference_sell_out.privacy_notice", "", this.mBtAddress))) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "user is not agree new Privacy Notice");
            return;
        }
        // Only two empty sides stop the send; a single empty side is handled below as a one-earbud
        // case.
        if (TextUtils.isEmpty(this.mLeftSerialNumber) && TextUtils.isEmpty(this.mRightSerialNumber)) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "serial number is empty");
            return;
        }
        if (TextUtils.isEmpty(this.mBtAddress)) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "device address is empty");
            return;
        }
        // A network type below zero is taken to mean no connection.
        if (DeviceUtil.getNetworkType() < 0) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "Network is not available");
            return;
        }
        // The check and the set happen in one locked block, so two threads cannot both see false
        // and send; the one that loses logs and returns without touching the flag.
        synchronized (SellOutHelper.class) {
            if (SellOutHelper.sendingInProgress) {
                DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "Sell out thread is running...");
                return;
            }
            SellOutHelper.sendingInProgress = true;
        }
        boolean leftValid = SellOutHelper.isValidSerialNumber(this.mLeftSerialNumber);
        boolean rightValid = SellOutHelper.isValidSerialNumber(this.mRightSerialNumber);
        boolean bothValid = leftValid && rightValid;
        // With both earbuds valid the right one is the primary ID and the left one the second ID
        String primarySerialNumber = (bothValid || rightValid) ? this.mRightSerialNumber : this.mLeftSerialNumber;
        // Both valid gives primary right and second left; only right valid gives primary right and
        // second "RIGHT_ONLY"; only left valid, or neither, gives primary left and second
        // "LEFT_ONLY".
        String secondSerialNumber = bothValid ? this.mLeftSerialNumber : rightValid ? "RIGHT_ONLY" : "LEFT_ONLY";
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.modelName = "SM-R190";
        deviceInfo.deviceId = DebugLog.concat("TWID:", primarySerialNumber);
        deviceInfo.secondDeviceId = DebugLog.concat("TWID:", secondSerialNumber);
        // The customer code, firmware, EULA and privacy values are read per Bluetooth address; the
        // customer code falls back to "ZZZ" when unset.
        deviceInfo.customerCode = AtticHelper.getString("preference_sell_out.device_sku", "ZZZ", this.mBtAddress);
        deviceInfo.uniqueNumber = primarySerialNumber;
        deviceInfo.serialNumber = primarySerialNumber;
        deviceInfo.mccByNetwork = DeviceUtil.getNetworkMcc();
        String networkOperator = ((TelephonyManager) Application.instance.getSystemService("phone")).getNetworkOperator();
        // The MNC is whatever follows the first three characters of the operator string, so
        // "12345" gives "45"; null, or a string of three characters or fewer, gives "". The SIM
        // operator below follows the same rule.
        deviceInfo.mncByNetwork = (networkOperator == null || !(networkOperator.length() <= 3)) ? networkOperator != null ? networkOperator.substring(3) : "" : "";
        deviceInfo.mccBySim = DeviceUtil.getSimMcc();
        String simOperator = ((TelephonyManager) Application.instance.getSystemService("phone")).getSimOperator();
        deviceInfo.mncBySim = (simOperator == null || !(simOperator.length() <= 3)) ? simOperator != null ? simOperator.substring(3) : "" : "";
        deviceInfo.fingerPrint = "";
        deviceInfo.fwVersion = AtticHelper.getString("preference_sell_out.device_sw_version", "", this.mBtAddress);
        String packageVersion = "";
        String pluginVersion = "";
        try {
            // If a lookup fails, the exception is printed and any version not yet read stays "",
            // so clientVersion can come out as "GW:/Plugin:" or "GW:1.0/Plugin:".
            packageVersion = Application.instance.getPackageManager().getPackageInfo(UhmFwUtil.getUhmPackageName2(), 0).versionName;
            pluginVersion = Application.instance.getPackageManager().getPackageInfo(Application.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceInfo.clientVersion = "GW:" + packageVersion + "/Plugin:" + pluginVersion;
        // Joins the two stored versions with "|", so EULA "3" and notice "2" give "3|2"; the
        // notice part is non-empty because run checked it at the start.
        deviceInfo.eulaVersion = AtticHelper.getString("preference_sell_out.eula_version", "", this.mBtAddress) + "|" + AtticHelper.getString("preference_sell_out.privacy_notice", "", this.mBtAddress);
        deviceInfo.countryIso = CountryCodeUtil.getCountryIso();
        deviceInfo.deviceHostModelId = Build.MODEL;
        deviceInfo.deviceHostModelOs = "Android;" + Build.VERSION.RELEASE;
        deviceInfo.btAddress = this.mBtAddress;
        // Formatted in the device's default time zone, which the string itself does not record.
        deviceInfo.timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
        SellOutRequest sellOutRequest = new SellOutRequest();
        try {
            // The JSON uses its own key names, such as accessoryBDAddress for btAddress and
            // deviceModelName for modelName; token is not copied in.
            JSONObject deviceJson = new JSONObject();
            deviceJson.put("deviceModelName", deviceInfo.modelName);
            deviceJson.put("deviceID", deviceInfo.deviceId);
            deviceJson.put("secondDeviceID", deviceInfo.secondDeviceId);
            deviceJson.put("customerCode", deviceInfo.customerCode);
            deviceJson.put("uniqueNumber", deviceInfo.uniqueNumber);
            deviceJson.put("serialNumber", deviceInfo.serialNumber);
            deviceJson.put("mccByNetwork", deviceInfo.mccByNetwork);
            deviceJson.put("mncByNetwork", deviceInfo.mncByNetwork);
            deviceJson.put("mccBySim", deviceInfo.mccBySim);
            deviceJson.put("mncBySim", deviceInfo.mncBySim);
            deviceJson.put("fingerPrint", deviceInfo.fingerPrint);
            deviceJson.put("fwVersion", deviceInfo.fwVersion);
            deviceJson.put("clientVersion", deviceInfo.clientVersion);
            deviceJson.put("eulaVersion", deviceInfo.eulaVersion);
            deviceJson.put("countryIso", deviceInfo.countryIso);
            deviceJson.put("deviceHostModelID", deviceInfo.deviceHostModelId);
            deviceJson.put("deviceHostModelOS", deviceInfo.deviceHostModelOs);
            deviceJson.put("accessoryBDAddress", deviceInfo.btAddress);
            deviceJson.put("accessoryTimeStamp", deviceInfo.timeStamp);
            sellOutRequest.put("deviceVO", deviceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request also keeps the DeviceInfo object itself, alongside the separate JSON copy
        // stored under "deviceVO".
        sellOutRequest.deviceVo = deviceInfo;
        // Up to three attempts, each of which may send twice when the first result is 3, so at
        // most six requests. Each attempt builds a fresh AccessoryRegistrar around the same
        // request object.
        for (int i = 0; i < 3; i++) {
            String apiPath = this.mApiPath;
            String httpMethod = this.mHttpMethod;
            String url = StringUtils.appendPath(this.mServerURL, apiPath);
            AccessoryRegistrar accessoryRegistrar = new AccessoryRegistrar();
            accessoryRegistrar.target = url;
            accessoryRegistrar.context = httpMethod;
            accessoryRegistrar.data = sellOutRequest;
            accessoryRegistrar.holder = apiPath;
            int result = accessoryRegistrar.sendRestRequest();
            if (result == 3) {
                DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "Retry");
                result = accessoryRegistrar.sendRestRequest();
            }
            // Only 2 counts as failure; any other result, including a second 3, counts as sent and
            // ends the loop.
            if (result == 2) {
                DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "Fail to send");
                sent = 0;
            } else {
                sent = 1;
            }
            if (sent != 0) {
                break;
            }
        }
        // Saved only after a send counted as accepted, and for each side only when its number is
        // non-empty, whether or not it was valid. These are the values that isSerialNumberChanged
        // compares against next time.
        if (sent != 0) {
            if (!TextUtils.isEmpty(this.mLeftSerialNumber)) {
                AtticHelper.putValue("preference_sell_out.last_sell_out_serial_number0", this.mLeftSerialNumber, this.mBtAddress, true);
            }
            if (!TextUtils.isEmpty(this.mRightSerialNumber)) {
                AtticHelper.putValue("preference_sell_out.last_sell_out_serial_number1", this.mRightSerialNumber, this.mBtAddress, true);
            }
        }
        // Cleared after both success and failure, so a later registration can run.
        synchronized (SellOutHelper.class) {
            SellOutHelper.sendingInProgress = false;
        }
    }
}
