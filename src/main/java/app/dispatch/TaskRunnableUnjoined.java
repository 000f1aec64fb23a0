/*
 * Runs one of many unrelated jobs, chosen by the integer kind, using a fixed target and a mutable
 * argument whose types depend on the case. The jobs include activity-recreation helpers, a profile
 * session check, work scheduling and listener updates, FMM command handling and status reports,
 * and an SPP auto-reconnect step. Others handle messenger IPC connection and timeouts, API client
 * connection and sign-in, event queueing, a menu selector, a strict-mode wrapper and task
 * continuations. The FMM commands read the shared Application.coreService state and reply through
 * report objects sent with a context; SET_DEVICE_INFO also parses JSON into the shared
 * FmmConfigUtil.config and encodes it into a byte payload for the device. A kind with no case
 * makes run do nothing.
 */
package app.dispatch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import accessory.link.AccountAccessor;
import accessory.link.AccountAccessorProxy;
import accessory.link.AccountAccessorProxyHolder;
import accessory.link.AccountAccessorStub;
import app.util.Preconditions;

import api.client.ApiClient;
import app.attic.ConnectionManager;
import api.manager.MenuHolder;
import api.manager.NavigationListener;
import api.manager.SignInCallbacks;
import app.availability.ConnectionResult;
import api.signin.SignInHolder;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.accessory.auth.SeMobileServiceSessionWrapper;
import app.command.message.FmmConfigMessage;
import app.command.message.FmmGetInfoMessage;
import app.consumer.ValueConsumer;
import debug.DebugLog;
import app.device.DeviceState;
import app.devicemanager.DmExecuteStarter;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.ResponseHolder;
import app.executor.TaskExecutor;
import app.fmm.FmmConfigStore;
import app.fmm.FmmRingController;
import app.ipc.ClientRunnable;
import app.ipc.IpcException;
import app.ipc.MessengerIpcClient;
import app.ipc.MessengerRequest;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.menu.MenuDelegate;
import app.menu.MenuKey;
import app.menu.selector.SelectorHost;
import app.menu.selector.SelectorState;
import app.noise.UhmFwUtil;
import app.notification3.MissedCallHandler;
import app.notification3.NotificationCoreService;
import app.notification3.NotificationMessage;
import app.notification3.NotificationTtsCore;
import app.notification3.TokenTask;
import app.notification3.TtsUtils;
import app.queue.EventQueue;
import app.queue.event.QueuedEvent;
import app.recreate.ActivityCallbackHolder;
import app.recreate.ActivityRecreator;
import app.report.DeviceInfoReport;
import app.report.DeviceRemoveReport;
import app.report.DeviceStatusReport;
import app.report.FailureReport;
import app.report.FmmConfigUtil;
import app.report.ResultReport;
import app.report.SetDeviceInfoReport;
import app.tasks.Task;
import app.tasks.TaskCanceledListener;
import app.tasks.TaskCompletionForwarder;
import app.tasks.TaskCompletionSink;
import app.tasks.TaskException;
import app.tasks.TaskExecutors;
import app.tasks.TaskFailureListener;
import app.tasks.TaskHolder;
import app.tasks.TaskSuccessListener;
import app.tasks.queue.TaskQueue;
import app.threads.StrictModeWrapper;
import app.ui.font.FontCallbackHolder;
import app.ui.tasks.ConnectionListener;
import app.work.DelayedWorkTracker;
import app.work.constraints.ListenerEntry;
import app.work.future.ConstraintUpdate;
import app.work.logging.SlotInfo;
import app.work.logging.WorkStopRequest;
import app.work.model.WorkSpecEntry;
import app.work.sync.Releasable;
import app.work.tracker.ValueSource;
import fmm.FmmBaseModel;
import util.core.ResultCallback;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;
/*
 * Kinds of TaskRunnable that nothing in the program constructs, moved out of the merged class:
 * they reach into library internals (androidx ActivityRecreator's reflective stop, WorkManager's
 * ConstraintTrackingWorker private fields, a services library's API manager, sign-in coordinator,
 * messenger IPC client and task continuations, appcompat's cascading menu) or name many classes
 * that exist nowhere (the find-my-earbuds receiver, config store and ring controller).
 * Left out of the build (pom.xml exclude); the lines stand here unchanged but for mended faults.
 */
final class TaskRunnableUnjoined implements Runnable {

    /**
     * Chooses the case in run. Target and argument must match that case's casts, or run throws
     * ClassCastException.
     */
    public final int kind;

    /**
     * Neither final nor set by the shown constructor, so callers assign it before run. Its type
     * depends on the case: an Intent for kind 9, a String for kind 10, a BluetoothDevice for kind
     * 12.
     */
    public Object argument;

    /**
     * For kinds 9 and 10 this is the Context that reports are sent with.
     */
    public final Object target;

