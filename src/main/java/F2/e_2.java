package F2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import app.handler.PreDrawListener;

import java.util.ArrayList;

/**
 * Works out the size of a target's view: a is the view, b the callbacks waiting for its size, c
 * the pre-draw listener that waits for it (ImageViewTarget.getSize sets it up).
 */
public final class e_2 {
    public final View a;
    public final ArrayList<SizeReadyCallback> b = new ArrayList<>();
    public PreDrawListener c;

    public e_2(View view) {
        this.a = view;
    }

    /**
     * One dimension: the layout parameter less the padding when that is positive, else the view's
     * measured size less the padding; Target.SIZE_ORIGINAL for wrap_content once the view is laid
     * out; 0 while it is not known yet.
     */
    public int a(int viewSize, int paramSize, int paddingSize) {
        int fromParam = paramSize - paddingSize;
        if (fromParam > 0) {
            return fromParam;
        }
        int fromView = viewSize - paddingSize;
        if (fromView > 0) {
            return fromView;
        }
        if (!a.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Target.SIZE_ORIGINAL;
        }
        return 0;
    }

    /** Before each draw: once both dimensions are known, the waiting callbacks get them and the listener goes. */
    public void checkCurrentDimens() {
        ViewGroup.LayoutParams params = a.getLayoutParams();
        int width = a(a.getWidth(), params != null ? params.width : 0, a.getPaddingLeft() + a.getPaddingRight());
        int height = a(a.getHeight(), params != null ? params.height : 0, a.getPaddingTop() + a.getPaddingBottom());
        if (!isValid(width) || !isValid(height)) {
            return;
        }
        for (SizeReadyCallback callback : new ArrayList<>(b)) {
            callback.onSizeReady(width, height);
        }
        b.clear();
        ViewTreeObserver observer = a.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(c);
        }
        c = null;
    }

    private static boolean isValid(int size) {
        return size > 0 || size == Target.SIZE_ORIGINAL;
    }
}
