package app.target;

/**
 * Receives a target's size once it is known.
 */
public interface SizeCallback {
}
