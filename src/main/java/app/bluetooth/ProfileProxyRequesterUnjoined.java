package app.bluetooth;

import app.callback.CallbackAdapter;
import R.ViewAccessibilityCompat;
import R.ViewTagStore;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * Stays out of the build. bindView was merged into ProfileProxyRequester from the bottom sheet
 * library's settling runnable: it reads BottomSheetBehavior's private view reference (S_3), which
 * the real library does not expose, and nothing calls it. Its lines are kept here unchanged.
 */
final class ProfileProxyRequesterUnjoined {
    public Object target;
    public Object owner;
    public int profile;
    public boolean requested;

    /**
     * Records n only while the behavior's view is still reachable; the callback is posted at most
     * once while requested stays true.
     */
    public void bindView(int n) {
        final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.owner;
        final Reference viewReference = bottomSheetBehavior.S_3;
        if (viewReference != null && viewReference.get() != null) {
            this.profile = n;
            if (!this.requested) {
                final View view = (View) bottomSheetBehavior.S_3.get();
                final WeakHashMap viewMap = ViewTagStore.viewMap;
                ViewAccessibilityCompat.postOnAnimation(view, (CallbackAdapter)this.target);
                this.requested = true;
            }
        }
    }

}
