package misc;

import fota.state.FotaState;

/** Small arithmetic helpers. */
public final class Helpers {
    private Helpers() {
    }

    /** The last element of the progression start, start + step, ... that does not pass end. */
    public static int lastProgressionElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - floorMod(floorMod(end, step) - floorMod(start, step), step);
        }
        if (step < 0) {
            return start <= end ? end : end + floorMod(floorMod(start, -step) - floorMod(end, -step), -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    /** Ends the update agent's work: it goes back to idle. */
    public static void cleanUp() {
        FotaState.INSTANCE.setState(0);
    }

    private static int floorMod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }
}
