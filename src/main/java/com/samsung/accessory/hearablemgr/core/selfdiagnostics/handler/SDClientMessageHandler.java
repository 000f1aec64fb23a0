/*
 * Handles messages from a self-diagnostics client on an Android Handler. A register message stores
 * the client's reply messenger and sends an acknowledgement, and an unregister message clears it.
 * A request message carries a JSON string under the "json" key, which is parsed and dispatched by
 * its msgId and then by its testItem. Some requests get an immediate JSON reply built from objects
 * cached in SDInstanceHolder; others only send a command to the earbuds, and this handler sends no
 * reply for them. Registration has to come first, because the SDManageRequest that sends replies
 * is built with the messenger held at that moment and is discarded on every new registration.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler;

import callbacks.ValueCallback;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.google.gson.Gson;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.SDManageRequest;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate.FotaUpdateCheckListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate.PluginInformationListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ApiVersionResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestContent;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResultFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.DeviceInfoRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.DeviceInfoResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.WearDetectionResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.WearDetectionTestResult;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDJsonFormatterUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.noise.UhmFwUtil;

import app.device.DeviceState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.log2.Logger2;

import app.analytics.AtticHelper;

import app.command.message.RawBytesMessage;
import app.command.message.NoiseControlMessage;

import app.devicemanager.DmExecuteStarter;

/**
 * Runs on the looper it is created with, so messages are handled one at a time and the three
 * public fields below are only changed from that thread by this class.
 */
public class SDClientMessageHandler extends Handler {
    /**
     * Reply channel of the registered client. It is null before the first register message and
     * after an unregister message, and it is replaced by message.replyTo on each register.
     */
    public Messenger clientMessenger = null;
    /**
     * Kept in step with clientMessenger on register and unregister. It is dereferenced without a
     * check in both of those branches, so it must be assigned before either message arrives.
     */
    public SDBudsMessageHandler budsMessageHandler = null;
    /**
     * Per-client request state. It is set to null on every register, so the next request builds a
     * new one holding the new messenger, and it is left in place on unregister.
     */
    public SDManageRequest manageRequest = null;

