package f;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The part of an activity's compat delegate that shows action modes: the decor the mode's bar
 * sits in, the bar (in the decor or in a popup), its fade animation and the mode shown.
 */
public class CompatDelegate {
    public Window window;
    public ViewGroup subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public ActionMode actionMode;
    /** Back ends the action mode while one is shown. */
    public OnBackPressedCallback backCallback;

    public void updateBackCallback() {
        if (backCallback != null) {
            backCallback.setEnabled(actionMode != null);
        }
    }
}
