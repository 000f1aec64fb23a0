/*
 * Holds a mutable int, so the value can be passed and updated by reference.
 */
package app.sync.auth;

public final class IntHolder {

    public int value;
}
