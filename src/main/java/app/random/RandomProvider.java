/*
 * Base for providers that hand out a Random instance.
 */
package app.random;

import java.util.Random;

public abstract class RandomProvider extends RandomProviders {

    public abstract Random getRandom();
}
