package androidx.fragment.app;

import android.content.Context;

import app.galteto.util.ObjectHolder;

/**
 * The fragment manager's state that the code reads under short names: v_3 the parent fragment
 * (null for an activity's manager), t its host (j the host's context), l the dispatcher of the
 * fragment lifecycle callbacks.
 */
public class F_2 {
    public o_2 v_3;
    public Host t;
    public final ObjectHolder l = new ObjectHolder(this);

    /** The host of the fragments, j its context. */
    public static class Host {
        public final Context j;

        public Host(Context context) {
            this.j = context;
        }
    }
}
