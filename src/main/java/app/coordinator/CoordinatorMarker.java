/*
 * Empty marker interface; it declares no methods and only adds a type.
 */
package app.coordinator;

public interface CoordinatorMarker {
}
