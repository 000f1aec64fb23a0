package fota.selector;

/**
 * Hears the switch of a settings screen's switch bar change; onSwitchChanged2 gets its new state.
 */
public interface SwitchChangeListener {
    void onSwitchChanged2(boolean isChecked);
}
