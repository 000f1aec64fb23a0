/*
 * Single-method contract that hands back a value on demand, typed only as Object.
 */
package app.provider;

public interface ValueSupplier {
    Object get();
}
