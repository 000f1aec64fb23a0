/*
 * Declares an empty marker interface with no methods in this package.
 */
package app.protocol;

public interface Listener {}
