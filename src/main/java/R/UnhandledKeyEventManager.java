package R;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** Per view: the views holding unhandled-key listeners and the keys they captured. */
public final class UnhandledKeyEventManager {
    public static final ArrayList viewsWithListeners = new ArrayList();
    public WeakHashMap<View, Boolean> containingViews;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<android.view.KeyEvent> lastEventRef;
}
