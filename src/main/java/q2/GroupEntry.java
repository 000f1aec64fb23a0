package q2;

import java.util.ArrayList;

/** An entry of a grouped linked map: its key, the values under it, and its neighbours in the ring. */
public final class GroupEntry {
    public final Object key;
    public ArrayList values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
