/*
 * Holds the mutable state of a floating overlay window: its window manager, layout params and root
 * view, plus the touch coordinates and moved flag that DragTouchListener updates while dragging.
 */
package app.overlay;

import android.content.Context;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handler.ServiceMessageHandler;

public final class FloatingWindowState {
    public Context context;
    public int downRawX;
    public int downRawY;
    public RotatingDialView dialView;
    public boolean shown;
    public ServiceMessageHandler handler;
    public int lastRawX;
    public int lastRawY;
    public TextView label;
    public WindowManager.LayoutParams layoutParams;
    public boolean moved;
    public LinearLayout rootLayout;
    public WindowManager windowManager;
}
