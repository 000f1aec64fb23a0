/*
 * Single-method callback that receives a result as an untyped Object.
 */
package util.core;

public interface ResultCallback {
    void onResult(Object value);
}
