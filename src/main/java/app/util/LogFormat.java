package app.util;

import app.log2.Logger2;

/** Log lines of a labelled value. */
public final class LogFormat {
    private LogFormat() {
    }

    public static void printValue(int value, String label) {
        Logger2.debug(label + value);
    }
}
