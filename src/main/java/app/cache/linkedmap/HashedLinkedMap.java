/*
 * Adds a HashMap from key to entry over the linked order, so find() is a hash lookup instead of a
 * linear scan. Entries are only appended at the tail.
 */
package app.cache.linkedmap;

import java.util.HashMap;

/**
 * Map that keeps insertion order and efficient accessible by a key.
 */
public final class HashedLinkedMap extends ListenableLinkedMap {

    public final HashMap index;

    public HashedLinkedMap() {
        index = new HashMap();
    }

    @Override
    public LinkedEntry find(Object key) {
        return (LinkedEntry) this.index.get(key);
    }

    @Override
    public Object remove(Object objKey) {
        // The super call finds the node through this index, so the index entry may only be dropped
        // afterwards.
        Object removedObj = super.remove(objKey);
        index.remove(objKey);
        return removedObj;
    }

    public Object put(Object key, Object value) {
        LinkedEntry node = find(key);
        // A key that is already present keeps its old entry and value. Its value is returned and
        // nothing is added.
        if (node != null) {
            return node.value;
        }
        HashMap indexMap = this.index;
        node = new LinkedEntry(key, value);
        this.size++;
        if (this.tail == null) {
            this.head = node;
            this.tail = node;
        } else {
            LinkedEntry linkedEntry = this.tail;
            linkedEntry.next = node;
            node.prev = linkedEntry;
            this.tail = node;
        }
        indexMap.put(key, node);
        return null;
    }
}
