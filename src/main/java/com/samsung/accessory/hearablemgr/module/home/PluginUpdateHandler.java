/*
 * Turns reply messages from a service into one stored flag that says whether a newer plugin exists
 * for the last Bluetooth address; handlers built with messageType 0 do this work. A what of 2001
 * carries a JSON list of plugin records in "result". A what of 2003 carries a check outcome in
 * "result" and a JSON list in "data". Any other what is ignored. After a 2003 reply, the pending
 * PluginUpdateChecker.callback is called once and then cleared, so a caller must set it before the
 * reply arrives to be notified.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.log.DeviceUtils;
import app.analytics.AtticHelper;
import app.noise.UhmFwUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Behaviour is fixed at construction by messageType. Type 0 parses plugin update replies from a
 * service, and any other value uses the base Handler path (the task-result path of type 1 is in
 * PluginUpdateHandlerUnjoined).
 */
public class PluginUpdateHandler extends Handler {
    // Selects which kind of messages this handler processes.
    public final int messageType;

    /**
     * Handler() binds to the calling thread's Looper; messageType 0 selects the reply-parsing
     * path.
     */
    public PluginUpdateHandler() {
        super();
        messageType = 0;
    }

    public PluginUpdateHandler(Looper looper, Handler.Callback callback, int messageType) {
        // Handler.dispatchMessage offers each message to the callback first and calls
        // handleMessage only when the callback returns false.
        super(looper, callback);
        this.messageType = messageType;
    }

    public PluginUpdateHandler(Looper looper, int messageType) {
        super(looper);
        this.messageType = messageType;
    }

    @Override
    public void handleMessage(Message message) {
        switch (messageType) {
            case 0:
                BaseBundle resultBundle = message.getData();
                int what = message.what;

                // Messages other than 2001 and 2003 fall through this branch and do nothing.
                if (what != 2001) {
                    if (what == 2003) {
                        DeviceUtils.logDebugOrInfo("Attic_UhmInformation", "Received MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_RESPONSE message from service ");

                        try {
                            String hasPluginUpdate2;
                            String result = resultBundle.getString("result");
                            DeviceUtils.logDebugOrInfo("Attic_UhmInformation", "result : " + result);
                            // The assignment inside the condition stores the outcome in the static
                            // hasRuntimeUpdateResult on every 2003 reply, so a failed check resets
                            // it to false.
                            if (PluginUpdateChecker.hasRuntimeUpdateResult = DeviceUtil.isEqual(result, "success")) {
                                hasPluginUpdate2 = resultBundle.getString("data");
                                DeviceUtils.logDebugOrInfo("Attic_UhmInformation", "dataBundle : " + hasPluginUpdate2);
                                if (hasPluginUpdate2 != null) {
                                    // Each element needs "package_name" and "update_available"; a
                                    // missing key throws JSONException, which skips the store
                                    // below but still reaches the callback step.
                                    JSONArray jSONArray = new JSONArray(hasPluginUpdate2);
                                    int isHighAccuracyMonitoring = 0, interval = 0;

                                    for (int i = 0; i < jSONArray.length(); i++) {
                                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                                        String packageName = jSONObject.getString("package_name");
                                        String updateAvailable = jSONObject.getString("update_available");
                                        // Matching is by substring, and only the string "2" counts
                                        // as an update; for example [{atticmgr,"2"},{uhm,"0"}]
                                        // sets interval to 1 and stores true.
                                        if (packageName.contains("com.samsung.accessory.atticmgr") && updateAvailable.equals("2")) {
                                            interval = 1;
                                        }

                                        if (packageName.contains(UhmFwUtil.getUhmPackageName2()) && updateAvailable.equals("2")) {
                                            isHighAccuracyMonitoring = 1;
                                        }
                                    }

                                    // The flag is true if either package reported "2"; an empty
                                    // array stores false.
                                    AtticHelper.putValue("preference_about_galaxy_wearable.existed_new_version_plugin", interval != 0 || isHighAccuracyMonitoring != 0, UhmFwUtil.getLastBtAddress(), false);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // This runs whether parsing succeeded, failed or was skipped, and clearing
                        // the field keeps a second reply from notifying the same caller again.
                        UpdateCheckCallback updateCheckCallback = PluginUpdateChecker.callback;
                        if (updateCheckCallback != null) {
                            updateCheckCallback.onCheckFinished();
                            PluginUpdateChecker.callback = null;
                        }
                    }
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_UhmInformation", "Received MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO_RESULT message from service ");
                    try {
                        String result2 = resultBundle.getString("result");
                        // Here "result" itself holds the JSON array, unlike 2003, where it holds
                        // only the outcome.
                        JSONArray jSONArray2 = new JSONArray(result2);
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                            String string = jSONObject2.getString("deviceId");
                            String string2 = jSONObject2.getString("packageName");
                            String string3 = jSONObject2.getString("pluginType");
                            String string4 = jSONObject2.getString("isEnabled");
                            int i3 = jSONObject2.getInt("isConnected");
                            boolean z = jSONObject2.getBoolean("updateAvailable");
                            Log.i("Attic_UhmInformation", "deviceId: " + AddressFormatter.format(string) + ", packageName : " + string2 + ", isEnabled : " + string4 + ", isConnected :" + i3 + ", updateAvailable : " + z);
                            // Unlike 2003, this needs an exact package match and pluginType
                            // "earbud"; if several records match, the last one's updateAvailable
                            // wins.
                            if (string3.compareTo("earbud") == 0 && DeviceUtil.isEqual(string2, "com.samsung.accessory.atticmgr")) {
                                AtticHelper.putValue("preference_about_galaxy_wearable.existed_new_version_plugin", z, UhmFwUtil.getLastBtAddress(), false);
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            default:
                // Any messageType other than 0 defers to the base Handler, whose handleMessage
                // does nothing by default.
                super.handleMessage(message);
                break;
        }
    }
}
