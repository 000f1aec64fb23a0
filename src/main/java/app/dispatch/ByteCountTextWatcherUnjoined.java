package app.dispatch;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stays out of the build. The branch of ByteCountTextWatcher.afterTextChanged for types other
 * than 0 was merged in from the text field library's own watcher: it calls TextInputLayout's
 * private label, counter and placeholder updates, which the real library does not expose, and
 * nothing creates a ByteCountTextWatcher of such a type. Its lines are kept here unchanged.
 */
final class ByteCountTextWatcherUnjoined {
    public Object callback;

    public final void afterTextChanged(Editable editable) {
        switch (0) {
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.callback;
                // The calls that follow run only when the layout's s and A flags are set.
                textInputLayout.s(!textInputLayout.F0, false);
                if (textInputLayout.s) {
                    textInputLayout.m(editable);
                }
                if (textInputLayout.A) {
                    textInputLayout.t(editable);
                    return;
                }
                return;
        }
    }
}
