/*
 * Runs on an Android Handler. onEvent wraps each earbud message of a known type into a Message
 * whose bundle holds the item id and its value, then posts it to this handler. handleMessage later
 * builds the JSON reply for that item and sends it through createJsonMessage and
 * sendMessageToClient. Replies reuse result objects and the Gson instance from SDInstanceHolder,
 * whose held request decides whether anything is sent at all. Touch results on the second MR also
 * start the next touch test, and the speaker result clears the held client request.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler;

import app.analytics.AtticHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResultFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums.SelfDiagnosticsReleaseVersion;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDJsonFormatterUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceCallback;

import app.command.message.IntResponse;
import app.command.message.Message2;

/**
 * Turns responses from the buds into JSON replies and forwards them to the client over
 * clientMessenger. context and clientMessenger are assigned from outside; context must be set
 * before a battery reply arrives. The earbuds' test results come in through onEvent.
 */
public class SDBudsMessageHandler extends Handler implements CoreServiceCallback {
    private static final String TAG = "SDBudsMessageHandler";
    public Context context;
    /**
     * Messenger of the connected client; while it is null, replies are still built but are dropped
     * in sendMessageToClient.
     */
    public Messenger clientMessenger;

    @Override
    public final void handleMessage(Message msg) {
        SDLog.logInfoMasked(TAG, "handleMessage", "msg.what: " + msg.what);

        // While no client request is held, every message is dropped, unknown items included, and
        // nothing reaches the client.
        if (SDInstanceHolder.getInstance().requestedJson == null) {
            SDLog.logInfoMasked(TAG, "handleMessage", "last requested message is null");
            return;
        }

        String serviceKey = "";
        // onEvent stored the item id as a byte, and it is widened back to int here, so negative
        // ids such as -6 keep their sign and match the cases below.
        int serviceID = msg.getData().getByte("BUDS_RESPONSE_MESSAGE_ITEM");
        switch (serviceID) {
            case -6: {
                SDLog.logEnter(TAG, "sendBatteryStatusResponseToClient");
                int testStatusValue = msg.getData().getInt("BATTERY_STATUS_KEY");
                SDLog.logInfoMasked(TAG, "sendBatteryStatusResponseToClient",
                        "testValue: " + testStatusValue);
                // Only status 0 counts as normal; any other value, for example 3, reports
                // actionRequired.
                String testStatus = (testStatusValue == 0) ? "normal" : "actionRequired";
                // The capacity sent is a fixed resource integer, not a level read from the buds
                // message.
                int batteryLevel = context.getResources().getInteger(R.integer.battery_level);
                ClientTestResponseFormat responseFormat =
                        SDInstanceHolder.getInstance().getClientTestResponseFormat(true);
                ClientTestResultFormat responseResult =
                        SDInstanceHolder.getInstance().getClientTestResultFormat(true);
                responseResult.setTestStatus(testStatus);
                responseResult.setCapacity(batteryLevel);
                responseFormat.setMsgId("requestTest");
                responseFormat.setMsgTypeToResponse();
                responseFormat.setTestItem("batteryStatus");
                responseFormat.setTestResult(responseResult);
                // If Gson throws, serviceKey stays "" and that empty string is still sent to the
                // client as the reply.
                try {
                    serviceKey = SDInstanceHolder.getInstance().getGson().toJson(responseFormat);
                } catch (Exception e2) {
                    SDLog.logError("SDJsonFormatterUtil ", "getBatteryStatusResponseJsonString",
                            "exception occurred " + e2.getMessage());
                }

                SDLog.logInfoMasked("SDJsonFormatterUtil ", "getBatteryStatusResponseJsonString",
                        "jsonString: " + serviceKey);
                sendMessageToClient(createJsonMessage(serviceKey));
                return;
            }

            case -5: {
                SDLog.logEnter(TAG, "sendCableChargingResponseToClient");
                int cableStatusValue = msg.getData().getInt("CABLE_CHARGING_STATUS_KEY");
                // SDJsonFormatterUtil turns the raw status into a detail string. The wireless case
                // below follows the same path and differs only in the bundle key and the item
                // name.
                String cableChargingTestDetailsString =
                        SDJsonFormatterUtil.getBatteryTestDetailsString(cableStatusValue);

                sendMessageToClient(createJsonMessage(
                        SDJsonFormatterUtil.getChargingTestStatusResponseJsonString("cableCharging",
                                cableChargingTestDetailsString)));
                return;
            }

            case -4: {
                SDLog.logEnter(TAG, "sendWirelessChargingResponseToClient");
                int chargeStatusValue = msg.getData().getInt("WIRELESS_CHARGING_STATUS_KEY");
                String chargeTestDetailsString =
                        SDJsonFormatterUtil.getBatteryTestDetailsString(chargeStatusValue);

                sendMessageToClient(createJsonMessage(
                        SDJsonFormatterUtil.getChargingTestStatusResponseJsonString(
                                "wirelessCharging", chargeTestDetailsString)));
                return;
            }
            case -22: {
                SDLog.logEnter(TAG, "sendMicTestResponseToClient");
                // The frame must hold at least 8 bytes: byte 4 carries the operation and byte 7
                // the result, and a shorter array throws ArrayIndexOutOfBoundsException at the
                // logging below.
                byte[] micResponse = msg.getData().getByteArray("MIC_TEST_RES_KEY");
                SDLog.logInfoMasked(TAG, "sendMicTestResponseToClient",
                        "operation: " + micResponse[4] + " " + micResponse[5]);
                SDLog.logInfoMasked(TAG, "sendMicTestResponseToClient",
                        "result: " + micResponse[7]);

                String operationString = "";
                // Operation 1 maps to micTestStart and 2 to micTestStop; any other byte leaves the
                // operation as an empty string.
                switch (micResponse[4]) {
                    case 0x1:
                        operationString = "micTestStart";
                        break;
                    case 0x2:
                        operationString = "micTestStop";
                        break;
                }

                String operationResultString = "";
                // Result 0 means success and 1 means fail; any other value leaves the status
                // empty.
                switch(micResponse[7]) {
                    case 0x0:
                        operationResultString = "success";
                        break;
                    case 0x1:
                        operationResultString = "fail";
                }

                SDLog.logInfoMasked(TAG, "sendMicTestResponseToClient",
                        "micTestOperation" + operationString + " micTestResult " +
                                operationResultString);

                // Unlike the battery case, the held objects are requested with false, and msgId is
                // not set on this reply.
                ClientTestResponseFormat micTestResponse =
                        SDInstanceHolder.getInstance().getClientTestResponseFormat(false);
                ClientTestResultFormat micTestResultFormat =
                        SDInstanceHolder.getInstance().getClientTestResultFormat(false);
                micTestResultFormat.setTestStatus(operationResultString);
                micTestResultFormat.setOperation(operationString);

                micTestResponse.setTestItem("mic");
                micTestResponse.setMsgTypeToResponse();
                micTestResponse.setTestResult(micTestResultFormat);
                // As in the battery case, a Gson failure leaves an empty JSON string, which is
                // still sent.
                try {
                    serviceKey = SDInstanceHolder.getInstance().getGson().toJson(micTestResponse);
                } catch (Exception e) {
                    SDLog.logError("SDJsonFormatterUtil ", "getMicResponseMessageJsonString",
                            "exception - " + e.getMessage());
                }

                SDLog.logInfoMasked("SDJsonFormatterUtil ", "getMicResponseMessageJsonString",
                        "returning " + serviceKey);
                SDLog.logInfoMasked(TAG, "sendMicTestResponseToClient",
                        "micTestResponseString: " + serviceKey);
                sendMessageToClient(createJsonMessage(serviceKey));
                return;

            }
            case 45: {
                SDLog.logEnter(TAG, "sendTouchResponseToClient");
                int testedBuds = msg.getData().getInt("TESTED_BUDS_ID");

                // A missing preference yields -1, which lies outside 9 to 11 and so selects the
                // second MR. For example, 10 selects the first MR, while 12 or -1 selects the
                // second.
                int buddsBinaryRevisionNumber =
                        AtticHelper.getIntPref(-1, "buds_binary_revision_number_key");
                if (buddsBinaryRevisionNumber == -1) {
                    SDLog.logInfoMasked("SDUtil ", "getBudsBinaryRevisionNumberFromPref ",
                            "default buds binary revision number -1");
                }
                SDLog.logInfoMasked("SDUtil ", "getBudsBinaryRevisionNumberFromPref ",
                        "revisionNumber: " + buddsBinaryRevisionNumber);
                SDLog.logInfoMasked("SDUtil ", "getSelfDiagnosticsMRVersion",
                        "revisionNumber " + buddsBinaryRevisionNumber);

                // Revisions 9 to 11 are the first MR; every other revision is treated as the second MR
                SelfDiagnosticsReleaseVersion mrVersion;
                if (buddsBinaryRevisionNumber >= 9 && buddsBinaryRevisionNumber < 12) {
                    SDLog.logInfoMasked("SDUtil ", "SelfDiagnosticsReleaseVersion",
                            "returning ZENITH_FIRST_MR");
                    mrVersion = SelfDiagnosticsReleaseVersion.ZENITH_FIRST_MR;
                } else {
                    mrVersion = SelfDiagnosticsReleaseVersion.ZENITH_SECOND_MR;
                    SDLog.logInfoMasked("SDUtil ", "SelfDiagnosticsReleaseVersion",
                            "returning ZENITH_SECOND_MR");
                }

                String theTouchedSide;
                if (mrVersion == SelfDiagnosticsReleaseVersion.ZENITH_FIRST_MR) {
                    boolean touchTestRequestState =
                            AtticHelper.getBooleanOr("touch_test_request_state_pref_key", false);
                    SDLog.logInfoMasked("SDUtil ", "getTouchTestRequestStateInPref",
                            "touchTestRequestState " + touchTestRequestState);

                    // On the first MR, a reply goes out only when the stored touch-test request
                    // state is true; otherwise the touch event is dropped.
                    // SDUtil.saveTouchTestRequestStateInPref runs after the reply is built and
                    // before it is sent.
                    if (touchTestRequestState) {
                        serviceKey = SDJsonFormatterUtil.getClientTestResponseJsonString(testedBuds,
                                "touchSensor");
                        SDUtil.saveTouchTestRequestStateInPref();
                        sendMessageToClient(createJsonMessage(serviceKey));
                    }
                    return;
                }

                // On the second MR, every touch result is answered first; only then is the held
                // pending request cleared and a new touch test requested.
                serviceKey = SDJsonFormatterUtil.getClientTestResponseJsonString(testedBuds,
                        "touchSensor");
                sendMessageToClient(createJsonMessage(serviceKey));

                // The next touch test names its side from the bud id just tested: 1 gives "left",
                // and any other id, such as 2, gives "right".
                theTouchedSide = testedBuds == 1 ? "left" : "right";

                SDInstanceHolder.getInstance().pendingRequest = null;
                SDBudsMessageSenderUtil.sendTouchTestRequest(theTouchedSide);
                return;
            }

            case -23: {
                SDLog.logEnter(TAG, "sendSpeakerTestResponseToClient");
                // The held client request is cleared before the reply is built, so the speaker
                // result ends that request even if building or sending fails.
                SDInstanceHolder.getInstance().clientRequest = null;
                int testedBuds = msg.getData().getInt("TESTED_BUDS_ID");

                serviceKey = SDJsonFormatterUtil.getClientTestResponseJsonString(testedBuds,
                        "speaker");
                sendMessageToClient(createJsonMessage(serviceKey));
                return;
            }
            default:
                // Items not handled above go to Handler's default handling, which sends nothing to
                // the client.
                super.handleMessage(msg);
        }
    }

