/*
 * Checked exception that has no message or fields of its own.
 */
package app.sync.auth;

public final class TreeException extends Exception {
}
