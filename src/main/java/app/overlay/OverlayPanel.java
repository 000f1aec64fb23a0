/*
 * Holds the views and state of an overlay panel that DragTouchListener moves and
 * ButtonClickListener sends messages from.
 */
package app.overlay;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handler.ServiceMessageHandler;
import app.pedometer.PedometerSensor;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

public final class OverlayPanel {
    public Context context;
    public boolean coupled;
    public Button disableButton;
    public Button enableButton;
    public WindowManager.LayoutParams layoutParams;
    public int lastRawX;
    public int lastRawY;
    public ServiceMessageHandler handler;
    public boolean moved;
    public int downRawX;
    public int downRawY;
    public LinearLayout rootLayout;
    public boolean ready;
    public ServiceCallbacks service;
    public TextView statusText;
    public TextView biasText;
    public WindowManager windowManager;
    public PedometerSensor biasController;

    /**
     * Keeps the two buttons mutually exclusive by coupling state: enable is active only when
     * uncoupled and disable only when coupled. The status text and the biasController running
     * state are written, then the root layout is invalidated to redraw.
     */
    public static void updateStatus(OverlayPanel panel, String status) {
        final OverlayPanel panel1 = panel;
        panel1.enableButton.setEnabled(!panel1.coupled);
        panel1.disableButton.setEnabled(panel1.coupled);
        panel1.statusText.setText(status);
        panel1.biasText.setText("Bias exist:" + panel1.biasController.isRunning());
        panel.rootLayout.invalidate();
    }
}
