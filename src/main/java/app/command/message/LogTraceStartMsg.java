package app.command.message;

/**
 * Trace log start (0x34). Sent without payload it starts the trace; Message2.parse fills the
 * answer: the total size, the chunk size, the side (above 0 left) and whether the dump follows by
 * itself, and the chunk count.
 */
public final class LogTraceStartMsg extends Message2 {
    public int totalSize;
    public int chunkSize;
    public byte side;
    public boolean autoDump;
    public int chunkCount;

    public LogTraceStartMsg() {
        super((byte) 52);
    }

    public LogTraceStartMsg(byte[] data) {
        super(data);
    }
}
