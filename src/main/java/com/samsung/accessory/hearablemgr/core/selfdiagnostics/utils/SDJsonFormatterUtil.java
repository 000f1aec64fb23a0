/*
 * Builds and parses the JSON messages exchanged with a diagnostics client, using the Gson held by
 * SDInstanceHolder. The test-response builders fill a fresh ClientTestResultFormat and
 * ClientTestResponseFormat with msgId "requestTest" and a response type, nest the result in the
 * response and serialize it. The BudsFota builder reuses one cached object instead.
 * getBatteryTestDetailsString turns numeric codes into status names, and getCableStatus turns
 * those names into per-part verdicts. Serialization and parse failures are logged and yield "" or
 * null rather than throwing.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.BudsFotaUpdateResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResultFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public class SDJsonFormatterUtil {

    /**
     * Only two statuses are recognised. "DIAGNOSIS_OK" gives "normal" for any object, and
     * "DIAGNOSIS_ERR_ABNORMAL_CABLE" gives "normal" for "buds" and "actionRequired" for "case".
     * Every other status, or any other object with the cable error, gives "unknown".
     */
    public static String getCableStatus(String testStatus, String object) {

        if (testStatus.equals("DIAGNOSIS_OK")) {
            return "normal";
        } else if (testStatus.equals("DIAGNOSIS_ERR_ABNORMAL_CABLE")) {
            switch (object) {
                case "buds":
                    return "normal";

                case "case":
                    return "actionRequired";

                default:
                    break;
            }
        }
        return "unknown";
    }

    public static String getChargingTestStatusResponseJsonString(String testID, String testStatus) {

        // false gives local, unshared objects, so repeated calls do not overwrite each other's
        // fields.
        ClientTestResponseFormat clientTestResponseFormat = SDInstanceHolder.getInstance().getClientTestResponseFormat(false);
        ClientTestResultFormat clientTestResultFormat = SDInstanceHolder.getInstance().getClientTestResultFormat(false);

        String budsMessage = getCableStatus(testStatus, "buds");
        String caseMessage = getCableStatus(testStatus, "case");

        // Example: "DIAGNOSIS_ERR_ABNORMAL_CABLE" gives buds "normal" and case "actionRequired",
        // so the overall status is "actionRequired". An unrecognised status gives "unknown" for
        // both parts and also lands in the else branch.
        if (budsMessage.equals("normal") && caseMessage.equals("normal")) {
            clientTestResultFormat.setTestStatus("normal");
        } else {
            clientTestResultFormat.setTestStatus("actionRequired");
        }

        clientTestResultFormat.setBuds(budsMessage);
        clientTestResultFormat.setCaseInfo(caseMessage);
        // The raw status string is kept as the detail next to the derived verdicts.
        clientTestResultFormat.setTestDetail(testStatus);
        clientTestResponseFormat.setMsgId("requestTest");
        clientTestResponseFormat.setMsgTypeToResponse();
        clientTestResponseFormat.setTestItem(testID);
        clientTestResponseFormat.setTestResult(clientTestResultFormat);

        // Stays empty if Gson throws, and that empty string is what the caller receives.
        String jsonString = "";

        try {
            jsonString = SDInstanceHolder.getInstance().getGson().toJson(clientTestResponseFormat);
        } catch (Exception e) {
            SDLog.logError("SDJsonFormatterUtil ", "getChargingTestStatusResponseJsonString", "exception occurred " + e.getMessage());
        }

        SDLog.logInfoMasked("SDJsonFormatterUtil ", "getChargingTestStatusResponseJsonString", "jsonString " + jsonString);

        return jsonString;
    }

    public static String getClientTestResponseJsonString(int selection, String testItem) {

        ClientTestResponseFormat clientTestResponseFormat = SDInstanceHolder.getInstance().getClientTestResponseFormat(false);
        ClientTestResultFormat clientTestResultFormat = SDInstanceHolder.getInstance().getClientTestResultFormat(false);
        String jsonString = "";

        // Only 1 means left; 0, 2 or any other value reports "right".
        String buds = (selection == 1) ? "left" : "right";
        // The status is fixed at "normal"; this builder has no failing case.
        clientTestResultFormat.setTestStatus("normal");
        clientTestResultFormat.setSelection(buds);

        clientTestResponseFormat.setMsgId("requestTest");
        clientTestResponseFormat.setMsgTypeToResponse();
        clientTestResponseFormat.setTestItem(testItem);
        clientTestResponseFormat.setTestResult(clientTestResultFormat);

        try {
            jsonString = SDInstanceHolder.getInstance().getGson().toJson(clientTestResponseFormat);
        } catch (Exception e) {
            SDLog.logError("SDJsonFormatterUtil ", "getClientTestResponseJsonString", "exception occurred " + e.getMessage());
        }

        SDLog.logInfoMasked("SDJsonFormatterUtil ", "getClientTestResponseJsonString", "jsonString: " + jsonString);

        return jsonString;
    }

    public static ClientRequestFormat getClientRequestedJson(String jsonStr) {
        SDLog.logInfoMasked("SDJsonFormatterUtil ", "clientRequestedJson", "jsonString: " + jsonStr);
        ClientRequestFormat clientRequestFormat = null;

        try {
            // Gson returns null for a null or empty input, and parse errors are caught, so callers
            // must handle a null result.
            clientRequestFormat = SDInstanceHolder.getInstance().getGson().fromJson(jsonStr, ClientRequestFormat.class);
        } catch (Exception e) {
            SDLog.logError("SDJsonFormatterUtil ", "getClientRequestedJson", "exception " + e.getMessage());
            SDLog.logError("SDJsonFormatterUtil ", "getClientRequestedJson", "exception occurred, returning null");
        }

        return clientRequestFormat;
    }

    public static String getBatteryTestDetailsString(int mTestStatus) {

        // Codes 0 to 6 map to fixed status names. Code 0 yields the only name getCableStatus
        // treats as fully "normal", and code 3 yields the one it splits into buds "normal" and
        // case "actionRequired".
        switch (mTestStatus) {
            case 0:
                return "DIAGNOSIS_OK";
            case 1:
                return "BATTERY_DIAGNOSIS_ERR_BATTERY";
            case 2:
                return "DIAGNOSIS_ERR_PLACEMENT";
            case 3:
                return "DIAGNOSIS_ERR_ABNORMAL_CABLE";
            case 4:
                return "DIAGNOSIS_ERR_HEALTH_OVERHEAT";
            case 5:
                return "DIAGNOSIS_ERR_HEALTH_COLD";
            case 6:
                return "DIAGNOSIS_ERR_ABNORMAL_CRADLE_HEALTH";
            default:
                SDLog.logInfoMasked("SDJsonFormatterUtil ", "getBatteryTestDetailsString", "testStatus not handled");
                // Unknown codes give an empty string, which getCableStatus would report as
                // "unknown".
                return "";
        }
    }

    public static String getBudsFotaUpdateResponseMessageString(String mResult) {
        // Unlike the test builders, this object is cached in instanceMap and reused, so each call
        // overwrites the fields the previous call set.
        BudsFotaUpdateResponseFormat budsFotaUpdateResponseFormat = (BudsFotaUpdateResponseFormat) SDInstanceHolder.getInstance().instanceMap.get(BudsFotaUpdateResponseFormat.class);

        if (budsFotaUpdateResponseFormat == null) {
            budsFotaUpdateResponseFormat = new BudsFotaUpdateResponseFormat();
            SDInstanceHolder.getInstance().instanceMap.put(BudsFotaUpdateResponseFormat.class, budsFotaUpdateResponseFormat);
        }

        // All three setters run on every call, so the reused object does not keep the previous
        // call's result.
        budsFotaUpdateResponseFormat.setMsgIdToBudsFotaUpdate();
        budsFotaUpdateResponseFormat.setMsgTypeToResponse();
        budsFotaUpdateResponseFormat.setResult(mResult);

        String jsonString = "";

        try {
            jsonString = SDInstanceHolder.getInstance().getGson().toJson(budsFotaUpdateResponseFormat);
        } catch (Exception e) {
            SDLog.logError("SDJsonFormatterUtil ", "getBudsFotaUpdateResponseMessageString", "exception - " + e.getMessage());
        }

        SDLog.logInfoMasked("SDJsonFormatterUtil ", "getBudsFotaUpdateResponseMessageString", "returning " + jsonString);
        return jsonString;
    }
}
