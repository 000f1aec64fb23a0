/*
 * Builds an AccessoryInfo from the given strings, turning each null into an empty string. Every
 * instance also writes false under the auto-update key in shared preferences, so constructing one
 * resets that setting.
 */
package fota.config;

import com.samsung.accessory.hearablemgr.Application;
import android.content.SharedPreferences;

import app.log2.Logger2;

import fota.AccessoryInfo;

public final class FotaConfigurator {

  public final AccessoryInfo accessoryInfo;

  public FotaConfigurator(String deviceId, String model, String salesCode, String serialNumber, String firmwareVersion) {
    accessoryInfo = new AccessoryInfo();
    accessoryInfo.deviceId = deviceId == null ? "" : deviceId;

    // Fixed value; the model argument does not affect deviceModel.
    accessoryInfo.deviceModel = "SM-R190";

    accessoryInfo.model = model == null ? "" : model;

    accessoryInfo.salesCode = salesCode == null ? "" : salesCode;

    accessoryInfo.serialNumber = serialNumber == null ? "" : serialNumber;
    accessoryInfo.firmwareVersion = firmwareVersion != null ? firmwareVersion : "";

    Logger2.debug("set isSupportAutoUpdate to false");
    var sharedPref = Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
    if (sharedPref != null) {
      var editor = sharedPref.edit();
      editor.remove("TORRITIX_SUPPORT_AUTO_UPDATE");
      editor.putBoolean("TORRITIX_SUPPORT_AUTO_UPDATE", false);
      // apply updates the in-memory preferences at once and writes them to disk in the background.
      editor.apply();
    }
  }

}
