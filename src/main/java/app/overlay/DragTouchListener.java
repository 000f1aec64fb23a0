/*
 * Lets a finger drag an overlay window by moving its layout params through the WindowManager. The
 * target is a FloatingWindowState when kind is 0 and an OverlayPanel otherwise. Both branches
 * apply the same logic to their target's fields, and the moved flag they set is the return value
 * of onTouch.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class DragTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public DragTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action;
        switch (this.kind) {
            case 0:
                FloatingWindowState dragState = (FloatingWindowState) this.target;
                // Computed before this event updates downRaw, so it is the distance from the
                // touch-down point to the previous event.
                int totalDeltaX = dragState.downRawX - dragState.lastRawX;
                int totalDeltaY = dragState.downRawY - dragState.lastRawY;
                // Masked actions: 0 is down, 1 is up, 2 is move.
                action = event.getActionMasked();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // downRaw is overwritten on every move, so dx and dy are the step
                            // since the previous event, not since touch-down.
                            int dx = (int) event.getRawX() - dragState.downRawX;
                            int dy = (int) event.getRawY() - dragState.downRawY;
                            dragState.downRawX = (int) event.getRawX();
                            dragState.downRawY = (int) event.getRawY();
                            // Dragging starts only after 5 px of travel. For a down at x 100 and
                            // moves to 103, 108, then 110, the first two moves give totals 0 and 3
                            // and nothing moves; the third gives 8, and the window shifts by only
                            // the last step of 2.
                            if (Math.abs(totalDeltaX) >= 5 || Math.abs(totalDeltaY) >= 5) {
                                if (event.getPointerCount() == 1) {
                                    WindowManager.LayoutParams params = dragState.layoutParams;
                                    params.x += dx;
                                    params.y += dy;
                                    dragState.moved = true;
                                    dragState.windowManager.updateViewLayout(dragState.rootLayout, params);
                                } else {
                                    // With a second finger down the window stays put and the event
                                    // is reported as not consumed.
                                    dragState.moved = false;
                                    return dragState.moved;
                                }
                            } else {
                                dragState.moved = false;
                            }
                        }
                    } else {
                        // Release still fires a click, even after a drag.
                        view.performClick();
                    }
                } else {
                    // Down sets both coordinate pairs to the same point, so the travel starts at
                    // zero.
                    dragState.downRawX = (int) event.getRawX();
                    dragState.downRawY = (int) event.getRawY();
                    dragState.lastRawX = dragState.downRawX;
                    dragState.lastRawY = dragState.downRawY;
                }
                return dragState.moved;
            default:
                // Panel branch, identical to the FloatingWindowState branch above.
                OverlayPanel dragPanel = (OverlayPanel) this.target;
                int totalDeltaX2 = dragPanel.downRawX - dragPanel.lastRawX;
                int totalDeltaY2 = dragPanel.downRawY - dragPanel.lastRawY;
                action = event.getActionMasked();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            int dx = (int) event.getRawX() - dragPanel.downRawX;
                            int dy = (int) event.getRawY() - dragPanel.downRawY;
                            dragPanel.downRawX = (int) event.getRawX();
                            dragPanel.downRawY = (int) event.getRawY();
                            // Same 5 px threshold as the first branch.
                            if (Math.abs(totalDeltaX2) >= 5 || Math.abs(totalDeltaY2) >= 5) {
                                if (event.getPointerCount() == 1) {
                                    WindowManager.LayoutParams params = dragPanel.layoutParams;
                                    params.x += dx;
                                    params.y += dy;
                                    dragPanel.moved = true;
                                    dragPanel.windowManager.updateViewLayout(dragPanel.rootLayout, params);
                                } else {
                                    dragPanel.moved = false;
                                    return dragPanel.moved;
                                }
                            } else {
                                dragPanel.moved = false;
                            }
                        }
                    } else {
                        view.performClick();
                    }
                } else {
                    dragPanel.downRawX = (int) event.getRawX();
                    dragPanel.downRawY = (int) event.getRawY();
                    dragPanel.lastRawX = dragPanel.downRawX;
                    dragPanel.lastRawY = dragPanel.downRawY;
                }
                return dragPanel.moved;
        }
    }
}
