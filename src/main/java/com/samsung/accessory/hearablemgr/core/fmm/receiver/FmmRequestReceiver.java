package com.samsung.accessory.hearablemgr.core.fmm.receiver;

/**
 * The receiver the find-my-device package answers to: replies name it as "plugin_receiver", and
 * ring and mute changes it caused carry its name as "senderId" so that they are not reported back.
 */
public final class FmmRequestReceiver {

    private FmmRequestReceiver() {
    }
}
