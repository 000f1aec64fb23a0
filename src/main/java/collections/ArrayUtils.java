/*
 * Copies a byte array range, refusing range ends past the array.
 */
package collections;

import java.util.Arrays;

/**
 * Array copies with range checks.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        // Without this check, Arrays.copyOfRange would pad the copy with zeros instead of failing.
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, from, to);
    }
}
