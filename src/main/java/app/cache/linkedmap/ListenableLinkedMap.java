/*
 * Keeps entries in a doubly linked list with head, tail and a size count. Every iterator() call
 * registers the new iterator as a removal listener. remove() calls these listeners before it
 * unlinks a node, so open iterators can step past it. Equality, hashing and toString all walk the
 * entries in order through such iterators.
 */
package app.cache.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Map that remembers insertion order.
 */
public class ListenableLinkedMap implements Iterable {

    /**
     * Keys are the listeners and the values are unused. Weak keys let iterators that are no longer
     * referenced drop out without explicit deregistration.
     */
    public final WeakHashMap listeners = new WeakHashMap();
    public LinkedEntry head;
    public int size = 0;
    public LinkedEntry tail;

    /**
     * Find entry by key. If not found, return null
     */
    public LinkedEntry find(Object key) {
        // Linear scan from head comparing with node.key.equals, so stored keys must be non-null.
        LinkedEntry node = this.head;
        while (node != null) {
            if (node.key.equals(key)) {
                return node;
            }
            node = node.next;
        }
        return null;
    }

    /**
     * Remove entry by key and return its value. If the map contains no mapping for key, return null
     *
     * @param key Key for find value
     * @return Value by specified key
     */
    public Object remove(Object key) {
        LinkedEntry removeNode = find(key);
        if (removeNode == null) {
            return null;
        }
        this.size--;
        // Listeners are told before the links change, because they step through removeNode.prev or
        // removeNode.next.
        if (!this.listeners.isEmpty()) {
            Iterator<RemovalListener> iterator = this.listeners.keySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().onRemoved(removeNode);
            }
        }
        LinkedEntry prevEntry = removeNode.prev;
        if (prevEntry != null) {
            prevEntry.next = removeNode.next;
        } else {
            this.head = removeNode.next;
        }
        LinkedEntry nextEntry = removeNode.next;
        if (nextEntry != null) {
            nextEntry.prev = prevEntry;
        } else {
            this.tail = prevEntry;
        }
        // Clears the removed node's links so a held reference no longer reaches the list.
        removeNode.next = null;
        removeNode.prev = null;
        return removeNode.value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListenableLinkedMap)) {
            return false;
        }
        ListenableLinkedMap listenableLinkedMap = (ListenableLinkedMap) obj;
        // Maps with different sizes are unequal without a walk; otherwise entries are compared
        // pairwise in order.
        if (this.size != listenableLinkedMap.size) {
            return false;
        }
        Iterator iterator1 = iterator();
        Iterator iterator = listenableLinkedMap.iterator();
        while (iterator1.hasNext() && iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator1.next();
            Object other = iterator.next();
            if (entry == null && other != null || entry != null && !entry.equals(other)) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator.hasNext();
    }

    /**
     * Sums the entry hashes, so two maps with equal entries in the same order hash alike.
     */
    public final int hashCode() {
        int i = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            i += iterator.next().hashCode();
        }
        return i;
    }

    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        // Registered so that removals during iteration adjust this iterator.
        this.listeners.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    public final String toString() {
        int i = 0;
        StringBuilder sbuf = new StringBuilder();
        sbuf.append("[");
        Iterator iterator = iterator();
        while (true) {
            // A null item ends the loop: for entries a=1 and b=2 the result is "[a=1, b=2]".
            Object next = !iterator.hasNext() ? null : iterator.next();
            if (next == null) {
                return sbuf.append("]").toString();
            }
            if (i == 0) {
                sbuf.append(next.toString());
            } else {
                sbuf.append(", ").append(next.toString());
            }
            i++;
        }
    }
}
