package app.listener;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeAmbientSoundActivity;

import app.command.message.AmbientSoundMessage;
import app.device.DeviceState;

/**
 * The seek bars of the customize ambient sound screen, named by key: the left and right levels
 * and the tone. A drag stores the new value; its end, or a step button's change, sends all three
 * with the on/off flag.
 */
public final class HeaderMap implements SeslSeekBar.OnSeekBarChangeListener {
    public final CustomizeAmbientSoundActivity activity;
    public final String key;

    public HeaderMap(CustomizeAmbientSoundActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        DeviceState settings = activity.settings;
        switch (key) {
            case "seek_bar_ambient_level_left":
                settings.leftAmbientLevel = progress;
                activity.leftLevelLayout.setContentDescription(String.valueOf(progress + 1));
                break;
            case "seek_bar_ambient_level_right":
                settings.rightAmbientLevel = progress;
                activity.rightLevelLayout.setContentDescription(String.valueOf(progress + 1));
                break;
            default:
                settings.ambientTone = progress;
                activity.toneLayout.setContentDescription(String.valueOf(progress + 1));
                break;
        }
        // A step button moves the bar from code: that change goes out at once, a drag's at its end.
        if (!fromUser) {
            onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStartTrackingTouch(SeslSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeslSeekBar seekBar) {
        DeviceState settings = activity.settings;
        Application.coreService.sendMessage(new AmbientSoundMessage(settings.leftAmbientLevel, settings.rightAmbientLevel, settings.ambientTone, settings.customizeAmbientSound));
    }
}
