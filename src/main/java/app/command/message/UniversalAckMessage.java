package app.command.message;

/**
 * The universal acknowledgement (0x42): the id of the message it answers.
 */
public final class UniversalAckMessage extends Message2 {
    public byte replyId;

    public UniversalAckMessage(byte[] data) {
        super(data);
    }
}
