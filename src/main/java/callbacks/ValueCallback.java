/*
 * Callback taking one int, made Serializable so it can travel in a Bundle.
 */
package callbacks;

import java.io.Serializable;

public interface ValueCallback extends Serializable {
    void onValue(int value);
}
