package app.command.message;

/**
 * Locks or unlocks the earbuds' touchpads (0x90): one byte, 1 locked.
 */
public final class LockTouchpadCommand extends Message2 {
    public final boolean locked;

    public LockTouchpadCommand(boolean locked) {
        super((byte) -112);
        this.locked = locked;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{(byte) (locked ? 1 : 0)};
    }
}
