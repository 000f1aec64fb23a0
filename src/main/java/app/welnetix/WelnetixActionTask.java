/*
 * Carries out one named earbud action and reports the outcome as a JSON string. For kind 0, run
 * checks the core service connection, maps the action name to an index and runs one branch; any
 * other kind returns without doing anything. All branches share the mutable DeviceState held by
 * Application.coreService. A branch that changes something sends a command message to the device,
 * updates the matching DeviceState field, records the new value through AppHelper and may
 * broadcast an update. The reply carries "result" as success or failure, usually with a
 * "more_info" reason, and goes to the callback's onResult.
 */
package app.welnetix;

import debug.DebugLog;

import app.action.ActionHandler;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.util2.AppHelper;



import app.broadcast.BroadcastSender;

import app.log.DeviceUtils;

import app.device.DeviceState;

import app.support.AmbientSupport;

import app.feature.DeviceCapabilities;

import app.noise.NoiseControlUtil;

import app.command.message.LockTouchpadCommand;
import app.command.message.NoiseControlMessage;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runnable whose six fields change meaning with kind. For kind 0 it answers a Welnetix action: owner
 * is the CapsuleProvider, handler the ActionHandler, action the action name, params the request
 * Bundle, and callback the BluetoothEnabler that receives the JSON result. For any other kind it
 * moves work into the foreground: owner is a WorkEnvironment, handler the WorkCompleter to
 * complete, action the work UUID, params the WorkInputData, and callback the Context used to start
 * the service.
 */
public final class WelnetixActionTask implements Runnable {
    /**
     * Selects the branch of run. Only 0 does any work, so the other five fields matter only when
     * kind is 0.
     */
    public final int kind;
    /**
     * Every field is an untyped Object that run casts to its expected type. A value of the wrong
     * type fails with ClassCastException at the cast, not here.
     */
    public final Object owner;
    public final Object handler;
    public final Object action;
    public final Object params;
    /**
     * For each numbered action, run checks this callback for null before doing anything. A null
     * callback therefore makes a recognised action change nothing and send nothing.
     */
    public final Object callback;

