package ui;

import app.search.viewholder.SwitchViewHolder;
import controllers.ToggleController;

/**
 * Told by a toggle controller after its action (kind 8: the switch row of a search result): the
 * row's switch shows the controller's value again.
 */
public final class UiUpdateCallback implements UiUpdateListener {
    public final Object holder;
    public final int kind;
    public final ToggleController controller;

    public UiUpdateCallback(Object holder, int kind, ToggleController controller) {
        this.holder = holder;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onUpdate() {
        SwitchViewHolder row = (SwitchViewHolder) holder;
        Boolean value = controller.getData2();
        row.switchView.post(() -> row.switchView.setChecked(value != null && value));
    }
}
