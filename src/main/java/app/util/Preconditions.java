package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument checks: the image library's checkNotNull (com.bumptech.glide.util.Preconditions) and
 * the Kotlin runtime's parameter and equality checks (kotlin.jvm.internal.Intrinsics).
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
