/*
 * Abstract checked exception type that adds no fields or methods of its own to Exception.
 */
package text.layout;

public abstract class LayoutException extends Exception {
}
