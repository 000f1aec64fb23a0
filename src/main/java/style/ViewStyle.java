package style;

import java.nio.ByteBuffer;

/**
 * A table read in place from a flat binary buffer (the font metadata the fota utilities read):
 * the buffer, the table's position in it, and the start and size of its field-offset table.
 */
public class ViewStyle {
    public ByteBuffer buffer;
    public int offset;
    public int start;
    public int count;
}
