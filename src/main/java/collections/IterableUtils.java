package collections;

import java.util.Collection;

/**
 * Sizing helpers for iterables.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, or 10 for another iterable, as a capacity hint. */
    public static int collectionSize(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
