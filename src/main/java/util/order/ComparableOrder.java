/*
 * Comparator over Comparable values. An order of 0 gives natural order. Any other value reverses
 * it by swapping the operands. reversed() switches between the two shared instances instead of
 * wrapping this comparator. Arguments that are not Comparable fail with ClassCastException at the
 * cast.
 */
package util.order;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder NATURAL_ORDER = new ComparableOrder(0);
    public static final ComparableOrder REVERSE_ORDER = new ComparableOrder(1);
    public final int order;

    public ComparableOrder(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.order) {
            case 0:
                Comparable comparableA = (Comparable) a;
                Comparable comparableB = (Comparable) b;
                return comparableA.compareTo(comparableB);
            default:
                Comparable comparableA2 = (Comparable) a;
                Comparable comparableB2 = (Comparable) b;
                // Swapping the operands reverses the result, so compare(1, 2) returns a positive
                // value here.
                return comparableB2.compareTo(comparableA2);
        }
    }

    @Override
    public final Comparator reversed() {
        // Any order other than 0 counts as reverse, so its reversal is NATURAL_ORDER.
        switch (this.order) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
