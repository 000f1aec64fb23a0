package com.samsung.accessory.hearablemgr.core.service;

import app.command.message.Message2;

/** Told of each message that comes from the earbuds. */
public interface MessageListener {
    void onMessage(Message2 message);
}
