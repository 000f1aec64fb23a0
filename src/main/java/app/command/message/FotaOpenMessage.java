package app.command.message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import firmware.FotaBinaryFile;

/**
 * Opens a firmware transfer (0xBB): sent with the binary's trailer value (its checksum, 4 bytes);
 * the answer carries the error code (0 is success).
 */
public final class FotaOpenMessage extends Message2 {
    public FotaBinaryFile binaryFile;
    public int errorCode;

    public FotaOpenMessage(byte msgId) {
        super(msgId);
    }

    public FotaOpenMessage(byte[] data) {
        super(data);
        this.errorCode = getBuffer().get();
    }

    @Override
    public byte[] getPayload() {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) binaryFile.trailerValue).array();
    }
}
