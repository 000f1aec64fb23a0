/*
 * Dispatches Android handler messages to one of several owners, chosen by the type fixed at
 * construction. Type 0 forwards received Message2 payloads to the core service on the main looper.
 * Type 1 turns timeout codes into timeout messages sent through CoreServiceController. Type 2
 * drives DeviceLogManager's reads, timeouts and final result. Any other type handles a transfer
 * timeout for FotaTransferManager. The target is cast according to type, so a target of the wrong
 * class for its type throws ClassCastException when the first message arrives.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import debug.DebugLog;
import app.fota2.FotaMainManager;
import app.log.DeviceUtils;
import message.TimeoutMessage22;
import message.TimeoutMessage26;
import app.command.message.Message2;
import message.TimeoutMessage29;

/**
 * One Handler class for several owners. The type decides how target is cast: 0 is a WeakReference
 * to SppConnectionManager, 1 is CoreServiceController, 2 is DeviceLogManager, and any other value is
 * FotaTransferManager.
 */
final public class CallbackHandler extends Handler {
    public final int type;
    public final Object target;

    /**
     * The no-argument Handler constructor binds to the calling thread's looper, so that thread
     * must have one; the caller must pair the type with a target of the matching class.
     */
    public CallbackHandler(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Holds the manager weakly so that queued messages do not keep it alive; messages that arrive
     * after it is collected are only logged.
     */
    public CallbackHandler(SppConnectionManager manager) {
        super(Looper.getMainLooper());
        type = 0;
        target = new WeakReference<>(manager);
    }

    @Override
    public final void handleMessage(Message message) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                SppConnectionManager manager = (SppConnectionManager) ((WeakReference<?>) target).get();
                if (manager != null) {
                    // Type 0 requires message.obj to be a Message2.
                    Message2 mm = (Message2) message.obj;
                    manager.handler.service.onMessageReceived(mm);
                } else {
                    Log.w("Attic_SppConnectionManager", "CallbackHandler() : ref == null");
                }
                return;
            }
            case 1: {
                // Only the low byte of what is logged, in hex; each handled code matches the hex
                // in its message class name: 34 is 0x22, 38 is 0x26 and 41 is 0x29.
                DeviceUtils.logDebugOrInfo("Attic_CoreService", "TimeOut Message:" + Integer.toHexString(message.what & 0xFF));
                int what = message.what;
                switch (what) {
                    case 34: {
                        ((CoreServiceController) target).sendMessage(new TimeoutMessage22());
                        break;
                    }
                    case 38: {
                        ((CoreServiceController) target).sendMessage(new TimeoutMessage26());
                        break;
                    }
                    case 41: {
                        ((CoreServiceController) target).sendMessage(new TimeoutMessage29());
                        break;
                    }
                    // Codes not listed are logged but otherwise dropped.
                    default:
                        // ignored
                }
                return;
            }
            case 2: {
                DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "read Message :" + Integer.toHexString(message.what & 0x000000FF));
                switch (message.what) {
                    // Both codes lead to the same call, requestNextLog.
                    case 55:
                    case 58: {
                        ((DeviceLogManager) target).requestNextLog();
                        return;
                    }
                    case 56: {
                        DeviceLogManager.handleInfoTimeout((DeviceLogManager) target);
                        return;
                    }
                    case 57: {
                        DeviceLogManager.handleDataTimeout((DeviceLogManager) target);
                        return;
                    }
                    case 59: {
                        DeviceLogManager deviceLogManager = (DeviceLogManager) target;
                        // The result is delivered at most once. The flags and retry count are
                        // reset, and so are the timeouts, even when no result was pending.
                        if (deviceLogManager.resultPending) {
                            if (deviceLogManager.succeeded) {
                                DeviceLogManager.notifyResult(deviceLogManager, true, deviceLogManager.logData, deviceLogManager.resultCallback);
                            } else {
                                DeviceLogManager.notifyResult(deviceLogManager, false, null, deviceLogManager.resultCallback);
                            }
                            deviceLogManager.resultPending = false;
                        }
                        deviceLogManager.succeeded = false;
                        deviceLogManager.retryCount = 0;
                        deviceLogManager.timer.reset();
                        return;
                    }
                    default:
                        // ignored
                }
                return;
            }
            default: {
                DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "read Message :" + Integer.toHexString(message.what & 0x000000FF));
                // arg1 is logged as the offset for every message, including codes that are then
                // ignored.
                DebugLog.appendAndLog(new StringBuilder("RECEIVE offset : "), message.arg1, "Attic_FotaTransferManager");
                switch (message.what) {
                    // -69 & 0xFF is 187, so this code is logged as bb; copy result 3 is reported
                    // to FotaMainManager before the transfer manager handles the timeout.
                    case -69: {
                        FotaMainManager.getInstance();
                        FotaMainManager.onCopyResult(3);
                        ((FotaTransferManager) target).handleTimeout();
                        break;
                    }
                    default:
                        // ignored
                }
            }
        }
    }

}
