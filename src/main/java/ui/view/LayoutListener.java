package ui.view;

import android.view.ViewTreeObserver;

import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int chunk;
    public final Object params;

    public LayoutListener(int i, Object obj) {
        this.chunk = i;
        this.params = obj;
    }

    /**
     * Case 0 unregisters itself, so it runs once. The other kinds (library copies nothing
     * creates) are in LayoutListenerUnjoined.
     */
    public final void onGlobalLayout() {
        // The kind of target held in params depends on chunk
        switch (this.chunk) {
            case 0:
                FocusBlockLayout focusBlockLayout = (FocusBlockLayout)this.params;
                focusBlockLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                focusBlockLayout.initView();
                return;
        }
    }
}
