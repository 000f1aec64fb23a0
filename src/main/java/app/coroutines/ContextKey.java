/*
 * Marker type used to look up, remove and replace context elements; it declares no members.
 */
package app.coroutines;

public interface ContextKey<E extends ContextElement> {
}
