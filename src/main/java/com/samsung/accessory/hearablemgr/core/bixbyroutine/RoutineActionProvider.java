package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import android.os.Bundle;

import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import app.action.ActionHandler;
import app.welnetix.BluetoothEnabler;
import app.welnetix.WelnetixActionTask;
import welnetix.actions.ActionHandlerRegistry;

/**
 * The provider the voice assistant calls to run the earbuds' actions. It registers itself as the
 * handler of every action WelnetixActionTask answers, and runs each action there.
 */
public class RoutineActionProvider extends CapsuleProvider implements ActionHandler {
    public static final String[] ACTIONS = {"TurnOffFeature", "AmbientVolumeDown", "ChangeNoiseControl",
            "UnLockTouchPad", "TurnOnFeature", "ShowBatteryStatus", "ChangeEqualizerMode", "AmbientVolumeUp",
            "LockTouchPad", "ShowEQStatus", "CheckAmbientVolumeLevel", "SetAmbientVolumeLevel"};

    @Override
    public boolean onCreate() {
        for (String action : ACTIONS) {
            ActionHandlerRegistry.register(action, this);
        }
        return true;
    }

    @Override
    public String runAction(Object handler, String action, Bundle params) {
        String[] result = new String[1];
        new WelnetixActionTask(this, handler, action, params, (BluetoothEnabler) json -> result[0] = json, 0).run();
        return result[0];
    }
}
