package R;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * The core library's ViewCompat under one of the names the code calls it by, with the short
 * forms of its helpers. viewMap, tags, viewTags and weakViews are one map, the animators of the
 * views (read by the code only to load this class).
 */
public class ViewTagStore extends ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap tags = viewMap;
    public static final WeakHashMap viewTags = viewMap;
    public static final WeakHashMap weakViews = viewMap;

    protected ViewTagStore() {
    }

    /** Hands the content to the view; what the view did not take comes back, or null. */
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        return performReceiveContent(view, payload);
    }

    public static void removeActionWithId(View view, int actionId) {
        removeAccessibilityAction(view, actionId);
    }

    /** Tells accessibility services that the view's content changed, when any is on. */
    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        ViewParent parent = view.getParent();
        if (manager != null && manager.isEnabled() && parent != null) {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
