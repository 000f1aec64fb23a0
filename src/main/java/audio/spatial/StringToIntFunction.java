/*
 * Parses a String argument into a boxed Integer; non-numeric text throws NumberFormatException.
 */
package audio.spatial;

import java.util.function.Function;

public final class StringToIntFunction implements Function {
    @Override
    public final Object apply(Object str) {
        return Integer.parseInt((String) str);
    }
}
