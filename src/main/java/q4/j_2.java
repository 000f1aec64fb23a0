package q4;

import x3.h_2;

/**
 * A caller waiting for the next token; a completes its task.
 */
public final class j_2 {
    public final h_2 a;

    public j_2(h_2 completion) {
        this.a = completion;
    }
}
