package app.command.message;

import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import firmware.FotaBinaryFile;
import firmware.FotaEntry;

/**
 * Firmware data (0xBD). The earbuds ask for packets from an offset (int) on, a number of them
 * (byte); the app answers each packet with the offset (int) and up to mtu bytes of the entry.
 */
public final class FotaDownloadDataMessage extends Message2 {
    public long requestOffset;
    public int requestPacketNum;
    public FotaBinaryFile state;
    public int entryId;
    public long offset;
    public int mtu;

    public FotaDownloadDataMessage(byte msgId, boolean isReply) {
        super(msgId, isReply);
    }

    public FotaDownloadDataMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = getBuffer();
        this.requestOffset = buffer.getInt() & 0xFFFFFFFFL;
        this.requestPacketNum = buffer.get() & 0xFF;
    }

    public FotaEntry getEntry(int id) {
        return state.getEntry(id);
    }

    @Override
    public byte[] getPayload() {
        byte[] chunk;
        try {
            chunk = state.read(getEntry(entryId), offset, mtu);
        } catch (IOException e) {
            Log.e("Attic_MsgWFotaDownloadData", "getPayload() : " + e);
            chunk = new byte[0];
        }
        return ByteBuffer.allocate(4 + chunk.length).order(ByteOrder.LITTLE_ENDIAN).putInt((int) offset).put(chunk).array();
    }
}
