package firmware;

/**
 * One entry of a firmware binary: its id, CRC, and where its bytes lie in the file.
 */
public final class FotaEntry {
    public final int id;
    public final int crc;
    public final long offset;
    public final long size;

    public FotaEntry(int id, int crc, long offset, long size) {
        this.id = id;
        this.crc = crc;
        this.offset = offset;
        this.size = size;
    }
}
