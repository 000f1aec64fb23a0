/*
 * A single-method supplier that returns an untyped Object from get.
 */
package util;

public interface ValueSupplier {
    Object get();
}
