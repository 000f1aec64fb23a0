/*
 * Walks a chain of LinkedEntry nodes from a start node to an end node, inclusive. When direction
 * is 0 it follows next links, and any other value follows prev links. As a RemovalListener it
 * moves its own bounds off a node that is being removed, so iteration can continue over the
 * remaining nodes.
 */
package app.cache.linkedmap;

import java.util.Iterator;

public final class EntryIterator implements Iterator, RemovalListener {

    public final int direction;
    /**
     * The end bound. When next() returns this node the walk ends; null marks an exhausted
     * iterator.
     */
    public LinkedEntry last;
    public LinkedEntry next;

    public EntryIterator(LinkedEntry startEntry, LinkedEntry endEntry, int direction) {
        this.direction = direction;
        this.last = endEntry;
        this.next = startEntry;
    }

    /**
     * Called before the node is unlinked, so node.prev and node.next can still be used to step
     * past it. When the node is the only one left in range, both bounds are cleared.
     */
    public void onRemoved(LinkedEntry node) {
        if (this.last == node && node == this.next) {
            this.next = null;
            this.last = null;
        }
        if (this.last == node) {
            this.last = stepBack(this.last);
        }
        if (this.next == node) {
            this.next = this.next != this.last && this.last != null ? stepForward(this.next) : null;
        }
    }

    public LinkedEntry stepBack(LinkedEntry node) {
        switch (this.direction) {
            case 0:
                return node.prev;
            default:
                return node.next;
        }
    }

    public LinkedEntry stepForward(LinkedEntry node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.prev;
        }
    }

    public boolean hasNext() {
        return this.next != null;
    }

    public Object next() {
        LinkedEntry tmp = this.next;
        LinkedEntry stop = this.last;
        // Stops after the end bound: for A,B,C it yields A, B, then C, and after C the next
        // position becomes null.
        LinkedEntry linkedEntry = (tmp == stop || stop == null) ? null : stepForward(tmp);
        this.next = linkedEntry;
        return tmp;
    }
}
