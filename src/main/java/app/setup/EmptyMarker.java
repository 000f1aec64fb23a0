/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.setup;

public interface EmptyMarker {
}
