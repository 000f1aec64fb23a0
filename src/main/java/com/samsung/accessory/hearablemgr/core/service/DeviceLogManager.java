package com.samsung.accessory.hearablemgr.core.service;

import android.content.IntentFilter;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import app.accessory.auth.FotaRequestSender;
import app.command.message.LogTraceStartMsg;
import app.command.message.Message2;
import app.log.DeviceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the earbuds' logs over a log session: the session is opened (answer 58), the trace of one
 * earbud is read (52, 53, done 57, complete 54), then its core dump (size 49, data 50, done 56,
 * complete 51); with autoDump the earbuds are asked to switch roles (55) and the other earbud's
 * logs are read the same way; then the session is closed (59). The answers come through
 * ServiceMessageHandler kind 0, the timeouts of each step through the timer (CallbackHandler type 2).
 * Each log is written to a file under files/DeviceLog. requestType tells who asked: 0 the
 * verification screen, 1 the issue tracker, 2 the SM log request.
 */
public final class DeviceLogManager {
    public static final String TAG = "Attic_DeviceLogMgr";
    public static final byte MSG_ID_LOG_COREDUMP_COMPLETE = 51;
    public static final byte MSG_ID_LOG_TRACE_COMPLETE = 54;
    public static final byte MSG_ID_LOG_SESSION_OPEN = 58;
    public static final byte MSG_ID_LOG_SESSION_CLOSE = 59;
    static final long SESSION_TIMEOUT_MS = 5000L;
    static final int MAX_RETRY = 3;

    public final CoreServiceController device;
    public final FotaRequestSender timer = new FotaRequestSender(new CallbackHandler(2, this));
    public final ServiceMessageHandler messageHandler = new ServiceMessageHandler(0, this);
    /** Offsets of the chunks not received yet. */
    public final ArrayList<Integer> offsets = new ArrayList<>();
    public int chunkSize;
    public int coreDumpSize;
    public byte[] coreDump;
    public byte[] trace;
    public String coreDumpTime;
    public String traceTime;
    public String side;
    public int coreDumpTimeoutMs;
    public int traceTimeoutMs;
    public boolean autoDump;
    public boolean roleSwitched;
    /** 0 closed, 1 open. */
    public int sessionState;
    /** A request is being served: its requester gets the result when the session ends. */
    public boolean sessionOpen;
    public int requestType;
    /** The last log file written, handed to the requester with the result. */
    public Object connectionKey;
    /** 0 idle, 1 reading, 2 done, 3 failed: what the verification screen shows. */
    public int deviceLogExtractionState;
    public int retryCount;
    public boolean resultPending;
    public boolean succeeded;
    public byte[] logData;
    public ResultCallback resultCallback;

    /** Takes the logs read for a request, or the failure. */
    public interface ResultCallback {
        void onResult(boolean success, byte[] logData);
    }