    /**
     * A message from the earbuds: a test result goes to handleMessage with its item and value
     * under the keys read there (the mic result as the whole frame).
     */
    @Override
    public final void onEvent(Message2 message2) {
        // obtainMessage sets what to the item id, and getData creates the bundle that receives the
        // id and value.
        Message message = obtainMessage(message2.type2);
        Bundle data = message.getData();
        data.putByte("BUDS_RESPONSE_MESSAGE_ITEM", message2.type2);
        switch (message2.type2) {
            case -6:
                // Battery, cable and wireless charging, touch and speaker events must be
                // IntResponse instances, or this cast throws ClassCastException.
                data.putInt("BATTERY_STATUS_KEY", ((IntResponse) message2).value);
                break;
            case -5:
                data.putInt("CABLE_CHARGING_STATUS_KEY", ((IntResponse) message2).value);
                break;
            case -4:
                data.putInt("WIRELESS_CHARGING_STATUS_KEY", ((IntResponse) message2).value);
                break;
            case -22:
                data.putByteArray("MIC_TEST_RES_KEY", message2.data);
                break;
            case 45:
            case -23:
                data.putInt("TESTED_BUDS_ID", ((IntResponse) message2).value);
                break;
            default:
                // Any other event type returns before sendMessage, so the obtained Message is
                // never posted.
                return;
        }
        // Posting moves the work to this handler's looper thread, so handleMessage runs there
        // rather than on the thread that delivered the event.
        sendMessage(message);
    }

    public static Message createJsonMessage(String interimMessage) {
        // Every reply carries what 3002, the same value the reply objects store as msgType, with
        // the JSON text under "json" in the bundle taken from SDInstanceHolder.
        Message message = Message.obtain(null, 3002);
        Bundle interimBundle = SDInstanceHolder.getInstance().getBundle();
        // putString replaces any "json" value already present in that bundle.
        interimBundle.putString("json", interimMessage);
        message.setData(interimBundle);
        return message;
    }

    /**
     * Delivers one reply to the client. A null messenger only logs, and a failed send is logged
     * without a retry, so the reply is lost in both cases.
     */
    public final void sendMessageToClient(Message message) {
        SDLog.logEnter(TAG, "sendMessageToClient");

        if (clientMessenger != null) {
            try {
                clientMessenger.send(message);
            } catch (Exception e) {
                SDLog.logError(TAG, "sendMessageToClient",
                        "exception occurred during sending message to client" + e.getMessage());
            }
            return;
        }

        SDLog.logInfoMasked(TAG, "sendMessageToClient", "mClientMessenger is null");
    }
}
