package R7;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the short name the code calls, each short member mapped onto the real
 * one: a() equality, c() not-null check, e() not-null check of an expression, f() of a
 * parameter, h() int comparison, l() the uninitialized lateinit property error.
 */
public final class c {
    private c() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static int h(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void l(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
