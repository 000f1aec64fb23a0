/*
 * Immutable record of an id, a type, and start and end times; the constructor checks none of them.
 */
package usage;

public final class UsageRecord {
    public final int id;
    public final int type;
    public final long startTime;
    public final long endTime;

    public UsageRecord(int id, int type, long startTime, long endTime) {
        this.id = id;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
