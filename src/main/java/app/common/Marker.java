/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.common;

public interface Marker {
}
