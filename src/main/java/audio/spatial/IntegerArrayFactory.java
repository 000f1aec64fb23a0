/*
 * An IntFunction that allocates an Integer array of the requested length.
 */
package audio.spatial;

import java.util.function.IntFunction;

public final class IntegerArrayFactory implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new Integer[size];
    }
}
