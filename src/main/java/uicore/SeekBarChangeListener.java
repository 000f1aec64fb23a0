package uicore;

import androidx.appcompat.widget.SeslSeekBar;

/**
 * The seek bar listener of the level screens (hearing enhancements, widget transparency): a new
 * level while dragging, the touch that starts and the touch that ends a drag.
 */
public interface SeekBarChangeListener extends SeslSeekBar.OnSeekBarChangeListener {

    void onVolumeChanged(SeslSeekBar seekBar, int progress);

    void startRingtoneOnSeek(SeslSeekBar seekBar);

    void onSeekStopped(SeslSeekBar seekBar);

    @Override
    default void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        onVolumeChanged(seekBar, progress);
    }

    @Override
    default void onStartTrackingTouch(SeslSeekBar seekBar) {
        startRingtoneOnSeek(seekBar);
    }

    @Override
    default void onStopTrackingTouch(SeslSeekBar seekBar) {
        onSeekStopped(seekBar);
    }
}
