/*
 * Registers back-invoked callbacks on an OnBackInvokedDispatcher at overlay priority; the two
 * static methods differ only in the declared type of callback they accept.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import ui.ResourceAdapter;

public abstract class h_2 {
    // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY
    public static void n(OnBackInvokedDispatcher onBackInvokedDispatcher, ResourceAdapter resourceAdapter) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, resourceAdapter);
    }

    public static void p(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }
}
