/*
 * Defines the callback a map uses to tell listeners about a removal.
 */
package app.cache.linkedmap;

public interface RemovalListener {

    /**
     * Receives the node while it is still linked.
     */
    void onRemoved(LinkedEntry node);
}
