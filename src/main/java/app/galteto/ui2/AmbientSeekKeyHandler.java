/*
 * Maps accessibility scroll actions on the ambient sound screen to value changes on one of three
 * seek bars, chosen by the index given at construction. Indexes 0 and 1 forward the action to the
 * activity's left or right step buttons, and any other index changes the tone seek bar's progress
 * directly. Each path returns true only when the action was handled, which lets the caller tell
 * consumed actions from ignored ones.
 */
package app.galteto.ui2;

import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;

import ui.view.SelectionFilter;

public final class AmbientSeekKeyHandler implements SelectionFilter {
    public final int index;

    public AmbientSeekKeyHandler(CustomizeAmbientSoundActivity customizeAmbientSoundActivity, int i) {
        this.index = i;
        this.activity = customizeAmbientSoundActivity;
    }

    public final CustomizeAmbientSoundActivity activity;

    // 4096 and 8192 are the accessibility scroll forward and scroll backward actions
    @Override // ui.view.SelectionFilter
    public final boolean accept(int i) {
        // Index 0 is the left level bar, 1 the right level bar, and every other value falls
        // through to the tone bar.
        switch (this.index) {
            case 0:
                CustomizeAmbientSoundActivity customizeAmbientSoundActivity = this.activity;
                // A disabled seek bar ignores every action and returns false, so a scroll on a
                // greyed-out control is not consumed.
                boolean isEnabled = customizeAmbientSoundActivity.leftLevelSeekBar.isEnabled();
                boolean z = false;
                if (isEnabled) {
                    // Any action other than scroll forward or backward leaves z false, so the
                    // caller sees it as not handled.
                    if (i != 4096) {
                        if (i != 8192) {
                            return z;
                        }
                        // The level bars change by clicking the matching down or up button, so
                        // whatever those buttons' listeners do also applies to scroll gestures.
                        customizeAmbientSoundActivity.leftDownButton.performClick();
                    } else {
                        customizeAmbientSoundActivity.leftUpButton.performClick();
                    }
                    z = true;
                }
                return z;
            case 1:
                CustomizeAmbientSoundActivity customizeAmbientSoundActivity2 = this.activity;
                boolean isEnabled2 = customizeAmbientSoundActivity2.rightLevelSeekBar.isEnabled();
                boolean z2 = false;
                if (isEnabled2) {
                    if (i != 4096) {
                        if (i != 8192) {
                            return z2;
                        }
                        customizeAmbientSoundActivity2.rightDownButton.performClick();
                    } else {
                        customizeAmbientSoundActivity2.rightUpButton.performClick();
                    }
                    z2 = true;
                }
                return z2;
            default:
                // The tone bar has no step buttons here, so its progress is changed directly and
                // the isAmbientSupported check is made in this method.
                CustomizeAmbientSoundActivity customizeAmbientSoundActivity3 = this.activity;
                boolean isEnabled3 = customizeAmbientSoundActivity3.toneSeekBar.isEnabled();
                boolean z3 = false;
                if (isEnabled3) {
                    if (i != 4096) {
                        // When ambient sound is not supported, the action returns false even
                        // though the bar is enabled.
                        if (i != 8192 || !customizeAmbientSoundActivity3.isAmbientSupported()) {
                            return z3;
                        }
                        // The new value is clamped at 0; with progress already 0, max(0, -1) keeps
                        // it at 0, yet the action still counts as handled.
                        customizeAmbientSoundActivity3.toneSeekBar.setProgress(Math.max(0, customizeAmbientSoundActivity3.toneSeekBar.getProgress() - 1));
                    } else {
                        if (!customizeAmbientSoundActivity3.isAmbientSupported()) {
                            return z3;
                        }
                        customizeAmbientSoundActivity3.toneSeekBar.setProgress(Math.min(customizeAmbientSoundActivity3.toneSeekBar.getMax(), customizeAmbientSoundActivity3.toneSeekBar.getProgress() + 1));
                    }
                    // True is returned after any handled step, including one clamped at a bound.
                    z3 = true;
                }
                return z3;
        }
    }
}
