/*
 * Null-safe equality and hashing, delegating to java.util.Objects.
 */
package util.core;

import java.util.Objects;

public abstract class ObjectUtils {
    public static boolean equal(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }

    /**
     * Hashes the elements of the varargs array, not the array's identity.
     */
    public static int hashOf(Object...values) {
        return Objects.hash(values);
    }
}
