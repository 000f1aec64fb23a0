/*
 * Handles clicks on the four ambient level step buttons: the index given at construction picks
 * left or right seek bar and down or up. Each click moves the chosen bar's progress by one,
 * clamped to 0..max, and then records an analytics event. Nothing happens when the activity
 * reports that ambient sound is not supported.
 */
package app.galteto.ui2;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;

import app.util2.AppHelper;

public final class AmbientStepClickListener implements View.OnClickListener {
    public final CustomizeAmbientSoundActivity activity;
    public final int index;

    public AmbientStepClickListener(CustomizeAmbientSoundActivity customizeAmbientSoundActivity, int i) {
        this.index = i;
        this.activity = customizeAmbientSoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomizeAmbientSoundActivity customizeAmbientSoundActivity = this.activity;
        // Index 0 is left down, 1 left up, 2 right down, and any other value is right up.
        switch (this.index) {
            case 0:
                int i = CustomizeAmbientSoundActivity.DEFAULT_VALUE;
                // The support check is made for each click, so the buttons stay inert on devices
                // without ambient support no matter how the layout enables them.
                if (customizeAmbientSoundActivity.isAmbientSupported()) {
                    // Clamping at 0 keeps the bar in range; a click at progress 0 sets 0 again but
                    // still sends the event.
                    int max = Math.max(0, customizeAmbientSoundActivity.leftLevelSeekBar.getProgress() - 1);
                    customizeAmbientSoundActivity.leftLevelSeekBar.setProgress(max);
                    // Both left-bar directions send the same event id, so the event does not
                    // record whether the level went up or down.
                    AppHelper.sendEventWithDetails("SET2721", "272", null, null);
                    return;
                }
                return;
            case 1:
                int i2 = CustomizeAmbientSoundActivity.DEFAULT_VALUE;
                if (customizeAmbientSoundActivity.isAmbientSupported()) {
                    // The upper bound is read from the bar itself; with max 5 and progress 5,
                    // min(5, 6) gives 5, so the value stays and the event is still sent.
                    int min = Math.min(customizeAmbientSoundActivity.leftLevelSeekBar.getMax(), customizeAmbientSoundActivity.leftLevelSeekBar.getProgress() + 1);
                    customizeAmbientSoundActivity.leftLevelSeekBar.setProgress(min);
                    AppHelper.sendEventWithDetails("SET2721", "272", null, null);
                    return;
                }
                return;
            case 2:
                int i3 = CustomizeAmbientSoundActivity.DEFAULT_VALUE;
                if (customizeAmbientSoundActivity.isAmbientSupported()) {
                    int max2 = Math.max(0, customizeAmbientSoundActivity.rightLevelSeekBar.getProgress() - 1);
                    customizeAmbientSoundActivity.rightLevelSeekBar.setProgress(max2);
                    AppHelper.sendEventWithDetails("SET2722", "272", null, null);
                    return;
                }
                return;
            // Any index of 3 or more lands here and raises the right bar, so an out-of-range index
            // acts as right up.
            default:
                int i4 = CustomizeAmbientSoundActivity.DEFAULT_VALUE;
                if (customizeAmbientSoundActivity.isAmbientSupported()) {
                    int min2 = Math.min(customizeAmbientSoundActivity.rightLevelSeekBar.getMax(), customizeAmbientSoundActivity.rightLevelSeekBar.getProgress() + 1);
                    customizeAmbientSoundActivity.rightLevelSeekBar.setProgress(min2);
                    AppHelper.sendEventWithDetails("SET2722", "272", null, null);
                    return;
                }
                return;
        }
    }
}
