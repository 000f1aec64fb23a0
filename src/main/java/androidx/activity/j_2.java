/*
 * Holds one public, mutable field and has no behavior of its own.
 */
package androidx.activity;

import androidx.lifecycle.v0_2;

public final class j_2 {
    public v0_2 a;
}