    public DeviceLogManager(CoreServiceController device) {
        this.device = device;
        device.messageHandlers.add(messageHandler);
        IntentFilter issueTracker = new IntentFilter("com.samsung.android.issuetracker.budslogrequest");
        IntentFilter disconnected = new IntentFilter(CoreServiceController.ACTION_DEVICE_DISCONNECTED);
        disconnected.addAction(CoreServiceController.ACTION_PREFIX + "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        IntentFilter smLog = new IntentFilter("com.samsung.android.gearlog_sm_request");
        device.context.registerReceiver(new DeviceLogReceiver(this, 0), issueTracker);
        device.context.registerReceiver(new DeviceLogReceiver(this, 1), disconnected);
        device.context.registerReceiver(new DeviceLogReceiver(this, 2), smLog);
    }

    /** The verification screen's dump button. */
    public void dumpLog() {
        requestType = 0;
        sessionOpen = true;
        requestDeviceLog();
    }

    /** Opens the log session, or starts reading at once when it is open already. */
    public void requestDeviceLog() {
        deviceLogExtractionState = 1;
        if (sessionState == 1) {
            device.sendMessage(new LogTraceStartMsg());
            return;
        }
        sendSessionRequest(MSG_ID_LOG_SESSION_OPEN);
        timer.schedule(MSG_ID_LOG_SESSION_OPEN, SESSION_TIMEOUT_MS);
    }

    /**
     * The session did not open in time (58), or the role switch got no answer (55). An unopened
     * session is asked for again, up to MAX_RETRY times; with the session open, what was read is
     * kept and the session closed.
     */
    public void requestNextLog() {
        if (sessionState == 1) {
            finishDump();
            return;
        }
        if (retryCount < MAX_RETRY) {
            retryCount++;
            requestDeviceLog();
            return;
        }
        retryCount = 0;
        if (sessionOpen) {
            sendSessionResult(this, false, null, requestType);
        }
        sessionOpen = false;
        timer.reset();
    }

    /** Writes the logs read and closes the session; its answer (or timeout, 59) ends the request. */
    public void finishDump() {
        DeviceUtils.logDebugOrInfo(TAG, "finishDump()");
        if (trace != null && trace.length > 0) {
            writeFile(trace, "_trace_", traceTime, side);
            trace = null;
        }
        if (coreDump != null && coreDump.length > 0) {
            writeFile(coreDump, "_coreDump_", coreDumpTime, side);
            coreDump = new byte[0];
        }
        succeeded = connectionKey != null;
        closeLogSession();
    }

    public void closeLogSession() {
        sendSessionRequest(MSG_ID_LOG_SESSION_CLOSE);
        timer.schedule(MSG_ID_LOG_SESSION_CLOSE, SESSION_TIMEOUT_MS);
    }

    /** Writes one log to files/DeviceLog as <kind><time>_<side>.log; the file becomes connectionKey. */
    public void writeFile(byte[] data, String kind, String time, String side) {
        File dir = new File(device.context.getFilesDir(), "DeviceLog");
        dir.mkdirs();
        File file = new File(dir, "buds" + kind + time + "_" + side + ".log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            connectionKey = file.getAbsolutePath();
            logData = data;
            DeviceUtils.logDebugOrInfo(TAG, "writeFile() : " + file + " (" + data.length + " bytes)");
        } catch (IOException e) {
            Log.e(TAG, "writeFile() : " + e);
        }
    }

    /** The core dump did not finish in time (56): what was read is kept. */
    public static void handleInfoTimeout(DeviceLogManager manager) {
        DeviceUtils.logDebugOrInfo(TAG, "core dump timeout, " + manager.offsets.size() + " chunks missing");
        onCoreDumpDone(manager);
    }

    /** The trace did not finish in time (57): what was read is kept. */
    public static void handleDataTimeout(DeviceLogManager manager) {
        DeviceUtils.logDebugOrInfo(TAG, "trace timeout, " + manager.offsets.size() + " chunks missing");
        onTraceDone(manager);
    }

    /** The core dump is read: it is written, and the earbuds are told it is complete (51). */
    public static void onCoreDumpDone(DeviceLogManager manager) {
        manager.offsets.clear();
        if (manager.coreDump != null && manager.coreDump.length > 0) {
            manager.writeFile(manager.coreDump, "_coreDump_", manager.coreDumpTime, manager.side);
            manager.coreDump = new byte[0];
        }
        manager.device.sendMessage(new Message2(MSG_ID_LOG_COREDUMP_COMPLETE));
    }

    /** The trace is read: it is written, and the earbuds are told it is complete (54). */
    public static void onTraceDone(DeviceLogManager manager) {
        manager.offsets.clear();
        if (manager.trace != null && manager.trace.length > 0) {
            manager.writeFile(manager.trace, "_trace_", manager.traceTime, manager.side);
            manager.trace = null;
        }
        manager.device.sendMessage(new Message2(MSG_ID_LOG_TRACE_COMPLETE));
    }

    /** Asks the earbuds to open (58) or close (59) the log session. */
    public static void sendSessionRequest(int msgId) {
        Application.coreService.sendMessage(new Message2((byte) msgId));
    }

    /** The request has ended: its result is kept for the screen and handed to a waiting callback. */
    public static void sendSessionResult(DeviceLogManager manager, boolean success, Object logFile, int requestType) {
        DeviceUtils.logDebugOrInfo(TAG, "sendSessionResult() : " + success + ", " + logFile + ", type " + requestType);
        manager.deviceLogExtractionState = success ? 2 : 3;
        manager.succeeded = success;
        if (manager.resultPending) {
            notifyResult(manager, success, success ? manager.logData : null, manager.resultCallback);
            manager.resultPending = false;
        }
    }

    public static void notifyResult(DeviceLogManager manager, boolean success, byte[] logData, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(success, logData);
        }
    }
}
