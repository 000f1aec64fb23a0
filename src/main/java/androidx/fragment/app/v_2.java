package androidx.fragment.app;

import k5.h_2;

/**
 * A registered fragment lifecycle callback: a the callback, b whether it also hears the child
 * fragments.
 */
public final class v_2 {
    public final h_2 a;
    public final boolean b;

    public v_2(h_2 callback, boolean recursive) {
        this.a = callback;
        this.b = recursive;
    }
}