    /**
     * Dispatches on message.what. 3090 is handled as client registration and 3091 as
     * unregistration. 3001 is handled as a JSON request, 3002 and 3003 are only logged, and any
     * other code goes to Handler's default, which does nothing.
     */
    @Override
    public final void handleMessage(Message message) {
        SDLog.debug("SDClientMessageHandler", "handleMessage", "message what: " + message.what);
        // Message.getData() creates an empty Bundle when the message has none, so this call does
        // not return null.
        SDLog.debug("SDClientMessageHandler", "handleMessage", "message data: " + message.getData().toString());
        int what = message.what;
        // The two outer ifs send 3090 to the outermost else branch at the end of the method and
        // 3091 to the inner else branch. Every other code falls through to the switch.
        if (what != 3090) {
            if (what != 3091) {
                switch (what) {
                    case 3001: {
                        SDLog.debug("SDClientMessageHandler", "handleMessage", "Client message request is handled");
                        // One request object is kept until the client registers. Later requests only
                        // replace its pending message, so state on it (listener, status fields,
                        // responseSent) carries over between requests. This handler passes the
                        // client messenger to it only here.
                        if (manageRequest == null) {
                            manageRequest = new SDManageRequest(clientMessenger, message);
                        } else {
                            manageRequest.pendingMessage = message;
                        }
                        // Every branch below reads the pending message and sends its replies
                        // through this one object, so the messenger it was built with is the one
                        // that gets the answer.
                        SDManageRequest request = manageRequest;
                        // The request must carry a "json" entry. Bundle.get returns null for a
                        // missing key, and toString would then throw before any reply is sent.
                        String json = request.pendingMessage.getData().get("json").toString();
                        // When the buds are not connected, the raw JSON goes back to the client as
                        // an error. The request is not parsed and is not registered as a
                        // connection listener.
                        if (!Application.coreService.isConnected()) {
                            SDLog.debug("SDManageRequest", "handleTestRequestFromClient", "buds are disconnected");
                            request.sendErrorMessageToClient(json);
                            break;
                        }
                        // Registers the request with the connection state manager each time a
                        // request arrives while connected. The latest raw JSON is then stored in
                        // the shared holder and overwritten by each later request.
                        SDInstanceHolder.getInstance().getConnectionStateManager(true).listeners.add(request);
                        SDInstanceHolder.getInstance().requestedJson = json;
                        // The msgId picks the branch. Any msgId not listed in the switch, such as
                        // a test start, falls to the default branch, which acts on the testItem
                        // instead.
                        ClientRequestFormat requestFormat = SDJsonFormatterUtil.getClientRequestedJson(json);
                        // Stays empty if Gson serialization throws in a branch below, so the
                        // client still gets a reply whose JSON is an empty string.
                        String response = "";
                        switch (requestFormat.getMsgId()) {
                            case "apiVersion": {
                                // Reads the stored API version, with "1.0" as the default when the
                                // preference has never been written.
                                String apiVersion = AtticHelper.getDeviceString("api_version_pref_key", "1.0");
                                SDLog.debug("SDUtil ", "getApiVersionFromSharedPref", "apiVersion " + apiVersion);
                                // instanceMap caches one object per class and reuses it across
                                // requests. Only the first apiVersion request allocates, and each
                                // later request overwrites the three fields before serializing.
                                HashMap instanceMap = SDInstanceHolder.getInstance().instanceMap;
                                ApiVersionResponseFormat apiVersionFormat = (ApiVersionResponseFormat) instanceMap.get(ApiVersionResponseFormat.class);
                                if (apiVersionFormat == null) {
                                    apiVersionFormat = new ApiVersionResponseFormat();
                                    instanceMap.put(ApiVersionResponseFormat.class, apiVersionFormat);
                                }
                                apiVersionFormat.setMsgIdToApiVersion();
                                apiVersionFormat.setMsgTypeToResponse();
                                apiVersionFormat.setApiVersion(apiVersion);
                                try {
                                    response = SDInstanceHolder.getInstance().getGson().toJson(apiVersionFormat);
                                } catch (Exception e) {
                                    SDLog.debug("SDJsonFormatterUtil ", "getApiVersionJsonString",
                                            "exception occurred: " + e.getMessage());
                                }
                                // buildJsonMessage wraps the JSON string into a Message, and
                                // sendMessageToClient delivers it through the messenger held by
                                // the request.
                                request.sendMessageToClient(SDManageRequest.buildJsonMessage(response));
                                break;
                            }
                            case "testCapability": {
                                SDLog.trace("SDManageRequest", "handleCapabilityExchangeMessage");
                                SDLog.debug("SDManageRequest", "handleCapabilityExchangeMessage", "jsonString: ");
                                // A capability exchange is always answered with an empty JSON
                                // string. Nothing from the request is read.
                                request.sendMessageToClient(SDManageRequest.buildJsonMessage(""));
                                break;
                            }
                            case "budsFotaUpdate": {
                                SDLog.trace("SDManageRequest", "handleBudsFotaUpdateRequest");
                                String fotaResponse;
                                try {
                                    // Any exception from the update notification turns the reply
                                    // into a "fail" response. The reply is always sent in both
                                    // cases.
                                    UhmFwUtil.notifySoftwareUpdate(Application.instance);
                                    fotaResponse = SDJsonFormatterUtil.getBudsFotaUpdateResponseMessageString("success");
                                } catch (Exception e) {
                                    SDLog.error("SDManageRequest", "handleBudsFotaUpdateRequest",
                                            "exception occurred: " + e.getMessage());
                                    fotaResponse = SDJsonFormatterUtil.getBudsFotaUpdateResponseMessageString("fail");
                                }
                                request.sendMessageToClient(SDManageRequest.buildJsonMessage(fotaResponse));
                                break;
                            }
                            case "deviceInfo": {
                                SDLog.trace("SDManageRequest", "handleRequestDeviceInfo");
                                try {
                                    // The raw JSON is parsed a second time into the device-info
                                    // request type to read the requested key. This whole branch is
                                    // inside one try, so any failure here is only logged and the
                                    // client gets no reply.
                                    Gson gson = SDInstanceHolder.getInstance().getGson();
                                    String requestedDeviceInfo = ((DeviceInfoRequestFormat) gson.fromJson(json,
                                            DeviceInfoRequestFormat.class)).getDeviceInfo();
                                    SDLog.debug("SDManageRequest", "handleRequestForDeviceInfo",
                                            "requestedDeviceInfo " + requestedDeviceInfo);
                                    // Allocated fresh for each request, unlike the cached formats.
                                    // Only the field for the requested key is filled, and the
                                    // others keep their defaults in the serialized reply.
                                    DeviceInfoResponseFormat deviceInfoFormat = new DeviceInfoResponseFormat();
                                    deviceInfoFormat.setMsgIdToDeviceInfo();
                                    deviceInfoFormat.setMsgTypeToResponse();
                                    // A request without a device-info key gives null here, and
                                    // switching on a null String throws. The outer catch then logs
                                    // the error and no reply is sent.
                                    switch (requestedDeviceInfo) {
                                        case "modelFullNumber": {
                                            String modelFullNumber = AtticHelper.getDeviceString("model_full_number_pref_key", "");
                                            SDLog.debug("SDDeviceInfoUtil", "getModelFullNumber",
                                                    "modelFullNumber - " + modelFullNumber);
                                            deviceInfoFormat.setModelFullNumber(modelFullNumber);
                                            break;
                                        }
                                        // The model number and model name come from fixed values
                                        // in the response setters, not from the connected device.
                                        case "modelNumber":
                                            SDLog.debug("SDDeviceInfoUtil", "getModelNumber",
                                                    "modelNumber : SM-R190");
                                            deviceInfoFormat.setModelNumberToSmR190();
                                            break;
                                        case "modelName":
                                            SDLog.debug("SDDeviceInfoUtil", "getModelName",
                                                    "modelName : Galaxy Buds Pro");
                                            deviceInfoFormat.setModelNameToGalaxyBudsPro();
                                            break;
                                        case "deviceVersion": {
                                            // The live firmware version reported by the connected
                                            // device comes first, then the last saved preference,
                                            // and finally an empty string. For example, with no
                                            // live value and no saved preference, the reply
                                            // carries "".
                                            String deviceVersion = Application.coreService.deviceState.deviceFirmwareVersion;
                                            if (deviceVersion == null) {
                                                deviceVersion = AtticHelper.getDeviceString("preference_device_fw_version", null);
                                            }
                                            if (deviceVersion != null) {
                                                SDLog.debug("SDDeviceInfoUtil", "getDeviceVersion",
                                                        "deviceVersion : ".concat(deviceVersion));
                                            } else {
                                                SDLog.error("SDDeviceInfoUtil", "getDeviceVersion",
                                                        "deviceVersion is null, returning empty string");
                                                deviceVersion = "";
                                            }
                                            deviceInfoFormat.setDeviceVersion(deviceVersion);
                                            break;
                                        }
                                        case "budsBtAddr":
                                            deviceInfoFormat.setBudsBtAddr(SDDeviceInfoUtil.getBudsBtAddress());
                                            break;
                                        case "serialRight": {
                                            String serialRight = DmExecuteStarter.getRightSerialNumber();
                                            SDLog.debug("SDDeviceInfoUtil", "getSerialRight",
                                                    "serialRight : " + serialRight);
                                            deviceInfoFormat.setSerialRight(serialRight);
                                            break;
                                        }
                                        case "serialLeft": {
                                            String serialLeft = DmExecuteStarter.getLeftSerialNumber();
                                            SDLog.debug("SDDeviceInfoUtil", "getSerialLeft",
                                                    "serialLeft : " + serialLeft);
                                            deviceInfoFormat.setSerialLeft(serialLeft);
                                            break;
                                        }
                                        case "cradleSN": {
                                            String caseSerialNumber = AtticHelper.getDeviceString("case_serial_number_pref_key", "");
                                            SDLog.debug("SDDeviceInfoUtil", "getCradleSerialNumber",
                                                    "caseSerialNumber : " + caseSerialNumber);
                                            deviceInfoFormat.setCradleSN(caseSerialNumber);
                                            break;
                                        }
                                        case "cradleVersion": {
                                            String caseSoftwareVersion = AtticHelper.getDeviceString("case_software_version_pref_key", "");
                                            SDLog.debug("SDDeviceInfoUtil", "getCradleVersion",
                                                    "caseSoftwareVersion : " + caseSoftwareVersion);
                                            deviceInfoFormat.setCradleVersion(caseSoftwareVersion);
                                            break;
                                        }
                                        // An unknown key still produces a reply, containing only
                                        // msgId and msgType.
                                        default:
                                            break;
                                    }
                                    try {
                                        response = gson.toJson(deviceInfoFormat);
                                    } catch (Exception e) {
                                        SDLog.error("SDManageRequest", "handleRequestDeviceInfo",
                                                "exception occurred " + e.getMessage());
                                    }
                                    SDLog.debug("SDManageRequest", "handleRequestDeviceInfo", "responseString" + response);
                                    // Unlike the other branches, this reply is built by hand with
                                    // what 3002 and the shared Bundle from the holder. putString
                                    // replaces the previous "json" value in that Bundle each time.
                                    Bundle bundle = SDInstanceHolder.getInstance().getBundle();
                                    bundle.putString("json", response);
                                    Message responseMessage = Message.obtain(null, 3002);
                                    responseMessage.setData(bundle);
                                    request.sendMessageToClient(responseMessage);
                                } catch (Exception e) {
                                    SDLog.error("SDManageRequest", "handleRequestDeviceInfo",
                                            "exception occurred " + e.getMessage());
                                }
                                break;
                            }
                            case "stopTest": {
                                SDLog.trace("SDManageRequest", "handleStopTestRequest");
                                String testItem = requestFormat.getTestItem();
                                SDLog.debug("SDManageRequest", "handleStopTestRequest", "testItem: " + testItem);
                                // The stop handling depends on the test item. latestSoftware marks
                                // the request as answered, touchSensor saves the touch-test state
                                // to preferences, and every other item only logs. All of them then
                                // get the same stopTest reply.
                                if (!testItem.equals("latestSoftware")) {
                                    if (!testItem.equals("touchSensor")) {
                                        SDLog.debug("SDManageRequest", "handleStopTestRequest", "default");
                                    } else {
                                        SDLog.debug("SDManageRequest", "handleStopTestRequest",
                                                "TEST_ITEM_TOUCH_SENSOR");
                                        SDUtil.saveTouchTestRequestStateInPref();
                                    }
                                } else {
                                    SDLog.debug("SDManageRequest", "handleStopTestRequest",
                                            "TEST_ITEM_LATEST_SOFTWARE");
                                    // The latestSoftware test start below sets this back to FALSE,
                                    // so this flag covers only the most recent software check.
                                    request.responseSent = Boolean.TRUE;
                                }
                                // These are the shared test-response objects from the holder.
                                // Their fields are overwritten here with status "stopTest" and the
                                // requested item, so a later test reply that reuses them must set
                                // these fields again.
                                ClientTestResponseFormat testResponseFormat = SDInstanceHolder.getInstance().getClientTestResponseFormat(false);
                                ClientTestResultFormat testResultFormat = SDInstanceHolder.getInstance().getClientTestResultFormat(false);
                                testResultFormat.setTestStatus("stopTest");
                                testResponseFormat.setMsgId("stopTest");
                                testResponseFormat.setMsgTypeToResponse();
                                testResponseFormat.setTestItem(testItem);
                                testResponseFormat.setTestResult(testResultFormat);
                                try {
                                    response = SDInstanceHolder.getInstance().getGson().toJson(testResponseFormat);
                                } catch (Exception e) {
                                    SDLog.error("SDJsonFormatterUtil ", "getStopTestResponseFormat",
                                            "exception occurred " + e.getMessage());
                                }
                                SDLog.debug("SDJsonFormatterUtil ", "getStopTestResponseFormat",
                                        "stopTestResponse " + response);
                                request.sendMessageToClient(SDManageRequest.buildJsonMessage(response));
                                break;
                            }
                            default: {
                                String testItem = requestFormat.getTestItem();
                                SDLog.debug("SDManageRequest", "handleTestRequest", "testItem: " + testItem);
                                // Boxed once and reused by the mic payload below. LinkedList<Byte>
                                // holds Byte objects, so primitive bytes would be boxed anyway.
                                Byte one = (byte) 1;
                                Byte zero = (byte) 0;
                                switch (testItem) {
                                    case "speaker": {
                                        // Stores the speaker request in the shared holder. The
                                        // command itself is sent straight to the buds, and this
                                        // handler sends no reply.
                                        SDInstanceHolder.getInstance().speakerTestRequest = requestFormat;
                                        String selection = requestFormat.getTestContent().getSelection();
                                        SDLog.debug("SDManageRequest", "handleTestRequestFromClient",
                                                "selection: " + selection);
                                        SDLog.trace("SDBudsMessageSenderUtil", "sendSpeakerTestRequestToBuds");
                                        // Only the exact string "right" sends 0 as the second
                                        // argument. "left", or any other value, sends 1. For
                                        // example, selection "left" sends NoiseControlMessage(-24,
                                        // 1, 3).
                                        if (selection.equals("right")) {
                                            Application.coreService.sendMessage(new NoiseControlMessage((byte) -24, (byte) 0, 3));
                                            break;
                                        }
                                        Application.coreService.sendMessage(new NoiseControlMessage((byte) -24, (byte) 1, 3));
                                        break;
                                    }
                                    case "mic": {
                                        ClientRequestContent content = requestFormat.getTestContent();
                                        LinkedList<Byte> payload = new LinkedList<>();
                                        SDLog.debug("SDManageRequest", "handleMicTestRequest",
                                                " operation " + content.getOperation() + " selection "
                                                + content.getSelection());
                                        // Payload: operation (1 = start, 2 = stop), two fixed bytes, side (1 = left, 0 = right)
                                        String operation = content.getOperation();
                                        // Worked bytes: micTestStart with "left" gives {1, 0, 1,
                                        // 1}, and micTestStop with "right" gives {2, 0, 1, 0}. An
                                        // operation or selection matching neither string adds no
                                        // byte for it, so the payload shrinks. For example,
                                        // micTestStart with "both" sends just {1, 0, 1}.
                                        if (!operation.equals("micTestStop")) {
                                            if (operation.equals("micTestStart")) {
                                                payload.add(one);
                                            }
                                        } else {
                                            payload.add(Byte.valueOf((byte) 2));
                                        }
                                        payload.add(zero);
                                        payload.add(one);
                                        String selection = content.getSelection();
                                        if (!selection.equals("left")) {
                                            if (selection.equals("right")) {
                                                payload.add(zero);
                                            }
                                        } else {
                                            payload.add(one);
                                        }
                                        CoreServiceController coreService = Application.coreService;
                                        // Copies the boxed list into a primitive array in list
                                        // order, because RawBytesMessage takes a byte[]. The array
                                        // size always matches the number of bytes actually added.
                                        byte[] bytes = new byte[payload.size()];
                                        Iterator<Byte> iterator = payload.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            bytes[index] = iterator.next();
                                            index++;
                                        }
                                        coreService.sendMessage(new RawBytesMessage((byte) -22, bytes));
                                        break;
                                    }
                                    case "cableCharging":
                                        SDLog.trace("SDBudsMessageSenderUtil", "sendCableChargingTestRequestToBuds");
                                        // Both charging tests send one fixed command and return at
                                        // once. This handler sends no reply for them.
                                        Application.coreService.sendMessage(new NoiseControlMessage((byte) -5, (byte) 0, 3));
                                        break;
                                    case "wirelessCharging":
                                        SDLog.trace("SDBudsMessageSenderUtil", "sendWirelessChargingTestRequestToBuds");
                                        Application.coreService.sendMessage(new NoiseControlMessage((byte) -4, (byte) 0, 3));
                                        break;
                                    case "latestSoftware": {
                                        // Clears the results of any earlier software check on this
                                        // request object before a new one starts. The plugin
                                        // listener is created only once per request object and
                                        // reused by later checks.
                                        request.wearableUpdateStatus = null;
                                        request.deviceUpdateStatus = null;
                                        request.responseSent = Boolean.FALSE;
                                        if (request.pluginListener == null) {
                                            SDLog.debug("SDManageRequest", "handleRequestForTestItem",
                                                    "TEST_ITEM_LATEST_SOFTWARE: register plugin information listener");
                                            request.pluginListener = new PluginInformationListener(Application.instance, request);
                                        }
                                        boolean runtimeUpdateSupported;
                                        try {
                                            // Flag 128 is PackageManager.GET_META_DATA, without
                                            // which metaData is not filled. A missing package
                                            // throws NameNotFoundException, which is caught here
                                            // and treated as no runtime update support.
                                            BaseBundle metaData = Application.instance.getPackageManager()
                                                    .getApplicationInfo(UhmFwUtil.getUhmPackageName2(), 128).metaData;
                                            if (metaData != null) {
                                                runtimeUpdateSupported = metaData.getBoolean("com.samsung.android.app.watchmanager.RUNTIME_UPDATE_CHECK");
                                            } else {
                                                runtimeUpdateSupported = false;
                                            }
                                        } catch (Exception e) {
                                            SDLog.error("SDUtil ", "runTimeUpdateAvailable",
                                                    "isWearableManagerSupportRuntimeUpdate() : Error : " + e.getMessage());
                                            runtimeUpdateSupported = false;
                                        }
                                        // Runtime support selects binding to the plugin-info
                                        // service, and no support falls back to subscribe(). In
                                        // both cases the FOTA check after this if-else still runs,
                                        // so two update sources report for one request.
                                        if (runtimeUpdateSupported) {
                                            PluginInformationListener listener = request.pluginListener;
                                            try {
                                                // runtimeBound is static, so it stays set for all
                                                // listeners, not just this one. The request code and
                                                // the package list are placed on the listener before
                                                // bindService is called.
                                                PluginInformationListener.runtimeBound = true;
                                                listener.requestCode = 1003;
                                                listener.requestData.putStringArray("request_package",
                                                        new String[]{"com.samsung.accessory.atticmgr",
                                                        UhmFwUtil.getUhmPackageName2()});
                                                Intent intent = listener.resolveIntent(new Intent("com.samsung.uhm.action.PLUGIN_INFO_SERVICE"));
                                                // Flag 1 is Context.BIND_AUTO_CREATE. Bind errors
                                                // are caught, logged and reported as a failed
                                                // check, and the FOTA check below still runs.
                                                listener.context.bindService(intent, listener.runtimeConnection, 1);
                                                SDLog.debug("PluginInformationListener", "runtimeUpdateRequest",
                                                        "service bind complete");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                SDLog.error("PluginInformationListener", "runtimeUpdateRequest",
                                                        "error: " + e.getLocalizedMessage());
                                                // A bind failure is reported to the request right
                                                // away with fixed flag values, so the client is not
                                                // left waiting on a connection that never happens.
                                                request.onUpdateInformationAvailable(false, false, true, true);
                                            }
                                        } else {
                                            request.pluginListener.subscribe();
                                        }
                                        Context context = Application.instance;
                                        // A static field, so only the request from the latest
                                        // software test receives the FOTA result. A request made
                                        // earlier loses its registration.
                                        FotaUpdateCheckListener.fotaUpdateListener = request;
                                        SDLog.info("FotaUpdateCheckListener", "requestForFotaCheck",
                                                "Package name: " + context.getPackageName());
                                        Application application = Application.instance;
                                        String packageName = context.getPackageName();
                                        ValueCallback updateCheckerCallback = FotaUpdateCheckListener.updateCheckerCallback;
                                        Logger2.log("[UpdateChecker]");
                                        Bundle bundle = new Bundle();
                                        // The callback travels as a Serializable in the Bundle of
                                        // the internal "updateChecker" event, together with this
                                        // app's own package name.
                                        bundle.putSerializable("updateCheckerCallback", updateCheckerCallback);
                                        UhmFwUtil.sendInternalEvent(application, "updateChecker", packageName, bundle);
                                        break;
                                    }
                                    case "wearDetection": {
                                        SDLog.trace("SDManageRequest", "handleWearDetectionRequest");
                                        // Wear detection is answered at once from the last wearing
                                        // state held by the core service. No command is sent to
                                        // the buds for it.
                                        DeviceState earbudsInfo = Application.coreService.deviceState;
                                        boolean rightWearState = earbudsInfo.rightWearing;
                                        boolean leftWearState = earbudsInfo.leftWearing;
                                        SDLog.debug("SDManageRequest", "handleWearDetectionRequest",
                                                "rightBudsWearState: " + rightWearState);
                                        SDLog.debug("SDManageRequest", "handleWearDetectionRequest",
                                                "leftBudsWearState: " + leftWearState);
                                        SDLog.trace("SDJsonFormatterUtil ", "getWearDetectionResponseMessageJsonString");
                                        // Both response objects come from the per-class cache and
                                        // are overwritten on each request, the same way the API
                                        // version response is handled.
                                        HashMap responseMap = SDInstanceHolder.getInstance().instanceMap;
                                        WearDetectionResponseFormat wearResponseFormat = (WearDetectionResponseFormat) responseMap.get(WearDetectionResponseFormat.class);
                                        if (wearResponseFormat == null) {
                                            wearResponseFormat = new WearDetectionResponseFormat();
                                            responseMap.put(WearDetectionResponseFormat.class, wearResponseFormat);
                                        }
                                        HashMap resultMap = SDInstanceHolder.getInstance().instanceMap;
                                        WearDetectionTestResult result = (WearDetectionTestResult) resultMap.get(WearDetectionTestResult.class);
                                        if (result == null) {
                                            result = new WearDetectionTestResult();
                                            resultMap.put(WearDetectionTestResult.class, result);
                                        }
                                        // "normal" only when both buds are worn. For example,
                                        // right worn and left not gives "actionRequired", with
                                        // right "wear" and left "notWear". The non-short-circuit &
                                        // gives the same result as && here.
                                        result.setTestStatus(rightWearState & leftWearState ? "normal" : "actionRequired");
                                        result.setRight(rightWearState ? "wear" : "notWear");
                                        result.setLeft(leftWearState ? "wear" : "notWear");
                                        wearResponseFormat.setTestItemToWearDetection();
                                        wearResponseFormat.setTestResult(result);
                                        try {
                                            response = SDInstanceHolder.getInstance().getGson().toJson(wearResponseFormat);
                                        } catch (Exception e) {
                                            SDLog.error("SDJsonFormatterUtil ",
                                                    "getWearDetectionResponseMessageJsonString",
                                                    "exception - " + e.getMessage());
                                        }
                                        SDLog.debug("SDJsonFormatterUtil ",
                                                "getWearDetectionResponseMessageJsonString",
                                                "returning " + response);
                                        request.sendMessageToClient(SDManageRequest.buildJsonMessage(response));
                                        break;
                                    }
                                    case "touchSensor":
                                        // For this model the touch test only logs. Nothing is sent
                                        // to the buds and no reply goes back, and unknown test
                                        // items are ignored the same way.
                                        SDLog.trace("SDManageRequest", "handleTouchTestRequest");
                                        SDLog.debug("SDManageRequest", "handleTouchTestRequest",
                                                "FLAVOR_MODEL: attic");
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            }
                        }
                        break;
                    }
                    // Responses and errors posted to this handler are only logged. Nothing is
                    // forwarded to the client from here.
                    case 3002:
                        SDLog.debug("SDClientMessageHandler", "handleMessage", "response from buds is handled");
                        break;
                    case 3003:
                        SDLog.debug("SDClientMessageHandler", "handleMessage", "error message is handled");
                        break;
                    default:
                        SDLog.debug("SDClientMessageHandler", "handleMessage", "default - not handled");
                        // Handler's own handleMessage is empty, so unknown codes are dropped after
                        // the log line.
                        super.handleMessage(message);
                        break;
                }
            } else {
                SDLog.debug("SDClientMessageHandler", "handleMessage", "Client unregister message is handled");
                // The request object is kept on unregister and still holds the old messenger. Only
                // the next register discards it.
                clientMessenger = null;
                budsMessageHandler.clientMessenger = null;
            }
        } else {
            SDLog.debug("SDClientMessageHandler", "handleMessage", "Client register message is handled");
            // If the register message has no replyTo, the send below throws NullPointerException.
            // That exception is caught and logged, and registration still finishes.
            clientMessenger = message.replyTo;
            manageRequest = null;
            SDLog.trace("SDClientMessageHandler", "sendAckMessageToClient");
            // The acknowledgement uses what 4001, echoes the received code (3090) under "ack", and
            // sets this handler as the message target.
            Message ackMessage = Message.obtain(this, 4001);
            Bundle bundle = new Bundle();
            bundle.putInt("ack", message.what);
            bundle.putString("json", "ACK from Self diagnostics service");
            ackMessage.setData(bundle);
            SDLog.trace("SDClientMessageHandler", "sendMessageToClient");
            try {
                // Messenger.send throws RemoteException when the client process has gone away. It
                // is caught and logged, so the buds handler below is still updated.
                clientMessenger.send(ackMessage);
            } catch (Exception e) {
                SDLog.error("SDClientMessageHandler", "sendMessageToClient",
                        "exception occured during sending message: " + e.getMessage());
            }
            // Updated after the acknowledgement, so the buds handler gets the same client even
            // when sending the acknowledgement failed.
            budsMessageHandler.clientMessenger = message.replyTo;
        }
    }
}
