/*
 * Decides whether the connected earbuds need sending to the sell-out server and keeps the
 * per-device preferences that decision reads. saveActivatedSerialNumbers records the left and
 * right serial numbers under the last Bluetooth address. registerDevice compares those numbers
 * with the ones stored after the last successful send, checks that a firmware version exists, and
 * starts a SellOutSendThread against the host that getServerUrl picks. The EULA, privacy notice
 * and firmware setters store values that the thread later reads and requires. sendingInProgress is
 * set and cleared by the thread while it holds the SellOutHelper class lock, the same lock that
 * registerDevice takes.
 */
package device.sellout;

import debug.DebugLog;

import app.accessory.auth.DeviceUtil;
import app.analytics.AtticHelper;
import app.log.DeviceUtils;

import android.os.SemSystemProperties;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class SellOutHelper {
    /**
     * In the shown code it is read and written only inside synchronized (SellOutHelper.class)
     * blocks. It stays true from when a thread claims it until that thread's send loop ends, so a
     * second thread started in that window returns without sending.
     */
    public static boolean sendingInProgress = false;

    /**
     * Picks the host from the network MCC first, then the SIM MCC, then the country ISO. An MCC of
     * "460", or a country ISO that isChinaCountryIso accepts, selects the -cn host. If all three
     * are empty, the default host is used. A "server_url" in the "sell_out_server" settings takes
     * the place of either host.
     */
    public static String getServerUrl() {
        String countryIso;
        boolean isChinaServer = false;
        String networkMcc = DeviceUtil.getNetworkMcc();
        if (!TextUtils.isEmpty(networkMcc)) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "tmcc: " + networkMcc);
            // A non-empty network MCC decides the result alone; the SIM MCC is then never read,
            // even if it holds a different value.
            isChinaServer = "460".equals(networkMcc);
        } else {
            String simMcc = DeviceUtil.getSimMcc();
            if (!TextUtils.isEmpty(simMcc)) {
                DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "smcc: " + simMcc);
                isChinaServer = "460".equals(simMcc);
            } else {
                if (DeviceUtil.isSamsungDevice()) {
                    countryIso = SemSystemProperties.getCountryIso();
                } else {
                    countryIso = DeviceUtil.getCountryIso();
                }
                if (!TextUtils.isEmpty(countryIso)) {
                    DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "getCountryIso: " + countryIso);
                    isChinaServer = DeviceUtil.isChinaCountryIso(countryIso);
                }
            }
        }
        DebugLog.logBoolean("getAddDeviceServer() isChinaServer : ", "Attic_SOAgentServiceUtil", isChinaServer);
        // Mode 0 is MODE_PRIVATE. A stored server_url wins over both defaults, so removing it
        // brings back the MCC-based choice.
        return Application.instance.getSharedPreferences("sell_out_server", 0).getString("server_url", isChinaServer ? "https://device-api-cn.example" : "https://device-api.example");
    }

    /**
     * Returns TRUE when either new number is valid and differs from the number stored after the
     * last successful send for this address. Unsent sides default to "00000000000", which
     * isValidSerialNumber rejects, so a never-sent device with a valid number counts as changed.
     * Invalid new numbers are ignored, so two invalid numbers give FALSE.
     */
    public static Boolean isSerialNumberChanged(String leftSerialNumber, String rightSerialNumber, String btAddress) {
        String lastLeftSerialNumber = AtticHelper.getStringQuietly("preference_sell_out.last_sell_out_serial_number0", "00000000000", btAddress);
        String lastRightSerialNumber = AtticHelper.getStringQuietly("preference_sell_out.last_sell_out_serial_number1", "00000000000", btAddress);
        if (isValidSerialNumber(leftSerialNumber) && !leftSerialNumber.equals(lastLeftSerialNumber)) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "left serial number is changed");
            return Boolean.TRUE;
        }
        if (isValidSerialNumber(rightSerialNumber) && !rightSerialNumber.equals(lastRightSerialNumber)) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "right serial number is changed");
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Compares the current epoch milliseconds with the stored heartbeat time. Any stored time
     * earlier than now is expired and a future one is not; for example, stored 1000 and now 2000
     * gives true. An unset value of -1 is never treated as expired.
     */
    public static boolean isHeartbeatExpired(String btAddress) {
        boolean expired;
        long time = Calendar.getInstance().getTime().getTime();
        long longPref = AtticHelper.getLong(-1L, "preference_sell_out.heartbeat_time", btAddress);
        DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "heartbeatTime : " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(longPref)));
        if (longPref == -1) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "Heartbeat time is null");
            return false;
        }
        if (time > longPref) {
            expired = true;
        } else {
            expired = false;
        }
        return expired;
    }

    /**
     * Rejects null or empty input, the "00000000000" string that the preference reads use as their
     * default, and any string holding a character at or below 31; for example, "AB12\n" is
     * rejected.
     */
    public static boolean isValidSerialNumber(String serialNumber) {
        if (TextUtils.isEmpty(serialNumber)) {
            return false;
        }
        if ("00000000000".equals(serialNumber)) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "isValidSN() :: you are using test devices");
            return false;
        }
        // Control characters mean the serial number was not read correctly
        for (char c : serialNumber.toCharArray()) {
            if (c <= 31) {
                DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "isValidSN() input : " + serialNumber);
                return false;
            }
        }
        return true;
    }

    /**
     * Being static synchronized, it holds the SellOutHelper class lock, so it cannot overlap the
     * thread's flag updates; the network work runs later on the new thread, after the lock is
     * released. Both numbers default to "00000000000" if saveActivatedSerialNumbers never stored
     * them. setDeviceSwVersion stores "empty" instead of an empty string, so any call to it
     * satisfies the firmware check here.
     */
    public static synchronized void registerDevice(String btAddress) {
        String leftSerialNumber = AtticHelper.getStringQuietly("preference_sell_out.last_activate_serial_number0", "00000000000", btAddress);
        String rightSerialNumber = AtticHelper.getStringQuietly("preference_sell_out.last_activate_serial_number1", "00000000000", btAddress);
        if (!isSerialNumberChanged(leftSerialNumber, rightSerialNumber, btAddress).booleanValue()) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "sendAddDevice is fail :: already registered");
        } else if (TextUtils.isEmpty(AtticHelper.getString("preference_sell_out.device_sw_version", "", btAddress))) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "sendAddDevice is fail :: It's not exist sw version");
        } else {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "sendAddDevice()");
            String serverUrl = getServerUrl();
            // The thread checks the privacy notice, address, network and in-progress flag again
            // before it sends anything.
            new SellOutSendThread(serverUrl, "/api/v1/device", "POST", leftSerialNumber, rightSerialNumber, btAddress).start();
        }
    }

    /**
     * Empty or null input is stored as the literal "empty", so the firmware-version check in
     * registerDevice still passes.
     */
    public static void setDeviceSwVersion(String version) {
        String value;
        if (TextUtils.isEmpty(version)) {
            DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "setDeviceSWVersion() version is empty");
            value = "empty";
        } else {
            value = version;
        }
        AtticHelper.putDeviceString("preference_sell_out.device_sw_version", value);
    }

    public static void setEulaVersion(String version) {
        DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "setEulaVersion : " + version);
        // The thread later joins this value with the privacy notice version into eulaVersion.
        AtticHelper.putDeviceString("preference_sell_out.eula_version", version);
    }

    /**
     * Each side is stored only if its number is valid and a last Bluetooth address is known, and
     * the address is fetched separately for each side. A side with an invalid number keeps its
     * earlier stored value, so registerDevice can pair a new left number with an old right one.
     */
    public static void saveActivatedSerialNumbers(String leftSerialNumber, String rightSerialNumber) {
        String lastBluetoothAddress;
        String lastBluetoothAddress2;
        if (isValidSerialNumber(leftSerialNumber) && (lastBluetoothAddress2 = AtticHelper.getLastBtAddress()) != null) {
            AtticHelper.putValue("preference_sell_out.last_activate_serial_number0", leftSerialNumber, lastBluetoothAddress2, true);
        }
        if (isValidSerialNumber(rightSerialNumber) && (lastBluetoothAddress = AtticHelper.getLastBtAddress()) != null) {
            AtticHelper.putValue("preference_sell_out.last_activate_serial_number1", rightSerialNumber, lastBluetoothAddress, true);
        }
    }

    /**
     * A non-empty value here is the first thing SellOutSendThread checks; until it is set, every
     * send returns without contacting the server.
     */
    public static void setPrivacyNoticeVersion(String version) {
        DeviceUtils.logDebugOrInfo("Attic_SOAgentServiceUtil", "setPrivacyNoticeVersion : " + version);
        AtticHelper.putDeviceString("preference_sell_out.privacy_notice", version);
    }
}
