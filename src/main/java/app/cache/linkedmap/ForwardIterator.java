/*
 * Walks a ListenableLinkedMap from head along next links, holding the last returned node. A
 * removal listener callback keeps the walk valid when that node is removed.
 */
package app.cache.linkedmap;

import java.util.Iterator;

public final class ForwardIterator implements Iterator, RemovalListener {

    /**
     * True until the first next() call, which then reads the map's current head.
     */
    public boolean atStart;
    public LinkedEntry current;
    public final ListenableLinkedMap list;

    public ForwardIterator(ListenableLinkedMap list) {
        this.list = list;
        this.atStart = true;
    }

    public void onRemoved(LinkedEntry node) {
        if (node == this.current) {
            // Steps back to prev, so the following next() returns the removed node's successor.
            // With no prev, atStart is set and head is read again.
            this.current = this.current.prev;
            this.atStart = this.current == null;
        }
    }

    public boolean hasNext() {
        boolean rc = false;
        if (this.atStart) {
            return this.list.head != null;
        } else {
            if (!(this.current == null || this.current.next == null)) {
                rc = true;
            }
            return rc;
        }
    }

    public Object next() {
        if (this.atStart) {
            this.atStart = false;
            this.current = this.list.head;
        } else {
            this.current = this.current != null ? this.current.next : null;
        }
        return this.current;
    }
}
