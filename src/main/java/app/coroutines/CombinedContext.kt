/*
 * Stores a coroutine context as a left-nested chain of nodes, each adding one element to the right
 * of an existing context, with a lone element at the far left. Lookups walk from the newest
 * element leftward, while fold visits elements oldest first.
 */
package app.coroutines

import java.io.Serializable

class CombinedContext(val leftContext: CoroutineContext, val element: ContextElement) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedContext) {
            return false
        }
        // Two contexts are equal when they hold the same number of elements and each element of
        // this one is found in the other by its key, so order does not matter.
        return other.size() == this.size() && other.containsAllOf(this)
    }

    // True when every element of the given context is found in this one.
    private fun containsAllOf(context: CombinedContext): Boolean {
        var cur: CombinedContext = context

        while (true) {
            val item: ContextElement = cur.element
            if (this.get(item.key) != item) {
                return false
            }

            val next: CoroutineContext = cur.leftContext
            if (next !is CombinedContext) {
                next as ContextElement
                return this.get(next.key) == next
            }

            cur = next
        }
    }

    private fun size(): Int {
        // Counts this node's element plus the leftmost element, then adds one for each further
        // node. A chain holding A, B and C in two nodes gives 3.
        var size: Int = 2
        var cur: CombinedContext = this

        while (true) {
            val next: CoroutineContext = cur.leftContext
            if (next !is CombinedContext) {
                return size
            }

            cur = next
            ++size
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        return operation(this.leftContext.fold(initial, operation), this.element)
    }

    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var cur: CombinedContext = this

        while (true) {
            val found: E? = cur.element.get(key)
            if (found != null) {
                return found
            }

            val next: CoroutineContext = cur.leftContext
            if (next !is CombinedContext) {
                return next.get(key)
            }

            cur = next
        }
    }

    override fun hashCode(): Int {
        // Sums the hashes down the chain, so the result does not depend on element order.
        return this.leftContext.hashCode() + this.element.hashCode()
    }

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        if (this.element.get(key) != null) {
            return this.leftContext
        } else {
            val newLeft: CoroutineContext = this.leftContext.minusKey(key)
            // Reuses this node when nothing to its left changed, and drops the node when only its
            // own element remains.
            return if (newLeft === this.leftContext) this else if (newLeft === EmptyContext.INSTANCE) this.element else CombinedContext(newLeft, this.element)
        }
    }

    override fun toString(): String {
        return "[" + this.fold("", ContextCombiner.toStringAccumulator) + "]"
    }
}
