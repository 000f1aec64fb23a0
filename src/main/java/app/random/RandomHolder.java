package app.random;

import java.util.Random;

/**
 * One Random per thread, made on the thread's first get.
 */
public final class RandomHolder extends ThreadLocal<Random> {
    public final int kind;

    public RandomHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