    // kind == 12
    public TaskRunnableUnjoined(CoreServiceController coreServiceController) {
        // The device to reconnect is not taken here. argument stays null until assigned, and case
        // 12 passes it to shouldReconnect and connectSpp.
        this.kind = 12;
        this.target = coreServiceController;
    }
    // case 9
    private void handleFmmCommand() {

        // The Intent in argument carries operation, extra, uid and status, and the uid must name
        // the connected device before any operation runs. Most branches answer through a report
        // sent with this context. GET_DEVICE_INFO instead sends a message to the device, and
        // SET_DEVICE_INFO, when connected and OFFLINE_FINDING is present, sends the encoded
        // configuration to the device.
        Context context = (Context)this.target;
        Intent intent = (Intent)this.argument;

        String operation = intent.getStringExtra("operation");
        String fmmId = intent.getStringExtra("extra");
        String fmmAddress = intent.getStringExtra("uid");
        boolean status = intent.getBooleanExtra("status", false);

        // The address is masked before it is logged.
        DeviceUtils.logDebugOrInfo("Attic_FmmManager", "operation : " + operation + ", uid : " + AddressFormatter.mask(fmmAddress) + ", status : " + status);
        // Without an operation nothing is sent back, not even a failure report.
        if (operation == null) {
            return;
        }

        // GET_DEVICE_INFO without a uid falls back to the connected device
        if (operation.equals("GET_DEVICE_INFO") && fmmAddress == null) {
            fmmAddress = Application.coreService.deviceState.address;
        }
        // Only GET_DEVICE_INFO gets the fallback. Any other operation without a uid, or any call
        // while no device address is known, ends here silently.
        if (fmmAddress == null) {
            return;
        }
        // With no connected address, a failure report with code 1 is sent.
        if (Application.coreService.deviceState.address == null) {
            FmmBaseModel report = new DeviceStatusReport(0, operation, fmmAddress);
            report.result = "fail";
            report.errorCode = 1;
            report.send(context);
            return;
        }
        // The comparison ignores case, so aa:bb matches a connected AA:BB. A different device gets
        // a failure report with code 5.
        if (!fmmAddress.toUpperCase().equals(Application.coreService.deviceState.address.toUpperCase())) {
            FmmBaseModel report2 = new DeviceStatusReport(0, operation, fmmAddress);
            report2.result = "fail";
            report2.errorCode = 5;
            report2.send(context);
            return;
        }

        switch (operation) {
            // The first failing check sets the left code. It is 1 when the left bud is not
            // connected and 11 when nothing is ringing. It is 12 or 13 when the requested mute
            // state, true or false, already holds, and 14 when unmuting a worn bud without
            // RING_ON_WEARING. Only when all checks pass is muteLeft called, leaving 0. Example:
            // ringing, left muted, status false, left worn, feature absent gives 14, and nothing
            // changes.
            case "MUTE-L": {
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "receive : MUTE_L");

                FailureReport failureReport = new FailureReport(fmmAddress, "MUTE-L");
                int failReason = 0;

                if (!DmExecuteStarter.isLeftConnected()) {
                    failReason = 1;
                } else if (!FmmRingController.ringing) {
                    failReason = 11;
                } else {
                    boolean isLowerMuted = Application.coreService.deviceState.leftMuted;
                    if (status == isLowerMuted) {
                        failReason = (status ? 12 : 13);
                    } else {
                        boolean isReadyToRing = Application.coreService.deviceState.leftWearing;
                        if (!status && isReadyToRing && !RetailSupportHelper.containsEntry(DeviceFeature.RING_ON_WEARING)) {
                            failReason = 14;
                        } else {
                            FmmRingController.muteLeft(FmmRequestReceiver.class.getName(), status);
                        }
                    }
                }


                // Only the left fields of the report are filled here; the right ones keep whatever
                // the constructor set.
                failureReport.leftErrorCode = failReason;
                if (failReason == 0) {
                    failureReport.leftResult = "success";
                } else {
                    failureReport.leftResult = "fail";
                }
                failureReport.send(context);

                return;
            }

            // Uses the same checks and codes as MUTE-L, but on the right connection, mute and
            // wearing state. It calls muteRight and fills only the right fields.
            case "MUTE-R": {
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "receive : MUTE_R");

                FailureReport failureReport = new FailureReport(fmmAddress, "MUTE-R");
                int failReason = 0;

                if (!DmExecuteStarter.isRightConnected()) {
                    failReason = 1;
                } else if (!FmmRingController.ringing) {
                    failReason = 11;
                } else {
                    boolean isUpperMuted = Application.coreService.deviceState.rightMuted;
                    if (status == isUpperMuted) {
                        failReason = (status ? 12 : 13);
                    } else {
                        boolean isReadyToRing = Application.coreService.deviceState.rightWearing;
                        if (!status && isReadyToRing && !RetailSupportHelper.containsEntry(DeviceFeature.RING_ON_WEARING)) {
                            failReason = 14;
                        } else {
                            FmmRingController.muteRight(FmmRequestReceiver.class.getName(), status);
                        }
                    }
                }


                failureReport.rightErrorCode = failReason;
                if (failReason == 0) {
                    failureReport.rightResult = "success";
                } else {
                    failureReport.rightResult = "fail";
                }

                failureReport.send(context);

                return;
            }

            case "RING": {
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "receive : RING");

                ResultReport ringReport = new ResultReport(0, "RING", fmmAddress);
                ringReport.ringResult = "fail";

                // status true starts ringing and false stops it. ringResult starts as fail and
                // changes only on success.
                if (status) {
                    DeviceUtils.logDebugOrInfo("Attic_FmmModels", "startRing()");

                    int failReason = FmmRingController.startRing(FmmRequestReceiver.class.getName());
                    int failRingReason = 0;
                    // Start results 1 to 4 map to the report codes 1, 9, 10 and 7. Any other
                    // value, 0 included, leaves failRingReason at 0 and counts as success.
                    switch (failReason) {
                        case 1: {
                            failRingReason = 0x1;
                            break;
                        }
                        case 2: {
                            failRingReason = 0x9;
                            break;
                        }
                        case 3: {
                            failRingReason = 0xa;
                            break;
                        }
                        case 4: {
                            failRingReason = 0x7;
                            break;
                        }
                    }
                    if (failRingReason != 0) {
                        ringReport.rightErrorCode = failRingReason;
                        ringReport.leftErrorCode = failRingReason;

                    } else {
                        ringReport.ringResult = "success";
                        ringReport.rightErrorCode = 0;
                        ringReport.leftErrorCode = 0;

                        // After a successful start, a side that is not connected still gets code 1
                        // while ringResult stays success. Example: startRing returns 0 and only
                        // the right bud is connected, giving success with left 1 and right 0.
                        if (!DmExecuteStarter.isLeftConnected()) {
                            ringReport.leftErrorCode = 1;
                        }
                        if (!DmExecuteStarter.isRightConnected()) {
                            ringReport.rightErrorCode = 1;
                        }
                    }
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_FmmModels", "stopRing()");

                    // Stopping when nothing rings reports code 8 for both sides and keeps fail.
                    // stopRing is called only when the result is success.
                    if (!FmmRingController.ringing) {
                        ringReport.leftErrorCode = 8;
                        ringReport.rightErrorCode = 8;
                    } else {
                        ringReport.ringResult = "success";
                        ringReport.leftErrorCode = 0;
                        ringReport.rightErrorCode = 0;
                    }

                    if ("success".equals(ringReport.ringResult)) {
                        FmmRingController.stopRing(FmmRequestReceiver.class.getName());
                    }
                }
                ringReport.send(context);

