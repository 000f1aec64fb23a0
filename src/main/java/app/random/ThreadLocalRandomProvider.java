/*
 * Returns the Random kept in its holder, cast from the holder's get result.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final RandomHolder randomHolder = new RandomHolder(0);

    @Override
    public final Random getRandom() {
        return (Random) randomHolder.get();
    }
}
