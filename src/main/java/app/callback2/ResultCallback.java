/*
 * Callback contract that delivers one untyped result object to its receiver.
 */
package app.callback2;

public interface ResultCallback {
    void onResult(Object obj);
}