                return;
            }

            case "CONNECTIONCHECK": {
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "receive : CONNECTION_CHECK");

                // The report keeps the constructor's values and turns into a failure with code 1
                // only when the core service is not connected.
                FmmBaseModel statusReport = new DeviceStatusReport("CONNECTIONCHECK", fmmAddress, 0, (byte)0);

                if (!Application.coreService.isConnected()) {
                    statusReport.result = "fail";
                    statusReport.errorCode = 1;
                }
                statusReport.send(context);

                return;
            }


            case "GET_DEVICE_INFO": {
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "receive : GET_DEVICE_INFO");

                CoreServiceController manager = Application.coreService;

                // The version sent is capped at 4: a device reporting 2 gets 2, one reporting 7
                // gets 4, and 0 or less also gets 4. No report goes back through the context in
                // this branch.
                int deviceVersion = manager.deviceState.fmmVersion;
                int minVersion = 4;
                if (deviceVersion > 0) {
                    minVersion = Math.min(deviceVersion, 4);
                }

                FmmGetInfoMessage infoMessage = new FmmGetInfoMessage((byte)0xAD);
                infoMessage.version = minVersion;
                manager.sendMessage(infoMessage);

                return;
            }

            case "SET_DEVICE_INFO":
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "receive : SET_DEVICE_INFO");

                FmmConfigStore fmmConfigStore = FmmConfigUtil.config;
                // lastConfig and config now refer to the same store object, so the clearing and
                // parsing below show through both.
                FmmConfigUtil.lastConfig = fmmConfigStore;
                fmmConfigStore.getClass();

                // data holds the JSON text. Only its length is logged, or -1 when it is absent.
                String data = intent.getExtras().getString("data");
                fmmConfigStore.extra = intent.getStringExtra("extra");

                DeviceUtils.logDebugOrInfo("Attic_FmmConfig", "jsonString length : " + (data == null ? -1 : data.length()));

                // clearFmmConfig
                DeviceUtils.logDebugOrInfo("Attic_FmmConfig", "clearFmmConfig()");
                // Every field is cleared before parsing, so a side missing from the JSON, or
                // failing to parse, ends with empty strings and -1 numbers. The encoder below
                // writes those as 0xFF fill and zero counts.
                fmmConfigStore.leftSn = "";
                fmmConfigStore.leftFmmToken = "";
                fmmConfigStore.leftFindingSupport = "";
                fmmConfigStore.leftE2e = "";
                fmmConfigStore.leftSecretKey = "";
                fmmConfigStore.leftIv = "";
                fmmConfigStore.leftMaxN = -1;
                fmmConfigStore.leftRegion = -1;
                fmmConfigStore.leftLostModeState = "";
                fmmConfigStore.leftLostModePrefix = "";
                fmmConfigStore.leftLostModeLink = "";
                fmmConfigStore.rightSn = "";
                fmmConfigStore.rightFmmToken = "";
                fmmConfigStore.rightFindingSupport = "";
                fmmConfigStore.rightE2e = "";
                fmmConfigStore.rightSecretKey = "";
                fmmConfigStore.rightIv = "";
                fmmConfigStore.rightMaxN = -1;
                fmmConfigStore.rightRegion = -1;
                fmmConfigStore.rightLostModeState = "";
                fmmConfigStore.rightLostModePrefix = "";
                fmmConfigStore.rightLostModeLink = "";

                JSONObject detailObject = null;

                // Unparseable or absent data leaves detailObject null. Each side block then throws
                // NullPointerException and catches it itself, so the store stays cleared.
                try {
                    detailObject = new JSONObject(data).getJSONObject("detail");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    // Each side has its own try, so a bad left side does not stop the right side.
                    // Fields are assigned one by one, so a failure keeps whatever was read before
                    // it: a missing iv keeps sn, token, support, e2e and key, but leaves iv, maxN
                    // and region at their cleared values.
                    JSONObject leftSonObject = detailObject.getJSONObject("left").getJSONObject("fmmConfig");

                    fmmConfigStore.leftSn = leftSonObject.getString("sn");
                    fmmConfigStore.leftFmmToken = leftSonObject.getString("fmmToken");
                    fmmConfigStore.leftFindingSupport = leftSonObject.getString("findingSupport");
                    fmmConfigStore.leftE2e = leftSonObject.getString("e2e");
                    fmmConfigStore.leftSecretKey = leftSonObject.getString("secretKey");
                    fmmConfigStore.leftIv = leftSonObject.getString("iv");
                    fmmConfigStore.leftMaxN = leftSonObject.getInt("maxN");
                    fmmConfigStore.leftRegion = leftSonObject.getInt("region");

                    try {
                        // Lost-mode fields are read only when the stored version is above 3. If
                        // they are absent, the version drops to 3, which also skips the right
                        // side's lost-mode read and the lost-mode bytes in the payload.
                        if (fmmConfigStore.version > 3) {
                            JSONObject lostModeObject = leftSonObject.getJSONObject("lostMode");
                            fmmConfigStore.leftLostModeState = lostModeObject.getString("state");
                            fmmConfigStore.leftLostModePrefix = lostModeObject.getString("prefix");
                            fmmConfigStore.leftLostModeLink = lostModeObject.getString("link");
                        }
                    } catch (JSONException e) {
                        fmmConfigStore.version = 3;
                    } catch (NullPointerException e) {
                        fmmConfigStore.version = 3;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    JSONObject rightSonObject = detailObject.getJSONObject("right").getJSONObject("fmmConfig");

                    fmmConfigStore.rightSn = rightSonObject.getString("sn");
                    fmmConfigStore.rightFmmToken = rightSonObject.getString("fmmToken");
                    fmmConfigStore.rightFindingSupport = rightSonObject.getString("findingSupport");
                    fmmConfigStore.rightE2e = rightSonObject.getString("e2e");
                    fmmConfigStore.rightSecretKey = rightSonObject.getString("secretKey");
                    fmmConfigStore.rightIv = rightSonObject.getString("iv");
                    fmmConfigStore.rightMaxN = rightSonObject.getInt("maxN");
                    fmmConfigStore.rightRegion = rightSonObject.getInt("region");

                    try {
                        if (fmmConfigStore.version > 3) {
                            JSONObject lostModeObject = rightSonObject.getJSONObject("lostMode");
                            fmmConfigStore.rightLostModeState = lostModeObject.getString("state");
                            fmmConfigStore.rightLostModePrefix = lostModeObject.getString("prefix");
                            fmmConfigStore.rightLostModeLink = lostModeObject.getString("link");
                        }
                    } catch (JSONException e) {
                        fmmConfigStore.version = 3;
                    } catch (NullPointerException e) {
                        fmmConfigStore.version = 3;
                    }
                    // apply runs inside the right side's try, once its required fields have
                    // parsed, whatever happened on the left.
                    fmmConfigStore.apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // The store is saved only when Application.shouldPersist is set. The payload below
                // is built from the in-memory store either way.
                if (Application.shouldPersist) {
                    fmmConfigStore.save();
                }

                // When the core service is not connected, the reply is a SetDeviceInfoReport with
                // code 1. When it is connected but OFFLINE_FINDING is absent, nothing is sent.
                if (Application.coreService.isConnected()) {
                    FmmConfigStore fmmConfigStore2 = FmmConfigUtil.config;

                    DeviceState deviceState = Application.coreService.deviceState;

                    // A side is encoded only when the device reports FMM support above 0 for it.
                    boolean isLeftEnabled = deviceState.leftFmmSupport > 0;
                    boolean isRightEnabled = deviceState.rightFmmSupport > 0;

                    if (RetailSupportHelper.containsEntry(DeviceFeature.OFFLINE_FINDING)) {
                        int configVersion = fmmConfigStore2.version;
                        // A store version of 0 or less falls back to the device's FMM version.
                        // That value then decides the layout of the key, token, IV and lost-mode
                        // fields.
                        if (configVersion <= 0) {
                            configVersion = Application.coreService.deviceState.fmmVersion;
                        }

                        // Serves as the byte buffer. Fields are appended in the fixed order below,
                        // with the left side before the right.
                        RetailSupportHelper byteArrayOutputStream = new RetailSupportHelper(5);
                        byteArrayOutputStream.addByte((byte)configVersion);
                        // The second byte packs the side flags, left in bit 4 and right in bit 0.
                        // Both sides give 0x11, left only 0x10, right only 0x01.
                        byteArrayOutputStream.addByte((byte)(((isLeftEnabled ? 1 : 0) << 4) | (isRightEnabled ? 1 : 0)));

                        try {
                            // 0xFF marks a field with no value throughout the payload.
                            byte emptyData = (byte)0xFF;

                            if (isLeftEnabled) {
                                // A flag takes one byte: Y gives 1, any other non-empty text gives
                                // 0, and an empty field gives 0xFF.
                                byteArrayOutputStream.addByte("".equals(fmmConfigStore2.leftFindingSupport) ? emptyData : (byte)("Y".equals(fmmConfigStore2.leftFindingSupport) ? 1 : 0));
                                byteArrayOutputStream.addByte("".equals(fmmConfigStore2.leftE2e) ? emptyData : (byte)("Y".equals(fmmConfigStore2.leftE2e) ? 1 : 0));

                                // An empty key is sent as sixteen 0xFF bytes; otherwise the hex
                                // text is decoded.
                                byte[] key = new byte[16];
                                if ("".equals(fmmConfigStore2.leftSecretKey)) {
                                    Arrays.fill(key, (byte)0xFF);
                                } else {
                                    key = FmmConfigUtil.hexToBytes(fmmConfigStore2.leftSecretKey);
                                }

                                // Below version 3 the key bytes go out as they are. From version 3
                                // they pass through FmmConfigUtil.encodeBytes first.
                                if (configVersion < 3) {
                                    for (byte b : key) {
                                        byteArrayOutputStream.addByte(b);
                                    }
                                } else {
                                    byte[] encodedKey = FmmConfigUtil.encodeBytes(key);
                                    for (byte b : encodedKey) {
                                        byteArrayOutputStream.addByte(b);
                                    }
                                }


                                int maxCount = fmmConfigStore2.leftMaxN;
                                // A maxN of -1, the cleared value, is written as 0 through addInt.
                                if (maxCount == -1) {
                                    maxCount = 0;
                                }
                                byteArrayOutputStream.addInt(maxCount);

                                // Region -1 becomes 0xFF. Other values are cast, keeping only the
                                // low byte.
                                byteArrayOutputStream.addByte((byte)(fmmConfigStore2.leftRegion == -1 ? emptyData : fmmConfigStore2.leftRegion));

                                byte[] tokenBytes = fmmConfigStore2.leftFmmToken.getBytes();

                                // Below version 2 the token is a length byte followed by 26
                                // zero-padded bytes: a three-byte token gives 0x03, its three
                                // bytes, then 23 zeros.
                                if (configVersion < 2) {
                                    byteArrayOutputStream.addByte((byte)tokenBytes.length);

                                    byte[] byteArray = new byte[26];
                                    int length = tokenBytes.length;
                                    System.arraycopy(tokenBytes, 0, byteArray, 0, length);

                                    for (int idx = 0; idx < 26; idx++) {
                                        byteArrayOutputStream.addByte(byteArray[idx]);
                                    }
                                } else {
                                    // From version 2 the token field is a size byte plus 31 bytes.
                                    // A non-empty token is cut to 31 bytes with zero padding, so a
                                    // 40-byte token gives size 0x1F. An empty token gives size
                                    // 0xFF and 31 bytes of 0xFF.
                                    byte[] fmmToken = new byte[31];
                                    byte fmmTokenSize = emptyData;

                                    if (!"".equals(fmmConfigStore2.leftFmmToken)) {
                                        fmmTokenSize = (byte)Math.min(tokenBytes.length, 31);
                                        System.arraycopy(tokenBytes, 0, fmmToken, 0, fmmTokenSize);

                                    } else {
                                        Arrays.fill(fmmToken, emptyData);
                                    }
                                    byteArrayOutputStream.addByte(fmmTokenSize);

                                    for (int idx = 0; idx < 31; idx++) {
                                        byteArrayOutputStream.addByte(fmmToken[idx]);
                                    }

                                    // The IV follows the key's rules: an empty one becomes sixteen
                                    // 0xFF bytes, otherwise the hex is decoded.
                                    byte[] iv = new byte[16];

                                    if (!"".equals(fmmConfigStore2.leftIv)) {
                                        iv = FmmConfigUtil.hexToBytes(fmmConfigStore2.leftIv);

                                    } else {
                                        Arrays.fill(iv, (byte)0xFF);
                                    }
                                    // Version 2 sends the raw IV and stops there for this side.
                                    // Version 3 sends the encoded IV, and above 3 the encoded IV
                                    // is followed by the lost-mode block.
                                    if (configVersion < 3) {
                                        for (byte b : iv) {
                                            byteArrayOutputStream.addByte(b);
                                        }
                                    } else {
                                        byte[] encodedIv = FmmConfigUtil.encodeBytes(iv);
                                        for (byte b : encodedIv) {
                                            byteArrayOutputStream.addByte(b);
                                        }

                                        if (configVersion > 3) {
                                            // The lost-mode state uses the same one-byte flag
                                            // coding as finding support.
                                            byteArrayOutputStream.addByte((byte)("".equals(fmmConfigStore2.leftLostModeState) ? emptyData : ("Y".equals(fmmConfigStore2.leftLostModeState) ? 1 : 0)));
                                            byte[] prefixBytes = fmmConfigStore2.leftLostModePrefix.getBytes();
                                            // Prefix and link are size-prefixed fixed fields of 42
                                            // and 120 bytes, truncated or zero-padded like the
                                            // token. A 10-byte prefix gives size 0x0A, its bytes,
                                            // then 32 zeros; an empty field gives size 0xFF and
                                            // all 0xFF.
                                            byte[] byteArray3 = new byte[42];

                                            byte fieldSize = emptyData;
                                            if (!"".equals(fmmConfigStore2.leftLostModePrefix)) {
                                                fieldSize = (byte)Math.min(prefixBytes.length, 42);
                                                System.arraycopy(prefixBytes, 0, byteArray3, 0, fieldSize);
                                            } else {
                                                Arrays.fill(byteArray3, emptyData);
                                            }
                                            byteArrayOutputStream.addByte(fieldSize);

                                            for (byte b : byteArray3) {
                                                byteArrayOutputStream.addByte(b);
                                            }

                                            byte[] lmbsURL = fmmConfigStore2.leftLostModeLink.getBytes();
                                            byte[] byteArray5 = new byte[120];

                                            fieldSize = emptyData;
                                            if (!"".equals(fmmConfigStore2.leftLostModeLink)) {
                                                fieldSize = (byte)Math.min(lmbsURL.length, 120);
                                                System.arraycopy(lmbsURL, 0, byteArray5, 0, fieldSize);

                                            } else {
                                                Arrays.fill(byteArray5, emptyData);
                                            }
                                            byteArrayOutputStream.addByte(fieldSize);

                                            for (byte b : byteArray5) {
                                                byteArrayOutputStream.addByte(b);
                                            }
                                        }
                                    }
                                }
                            }

                            // The right side repeats the left layout in the same order. The
                            // payload length therefore depends on which sides are enabled and on
                            // the version.
                            if (isRightEnabled) {
                                byteArrayOutputStream.addByte("".equals(fmmConfigStore2.rightFindingSupport) ? emptyData : (byte)("Y".equals(fmmConfigStore2.rightFindingSupport) ? 1 : 0));
                                byteArrayOutputStream.addByte("".equals(fmmConfigStore2.rightE2e) ? emptyData : (byte)("Y".equals(fmmConfigStore2.rightE2e) ? 1 : 0));

                                byte[] key2 = new byte[16];
                                if ("".equals(fmmConfigStore2.rightSecretKey)) {
                                    Arrays.fill(key2, emptyData);
                                } else {
                                    key2 = FmmConfigUtil.hexToBytes(fmmConfigStore2.rightSecretKey);
                                }
                                if (configVersion < 3) {
                                    for (byte b : key2) {
                                        byteArrayOutputStream.addByte(b);
                                    }
                                } else {
                                    byte[] encodedKey2 = FmmConfigUtil.encodeBytes(key2);
                                    for (byte b : encodedKey2) {
                                        byteArrayOutputStream.addByte(b);
                                    }
                                }

                                // As on the left, a cleared maxN is sent as 0 and a cleared region
                                // as 0xFF.
                                int maxCount = fmmConfigStore2.rightMaxN;
                                if (maxCount == -1) {
                                    maxCount = 0;
                                }
                                byteArrayOutputStream.addInt(maxCount);

                                byteArrayOutputStream.addByte((byte)(fmmConfigStore2.rightRegion == -1 ? emptyData : fmmConfigStore2.rightRegion));

                                byte[] tokenBytes = fmmConfigStore2.rightFmmToken.getBytes();

                                if (configVersion < 2) {
                                    byteArrayOutputStream.addByte((byte)tokenBytes.length);

                                    byte[] byteArray7 = new byte[26];
                                    int length3 = tokenBytes.length;
                                    System.arraycopy(tokenBytes, 0, byteArray7, 0, length3);

                                    for (byte b : byteArray7) {
                                        byteArrayOutputStream.addByte(b);
                                    }
                                } else {

                                    byte[] fmmToken = new byte[31];
                                    byte fmmTokenSize = emptyData;

                                    if (!"".equals(fmmConfigStore2.rightFmmToken)) {
                                        fmmTokenSize = (byte)Math.min(tokenBytes.length, 31);
                                        System.arraycopy(tokenBytes, 0, fmmToken, 0, fmmTokenSize);

                                    } else {
                                        Arrays.fill(fmmToken, emptyData);
                                    }
                                    byteArrayOutputStream.addByte(fmmTokenSize);

                                    for (byte b : fmmToken) {
                                        byteArrayOutputStream.addByte(b);
                                    }

                                    byte[] iv = new byte[16];
                                    if ("".equals(fmmConfigStore2.rightIv)) {
                                        Arrays.fill(iv, emptyData);
                                    } else {
                                        iv = FmmConfigUtil.hexToBytes(fmmConfigStore2.rightIv);
                                    }
                                    if (configVersion < 3) {
                                        for (byte b : iv) {
                                            byteArrayOutputStream.addByte(b);
                                        }
                                    } else {
                                        byte[] encodedIv2 = FmmConfigUtil.encodeBytes(iv);
                                        for (byte b : encodedIv2) {
                                            byteArrayOutputStream.addByte(b);
                                        }

                                        if (configVersion > 3) {
                                            byteArrayOutputStream.addByte((byte)("".equals(fmmConfigStore2.rightLostModeState) ? emptyData : ("Y".equals(fmmConfigStore2.rightLostModeState) ? 1 : 0)));
                                            byte[] prefixBytes = fmmConfigStore2.rightLostModePrefix.getBytes();
                                            byte[] byteArray5 = new byte[42];

                                            byte fieldSize = emptyData;
                                            if (!"".equals(fmmConfigStore2.rightLostModePrefix)) {
                                                fieldSize = (byte)Math.min(prefixBytes.length, 42);
                                                System.arraycopy(prefixBytes, 0, byteArray5, 0, fieldSize);
                                            } else {
                                                Arrays.fill(byteArray5, emptyData);
                                            }
                                            byteArrayOutputStream.addByte(fieldSize);

                                            for (byte b : byteArray5) {
                                                byteArrayOutputStream.addByte(b);
                                            }

                                            byte[] lmbsURL4 = fmmConfigStore2.rightLostModeLink.getBytes();
                                            byte[] byteArray7 = new byte[120];

                                            fieldSize = emptyData;
                                            if ("".equals(fmmConfigStore2.rightLostModeLink)) {
                                                Arrays.fill(byteArray7, emptyData);
                                            } else {
                                                fieldSize = (byte)Math.min(lmbsURL4.length, 120);
                                                System.arraycopy(lmbsURL4, 0, byteArray7, 0, fieldSize);
                                            }
                                            byteArrayOutputStream.addByte(fieldSize);

                                            for (byte b : byteArray7) {
                                                byteArrayOutputStream.addByte(b);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each byte is logged as two upper-case hex digits and a space, so 0x04
                        // followed by 0x11 logs as 04 11 with a trailing space.
                        StringBuilder sb = new StringBuilder();
                        for (byte b : byteArrayOutputStream.toByteArray()) {
                            sb.append(String.format("%02X ", b));
                        }
                        DeviceUtils.logDebugOrInfo("Attic_FmmManager", "SET_FMM_CONFIG : " + sb.toString());

                        CoreServiceController manager3 = Application.coreService;
                        // The buffer is attached as the payload with mode 1 and sent through the
                        // core service.
                        FmmConfigMessage configMessage = new FmmConfigMessage((byte)0xAC, false);
                        configMessage.mode = 1;
                        configMessage.payload = byteArrayOutputStream;
                        manager3.sendMessage(configMessage);
                        return;
                    }
                    return;
                } else {
                    // fmmId is the intent's extra value, echoed back in the report.
                    new SetDeviceInfoReport(1, fmmAddress, fmmId).send(context);
                    return;
                }
        }
    }
    public final void run() {
        // Declared outside the switch for case 17, where it stays null unless the sign-in response
        // carries a binder.
        AccountAccessor accountAccessor = null;
        switch (this.kind) {
            // Stores target in the holder's activity field and does nothing else.
            case 1:
                ((ActivityCallbackHolder)this.argument).activity = target;
                return;
            // argument is the Application to unregister from, and target is the callback holder
            // registered on it.
            case 2:
                ((android.app.Application)this.argument).unregisterActivityLifecycleCallbacks((ActivityCallbackHolder)target);
                return;
            case 3:
                try {
                    // Prefers the three-argument stop method, passing target, false and a reason
                    // string, and falls back to the two-argument form when it is null. In both
                    // cases argument is the object the method is invoked on.
                    Method method = ActivityRecreator.performStopActivity3Params;
                    Object obj = target;
                    Object obj2 = this.argument;
                    if (method != null) {
                        method.invoke(obj2, new Object[]{obj, false, "AppCompat recreation"
                        });
                    } else {
                        ActivityRecreator.performStopActivity2Params.invoke(obj2, new Object[]{obj, false
                        });
                    }
                } catch (RuntimeException e) {
                    // Only a failure to stop the activity is passed on
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    // Any other throwable, reflection errors included, is logged and dropped
                    // rather than rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            case 4:
                ActionDispatcher dispatcher = (ActionDispatcher)target;
                SeMobileServiceSessionWrapper wrapper = (SeMobileServiceSessionWrapper)this.argument;
                // The session must support ProfileApi and be authorized. Otherwise, or on any
                // exception including a null session, the callback gets the exception's text. On
                // success it receives a new ProfileApi and onResult(null), where null marks
                // success.
                try {
                    SeMobileServiceSessionImpl activeSession = wrapper.session;
                    if (!activeSession.isSupportedApi("ProfileApi") || !activeSession.isAuthorized()) {
                        throw new Exception("support == false");
                    }
                    ResultCallback resultCallback = (ResultCallback)dispatcher.callback;
                    resultCallback.profileApi = new ProfileApi(activeSession);
                    resultCallback.onResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((ResultCallback)dispatcher.callback).onResult(e.toString());
                }
                // The session is disconnected after either outcome; a null session is only logged.
                SeMobileServiceSessionImpl session = wrapper.session;
                if (session != null) {
                    session.disconnect();
                    return;
                } else {
                    Log.e("SeMobileServiceSessionWrapper", "disconnect() : mSession == null");
                    return;
                }
            // Hands target to the consumer held in argument.
            case 6:
                ((ValueConsumer)this.argument).accept(target);
                return;
            case 7:
                // Logs the work id, then schedules the entry alone, in a one-element array, on the
                // tracker's scheduler.
                SlotInfo logger = SlotInfo.get();
                String tag = DelayedWorkTracker.TAG;
                WorkSpecEntry[] workSpecEntryArr = new WorkSpecEntry[1];
                WorkSpecEntry workSpecEntry = (WorkSpecEntry)this.argument;
                workSpecEntryArr[0] = workSpecEntry;
                logger.debug(tag, DebugLog.concat("Scheduling work ", workSpecEntry.id));
                ((DelayedWorkTracker)target).scheduler.schedule(workSpecEntryArr);
                return;
            case 8:
                // The source value is read again for each entry and stored in it before dispatch,
                // so every listener sees the value current at its turn.
                for (ListenerEntry listenerEntry : (List<ListenerEntry>)this.argument) {
                    Object value = ((ValueSource)target).value;
                    listenerEntry.value = value;
                    listenerEntry.dispatch(listenerEntry.listener, value);
                }
                return;
            case 9:
                handleFmmCommand();
                return;
            case 10:
                String operation = (String) this.argument;
                Context context = (Context) target;

                // Each known operation sends one report with this context, and other strings send
                // nothing. REMOVE names the last Bluetooth address from UhmFwUtil, while the
                // others use the connected device's address.
                switch (operation) {
                    case "REMOVE": {
                        DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : REMOVE");

                        String deviceSerialNumber = UhmFwUtil.getLastBtAddress();

                        DeviceRemoveReport deviceRemoveReport = new DeviceRemoveReport(0, "REMOVE", deviceSerialNumber);
                        deviceRemoveReport.deviceAddress = deviceSerialNumber;
                        deviceRemoveReport.send(context);
                        return;
                    }

                    case "STATUS_CHANGE":  {
                        DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : STATUS_CHANGE");

                        String deviceSerialNumber = Application.coreService.deviceState.address;

                        DeviceStatusReport deviceStatusReport = new DeviceStatusReport("STATUS_CHANGE", deviceSerialNumber, 3, (byte)0);
                        deviceStatusReport.send(context);
                        return;
                    }

                    case "CONNECTION":  {
                        boolean isConnected = Application.coreService.isConnected();
                        DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : CONNECTION : " + isConnected);

                        String deviceSerialNumber = Application.coreService.deviceState.address;
                        DeviceInfoReport devInfoReport = new DeviceInfoReport("CONNECTION", deviceSerialNumber);
                        devInfoReport.connected = isConnected;
                        devInfoReport.send(context);
                        return;
                    }

                    case "RINGSTATUS":  {
                        DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : RING_STATUS");

                        String deviceSerialNumber = Application.coreService.deviceState.address;

                        DeviceStatusReport deviceStatusReport = new DeviceStatusReport("RINGSTATUS", deviceSerialNumber, 2, (byte)0);
                        deviceStatusReport.send(context);
                        return;
                    }

                }
                return;

            case 11:
                // The release sits in a finally, so it runs even when the runnable throws; the
                // exception still propagates afterwards.
                Releasable releasable = (Releasable)this.argument;
                try {
                    ((Runnable)target).run();
                    return;
                } finally {
                    releasable.release();
                }
            case 12:
                DeviceUtils.logDebugOrInfo("Attic_CoreService", "AutoReConnectSppRunnable.run()");
                // Reconnects only when shouldReconnect agrees and the connection state is 0.
                // Otherwise the pending autoReconnectRunnable is removed from the handler, so no
                // further attempt stays queued.
                if (CoreServiceController.shouldReconnect((CoreServiceController)target, (BluetoothDevice)this.argument) && ((CoreServiceController)target).connection.getState() == 0) {
                    ((CoreServiceController)target).connectSpp((BluetoothDevice)this.argument);
                    return;
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "cancelAutoReConnectSpp()");
                    ((CoreServiceController)target).handler.removeCallbacks(((CoreServiceController)target).autoReconnectRunnable);
                    return;
                }
            case 13:
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient)this.argument;
                IBinder iBinder = (IBinder)target;
                // Runs under the client's lock. A null binder fails the client at once. Otherwise
                // the binder is wrapped, the state set to 2, and a ClientRunnable of kind 1 queued
                // on the owner's executor. A RemoteException while wrapping fails the client with
                // its message.
                synchronized (messengerIpcClient) {
                    if (iBinder == null) {
                        messengerIpcClient.fail(0, "Null service connection");
                        return;
                    }
                    try {
                        messengerIpcClient.messenger = new ResponseHolder(iBinder);
                        messengerIpcClient.state = 2;
                        ((ScheduledExecutorService) messengerIpcClient.owner.executor).execute(new ClientRunnable(messengerIpcClient, 1));
                        return;
                    } catch (RemoteException e) {
                        messengerIpcClient.fail(0, e.getMessage());
                        return;
                    }
                }
            case 14:
                MessengerIpcClient messengerIpcClient2 = (MessengerIpcClient)this.argument;
                int requestId = ((MessengerRequest)target).requestId;
                // A request already answered is gone from pendingRequests, so its timeout does
                // nothing. A request still pending is removed before it is failed, so a late reply
                // no longer finds it, and checkIdle then runs.
                synchronized (messengerIpcClient2) {
                    MessengerRequest request = (MessengerRequest) messengerIpcClient2.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                        messengerIpcClient2.pendingRequests.remove(requestId);
                        request.fail(new IpcException("Timed out waiting for response", null));
                        messengerIpcClient2.checkIdle();
                    }
                    return;
                }
            case 15:
                // Synchronized on field o. When flag p is set, q.j receives a new WorkStopRequest;
                // otherwise q.l receives the ConstraintUpdate held in argument.
                synchronized (((ConstraintTrackingWorker)target).o) {
                    if (((ConstraintTrackingWorker)target).p) {
                        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)target;
                        WorkStopRequest workStopRequest = new WorkStopRequest();
                        constraintTrackingWorker.q.j(workStopRequest);
                    } else {
                        ((ConstraintTrackingWorker)target).q.l((ConstraintUpdate) this.argument);
                    }
                }
                break;
            case 16:
                ConnectionManager connectionManagerCall = (ConnectionManager)target;
                // The listener is looked up in the manager's clients map under this manager's
                // apiKey, and with none registered the result is dropped. Status 0 marks the
                // broker ready; any other status is reported as a connection failure.
                NavigationListener navigationListener = (NavigationListener)((MenuHolder)connectionManagerCall.apiManager).clients.get(((ConnectionManager)target).apiKey);
                if (navigationListener != null) {
                    ConnectionResult connectionResult = (ConnectionResult)this.argument;
                    if (connectionResult.statusCode == 0) {
                        connectionManagerCall.brokerReady = true;
                        ApiClient apiClient = (ApiClient)connectionManagerCall.client;
                        boolean requiresSignIn = apiClient.requiresSignIn();
                        // A client that needs sign-in connects only once an account accessor is
                        // stored, which case 17 does. Whichever of cases 16 and 17 runs second
                        // calls getRemoteService, since 16 checks the accessor and 17 checks
                        // brokerReady.
                        if (requiresSignIn) {
                            AccountAccessor accountAccessor2;
                            if (connectionManagerCall.brokerReady && (accountAccessor2 = (AccountAccessor)connectionManagerCall.accountAccessor) != null) {
                                apiClient.getRemoteService(accountAccessor2, (Set)connectionManagerCall.scopes);
                                return;
                            } else {
                                return;
                            }
                        }
                        // A client without sign-in connects at once with its own scopes. A
                        // SecurityException disconnects it and reports ConnectionResult(10).
                        try {
                            apiClient.getRemoteService(null, apiClient.getScopes());
                            return;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            apiClient.disconnect("Failed to get service from broker.");
                            navigationListener.onConnectionFailed(new ConnectionResult(10), null);
                            return;
                        }
                    } else {
                        navigationListener.onConnectionFailed(connectionResult, null);
                        return;
                    }
                } else {
                    return;
                }
            case 17:
                // A failed sign-in passes its result on as a connection failure. On success the
                // response must be non-null, and a non-zero status inside it also fails, with a
                // wtf log and a disconnect.
                SignInHolder signInHolder = (SignInHolder)this.argument;
                ConnectionResult connectionResult3 = signInHolder.connectionResult;
                boolean succeeded = connectionResult3.statusCode == 0;
                if (succeeded) {
                    AccountAccessorProxyHolder response = signInHolder.response;
                    Preconditions.checkNotNull(response);
                    ConnectionResult connectionResult4 = response.connectionResult;
                    if (connectionResult4.statusCode != 0) {
                        String resultText = String.valueOf(connectionResult4);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), exception);
                        ((SignInCallbacks)target).connectionManager.onConnectionFailed(connectionResult4);
                        ((SignInCallbacks)target).signInClient.disconnect();
                        return;
                    }
                    ConnectionManager connectionManager = ((SignInCallbacks)target).connectionManager;
                    IBinder iBinder2 = response.accountAccessorBinder;
                    // A binder becomes an AccountAccessor: the local interface when it already is
                    // one, otherwise a proxy. Without a binder the accessor stays null.
                    if (iBinder2 != null) {
                        int stubVersion = AccountAccessorStub.stubVersion;
                        IInterface queryLocalInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accountAccessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor)queryLocalInterface : new AccountAccessorProxy(iBinder2);
                    }
                    connectionManager.getClass();
                    Set set;
                    // A null accessor or null scopes fail the connection with ConnectionResult(4).
                    // Otherwise both are stored, and the remote service is requested now only if
                    // the broker is already ready. Every path through this case ends with the
                    // sign-in client disconnected.
                    if (accountAccessor == null || (set = ((SignInCallbacks)target).scopes) == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connectionManager.onConnectionFailed(new ConnectionResult(4));
                    } else {
                        connectionManager.accountAccessor = accountAccessor;
                        connectionManager.scopes = set;
                        if (connectionManager.brokerReady) {
                            ((ApiClient) connectionManager.client).getRemoteService(accountAccessor, set);
                        }
                    }
                } else {
                    ((SignInCallbacks)target).connectionManager.onConnectionFailed(connectionResult3);
                }
                ((SignInCallbacks)target).signInClient.disconnect();
                return;
            case 22:
                // put can wait. If the thread is interrupted the event is dropped and the
                // interrupt flag is set again for the caller to see.
                try {
                    ((EventQueue)target).queue.put((QueuedEvent)this.argument);
                    return;
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 23:
                // Any open menu is closed first. The selector is handled only while the anchor
                // view is attached to a window: one already showing just becomes active, and one
                // not showing is shown and made active when it has an anchor. postedRunnable is
                // cleared in every case.
                SelectorHost selectorHost = (SelectorHost)target;
                MenuKey menuKey = selectorHost.menuKey;
                if (menuKey != null) {
                    MenuDelegate menu = menuKey.menu;
                    if (menu != null) {
                        menu.close(menuKey);
                    }
                }
                View view = (View)selectorHost.anchorView;
                if (view != null && view.getWindowToken() != null) {
                    SelectorState selectorState = (SelectorState)this.argument;
                    if (!selectorState.isShowing()) {
                        if (selectorState.anchor != null) {
                            selectorState.show(true, true);
                            selectorHost.activeSelector = selectorState;
                        }
                    } else {
                        selectorHost.activeSelector = selectorState;
                    }
                }
                selectorHost.postedRunnable = null;
                return;
            case 24:
                StrictModeWrapper strictModeWrapper = (StrictModeWrapper)target;
                // With strictNetwork set, network access on the current thread kills the process.
                // The policy stays on that thread after run returns.
                if (strictModeWrapper.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Any throwable from the wrapped runnable goes to errorHandler instead of
                // propagating to the caller.
                try {
                    ((Runnable)this.argument).run();
                    return;
                } catch (Throwable th) {
                    strictModeWrapper.errorHandler.handle(th);
                    return;
                }
            case 25:
                // A canceled antecedent cancels the result without calling the continuation.
                if (((Task)this.argument).canceled) {
                    ((TaskHolder)target).resultTask.setCanceled();
                    return;
                }
                Object result;
                // A TaskException whose cause is an Exception fails the result with that cause;
                // otherwise the TaskException itself is used. For example, a TaskException
                // wrapping an IOException leaves the result failed with the IOException. Other
                // exceptions fail the result directly, and a normal return sets the result.
                try {
                    result = ((TaskHolder)target).continuation.then((Task)this.argument);
                } catch (TaskException e) {
                    if (!(e.getCause() instanceof Exception)) {
                        ((TaskHolder)target).resultTask.setException(e);
                        return;
                    } else {
                        ((TaskHolder)target).resultTask.setException((Exception)e.getCause());
                        return;
                    }
                } catch (Exception e) {
                    ((TaskHolder)target).resultTask.setException(e);
                    return;
                }
                ((TaskHolder)target).resultTask.setResult(result);
                return;
            case 26:
                // Unlike case 25, the antecedent is not checked for cancellation, so the
                // continuation always runs and must return a Task.
                TaskHolder taskHolder = (TaskHolder)target;
                Object antecedent = this.argument;
                Task task;
                try {
                    task = (Task)taskHolder.continuation.then((Task)antecedent);
                } catch (TaskException e) {
                    if (!(e.getCause() instanceof Exception)) {
                        taskHolder.resultTask.setException(e);
                        return;
                    } else {
                        taskHolder.resultTask.setException((Exception)e.getCause());
                        return;
                    }
                } catch (Exception e) {
                    taskHolder.resultTask.setException(e);
                    return;
                }
                // A null Task fails the holder with a NullPointerException. Otherwise the holder
                // is registered on the returned task as success, failure and cancel listener on
                // the direct executor. notifyListeners follows each registration, so a task that
                // has already completed delivers at once.
                if (task == null) {
                    taskHolder.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    TaskExecutor executorService = TaskExecutors.direct;
                    task.addSuccessListener(executorService, taskHolder);
                    TaskCompletionForwarder forwarder = new TaskCompletionForwarder(executorService, (TaskFailureListener) taskHolder);
                    TaskQueue taskQueue = task.listenerQueue;
                    taskQueue.add(forwarder);
                    task.notifyListeners();
                    taskQueue.add(new TaskCompletionForwarder(executorService, (TaskCanceledListener) taskHolder));
                    task.notifyListeners();
                    return;
                }
        }
    }
}
