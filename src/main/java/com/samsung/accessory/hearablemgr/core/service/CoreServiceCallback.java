/*
 * Interface for a listener that receives one Message2 event per call.
 */
package com.samsung.accessory.hearablemgr.core.service;

import app.command.message.Message2;

public interface CoreServiceCallback {
    void onEvent(Message2 message2);
}
