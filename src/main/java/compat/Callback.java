package compat;

import android.content.Context;

/**
 * The context a log sender reads the user's error-log consent through
 * (ActionDispatcher.isErrorLogAgreed).
 */
public class Callback {
    public final Context context;

    public Callback(Context context) {
        this.context = context;
    }
}
