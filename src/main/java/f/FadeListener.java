package f;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import app.main.RetailSupportHelper;

/**
 * Ends the fade of an action mode's bar. Kind 2: the fade-out of a mode that was destroyed (the
 * target's second is the CompatDelegate): the bar is hidden and its popup dismissed.
 */
public final class FadeListener implements ViewPropertyAnimatorListener {
    public final int kind;
    public final Object target;

    public FadeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        CompatDelegate delegate = (CompatDelegate) ((RetailSupportHelper) target).second;
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else {
            ViewParent parent = delegate.actionModeView.getParent();
            if (parent instanceof View) {
                ViewCompat.requestApplyInsets((View) parent);
            }
        }
        if (delegate.fadeAnimation != null) {
            delegate.fadeAnimation.setListener(null);
        }
        delegate.fadeAnimation = null;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
