/*
 * Carries an FMM config both ways: outgoing, its payload is whatever the config builder produces;
 * incoming, it reads one result code from the Message2 buffer and logs it.
 */
package app.command.message;

import debug.DebugLog;
import app.main.RetailSupportHelper;

public final class FmmConfigMessage extends Message2 {
    public RetailSupportHelper config;
    public int code;

    public FmmConfigMessage(byte msgId, boolean isStart){
        super(msgId, isStart);
    }

    public FmmConfigMessage(byte[] bytes){
        super(bytes);
        this.code = 1;
        // The byte is sign-extended into the int, so 0xFF gives code -1.
        this.code = getBuffer().get();
        DebugLog.logValue(this.code,"MSG_ID_SET_FMM_CONFIG: response:  ", "Attic_MsgSetFmmConfig");
    }

    @Override
    public final byte[] getPayload(){
        // config must be assigned before getPayload is called, or this throws
        // NullPointerException.
        return this.config.toByteArray();
    }

    public final int getCode(){
        return this.code;
    }
}
