package app.platformrandom;

import app.random.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * From SDK 34 on, the platform's own per-thread generator.
 */
public final class PlatformRandomProvider extends RandomProvider {

    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
