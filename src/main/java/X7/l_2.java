package X7;

import kotlin.text.StringsKt;

/**
 * Kotlin's string prefix tests under the short names the code calls: f0() whether a string
 * starts with a prefix, e0() whether it does at a given index.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean f0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean e0(String text, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }
}
