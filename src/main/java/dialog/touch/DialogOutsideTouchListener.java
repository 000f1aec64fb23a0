/*
 * Lets a dialog whose window has insets treat touches outside its visible content as outside
 * touches. onTouch builds the content rectangle from the inset offsets plus the content view's
 * position, ignores touches inside that rectangle, and passes a rewritten copy of any other touch
 * to Dialog.onTouchEvent.
 */
package dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog mDialog;
    public final int mInsetLeft;
    public final int mInsetTop;
    public final int mTouchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
        mDialog = dialog;
        mInsetLeft = rect.left;
        mInsetTop = rect.top;
        // The scaled window touch slop; it is used only below API level 28.
        mTouchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View viewContent = view.findViewById(android.R.id.content);
        // Content bounds are shifted by the inset's top-left corner; for example, inset left 24
        // and content left 0 give a left edge of 24.
        int left = mInsetLeft + viewContent.getLeft();
        int right = left + viewContent.getWidth();
        int top = mInsetTop + viewContent.getTop();
        int bottom = top + viewContent.getHeight();
        RectF rectF = new RectF(left, top, right, bottom);
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // Touches outside the content are forwarded to the dialog as outside events
        MotionEvent motionEventObtain = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            // ACTION_UP becomes ACTION_OUTSIDE on the copy; other actions keep their value.
            motionEventObtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Older platforms: send a down event placed beyond the window touch slop
            motionEventObtain.setAction(0);
            int offset = -mTouchSlop;
            motionEventObtain.setLocation(offset - 1, offset - 1);
        }
        view.performClick();
        // The dialog's return value becomes this listener's, so the view's own touch handling is
        // skipped whenever the dialog consumes the event.
        return mDialog.onTouchEvent(motionEventObtain);
    }
}
