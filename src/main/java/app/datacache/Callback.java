/*
 * A single callback method, call, with no arguments and no result.
 */
package app.datacache;

public interface Callback {
    void call();
}
