/*
 * Callbacks invoked when a connection is made and when it ends.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces;

public interface ConnectionStateListener {

    void onConnected();

    void onDisconnected();
}
