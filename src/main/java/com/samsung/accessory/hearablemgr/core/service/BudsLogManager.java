package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

/**
 * Keeps a log of the earbuds' Bluetooth profile and bond changes: each record names the device
 * and the state it went from and to, under a type (3 headset, 4 A2DP, 5 bond).
 */
public final class BudsLogManager {
    public static final String TAG = "Attic_BudsLogManager";

    /** The device of the change being recorded. */
    public String address;

    public static String buildRecord(BudsLogManager manager, int previousState, int state) {
        return manager.address + " " + previousState + "->" + state;
    }

    public static void record(int type, String record) {
        Log.i(TAG, "record(" + type + ") : " + record);
    }
}