    /**
     * Stores the arguments as given, with no checks. The kind comes last, so callers must pass the
     * five role objects first in the order owner, handler, action, params, callback.
     */
    public WelnetixActionTask(Object owner, Object handler, Object action, Object params, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
        this.action = action;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only case 0 does anything. Every other kind falls to the default and returns.
        switch (this.kind) {
            case 0: {
                ((CapsuleProvider) this.owner).getContext();
                ((ActionHandler) this.handler).getClass();
                // The action must be a non-null String. Java's string switch below calls hashCode
                // on it and throws NullPointerException for null.
                String actionName = (String) this.action;
                DeviceUtils.logDebugOrInfo("Attic_WelnetixActionHandler", "Action name : " + actionName);
                // This first object is used only for the not-connected reply. Each action branch
                // builds its own new JsonObject before adding properties.
                JsonObject registerInfo = new JsonObject();
                // The connection is checked once, before the action name is looked at. No branch
                // checks it again, so a disconnect during a branch is not noticed here.
                boolean connected = Application.coreService.isConnected();
                BluetoothEnabler resultCallback = (BluetoothEnabler) this.callback;
                // A disconnected service answers failure/not_connected for any action name,
                // including unknown ones, and no command is sent.
                if (!connected) {
                    registerInfo.addProperty("result", "failure");
                    registerInfo.addProperty("more_info", "not_connected");
                    resultCallback.onResult(registerInfo.toString());
                } else {
                    // Map the Welnetix action name to a handler index
                    int actionId;
                    // Matching is exact and case-sensitive. "lockTouchPad", for example, gets -1
                    // and is answered by the default branch with not_supported.
                    switch (actionName) {
                        case "TurnOffFeature":
                            actionId = 0;
                            break;
                        case "AmbientVolumeDown":
                            actionId = 1;
                            break;
                        case "ChangeNoiseControl":
                            actionId = 2;
                            break;
                        case "UnLockTouchPad":
                            actionId = 3;
                            break;
                        case "TurnOnFeature":
                            actionId = 4;
                            break;
                        case "ShowBatteryStatus":
                            actionId = 5;
                            break;
                        case "ChangeEqualizerMode":
                            actionId = 6;
                            break;
                        case "AmbientVolumeUp":
                            actionId = 7;
                            break;
                        case "LockTouchPad":
                            actionId = 8;
                            break;
                        case "ShowEQStatus":
                            actionId = 9;
                            break;
                        case "CheckAmbientVolumeLevel":
                            actionId = 10;
                            break;
                        case "SetAmbientVolumeLevel":
                            actionId = 11;
                            break;
                        default:
                            actionId = -1;
                            break;
                    }
                    // Only branches 0, 2, 4, 5, 6 and 11 read the bundle. All of them expect a
                    // serializable HashMap stored under the key "params".
                    Bundle bundle = (Bundle) this.params;
                    // Branches that have already sent their own reply use "break actions" to leave
                    // the whole action switch. This skips the shared log and onResult call at the
                    // end of a branch, so the callback is called only once.
                    actions:
                    switch (actionId) {
                        // TurnOffFeature: reads the feature name and switches off GamingMode, Aom,
                        // SpeakEasy, or noise control for Anc and AmbientSound. An unknown name is
                        // answered with the list of available features.
                        case 0:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                // Each map value must be a List whose first element is a String.
                                // The logging loop reads get(0) for every key, so an empty list
                                // under any key throws IndexOutOfBoundsException, even when that
                                // key is not the one wanted.
                                Map paramsMap = (HashMap) bundle.getSerializable("params");
                                String featureName;
                                if (paramsMap != null) {
                                    featureName = null;
                                    // Map keys are unique, so at most one entry matches and
                                    // featureName is either that entry's first value or stays
                                    // null.
                                    for (String key : (Set<String>) paramsMap.keySet()) {
                                        DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOffFeature",
                                                "key : " + key.toString() + " value : "
                                                + (String) ((List) paramsMap.get(key)).get(0));
                                        if (key.equals("galaxyBudsFeatureName")) {
                                            featureName = (String) ((List) paramsMap.get(key)).get(0);
                                        }
                                    }
                                } else {
                                    Log.e("Attic_WelnetixTurnOffFeature", "paramsMap == null");
                                    featureName = null;
                                }
                                if (featureName == null) {
                                    // The feature switch has not started yet, so this break leaves
                                    // the labelled action switch and ends the action without a
                                    // reply.
                                    break;
                                }
                                // deviceState is the shared instance held by the core service. The
                                // fields written below change what later actions and other code
                                // read.
                                CoreServiceController coreServiceController = Application.coreService;
                                DeviceState deviceState = coreServiceController.deviceState;
                                switch (featureName) {
                                    case "GamingMode":
                                        // Reports not_supported and lists the features that can be
                                        // used. GamingMode itself is left out of the list, while
                                        // Aom appears only if AmbientSupport reports it.
                                        if (!DeviceCapabilities.isGamingModeSupported()) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("more_info", "not_supported");
                                            // The list order is fixed: AmbientSound, Anc, optional
                                            // Aom, then SpeakEasy. Callers reading
                                            // available_feature get that order.
                                            JsonArray features = new JsonArray();
                                            features.add("AmbientSound");
                                            features.add("Anc");
                                            // The result is unused. The call throws
                                            // NullPointerException when
                                            // Application.aomManager is null, before
                                            // AmbientSupport is asked.
                                            Application.aomManager.getClass();
                                            if (AmbientSupport.isAomSupported()) {
                                                features.add("Aom");
                                            }
                                            features.add("SpeakEasy");
                                            registerInfo.add("available_feature", features);
                                            DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOffFeature", registerInfo.toString());
                                            resultCallback.onResult(registerInfo.toString());
                                            // The reply was already sent just above. Leaving the
                                            // action switch here skips the shared onResult call
                                            // after the feature switch.
                                            break actions;
                                        }
                                        // This plain break exits only the feature switch, so the
                                        // already_off reply is still logged and sent by the shared
                                        // lines that follow it.
                                        if (!deviceState.gameMode) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_off");
                                            break;
                                        }
                                        // The command goes to the device first, and then the local
                                        // flag and stored status are updated. The order here is
                                        // send, set the flag, record the status, reply, broadcast.
                                        Application.coreService.sendMessage(new NoiseControlMessage((byte) -123, (byte) 0, 5));
                                        deviceState.gameMode = false;
                                        AppHelper.setStatusString2("2339", "0");
                                        registerInfo.addProperty("result", "success");
                                        registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                        // The broadcast goes out through Application.instance so
                                        // that other listeners can refresh their gaming-mode
                                        // state.
                                        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED",
                                                Application.instance);
                                        break;
                                    // Both names turn noise control off by setting mode 0,
                                    // whichever of the two is active. A request for "Anc" while
                                    // the mode is 2 still turns it off, and the reply names "Off".
                                    case "Anc":
                                    case "AmbientSound":
                                        // Mode 0 means noise control is already off, so either
                                        // name fails with already_off before anything is sent.
                                        if (deviceState.noiseControlMode == 0) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_off");
                                            break;
                                        }
                                        // This message is built with two arguments, a byte and an
                                        // int, unlike the three-argument toggles used for the
                                        // other features.
                                        coreServiceController.sendMessage(new NoiseControlMessage((byte) 0, 1));
                                        deviceState.noiseControlMode = 0;
                                        registerInfo.addProperty("result", "success");
                                        registerInfo.addProperty("galaxyBudsFeatureName", "Off");
                                        break;
                                    // Mirrors GamingMode. If Aom is unsupported, it replies at
                                    // once with a feature list that leaves out Aom and includes
                                    // GamingMode only when supported.
                                    case "Aom": {
                                        Application.aomManager.getClass();
                                        if (!AmbientSupport.isAomSupported()) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("more_info", "not_supported");
                                            JsonArray features = new JsonArray();
                                            features.add("AmbientSound");
                                            features.add("Anc");
                                            if (DeviceCapabilities.isGamingModeSupported()) {
                                                features.add("GamingMode");
                                            }
                                            features.add("SpeakEasy");
                                            registerInfo.add("available_feature", features);
                                            DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOffFeature", registerInfo.toString());
                                            resultCallback.onResult(registerInfo.toString());
                                            break actions;
                                        }
                                        // Nothing is sent when Aom is already off. The plain break
                                        // then reaches the shared reply with already_off.
                                        if (!deviceState.aomEnabled) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_off");
                                            break;
                                        }
                                        // Turning Aom off updates three places in turn: the device
                                        // by message, the DeviceState flag with the stored status,
                                        // and the aomManager through updateAomState(false).
                                        Application.coreService.sendMessage(new NoiseControlMessage((byte) -105, (byte) 0, 5));
                                        deviceState.aomEnabled = false;
                                        AppHelper.setStatusInt2(0, "2701");
                                        Application.aomManager.updateAomState(false);
                                        registerInfo.addProperty("result", "success");
                                        registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED",
                                                Application.instance);
                                        break;
                                    }
                                    // SpeakEasy has no support check. The only outcomes are
                                    // already_off or a successful switch-off.
                                    case "SpeakEasy":
                                        if (!deviceState.voiceDetect) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_off");
                                            break;
                                        }
                                        // Sends the off command, then clears voiceDetect and
                                        // records 0 through AppHelper before broadcasting the
                                        // conversation-detection update.
                                        coreServiceController.sendMessage(new NoiseControlMessage((byte) 122, (byte) 0, 5));
                                        deviceState.voiceDetect = false;
                                        registerInfo.addProperty("result", "success");
                                        registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                        AppHelper.setStatusInt2(0, "2382");
                                        BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED",
                                                Application.instance);
                                        break;
                                    // An unrecognised feature name reaches here. Unlike the
                                    // unsupported-feature paths above, it adds both optional
                                    // entries when supported and uses the shared reply below.
                                    default: {
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("more_info", "not_supported");
                                        JsonArray features = new JsonArray();
                                        features.add("AmbientSound");
                                        features.add("Anc");
                                        Application.aomManager.getClass();
                                        if (AmbientSupport.isAomSupported()) {
                                            features.add("Aom");
                                        }
                                        if (DeviceCapabilities.isGamingModeSupported()) {
                                            features.add("GamingMode");
                                        }
                                        features.add("SpeakEasy");
                                        registerInfo.add("available_feature", features);
                                        break;
                                    }
                                }
                                // This is the shared reply for every case of the feature switch
                                // that ends with a plain break.
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOffFeature", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // AmbientVolumeDown: lowers the ambient level by one, but only while noise
                        // control mode is 2. In any other mode it replies already_off.
                        case 1:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                CoreServiceController coreServiceController = Application.coreService;
                                DeviceState deviceState = coreServiceController.deviceState;
                                if (deviceState.noiseControlMode == 2) {
                                    int level = deviceState.ambientVolumeLevel;
                                    // Level 0 is the bottom, so nothing is sent. For example, at
                                    // level 2 the path below stores 1 and sends byte 1.
                                    if (level == 0) {
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("more_info", "already_min");
                                    } else {
                                        int newLevel = level - 1;
                                        // The clamp only matters if the stored level is below 0.
                                        // For example, -1 becomes -2 and is clamped to 0.
                                        if (newLevel < 0) {
                                            newLevel = 0;
                                        }
                                        deviceState.ambientVolumeLevel = newLevel;
                                        coreServiceController.sendMessage(new NoiseControlMessage((byte) newLevel, 0));
                                        registerInfo.addProperty("result", "success");
                                        // Records the level just written to deviceState, so the
                                        // stored status always equals the value that was sent.
                                        AppHelper.setStatusInt2(deviceState.ambientVolumeLevel, "2380");
                                    }
                                } else {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_off");
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixAmbientModeVolumeDown", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // ChangeNoiseControl: maps Off, Anc and AmbientSound to modes 0, 1 and 2
                        // and asks NoiseControlUtil to apply the new mode.
                        case 2: {
                            // The default is AmbientSound, which stands for a current mode of 2.
                            // Other current modes overwrite it before it is used.
                            String beforeMode = "AmbientSound";
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                Map paramsMap = (HashMap) bundle.getSerializable("params");
                                String modeName;
                                if (paramsMap != null) {
                                    modeName = null;
                                    for (String key : (Set<String>) paramsMap.keySet()) {
                                        DeviceUtils.logDebugOrInfo("Attic_WelnetixChangeNoiseControl",
                                                "key : " + key.toString() + " value : "
                                                + (String) ((List) paramsMap.get(key)).get(0));
                                        if (key.equals("noiseControlMode")) {
                                            modeName = (String) ((List) paramsMap.get(key)).get(0);
                                        }
                                    }
                                } else {
                                    Log.e("Attic_WelnetixChangeNoiseControl", "paramsMap == null");
                                    modeName = null;
                                }
                                // The name is checked before the mode switch starts, so this break
                                // leaves the whole action switch and no reply is sent.
                                if (modeName == null) {
                                    break;
                                }
                                int mode;
                                switch (modeName) {
                                    case "Anc":
                                        mode = 1;
                                        break;
                                    case "Off":
                                        mode = 0;
                                        break;
                                    case "AmbientSound":
                                        mode = 2;
                                        break;
                                    default:
                                        mode = -1;
                                        break;
                                }
                                // This branch does not write noiseControlMode itself. Any change
                                // to it happens inside NoiseControlUtil.setNoiseControlMode.
                                DeviceState deviceState = Application.coreService.deviceState;
                                int currentMode = deviceState.noiseControlMode;
                                // already_set is tested before not_supported. Asking for the mode
                                // that is already active fails without calling NoiseControlUtil.
                                if (currentMode == mode) {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_set");
                                } else if (mode == -1) {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "not_supported");
                                } else {
                                    // Any current mode other than 1 or 2 reports as "Off". For
                                    // example, going from mode 1 to Off sets beforeMode to "Anc".
                                    if (currentMode != 2) {
                                        beforeMode = currentMode == 1 ? "Anc" : "Off";
                                    }
                                    if (NoiseControlUtil.setNoiseControlMode(mode)) {
                                        registerInfo.addProperty("result", "success");
                                        // beforeMode is added only when switching to Off, so the
                                        // caller can learn which mode was turned off.
                                        if (mode == 0) {
                                            registerInfo.addProperty("beforeMode", beforeMode);
                                        }
                                        registerInfo.addProperty("noiseControlMode", modeName);
                                    } else {
                                        // When setNoiseControlMode returns false, the reason comes
                                        // from the wearing state. A failed switch to Off adds no
                                        // more_info.
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("galaxyBudsFeatureName", modeName);
                                        if (mode == 2) {
                                            // For AmbientSound, a wearingState below 8 or
                                            // noneWearing gives not_wearing. For example, a
                                            // wearingState of 8 with noneWearing false gives
                                            // not_both_wearing.
                                            if (deviceState.wearingState < 8) {
                                                registerInfo.addProperty("more_info", "not_wearing");
                                            } else if (deviceState.noneWearing) {
                                                registerInfo.addProperty("more_info", "not_wearing");
                                            } else {
                                                registerInfo.addProperty("more_info", "not_both_wearing");
                                            }
                                        } else if (mode == 1) {
                                            // For Anc, wearingState is not consulted and only
                                            // noneWearing separates not_wearing from
                                            // not_both_wearing.
                                            if (deviceState.noneWearing) {
                                                registerInfo.addProperty("more_info", "not_wearing");
                                            } else {
                                                registerInfo.addProperty("more_info", "not_both_wearing");
                                            }
                                        }
                                    }
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixChangeNoiseControl", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        }
                        // UnLockTouchPad: clears the touchLocked flag and sends an unlock command.
                        // If the touchpad is already unlocked, it replies already_unlocked.
                        case 3:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                CoreServiceController coreServiceController = Application.coreService;
                                DeviceState deviceState = coreServiceController.deviceState;
                                // The flag is cleared before the command is sent, the reverse of
                                // the feature toggles, which send first and then update state.
                                if (deviceState.touchLocked) {
                                    deviceState.touchLocked = false;
                                    coreServiceController.sendMessage(new LockTouchpadCommand(false));
                                    registerInfo.addProperty("result", "success");
                                } else {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_unlocked");
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixUnLockTouchpad", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // TurnOnFeature: reads the feature name from the same parameter key as
                        // TurnOffFeature, maps it to an id, and switches the feature on.
                        case 4:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                // The parameters are read the same way as in TurnOffFeature: each
                                // value's first list element is logged and the feature-name key is
                                // picked out.
                                Map paramsMap = (HashMap) bundle.getSerializable("params");
                                String featureName;
                                if (paramsMap != null) {
                                    featureName = null;
                                    for (String key : (Set<String>) paramsMap.keySet()) {
                                        DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOnFeature",
                                                "key : " + key.toString() + " value : "
                                                + (String) ((List) paramsMap.get(key)).get(0));
                                        if (key.equals("galaxyBudsFeatureName")) {
                                            featureName = (String) ((List) paramsMap.get(key)).get(0);
                                        }
                                    }
                                } else {
                                    Log.e("Attic_WelnetixTurnOnFeature", "paramsMap == null");
                                    featureName = null;
                                }
                                if (featureName == null) {
                                    // This break also leaves the whole action switch, because
                                    // neither feature switch has started. No reply is sent.
                                    break;
                                }
                                CoreServiceController coreServiceController = Application.coreService;
                                DeviceState deviceState = coreServiceController.deviceState;
                                // The ids run from 0 to 4 for GamingMode, Anc, Aom, SpeakEasy and
                                // AmbientSound. Any other name gets -1 and falls to the default,
                                // which replies not_supported with the feature list.
                                int featureId;
                                switch (featureName) {
                                    case "GamingMode":
                                        featureId = 0;
                                        break;
                                    case "Anc":
                                        featureId = 1;
                                        break;
                                    case "Aom":
                                        featureId = 2;
                                        break;
                                    case "SpeakEasy":
                                        featureId = 3;
                                        break;
                                    case "AmbientSound":
                                        featureId = 4;
                                        break;
                                    default:
                                        featureId = -1;
                                        break;
                                }
                                switch (featureId) {
                                    // An unsupported GamingMode sends the same direct reply as in
                                    // TurnOffFeature, then leaves the action switch.
                                    case 0:
                                        if (!DeviceCapabilities.isGamingModeSupported()) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("more_info", "not_supported");
                                            JsonArray features = new JsonArray();
                                            features.add("AmbientSound");
                                            features.add("Anc");
                                            Application.aomManager.getClass();
                                            if (AmbientSupport.isAomSupported()) {
                                                features.add("Aom");
                                            }
                                            features.add("SpeakEasy");
                                            registerInfo.add("available_feature", features);
                                            DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOnFeature", registerInfo.toString());
                                            resultCallback.onResult(registerInfo.toString());
                                            break actions;
                                        }
                                        if (deviceState.gameMode) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_on");
                                        } else {
                                            // This is the same message as the switch-off one, with
                                            // the middle byte 1 instead of 0. The flag is then set
                                            // and "1" is recorded before the broadcast.
                                            Application.coreService.sendMessage(new NoiseControlMessage((byte) -123, (byte) 1, 5));
                                            deviceState.gameMode = true;
                                            AppHelper.setStatusString2("2339", "1");
                                            registerInfo.addProperty("result", "success");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED",
                                                    Application.instance);
                                        }
                                        break;
                                    case 1:
                                        // Anc is switched on through NoiseControlUtil, not by a
                                        // direct message. Its failure reason is always
                                        // not_both_wearing, without looking at the wearing fields.
                                        if (deviceState.noiseControlMode == 1) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_on");
                                        } else if (NoiseControlUtil.setNoiseControlMode(1)) {
                                            registerInfo.addProperty("result", "success");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                        } else {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "not_both_wearing");
                                        }
                                        break;
                                    // Aom is turned on the same way it is turned off: a support
                                    // check with a direct reply, an already_on check, then send,
                                    // set the flag, record 1 and broadcast.
                                    case 2:
                                        Application.aomManager.getClass();
                                        if (!AmbientSupport.isAomSupported()) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("more_info", "not_supported");
                                            JsonArray features = new JsonArray();
                                            features.add("AmbientSound");
                                            features.add("Anc");
                                            if (DeviceCapabilities.isGamingModeSupported()) {
                                                features.add("GamingMode");
                                            }
                                            features.add("SpeakEasy");
                                            registerInfo.add("available_feature", features);
                                            DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOnFeature", registerInfo.toString());
                                            resultCallback.onResult(registerInfo.toString());
                                            break actions;
                                        }
                                        if (deviceState.aomEnabled) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_on");
                                        } else {
                                            Application.coreService.sendMessage(new NoiseControlMessage((byte) -105, (byte) 1, 5));
                                            deviceState.aomEnabled = true;
                                            AppHelper.setStatusInt2(1, "2701");
                                            registerInfo.addProperty("result", "success");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED",
                                                    Application.instance);
                                        }
                                        break;
                                    // SpeakEasy is turned on without a support check, mirroring
                                    // its switch-off path with byte 1 and stored status 1.
                                    case 3:
                                        if (deviceState.voiceDetect) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_on");
                                        } else {
                                            coreServiceController.sendMessage(new NoiseControlMessage((byte) 122, (byte) 1, 5));
                                            deviceState.voiceDetect = true;
                                            registerInfo.addProperty("result", "success");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            AppHelper.setStatusInt2(1, "2382");
                                            BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED",
                                                    Application.instance);
                                        }
                                        break;
                                    case 4:
                                        // AmbientSound uses NoiseControlUtil with mode 2. Its
                                        // failure reasons follow the same wearing rules as
                                        // ChangeNoiseControl for mode 2.
                                        if (deviceState.noiseControlMode == 2) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            registerInfo.addProperty("more_info", "already_on");
                                        } else if (NoiseControlUtil.setNoiseControlMode(2)) {
                                            registerInfo.addProperty("result", "success");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                        } else {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("galaxyBudsFeatureName", featureName);
                                            if (deviceState.wearingState < 8) {
                                                registerInfo.addProperty("more_info", "not_wearing");
                                            } else if (deviceState.noneWearing) {
                                                registerInfo.addProperty("more_info", "not_wearing");
                                            } else {
                                                registerInfo.addProperty("more_info", "not_both_wearing");
                                            }
                                        }
                                        break;
                                    // An unknown feature name lists AmbientSound and Anc, then Aom
                                    // and GamingMode when each is supported, then SpeakEasy. The
                                    // shared reply below sends it.
                                    default: {
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("more_info", "not_supported");
                                        JsonArray features = new JsonArray();
                                        features.add("AmbientSound");
                                        features.add("Anc");
                                        Application.aomManager.getClass();
                                        if (AmbientSupport.isAomSupported()) {
                                            features.add("Aom");
                                        }
                                        if (DeviceCapabilities.isGamingModeSupported()) {
                                            features.add("GamingMode");
                                        }
                                        features.add("SpeakEasy");
                                        registerInfo.add("available_feature", features);
                                        break;
                                    }
                                }
                                // This is the shared reply for every case in this feature switch
                                // except the two unsupported paths, which have already replied.
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixTurnOnFeature", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // ShowBatteryStatus: reports battery levels for the side given under the
                        // "side" key: Both, Left, Right, Cradle or All.
                        case 5:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                Map paramsMap = (HashMap) bundle.getSerializable("params");
                                String side;
                                if (paramsMap != null) {
                                    side = null;
                                    for (String key : (Set<String>) paramsMap.keySet()) {
                                        // Unlike the other branches, this loop logs only each
                                        // entry's first value, not its key. An empty list under
                                        // any key still throws here.
                                        DeviceUtils.logDebugOrInfo("Attic_WelnetixBatteryStatus",
                                                "" + (String) ((List) paramsMap.get(key)).get(0));
                                        if (key.equals("side")) {
                                            side = (String) ((List) paramsMap.get(key)).get(0);
                                        }
                                    }
                                } else {
                                    Log.e("Attic_WelnetixBatteryStatus", "paramsMap == null");
                                    side = null;
                                }
                                DebugLog.logWithPrefix("side : ", side, "Attic_WelnetixBatteryStatus");
                                DeviceState deviceState = Application.coreService.deviceState;
                                DebugLog.logWithValue(new StringBuilder("getAdjustValue() : "), deviceState.adjustValue, "Attic_WelnetixBatteryStatus");
                                // An adjustValue of -1 means no adjust value, so adjust becomes an
                                // empty string and each bud reports its own level. Any other value
                                // replaces the level of every bud that is connected.
                                int adjustValue = deviceState.adjustValue;
                                String adjust;
                                if (adjustValue == -1) {
                                    adjust = "";
                                } else {
                                    adjust = Integer.toString(adjustValue);
                                }
                                // A missing side parameter is answered not_supported. Unlike the
                                // branches that stop silently on a missing name, this one still
                                // sends a reply.
                                if (side == null) {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "not_supported");
                                } else if (side.equals("Both")) {
                                    // Both reports success even when neither bud is connected, and
                                    // puts not_connected in the per-side fields instead.
                                    registerInfo.addProperty("result", "success");
                                    registerInfo.addProperty("adjust", adjust);
                                    String leftResult;
                                    // A bud counts as connected when its battery is above 0. For
                                    // example, with adjust "" and left 40, leftResult is "40",
                                    // while with adjust "60" it is "60".
                                    if (adjust.equals("")) {
                                        int leftLevel = deviceState.leftBattery;
                                        if (leftLevel > 0) {
                                            leftResult = Integer.toString(leftLevel);
                                        } else {
                                            leftResult = "not_connected";
                                        }
                                    } else if (deviceState.leftBattery > 0) {
                                        leftResult = adjust;
                                    } else {
                                        leftResult = "not_connected";
                                    }
                                    registerInfo.addProperty("leftResult", leftResult);
                                    // From here on the adjust variable holds the right-side
                                    // result. The "adjust" property was added earlier, so the
                                    // reply still carries the original value.
                                    if (adjust.equals("")) {
                                        int rightLevel = deviceState.rightBattery;
                                        if (rightLevel > 0) {
                                            adjust = Integer.toString(rightLevel);
                                        } else {
                                            adjust = "not_connected";
                                        }
                                    } else if (deviceState.rightBattery <= 0) {
                                        adjust = "not_connected";
                                    }
                                    registerInfo.addProperty("rightResult", adjust);
                                } else if (side.equals("Left")) {
                                    // A single side with battery 0 or below fails with
                                    // not_connected and echoes the side name. Otherwise it reports
                                    // the adjust value or the bud's own level.
                                    if (deviceState.leftBattery > 0) {
                                        registerInfo.addProperty("result", "success");
                                        registerInfo.addProperty("adjust", adjust);
                                        registerInfo.addProperty("leftResult", adjust.equals("") ? Integer.toString(deviceState.leftBattery) : adjust);
                                    } else {
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("more_info", "not_connected");
                                        registerInfo.addProperty("side", "Left");
                                    }
                                } else if (side.equals("Right")) {
                                    if (deviceState.rightBattery > 0) {
                                        registerInfo.addProperty("result", "success");
                                        registerInfo.addProperty("adjust", adjust);
                                        registerInfo.addProperty("rightResult", adjust.equals("") ? Integer.toString(deviceState.rightBattery) : adjust);
                                    } else {
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("more_info", "not_connected");
                                        registerInfo.addProperty("side", "Right");
                                    }
                                } else if (side.equals("Cradle")) {
                                    // The cradle counts as connected when either earbud's
                                    // placement is 3 or more. For example, left 2 and right 3
                                    // reports the case's level, while 2 and 2 gives
                                    // not_connected.
                                    if (deviceState.leftPlacement < 3 && deviceState.rightPlacement < 3) {
                                        // The case's own battery level is not checked. caseBattery
                                        // is reported as it is whenever the cradle counts as
                                        // connected.
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("more_info", "not_connected");
                                    } else {
                                        registerInfo.addProperty("result", "success");
                                        registerInfo.addProperty("cradleResult", Integer.toString(deviceState.caseBattery));
                                    }
                                } else if (side.equals("All")) {
                                    // All returns the same left and right fields as Both plus
                                    // cradleResult. A disconnected cradle only sets that field to
                                    // not_connected, and the result stays success.
                                    registerInfo.addProperty("result", "success");
                                    registerInfo.addProperty("adjust", adjust);
                                    String leftResult;
                                    if (adjust.equals("")) {
                                        int leftLevel = deviceState.leftBattery;
                                        if (leftLevel > 0) {
                                            leftResult = Integer.toString(leftLevel);
                                        } else {
                                            leftResult = "not_connected";
                                        }
                                    } else if (deviceState.leftBattery > 0) {
                                        leftResult = adjust;
                                    } else {
                                        leftResult = "not_connected";
                                    }
                                    registerInfo.addProperty("leftResult", leftResult);
                                    if (adjust.equals("")) {
                                        int rightLevel = deviceState.rightBattery;
                                        if (rightLevel > 0) {
                                            adjust = Integer.toString(rightLevel);
                                        } else {
                                            adjust = "not_connected";
                                        }
                                    } else if (deviceState.rightBattery <= 0) {
                                        adjust = "not_connected";
                                    }
                                    registerInfo.addProperty("rightResult", adjust);
                                    if (deviceState.leftPlacement < 3 && deviceState.rightPlacement < 3) {
                                        registerInfo.addProperty("cradleResult", "not_connected");
                                    } else {
                                        registerInfo.addProperty("cradleResult", Integer.toString(deviceState.caseBattery));
                                    }
                                } else {
                                    // Side names are case-sensitive, so "left" or "both" land here
                                    // with not_supported.
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "not_supported");
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixBatteryStatus", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // ChangeEqualizerMode: maps the mode name to an equalizer type from 0 to
                        // 5, sends it, stores it and broadcasts the change.
                        case 6:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                Map paramsMap = (HashMap) bundle.getSerializable("params");
                                String equalizerMode;
                                if (paramsMap != null) {
                                    equalizerMode = null;
                                    for (String key : (Set<String>) paramsMap.keySet()) {
                                        DeviceUtils.logDebugOrInfo("Attic_WelnetixChangeEqualizerMode",
                                                "key : " + key.toString() + " value : "
                                                + (String) ((List) paramsMap.get(key)).get(0));
                                        if (key.equals("equalizerMode")) {
                                            equalizerMode = (String) ((List) paramsMap.get(key)).get(0);
                                        }
                                    }
                                } else {
                                    Log.e("Attic_WelnetixChangeEqualizerMode", "paramsMap == null");
                                    equalizerMode = null;
                                }
                                if (equalizerMode == null) {
                                    break;
                                }
                                int equalizerType;
                                // The numbers must stay in line with the name array in
                                // ShowEQStatus, whose index is the type: 0 Normal, 1 BassBoost, 2
                                // Soft, 3 Dynamic, 4 Clear, 5 TrebleBoost.
                                switch (equalizerMode) {
                                    case "Normal":
                                        equalizerType = 0;
                                        break;
                                    case "Dynamic":
                                        equalizerType = 3;
                                        break;
                                    case "TrebleBoost":
                                        equalizerType = 5;
                                        break;
                                    case "Soft":
                                        equalizerType = 2;
                                        break;
                                    case "Clear":
                                        equalizerType = 4;
                                        break;
                                    case "BassBoost":
                                        equalizerType = 1;
                                        break;
                                    default:
                                        equalizerType = -1;
                                        break;
                                }
                                CoreServiceController coreServiceController = Application.coreService;
                                DeviceState deviceState = coreServiceController.deviceState;
                                // The current type is compared before the unknown name is
                                // rejected. Requesting the active mode fails with already_set and
                                // nothing is sent.
                                if (deviceState.equalizerType == equalizerType) {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_set");
                                } else if (equalizerType == -1) {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "not_supported");
                                } else {
                                    // The type is sent as a byte, then stored in deviceState, and
                                    // its encoded form is recorded through AppHelper.encodeOrder.
                                    coreServiceController.sendMessage(new NoiseControlMessage((byte) equalizerType, 4));
                                    deviceState.equalizerType = equalizerType;
                                    AppHelper.setStatusString2("2329", AppHelper.encodeOrder(equalizerType));
                                    registerInfo.addProperty("result", "success");
                                    registerInfo.addProperty("equalizerMode", equalizerMode);
                                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED",
                                            Application.instance);
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixChangeEqualizerMode", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // AmbientVolumeUp: raises the ambient level by one while noise control
                        // mode is 2, with 3 as the highest stored level.
                        case 7:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                CoreServiceController coreServiceController = Application.coreService;
                                DeviceState deviceState = coreServiceController.deviceState;
                                if (deviceState.noiseControlMode == 2) {
                                    int level = deviceState.ambientVolumeLevel;
                                    // Level 3 fails with already_max and nothing is sent. For
                                    // example, level 1 becomes 2 below, and 2 is the byte that is
                                    // sent.
                                    if (level == 3) {
                                        registerInfo.addProperty("result", "failure");
                                        registerInfo.addProperty("more_info", "already_max");
                                    } else {
                                        int newLevel = level + 1;
                                        // This clamp takes effect only when the stored level is
                                        // already above 3. For example, 5 becomes 6 and is clamped
                                        // to 3.
                                        if (newLevel > 3) {
                                            newLevel = 3;
                                        }
                                        deviceState.ambientVolumeLevel = newLevel;
                                        coreServiceController.sendMessage(new NoiseControlMessage((byte) newLevel, 0));
                                        registerInfo.addProperty("result", "success");
                                        AppHelper.setStatusInt2(deviceState.ambientVolumeLevel, "2380");
                                    }
                                } else {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_off");
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixAmbientModeVolumeUp", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // LockTouchPad: sets touchLocked and sends a lock command. If the touchpad
                        // is already locked, it replies already_locked.
                        case 8:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                CoreServiceController coreServiceController = Application.coreService;
                                DeviceState deviceState = coreServiceController.deviceState;
                                if (deviceState.touchLocked) {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_locked");
                                } else {
                                    // As in UnLockTouchPad, the flag changes before the command is
                                    // sent.
                                    deviceState.touchLocked = true;
                                    coreServiceController.sendMessage(new LockTouchpadCommand(true));
                                    registerInfo.addProperty("result", "success");
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixLockTouchpad", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // ShowEQStatus: reports the current equalizer mode name, and the result is
                        // always success.
                        case 9:
                            if (resultCallback != null) {
                                String[] equalizerModes = {"Normal", "BassBoost", "Soft", "Dynamic", "Clear", "TrebleBoost"};
                                registerInfo = new JsonObject();
                                DeviceState deviceState = Application.coreService.deviceState;
                                registerInfo.addProperty("result", "success");
                                // The stored equalizerType is used directly as the array index, so
                                // it must be between 0 and 5. For example, 3 reports "Dynamic".
                                registerInfo.addProperty("equalizerMode", equalizerModes[deviceState.equalizerType]);
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixShowEQStatus", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // CheckAmbientVolumeLevel: reports the ambient level only while noise
                        // control mode is 2. Any other mode gives already_off.
                        case 10:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                DeviceState deviceState = Application.coreService.deviceState;
                                if (deviceState.noiseControlMode == 2) {
                                    registerInfo.addProperty("result", "success");
                                    // The reported level is one more than the stored one, so a
                                    // stored 2 is reported as "3" and the stored range 0 to 3
                                    // shows as 1 to 4.
                                    registerInfo.addProperty("ambientLevel", Integer.toString(deviceState.ambientVolumeLevel + 1));
                                } else {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_off");
                                }
                                DeviceUtils.logDebugOrInfo("Attic_WelnetixCheckAmbientVolumeLevel", registerInfo.toString());
                                resultCallback.onResult(registerInfo.toString());
                            }
                            break;
                        // SetAmbientVolumeLevel: parses the requested level, converts it to the
                        // stored range, and sends it while the mode is 2.
                        case 11:
                            if (resultCallback != null) {
                                registerInfo = new JsonObject();
                                Map paramsMap = (HashMap) bundle.getSerializable("params");
                                String levelValue;
                                if (paramsMap != null) {
                                    levelValue = null;
                                    for (String key : (Set<String>) paramsMap.keySet()) {
                                        DeviceUtils.logDebugOrInfo("Attic_WelnetixSetAmbientVolumeLevel",
                                                "key : " + key.toString() + " value : "
                                                + (String) ((List) paramsMap.get(key)).get(0));
                                        if (key.equals("ambientVolumeLevel")) {
                                            levelValue = (String) ((List) paramsMap.get(key)).get(0);
                                        }
                                    }
                                } else {
                                    Log.e("Attic_WelnetixSetAmbientVolumeLevel", "paramsMap == null");
                                    levelValue = null;
                                }
                                DeviceState deviceState = Application.coreService.deviceState;
                                // The mode is checked before the value, so outside mode 2 even an
                                // invalid value gets already_off.
                                if (deviceState.noiseControlMode != 2) {
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "already_off");
                                    DeviceUtils.logDebugOrInfo("Attic_WelnetixSetAmbientVolumeLevel", registerInfo.toString());
                                    resultCallback.onResult(registerInfo.toString());
                                    break;
                                }
                                try {
                                    if (levelValue != null) {
                                        // The literal "none" is answered with empty_value, and
                                        // max_level 4 tells the caller the highest accepted input.
                                        if (levelValue.equals("none")) {
                                            registerInfo.addProperty("result", "failure");
                                            registerInfo.addProperty("more_info", "empty_value");
                                            registerInfo.addProperty("max_level", 4);
                                        } else {
                                            // Welnetix levels are 1-based, the device uses 0..3
                                            int level = Integer.parseInt(levelValue) - 1;
                                            // For example, input "4" becomes 3 and is accepted,
                                            // "5" becomes 4 and "0" becomes -1, and both of those
                                            // get invalid_value.
                                            if (level >= 0 && level <= 3) {
                                                int currentLevel = deviceState.ambientVolumeLevel;
                                                // The end checks come before already_set. With the
                                                // current level at 3, "4" gives already_max, and
                                                // with the current level at 1, "2" gives
                                                // already_set.
                                                if (currentLevel == 0 && level == 0) {
                                                    registerInfo.addProperty("result", "failure");
                                                    registerInfo.addProperty("more_info", "already_min");
                                                } else if (currentLevel == 3 && level == 3) {
                                                    registerInfo.addProperty("result", "failure");
                                                    registerInfo.addProperty("more_info", "already_max");
                                                } else if (currentLevel == level) {
                                                    registerInfo.addProperty("result", "failure");
                                                    registerInfo.addProperty("more_info", "already_set");
                                                } else {
                                                    // The new level is stored first, then sent as a
                                                    // byte, then recorded through AppHelper from the
                                                    // stored value.
                                                    deviceState.ambientVolumeLevel = level;
                                                    Application.coreService.sendMessage(new NoiseControlMessage((byte) level, 0));
                                                    registerInfo.addProperty("result", "success");
                                                    AppHelper.setStatusInt2(deviceState.ambientVolumeLevel, "2380");
                                                }
                                            } else {
                                                registerInfo.addProperty("result", "failure");
                                                registerInfo.addProperty("more_info", "invalid_value");
                                                registerInfo.addProperty("max_level", 4);
                                            }
                                        }
                                    }
                                    DeviceUtils.logDebugOrInfo("Attic_WelnetixSetAmbientVolumeLevel", registerInfo.toString());
                                    resultCallback.onResult(registerInfo.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    registerInfo.addProperty("result", "failure");
                                    registerInfo.addProperty("more_info", "invalid_value");
                                    registerInfo.addProperty("max_level", 4);
                                    DeviceUtils.logDebugOrInfo("Attic_WelnetixSetAmbientVolumeLevel", registerInfo.toString());
                                    resultCallback.onResult(registerInfo.toString());
                                }
                            }
                            break;
                        // An action name not in the table answers not_supported. This branch has
                        // no null check on the callback, unlike the numbered ones.
                        default: {
                            DeviceUtils.logDebugOrInfo("Attic_WelnetixActionHandler", "not support feature");
                            registerInfo = new JsonObject();
                            registerInfo.addProperty("result", "failure");
                            registerInfo.addProperty("more_info", "not_supported");
                            resultCallback.onResult(registerInfo.toString());
                            break;
                        }
                    }
                }
                // Ends handling for kind 0. Returning here keeps control from reaching the default
                // case for other kinds.
                return;
            }
            default:
                // Moving work into the foreground (WorkManager's own runnable merged here) stays
                // out: see WelnetixActionTaskUnjoined.
                return;
        }
    }
}
