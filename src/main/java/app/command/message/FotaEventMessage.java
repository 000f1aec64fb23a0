package app.command.message;

/**
 * A firmware update event from the earbuds (0xBA); the payload is read through getBuffer.
 */
public final class FotaEventMessage extends Message2 {
    public FotaEventMessage(byte[] data) {
        super(data);
    }
}
