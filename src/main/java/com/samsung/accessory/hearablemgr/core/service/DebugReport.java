package com.samsung.accessory.hearablemgr.core.service;

/**
 * The debug report of the connected earbuds: one text per slot (6 is the version info the
 * earbuds sent), the latest of each kept for the debug and verification screens.
 */
public final class DebugReport {

    public static final String[] slots = new String[16];

    private DebugReport() {
    }

    public static synchronized void add(int slot, String text) {
        slots[slot] = text;
    }
}
