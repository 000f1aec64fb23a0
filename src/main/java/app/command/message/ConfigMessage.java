package app.command.message;

/**
 * The earbuds' configuration answer (0x88); the payload is read through getBuffer.
 */
public final class ConfigMessage extends Message2 {
    public ConfigMessage(byte[] data) {
        super(data);
    }
}
