/*
 * Turns button clicks on an OverlayPanel into messages on the panel's handler. The action given at
 * construction picks which message code is sent.
 */
package app.overlay;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final OverlayPanel panel;
    public final int action;

    public ButtonClickListener(OverlayPanel panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 sends 3, action 1 sends 4, action 2 sends 5, and any other action sends 10.
        // Nothing is sent while the panel's handler is null.
        switch (this.action) {
            case 0:
                OverlayPanel overlayPanel = this.panel;
                if (overlayPanel.handler != null) {
                    overlayPanel.handler.sendEmptyMessage(3);
                    return;
                }
                return;
            case 1:
                OverlayPanel overlayPanel2 = this.panel;
                if (overlayPanel2.handler != null) {
                    overlayPanel2.handler.sendEmptyMessage(4);
                    return;
                }
                return;
            case 2:
                OverlayPanel overlayPanel3 = this.panel;
                if (overlayPanel3.handler != null) {
                    overlayPanel3.handler.sendEmptyMessage(5);
                    return;
                }
                return;
            default:
                OverlayPanel overlayPanel4 = this.panel;
                if (overlayPanel4.handler != null) {
                    overlayPanel4.handler.sendEmptyMessage(10);
                    return;
                }
                return;
        }
    }
}
