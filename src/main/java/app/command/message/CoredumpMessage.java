/*
 * Message2 for coredump traffic, built from raw bytes or a single byte, plus a third constructor
 * that also reads leading bytes from the Message2 buffer.
 */
package app.command.message;

import debug.DebugLog;

import java.nio.ByteBuffer;

public final class CoredumpMessage extends Message2 {
    public CoredumpMessage(byte[] data) {
        super(data);
    }

    public CoredumpMessage(byte msgId) {
        super(msgId);
    }

    public CoredumpMessage(int i, byte[] data) {
        super(data);
        // When i is 2, one byte is read and logged as the result code, sign-extended, so 0xFF logs
        // as -1. Any other i reads and drops two bytes, which throws if fewer remain in the
        // buffer.
        switch (i) {
            case 2:
                int value = getBuffer().get();
                DebugLog.logValue(value, "MSG_ID_LOG_COREDUMP_COMPLETE: resCode:  ", "Attic_MsgLogCoredumpComplete");
                return;
            default:
                ByteBuffer buffer = this.getBuffer();
                buffer.get();
                buffer.get();
                break;
        }
    }
}
