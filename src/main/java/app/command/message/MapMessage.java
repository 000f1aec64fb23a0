/*
 * Message2 with a one-byte code and a raw HashMap. Only the code goes out, as a single payload
 * byte.
 */
package app.command.message;

import java.util.HashMap;

public final class MapMessage extends Message2 {
    public byte code;
    public HashMap values;

    public MapMessage(byte[] data) {
        super(data);
    }

    public MapMessage(byte msgId, boolean isStart) {
        super(msgId, isStart);
    }

    @Override
    public final byte[] getPayload() {
        return new byte[]{this.code};
    }
}
