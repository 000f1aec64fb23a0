package app.command.message;

/**
 * The customized ambient sound (0x82): whether it is on, then the left and right levels and the
 * tone, one byte each.
 */
public final class AmbientSoundMessage extends Message2 {
    public final int leftLevel;
    public final int rightLevel;
    public final int tone;
    public final boolean enabled;

    public AmbientSoundMessage(int leftLevel, int rightLevel, int tone, boolean enabled) {
        super((byte) -126);
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
        this.tone = tone;
        this.enabled = enabled;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{(byte) (enabled ? 1 : 0), (byte) leftLevel, (byte) rightLevel, (byte) tone};
    }
}
