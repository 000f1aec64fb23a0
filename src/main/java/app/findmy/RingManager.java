package app.findmy;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.accessory.auth.DeviceUtil;
import app.broadcast.BroadcastSender;
import app.command.message.BoolPairMessage;
import app.command.message.Message2;
import app.device.DeviceState;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

/**
 * Find my earbuds: makes both earbuds ring until stopped, and mutes either earbud while they ring.
 * find() says whether a search may start: SUCCESS, or why not.
 */
public final class RingManager {
    public static final int SUCCESS = 0;
    public static final int DEVICE_DISCONNECTED = 1;
    public static final int DEVICE_BOTH_WEARING = 2;
    public static final int DEVICE_CALLING = 3;
    /** The earbuds' messages: start ringing, stop ringing, mute (left, right). */
    public static final byte MSG_ID_FIND_MY_EARBUDS_START = (byte) 0xA0;
    public static final byte MSG_ID_FIND_MY_EARBUDS_STOP = (byte) 0xA1;
    public static final byte MSG_ID_MUTE_EARBUD = (byte) 0xA2;
    private static final String TAG = "Attic_RingManager";

    public static boolean isRinging;

    public static int find() {
        DeviceState state = Application.coreService.deviceState;
        if (DeviceUtil.isDisconnected()) {
            return DEVICE_DISCONNECTED;
        }
        if (state.leftWearing && state.rightWearing && !RetailSupportHelper.containsEntry(DeviceFeature.RING_ON_WEARING)) {
            return DEVICE_BOTH_WEARING;
        }
        if (DeviceUtil.isCallActive()) {
            return DEVICE_CALLING;
        }
        return SUCCESS;
    }

    /** Starts the ring on both earbuds; a worn earbud starts muted unless it may ring worn. */
    public static void start(String from) {
        DeviceUtils.logDebugOrInfo(TAG, "start() : " + from);
        CoreServiceController core = Application.coreService;
        isRinging = true;
        boolean ringWorn = RetailSupportHelper.containsEntry(DeviceFeature.RING_ON_WEARING);
        core.deviceState.leftRinging = ringWorn || !core.deviceState.leftWearing;
        core.deviceState.rightRinging = ringWorn || !core.deviceState.rightWearing;
        core.sendMessage(new Message2(MSG_ID_FIND_MY_EARBUDS_START));
        sendMute(core);
        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED", Application.instance);
    }

    /**
     * Stops ringing. "fromDevice" means the earbuds stopped by themselves, so nothing is sent to
     * them.
     */
    public static void stop(String from) {
        DeviceUtils.logDebugOrInfo(TAG, "stop() : " + from + ", ringing=" + isRinging);
        CoreServiceController core = Application.coreService;
        boolean wasRinging = isRinging;
        isRinging = false;
        core.deviceState.leftRinging = false;
        core.deviceState.rightRinging = false;
        if (wasRinging && !"fromDevice".equals(from)) {
            core.sendMessage(new Message2(MSG_ID_FIND_MY_EARBUDS_STOP));
        }
        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED", Application.instance);
    }

    /** Back to the ready state: the ring stops. */
    public static void ready(String from) {
        stop(from);
    }

    public static void setLeftRing(String from, boolean ring) {
        CoreServiceController core = Application.coreService;
        core.deviceState.leftRinging = ring;
        sendMute(core);
    }

    public static void setRightRing(String from, boolean ring) {
        CoreServiceController core = Application.coreService;
        core.deviceState.rightRinging = ring;
        sendMute(core);
    }

    /** Tells the earbuds which side is muted, and the screens that it changed. */
    private static void sendMute(CoreServiceController core) {
        BoolPairMessage mute = new BoolPairMessage(MSG_ID_MUTE_EARBUD);
        mute.first = !core.deviceState.leftRinging;
        mute.second = !core.deviceState.rightRinging;
        core.sendMessage(mute);
        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED", Application.instance);
    }
}
