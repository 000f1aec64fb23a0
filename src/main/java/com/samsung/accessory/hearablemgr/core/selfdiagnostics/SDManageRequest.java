/*
 * Answers one client request through replyMessenger. Two asynchronous checks, the device FOTA
 * check and the app and plugin update check, each write "failed", "old" or "latest" into
 * deviceUpdateStatus or wearableUpdateStatus. Whichever callback finds the other status already
 * set builds the latest-software JSON and sends it. On disconnect it sends an error JSON built
 * from the holder's stored request instead. buildJsonMessage wraps every JSON string in a Message
 * whose what is 3002, and the error path changes it to 3003.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate.IAppUpdateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate.IFotaUpdateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate.PluginInformationListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ErrorDetails;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ErrorMessageFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.LatestSoftwareResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.LatestSoftwareTestResultResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces.ConnectionStateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDJsonFormatterUtil;

import java.util.HashMap;

public class SDManageRequest implements IAppUpdateListener, IFotaUpdateListener, ConnectionStateListener {
    public Message pendingMessage;

    /**
     * Every reply goes to the client through this Messenger.
     */
    public final Messenger replyMessenger;
    /**
     * Null means the result has not arrived yet; the completion checks in both callbacks depend on
     * that.
     */
    public String deviceUpdateStatus = null;
    public String wearableUpdateStatus = null;
    public Boolean responseSent = false;
    /**
     * Must be set before onUpdateInformationAvailable runs, because that method dereferences it
     * and then sets it to null.
     */
    public PluginInformationListener pluginListener;

    public SDManageRequest(Messenger sender, Message message) {
        this.replyMessenger = sender;
        this.pendingMessage = message;
    }

    @Override
    public final void onUpdateInformationAvailable(boolean isPluginUpdateAvailable,
                              boolean isWearableManagerUpdateAvailable, boolean failedToCheck, boolean must) {
        SDLog.logEnter("SDManageRequest", "onUpdateInformationAvailable");
        SDLog.logInfoMasked("SDManageRequest",
                "onUpdateInformationAvailable",
                "isPluginUpdateAvailable "+isPluginUpdateAvailable
                        +" isWearableManagerUpdateAvailable: "+isWearableManagerUpdateAvailable
                        +" failedToCheck: "+failedToCheck
                        +" fromRuntime "+must);

        // A failed check is still recorded, so the client gets a response with "failed" instead of
        // none.
        if (failedToCheck) {
            wearableUpdateStatus = "failed";
            if (this.deviceUpdateStatus != null && !this.responseSent)
                sendLatestSoftwareResponseToClient();
        } else {
            // Either update being available marks the app side "old"; for example plugin true and
            // manager false gives "old".
            if (isWearableManagerUpdateAvailable || isPluginUpdateAvailable) {
                wearableUpdateStatus = "old";
            } else {
                wearableUpdateStatus = "latest";
            }
            SDLog.logInfoMasked("SDManageRequest",
                    "onUpdateInformationAvailable",
                    "Latest Software update status, deviceUpdateAvailableStatus :"+deviceUpdateStatus
                            +",  wearableUpdateAvailableStatus : "+wearableUpdateStatus);
            // Sends only if the FOTA result already arrived; otherwise onFotaUpdateChecked sends
            // once it arrives.
            if (this.deviceUpdateStatus != null && !this.responseSent)
                sendLatestSoftwareResponseToClient();

        }

        // With must set, the listener's own unbindRuntime is used; otherwise the subscribe
        // connection is unbound and its thread quit here. Exceptions are logged so the clearing
        // below still runs.
        if (must) {
            pluginListener.unbindRuntime();
        } else {
            PluginInformationListener listener = pluginListener;
            try {
                listener.context.unbindService(listener.subscribeConnection);
                listener.subscribeThread.quitSafely();
                SDLog.logInfoMasked("PluginInformationListener", "unsubscribe", "service unbind complete");
            } catch (Exception e) {
                e.printStackTrace();
                SDLog.logError("PluginInformationListener", "unsubscribe", "error: " + e.getLocalizedMessage());
            }
        }
        pluginListener = null;
    }

    @Override
    public final void onFotaUpdateChecked(int updateStatus) {

        SDLog.logEnter("SDManageRequest", "onFotaUpdatechecked");
        SDLog.logInfoMasked("SDManageRequest",
                "onFotaUpdatechecked",
                "updateStatus "+updateStatus);

        // -1 means failure, 1 means "old", and any other value, such as 0 or 2, means "latest".
        if (updateStatus == -1) {
            SDLog.logInfoMasked("SDManageRequest",
                    "onFotaUpdatechecked",
                    "Failed to check FOTA update.");
            deviceUpdateStatus = "failed";
            // Sends only if the app-side result is already in; sendLatestSoftwareResponseToClient
            // checks responseSent itself.
            if (this.wearableUpdateStatus != null)
                sendLatestSoftwareResponseToClient();
        }
        else {
            if (updateStatus == 1) {
                deviceUpdateStatus = "old";
            } else {
                deviceUpdateStatus = "latest";
            }
            SDLog.logInfoMasked("SDManageRequest",
                    "onFotaUpdatechecked",
                    "Latest Software update status, deviceUpdateAvailableStatus :"+deviceUpdateStatus
                            +",  wearableUpdateAvailableStatus : "+wearableUpdateStatus);
            if (this.wearableUpdateStatus != null)
                sendLatestSoftwareResponseToClient();
        }
    }

    public final void sendErrorMessageToClient(String jsonString) {
        SDLog.logEnter("SDManageRequest", "sendErrorMessageToClient");
        SDLog.logInfoMasked("SDManageRequest", "sendErrorMessageToClient ", "jsonString: " + jsonString);
        // Both format objects are looked up by class in the shared instance map and created and
        // stored on first use, so later calls reuse and overwrite the same objects.
        HashMap formatInstances = SDInstanceHolder.getInstance().instanceMap;
        ErrorMessageFormat errorMessageFormat = (ErrorMessageFormat) formatInstances.get(ErrorMessageFormat.class);
        if (errorMessageFormat == null) {
            errorMessageFormat = new ErrorMessageFormat();
            formatInstances.put(ErrorMessageFormat.class, errorMessageFormat);
        }
        HashMap detailsInstances = SDInstanceHolder.getInstance().instanceMap;
        ErrorDetails errorDetails = (ErrorDetails) detailsInstances.get(ErrorDetails.class);
        if (errorDetails == null) {
            errorDetails = new ErrorDetails();
            detailsInstances.put(ErrorDetails.class, errorDetails);
        }
        // If the request cannot be parsed, the JSON string stays empty but a message is still
        // sent.
        ClientRequestFormat clientRequest = SDJsonFormatterUtil.getClientRequestedJson(jsonString);
        String errorMessageJsonString = "";
        if (clientRequest == null) {
            SDLog.logInfoMasked("SDJsonFormatterUtil ", "getErrorMessageJsonString", "clientRequestedJson is null");
        } else {
            errorMessageFormat.setMsgId(clientRequest.getMsgId());
            errorMessageFormat.setMsgTypeToError();
            errorDetails.setErrorReasonToUnavailableBuds();
            errorMessageFormat.setErrorDetails(errorDetails);
            // A Gson failure is logged and leaves the empty string.
            try {
                errorMessageJsonString = SDInstanceHolder.getInstance().getGson().toJson(errorMessageFormat);
            } catch (Exception e) {
                SDLog.logInfoMasked("SDJsonFormatterUtil ", "getErrorMessageJsonFormat", "Exception occurred: " + e.getMessage());
            }
        }

        SDLog.logInfoMasked("SDManageRequest", "sendErrorMessageToClient ", "errorMessageJsonString: "+errorMessageJsonString);
        Message replyMessage = buildJsonMessage(errorMessageJsonString);
        // Replaces the 3002 set by buildJsonMessage, marking this reply as an error.
        replyMessage.what = 3003;
        sendMessageToClient(replyMessage);
    }


    public final void sendLatestSoftwareResponseToClient() {
        SDLog.logEnter("SDManageRequest", "sendLatestSoftwareResponseToClient");
        if (!this.responseSent) {
            String deviceStatus = this.deviceUpdateStatus;
            String wearableStatus = this.wearableUpdateStatus;
            SDLog.logInfoMasked("SDJsonFormatterUtil ", "getLatestSoftwareInformationResponseMessageJsonString",
                    "deviceUpdateAvailableStatus " + deviceStatus + "wearableUpdateAvailableStatus " + wearableStatus);
            LatestSoftwareResponseFormat responseFormat = new LatestSoftwareResponseFormat();
            responseFormat.setMsgIdToLatestSoftware();
            responseFormat.setMsgTypeToResponse();
            responseFormat.setTestItemToLatestSoftware();
            responseFormat.setTestResult(new LatestSoftwareTestResultResponseFormat());
            responseFormat.getTestResult().setWearable(wearableStatus);
            responseFormat.getTestResult().setDevice(deviceStatus);
            // Both statuses are non-null here because each caller sets its own and checks the
            // other. testStatus is "normal" only when both are "latest"; for example device
            // "latest" with wearable "failed" gives "actionRequired".
            if (wearableStatus.equals("latest") && deviceStatus.equals("latest")) {
                responseFormat.getTestResult().setTestStatus("normal");
            } else {
                responseFormat.getTestResult().setTestStatus("actionRequired");
            }
            String latestSoftwareInformationResponseMessageJsonString;
            try {
                latestSoftwareInformationResponseMessageJsonString =
                        SDInstanceHolder.getInstance().getGson().toJson(responseFormat);
            } catch (Exception e) {
                e.printStackTrace();
                SDLog.logError("SDJsonFormatterUtil ", "getLatestSoftwareInformationResponseMessageJsonString",
                        "error: " + e.getLocalizedMessage());
                // A Gson failure sends an empty JSON string instead of skipping the reply.
                latestSoftwareInformationResponseMessageJsonString = "";
            }
            SDLog.logInfoMasked("SDJsonFormatterUtil ", "getLatestSoftwareInformationResponseMessageJsonString",
                    "retString: " + latestSoftwareInformationResponseMessageJsonString);
            // This reply keeps what 3002 from buildJsonMessage.
            Message replyMessage = buildJsonMessage(latestSoftwareInformationResponseMessageJsonString);
            sendMessageToClient(replyMessage);
        }
    }

    public final void sendMessageToClient(Message messageToClient) {
        SDLog.logEnter("SDManageRequest", "sendMessageToClient");
        // Send failures, such as a client that is gone, are logged and not rethrown.
        try {
            this.replyMessenger.send(messageToClient);
        } catch (Exception e) {
            SDLog.logError("SDManageRequest", "sendMessageToClient", "exception occurred: " + e.getMessage());
        }
    }

    @Override
    public final void onConnected() {
        SDLog.logInfoMasked("SDManageRequest", "onConnected", "device is connected");
    }

    @Override
    public final void onDisconnected() {
        SDLog.logInfoMasked("SDManageRequest", "onDisconnected", "device is disconnected");
        // The stored request JSON is used for the error reply and then cleared from the holder.
        sendErrorMessageToClient(SDInstanceHolder.getInstance().requestedJson);
        SDInstanceHolder.getInstance().requestedJson = null;
    }

    public static Message buildJsonMessage(String messageToClient) {
        // No target handler is given because replyMessenger delivers the message; 3002 is the
        // default what.
        Message message = Message.obtain((Handler) null, 3002);
        Bundle messageToClientBundle = SDInstanceHolder.getInstance().getBundle();
        // The Bundle comes from the holder, and its "json" key is overwritten on each call.
        messageToClientBundle.putString("json", messageToClient);
        message.setData(messageToClientBundle);
        return message;
    }
}
