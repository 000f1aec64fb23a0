// Kept out of the build: kind 1 of CompoundCheckListener, a copy of the chip library's own
// check handling (a chip group's selection helper), which reaches into the Chip's private
// listener fields. Nothing creates a CompoundCheckListener of kind 1: material's Chip and
// ChipGroup do this work themselves.
package app.ui.adapters;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.callback.MultiCallback;
import chips.CheckGroupHelper;
import chips.CheckedStateListener;

final class CompoundCheckListenerUnjoined implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int kind;

    CompoundCheckListenerUnjoined(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object target = this.target;
        switch(kind) {
            case 1: {
                Chip chip = (Chip) target;

                // The group listener runs first, and notifyChanged fires only when select or
                // deselect reports a change; the chip's own listener, if set, then gets the same
                // event.
                CheckedStateListener listener = chip.r;
                if(listener != null) {
                    CheckGroupHelper group = (CheckGroupHelper) ((MultiCallback) listener).target;

                    if(isChecked ? group.select(chip) : group.deselect(chip, group.required)) {
                        group.notifyChanged();
                    }
                }

                CompoundButton.OnCheckedChangeListener chipListener = chip.q;
                if(chipListener != null) {
                    chipListener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
