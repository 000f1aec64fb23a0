/*
 * Dispatches incoming Message2 events by type2 to one target chosen by kind: kind 0 drives a
 * DeviceLogManager through a log session, and other kinds drive a FotaTransferManager through a
 * firmware copy. On the log path, a successful session open (58) asks for a trace; trace start
 * (52) sizes a buffer that trace chunks (53) fill; trace complete (54) asks for the core dump size
 * (49); dump chunks (50) fill coreDump; and dump complete (51) either finishes or requests a role
 * switch (55) that restarts the trace. The ids 55 to 57 scheduled on the manager's timer are the
 * same ids the matching cases cancel. On the FOTA path, open (-69) leads to control (-68), which
 * supplies the MTU and entry used by download data (-67); update (-66) reports progress or the
 * copy outcome, and result (-71) records the final update outcome.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.os.Handler;
import android.util.Log;

import app.broadcast.BroadcastSender;
import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import debug.DebugLog;
import app.fota2.FotaMainManager;
import firmware.FotaBinaryFile;
import fota.config.FotaConfigurator;
import fotaprogress.FotaProgressHolder;
import fota.ConnectionSettings;
import fotaui.FotaProgressView;
import app.log2.Logger2;
import app.log.DeviceUtils;
import app.command.message.FotaControlMessage;
import app.command.message.FotaDownloadDataMessage;
import app.command.message.FotaOpenMessage;
import app.command.message.FotaResultMessage;
import app.command.message.FotaUpdateMessage;
import app.command.message.LogDataMessage;
import app.command.message.LogDataSizeMessage;
import app.command.message.LogRoleSwitchMessage;
import app.command.message.LogSessionCloseMessage;
import app.command.message.LogSessionOpenMessage;
import app.command.message.LogTraceDataMsg;
import app.command.message.LogTraceStartMsg;
import app.command.message.Message2;
import app.noise.UhmFwUtil;
import accessory.dm.DmEventTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ServiceMessageHandler implements CoreServiceCallback {

    // 0: device log messages for a DeviceLogManager, otherwise FOTA messages for a FotaTransferManager
    public final int kind;
    /**
     * onEvent casts this according to kind, so a target of the other type throws
     * ClassCastException on the first event.
     */
    public final Object target;

    public ServiceMessageHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.samsung.accessory.hearablemgr.core.service.CoreServiceCallback
    public final void onEvent(Message2 message2) {
        int i = this.kind;
        if (i == 0) {
            DeviceLogManager deviceLogManager = (DeviceLogManager) this.target;
            switch (message2.type2) {
                case 49:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_COREDUMP_DATA_SIZE.");
                    LogDataSizeMessage logDataSizeMessage = (LogDataSizeMessage) message2;
                    // The chunk count is capped by totalSize clamped at zero, so a negative size
                    // yields no offsets; e.g. chunkCount 10, totalSize 4, chunkSize 500 gives
                    // offsets 0, 500, 1000, 1500.
                    int dumpChunkCount = Math.min(logDataSizeMessage.chunkCount, Math.max(logDataSizeMessage.totalSize, 0));
                    int dumpChunkSize = logDataSizeMessage.chunkSize;
                    // offsets lists the chunk start offsets still expected; each received chunk
                    // removes its own, so what remains are the chunks not yet seen.
                    deviceLogManager.offsets.clear();
                    for (int index = 0; index < dumpChunkCount; index++) {
                        deviceLogManager.offsets.add(index, Integer.valueOf(index * dumpChunkSize));
                    }
                    deviceLogManager.chunkSize = dumpChunkSize;
                    deviceLogManager.coreDumpSize = logDataSizeMessage.totalSize;
                    if (deviceLogManager.coreDumpSize > 0) {
                        deviceLogManager.coreDump = new byte[deviceLogManager.coreDumpSize];
                        // One request covers the whole dump, from offset 0 through coreDumpSize
                        // bytes.
                        Application.coreService.sendMessage(new LogDataMessage(0, deviceLogManager.coreDumpSize));
                        // After a role switch an existing coreDumpTime is kept, so the second
                        // side's dump reuses the first side's timestamp.
                        if (!deviceLogManager.roleSwitched || deviceLogManager.coreDumpTime == null) {
                            deviceLogManager.coreDumpTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                        }
                        // one second per 3000 bytes, plus one second
                        deviceLogManager.coreDumpTimeoutMs = deviceLogManager.coreDumpSize / 3000 * 1000 + 1000;
                        // Integer division truncates: 10000 bytes gives 3 * 1000 + 1000 = 4000 ms
                        // on timer 56.
                        deviceLogManager.timer.schedule(56, deviceLogManager.coreDumpTimeoutMs);
                    } else if (!deviceLogManager.autoDump) {
                        deviceLogManager.finishDump();
                    } else if (deviceLogManager.roleSwitched) {
                        deviceLogManager.finishDump();
                    } else {
                        Application.coreService.sendMessage(new LogRoleSwitchMessage());
                        deviceLogManager.timer.schedule(55, 10000L);
                    }
                    DebugLog.appendAndLog(new StringBuilder("NO_CORE_DUMP_DONE_TIMEOUT : "), deviceLogManager.coreDumpTimeoutMs, "Attic_DeviceLogMgr");
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE", Application.instance);
                    return;
                case 50:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_COREDUMP_DATA.");
                    LogDataMessage logDataMessage = (LogDataMessage) message2;
                    // Chunks arriving before a size message, while coreDump is still null, are
                    // dropped.
                    if (deviceLogManager.coreDump != null) {
                        int dumpOffset = logDataMessage.offset;
                        if (!deviceLogManager.offsets.isEmpty()) {
                            // Integer.valueOf makes this remove by value; a plain int would call
                            // remove(int index) and drop the wrong entry.
                            deviceLogManager.offsets.remove(Integer.valueOf(dumpOffset));
                        }
                        try {
                            // An offset or length outside the buffer throws here; the error is
                            // logged and the session goes on, with that offset already taken off
                            // the list.
                            System.arraycopy(logDataMessage.partialData, 0, deviceLogManager.coreDump, dumpOffset, logDataMessage.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", " error of MsgID.LOG_COREDUMP_DATA!");
                        }
                        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA", Application.instance);
                        return;
                    }
                    return;
                case 51:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_COREDUMP_COMPLETE.");
                    // Same three-way choice as the zero-size branch of case 49: finish, or switch
                    // roles once when autoDump is set.
                    if (!deviceLogManager.autoDump) {
                        deviceLogManager.finishDump();
                    } else if (deviceLogManager.roleSwitched) {
                        deviceLogManager.finishDump();
                    } else {
                        Application.coreService.sendMessage(new LogRoleSwitchMessage());
                        deviceLogManager.timer.schedule(55, 10000L);
                    }
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE", Application.instance);
                    return;
                case 52:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_TRACE_START.");
                    LogTraceStartMsg logTraceStartMsg = (LogTraceStartMsg) message2;
                    // A negative total size becomes an empty buffer, and the chunk count is capped
                    // by the size just as in case 49.
                    int traceSize = Math.max(logTraceStartMsg.totalSize, 0);
                    deviceLogManager.trace = new byte[traceSize];
                    int traceChunkCount = Math.min(logTraceStartMsg.chunkCount, traceSize);
                    int traceChunkSize = logTraceStartMsg.chunkSize;
                    deviceLogManager.offsets.clear();
                    for (int index = 0; index < traceChunkCount; index++) {
                        deviceLogManager.offsets.add(index, Integer.valueOf(index * traceChunkSize));
                    }
                    deviceLogManager.chunkSize = traceChunkSize;
                    deviceLogManager.coreDumpSize = traceSize;
                    // Any positive side value means "L", and zero or negative means "R"; this
                    // string later names the side in the saved file.
                    deviceLogManager.side = logTraceStartMsg.side > 0 ? "L" : "R";
                    // autoDump taken from the trace start decides whether cases 49 and 51 later
                    // request a role switch.
                    deviceLogManager.autoDump = logTraceStartMsg.autoDump;
                    Application.coreService.sendMessage(new LogTraceDataMsg(0, deviceLogManager.coreDumpSize));
                    // one second per 3000 bytes, plus one second
                    deviceLogManager.traceTimeoutMs = deviceLogManager.coreDumpSize / 3000 * 1000 + 1000;
                    // traceTime is set only before a role switch, so both sides' traces share the
                    // first side's timestamp.
                    if (!deviceLogManager.roleSwitched) {
                        deviceLogManager.traceTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                    }
                    deviceLogManager.timer.schedule(57, deviceLogManager.traceTimeoutMs);
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START", Application.instance);
                    return;
                case 53:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_TRACE_DATA.");
                    LogTraceDataMsg logTraceDataMsg = (LogTraceDataMsg) message2;
                    // Zero-length chunks and chunks arriving before any trace start are ignored.
                    if (deviceLogManager.trace != null && logTraceDataMsg.length != 0) {
                        int traceOffset = logTraceDataMsg.offset;
                        if (!deviceLogManager.offsets.isEmpty()) {
                            deviceLogManager.offsets.remove(Integer.valueOf(traceOffset));
                        }
                        try {
                            System.arraycopy(logTraceDataMsg.partialData, 0, deviceLogManager.trace, traceOffset, logTraceDataMsg.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", " error of MsgID.LOG_TRACE_DATA!");
                        }
                        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA", Application.instance);
                        return;
                    }
                    return;
                case 54:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_TRACE_COMPLETE.");
                    // A finished trace is followed by a request for the core dump size with
                    // message type 49, the type case 49 handles.
                    Application.coreService.sendMessage(new LogDataSizeMessage((byte) 49));
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE", Application.instance);
                    return;
                case 55:
                    boolean accepted = ((LogRoleSwitchMessage) message2).accepted;
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_TRACE_ROLE_SWITCH." + accepted);
                    // Stops the 10 s wait for this reply scheduled in case 49 or 51.
                    deviceLogManager.timer.cancel(55);
                    // Set whether or not the switch was accepted, so a later complete or empty
                    // dump finishes instead of switching again.
                    deviceLogManager.roleSwitched = true;
                    if (accepted) {
                        // An accepted switch restarts the trace sequence from case 52 on the other
                        // side.
                        Application.coreService.sendMessage(new LogTraceStartMsg());
                    } else {
                        deviceLogManager.finishDump();
                    }
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH", Application.instance);
                    return;
                case 56:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_COREDUMP_DATA_DONE.");
                    // Timer 56 was started in case 49 with the size-based timeout; cancelling it
                    // keeps onCoreDumpDone from running twice.
                    deviceLogManager.timer.cancel(56);
                    DeviceLogManager.onCoreDumpDone(deviceLogManager);
                    return;
                case 57:
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_TRACE_DATA_DONE.");
                    // Timer 57 comes from case 52 and is cancelled before onTraceDone for the same
                    // reason.
                    deviceLogManager.timer.cancel(57);
                    DeviceLogManager.onTraceDone(deviceLogManager);
                    return;
                case 58:
                    LogSessionOpenMessage logSessionOpenMessage = (LogSessionOpenMessage) message2;
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_SESSION_OPEN.");
                    // A new session clears roleSwitched, so cases 49 and 52 take fresh timestamps
                    // for the first side.
                    deviceLogManager.roleSwitched = false;
                    if (logSessionOpenMessage.success) {
                        deviceLogManager.sessionState = 1;
                        Application.coreService.sendMessage(new LogTraceStartMsg());
                        // Only a successful open cancels timer 58, after the trace request has
                        // been sent.
                        deviceLogManager.timer.cancel(58);
                    } else {
                        deviceLogManager.sessionState = 0;
                        // Failure is reported only when a receiver request opened the session and
                        // set sessionOpen.
                        if (deviceLogManager.sessionOpen) {
                            DeviceLogManager.sendSessionResult(deviceLogManager, false, null, deviceLogManager.requestType);
                        }
                        deviceLogManager.sessionOpen = false;
                        deviceLogManager.timer.reset();
                    }
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN", Application.instance);
                    return;
                case 59:
                    LogSessionCloseMessage logSessionCloseMessage = (LogSessionCloseMessage) message2;
                    DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "MsgID.LOG_SESSION_CLOSE.");
                    deviceLogManager.sessionState = 0;
                    // Success is reported only when the close succeeded and a request is pending;
                    // sessionOpen is cleared either way, so the disconnect receiver does not
                    // report the session again.
                    if (logSessionCloseMessage.success && deviceLogManager.sessionOpen) {
                        DeviceLogManager.sendSessionResult(deviceLogManager, true, deviceLogManager.connectionKey, deviceLogManager.requestType);
                    }
                    deviceLogManager.sessionOpen = false;
                    deviceLogManager.timer.reset();
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE", Application.instance);
                    return;
                default:
                    return;
            }
        }
        FotaTransferManager fotaTransferManager = (FotaTransferManager) this.target;
        switch (message2.type2) {
            case -67:
                Log.i("Attic_FotaTransferManager", "== RECV : MSG_ID_FOTA_DOWNLOAD_DATA ==");
                FotaDownloadDataMessage fotaDownloadDataMessage = (FotaDownloadDataMessage) message2;
                // retryCount holds the MTU stored by case -68, and progress holds the entry id
                // from its ready message. Packets start at requestOffset + packet * mtu; e.g.
                // offset 1000, mtu 200 and three packets give 1000, 1200 and 1400.
                for (int packet = 0; packet < fotaDownloadDataMessage.requestPacketNum; packet++) {
                    int mtu = fotaTransferManager.retryCount;
                    FotaBinaryFile fotaState = fotaTransferManager.fotaInfo;
                    int entryId = fotaTransferManager.progress;
                    long offset = fotaDownloadDataMessage.requestOffset + (packet * mtu);
                    FotaDownloadDataMessage outgoingMessage = new FotaDownloadDataMessage((byte) -67, true);
                    outgoingMessage.broadcast = true;
                    outgoingMessage.state = fotaState;
                    outgoingMessage.entryId = entryId;
                    outgoingMessage.offset = offset;
                    outgoingMessage.mtu = mtu;
                    boolean lastFragment = false;
                    try {
                        DeviceUtils.logDebugOrInfo("Attic_MsgWFotaDownloadData", "mOffset : " + outgoingMessage.offset);
                        DeviceUtils.logDebugOrInfo("Attic_MsgWFotaDownloadData", "mMtuSize : " + outgoingMessage.mtu);
                        DeviceUtils.logDebugOrInfo("Attic_MsgWFotaDownloadData", "mEntryId : " + outgoingMessage.entryId);
                        // A fragment is the last one once offset + mtu reaches the entry size;
                        // e.g. size 1300, offset 1200, mtu 200 gives 1400 >= 1300.
                        if (outgoingMessage.offset + outgoingMessage.mtu >= outgoingMessage.getEntry(outgoingMessage.entryId).size) {
                            lastFragment = true;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Log.e("Attic_MsgWFotaDownloadData", "isLastFragment() exception!!!");
                        // A missing entry also counts as the last fragment, so the loop stops
                        // instead of sending further packets.
                        lastFragment = true;
                    }
                    // fotaInProgress holds the last-fragment flag, and startTime holds the offset
                    // just sent.
                    fotaTransferManager.fotaInProgress = lastFragment;
                    fotaTransferManager.startTime = outgoingMessage.offset;
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "mLastFragment : " + fotaTransferManager.fotaInProgress);
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "mLastEntryOffset : " + fotaTransferManager.startTime);
                    DebugLog.appendAndLog(new StringBuilder("msgFotaDownloadDataRecv.mReqeustPacketNum : "), fotaDownloadDataMessage.requestPacketNum, "Attic_FotaTransferManager");
                    Application.coreService.sendMessage(outgoingMessage);
                    // Packets are sent 2 ms apart, and the loop returns right after sending the
                    // last fragment, even if more packets were requested.
                    if (!fotaTransferManager.fotaInProgress) {
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }
                return;
            case -69:
                Log.i("Attic_FotaTransferManager", "== RECV : MSG_ID_FOTA_OPEN ==");
                // The open reply cancels the pending -69 request in requestSender before the error
                // code is checked.
                fotaTransferManager.requestSender.cancel(-69);
                int errorCode = ((FotaOpenMessage) message2).errorCode;
                Log.i("Attic_FotaTransferManager", "MSG_ID_FOTA_OPEN : mErrorCode=[success=0, fail=1] " + errorCode);
                if (errorCode == 0) {
                    // On success the manager waits up to 20 s for a control message; case -68
                    // cancels this on CONTROL_ID_SEND_MTU.
                    fotaTransferManager.requestSender.schedule(-68, 20000L);
                    return;
                } else if (errorCode == -112) {
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "Fota_ErrorCode : UnCoupled");
                    FotaMainManager.getInstance().onCopyResult(2);
                    return;
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "Fota_ErrorCode : else error");
                    FotaMainManager.getInstance().onCopyResult(3);
                    return;
                }
            case -68:
                Log.i("Attic_FotaTransferManager", "== RECV : MSG_ID_FOTA_CONTROL ==");
                FotaControlMessage fotaControlMessage = (FotaControlMessage) message2;
                DebugLog.appendAndLog(new StringBuilder("ControlID = "), fotaControlMessage.controlId, "Attic_FotaTransferManager");
                int controlId = fotaControlMessage.controlId;
                // Control id 0 carries the MTU and id 1 announces the entry ready to download;
                // each is echoed back to the device, and other ids are ignored.
                if (controlId != 0) {
                    if (controlId != 1) {
                        return;
                    }
                    int readyEntryId = fotaControlMessage.entryId;
                    Log.i("Attic_FotaTransferManager", "-- CONTROL_ID_READY_TO_DOWNLOAD --" + readyEntryId);
                    Application.coreService.sendMessage(new FotaControlMessage(controlId, readyEntryId));
                    fotaTransferManager.progress = readyEntryId;
                    return;
                }
                fotaTransferManager.requestSender.cancel(-68);
                int mtuSize = fotaControlMessage.mtu;
                fotaTransferManager.retryCount = mtuSize;
                Log.i("Attic_FotaTransferManager", "-- CONTROL_ID_SEND_MTU : " + fotaTransferManager.retryCount + " --");
                Application.coreService.sendMessage(new FotaControlMessage(controlId, mtuSize));
                return;
            case -66:
                Log.i("Attic_FotaTransferManager", "== MSG_ID_FOTA_UPDATE ==");
                FotaUpdateMessage fotaUpdateMessage = (FotaUpdateMessage) message2;
                int updateId = fotaUpdateMessage.updateId;
                if (updateId == 0) {
                    int percent = fotaUpdateMessage.percent;
                    Log.e("Attic_FotaTransferManager", " -- MsgFotaUpdated.UPDATE_ID_PERCENT : " + percent + "% --");
                    // The percentage is applied only while a copy is in progress; otherwise it is
                    // only logged.
                    if (FotaMainManager.copyInProgress) {
                        // The percentage is narrowed to a short, which is what status and
                        // setCopyProgress take.
                        short s = (short) percent;
                        fotaTransferManager.status = s;
                        FotaProgressHolder progressHolder = FotaMainManager.deviceState;
                        if (progressHolder != null) {
                            Locale locale = Locale.US;
                            int percentValue = s;
                            StringBuilder sb = new StringBuilder("Copying Percentage:");
                            sb.append(percentValue);
                            sb.append("%");
                            Logger2.d(sb.toString());
                            FotaProgressView.setCopyProgress((FotaProgressView) progressHolder.progressView, s);
                        }
                        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "[ACTION_FOTA_PROGRESS_COPYING] percent : " + ((int) s) + "%");
                        return;
                    }
                    return;
                } else if (updateId != 1) {
                    return;
                } else {
                    int updateState = fotaUpdateMessage.state;
                    int failReason = fotaUpdateMessage.reason;
                    Log.i("Attic_FotaTransferManager", "-- MsgFotaUpdated.UPDATE_ID_STATE_CHANGED : " + updateState + ", " + failReason + " --");
                    // The state change is acknowledged to the device before success or failure is
                    // handled.
                    Application.coreService.sendMessage(new FotaUpdateMessage((byte) -66, true));
                    if (updateState == 0) {
                        // new Handler() binds to the calling thread's Looper, so DmEventTask(6)
                        // runs on that thread about 1 s later.
                        new Handler().postDelayed(new DmEventTask(6), 1000L);
                        fotaTransferManager.initFotaStatus();
                        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "====FOTA SEND SUCCESS====");
                        Application.coreService.deviceInfo.refresh();
                        // The FOTA client is rebuilt from the device info refreshed just above, so
                        // it sees the values the device now reports.
                        FotaMainManager.fotaCallback.initClient(new FotaConfigurator((String) Application.coreService.deviceInfo.modelName, (String) Application.coreService.deviceInfo.serialNumber, (String) Application.coreService.deviceInfo.firmwareVersion, (String) Application.coreService.deviceInfo.customerCode, (String) Application.coreService.deviceInfo.regionCode));
                        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "FotaRequestController.isInProgress false");
                        FotaMainManager.clearCopyInProgress();
                        d_2.E();
                        return;
                    }
                    // Any nonzero state counts as a failed copy and reports result 3.
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "fota_download_control>> close Download. download fail reason : " + failReason);
                    FotaMainManager.getInstance().onCopyResult(3);
                    fotaTransferManager.initFotaStatus();
                    return;
                }
            case -71:
                Log.i("Attic_FotaTransferManager", "== MSG_ID_FOTA_RESULT ==");
                // The result is acknowledged before its outcome is examined.
                Application.coreService.sendMessage(new FotaResultMessage((byte) -71, true));
                if (((FotaResultMessage) message2).result == 0) {
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "====FOTA UPDATE SUCCESS====");
                    Application.coreService.deviceInfo.refresh();
                    FotaConfigurator fotaInfo = FotaTransferManager.buildFotaInfo();
                    // Status 65 and the update result ("200" here, "-1" on failure) are stored
                    // only when isDifferentDeviceInfo returns false for the rebuilt info.
                    if (!FotaMainManager.isDifferentDeviceInfo(fotaInfo)) {
                        Logger2.d("set UPDATE_TO_REPORTING");
                        ConnectionSettings.setFumoStatus(65);
                        UhmFwUtil.setUpdateResult("200");
                    }
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "send report update result : true");
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "====FOTA FAIL====");
                    DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "ErrorCode : " + ((FotaResultMessage) message2).errorCode);
                    FotaConfigurator fotaInfo = FotaTransferManager.buildFotaInfo();
                    if (!FotaMainManager.isDifferentDeviceInfo(fotaInfo)) {
                        Logger2.d("set UPDATE_TO_REPORTING");
                        ConnectionSettings.setFumoStatus(65);
                        UhmFwUtil.setUpdateResult("-1");
                    }
                }
                // Either outcome ends by passing the current time in milliseconds to d_2.F.
                d_2.F(Calendar.getInstance().getTimeInMillis());
                return;
            default:
                return;
        }
    }
}
