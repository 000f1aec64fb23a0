/*
 * Settings screen for custom ambient sound. It has a master switch bound to
 * deviceState.customizeAmbientSound, left and right level seek bars with step buttons, and a tone
 * seek bar, each seeded from DeviceState fields in onCreate. stateReceiver listens for call-state,
 * SCO-state and status broadcasts from onCreate until onDestroy. Enabling is centralised in
 * updateControlsState, run on each resume: during a call everything is off; otherwise controls
 * follow the master switch, and each side also needs that earbud connected with a battery level
 * above zero.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.callback.ActionReceiver;

import app.dispatch.ActivitySwitchListener;

import app.activity.BaseActivity;

import app.ui.adapters.DialogButtonListener;

import app.core.AppCore;

import app.accessory.auth.DeviceUtil;

import app.device.DeviceState;

import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.AccessibilitySeekBarLayout;

import app.galteto.ui2.AmbientSeekKeyHandler;
import app.galteto.ui2.AmbientStepClickListener;

import app.listener.HeaderMap;

import dialog.DialogBuilder;

import app.noise.NoiseControlUtil;

import app.util2.AppHelper;

import java.util.Locale;

public class CustomizeAmbientSoundActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public AccessibilitySeekBarLayout leftLevelLayout;
    public SeslSeekBar leftLevelSeekBar;
    public ImageView leftDownButton;
    public ImageView leftUpButton;
    public ConstraintLayout leftAmbientLayout;
    public LinearLayout controlsLayout;
    public AccessibilitySeekBarLayout rightLevelLayout;
    public SeslSeekBar rightLevelSeekBar;
    public ImageView rightDownButton;
    public ImageView rightUpButton;
    public ConstraintLayout rightAmbientLayout;
    public DeviceState settings;
    public AccessibilitySeekBarLayout toneLayout;
    public SeslSeekBar toneSeekBar;
    public TextView infoText;
    public SeslSwitchBar switchBar;
    public final ActionReceiver stateReceiver = new ActionReceiver(7, this);

    public static void showInfoDialog(CustomizeAmbientSoundActivity customizeAmbientSoundActivity) {
        // getClass() here only forces a NullPointerException when the argument is null; its result
        // is unused.
        customizeAmbientSoundActivity.getClass();
        // Builds a message dialog holding the ambient description and a single OK button.
        DialogBuilder fontFamilyResult = new DialogBuilder(customizeAmbientSoundActivity);
        String string = customizeAmbientSoundActivity.getString(R.string.ambient_customize_sound_ambient_description);
        fontFamilyResult.params.message = string;
        fontFamilyResult.setPositiveButton(customizeAmbientSoundActivity.getString(R.string.btn_ok), new DialogButtonListener(1));
        fontFamilyResult.show();
    }

    /**
     * A side counts as available only while connected and with a battery level above zero. A
     * zero or negative level means absent.
     */
    public static boolean isLeftAvailable() {
        return Application.coreService.isConnected() && Application.coreService.deviceState.leftBattery > 0;
    }

    /**
     * Same availability rule as isLeftAvailable, read from rightBattery.
     */
    public static boolean isRightAvailable() {
        return Application.coreService.isConnected() && Application.coreService.deviceState.rightBattery > 0;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", "272", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    public final boolean isAmbientSupported() {
        // A noiseControlMode of 2 counts as supported without asking NoiseControlUtil; any other
        // mode defers to checkNoiseControlAllowed.
        if (settings.noiseControlMode == 2) {
            return true;
        }
        return NoiseControlUtil.checkNoiseControlAllowed(this);
    }

    /**
     * z is the master-switch state. The info text and the shared controls layout follow z alone,
     * while each side's layout and step buttons also need that side to be available.
     */
    public final void setControlsEnabled(boolean z) {
        this.infoText.setEnabled(z);
        e_2.E(this.leftAmbientLayout, isLeftAvailable() && z);
        e_2.E(this.rightAmbientLayout, isRightAvailable() && z);
        e_2.E(this.controlsLayout, z);
        // Step buttons that are unavailable or disabled are dimmed to 0.4 alpha rather than
        // hidden. Example: with z true and leftBattery 0, both left buttons sit at 0.4 while the
        // right ones stay at 1.0.
        this.leftDownButton.setAlpha(isLeftAvailable() && z ? 1.0f : 0.4f);
        this.leftUpButton.setAlpha(isLeftAvailable() && z ? 1.0f : 0.4f);
        this.rightDownButton.setAlpha(isRightAvailable() && z ? 1.0f : 0.4f);
        this.rightUpButton.setAlpha(isRightAvailable() && z ? 1.0f : 0.4f);
    }

    public final void updateControlsState() {
        // During a call the switch bar itself is disabled and all controls are off, regardless of
        // customizeAmbientSound.
        if (DeviceUtil.isCallActive()) {
            this.switchBar.setEnabled(false);
            setControlsEnabled(false);
            return;
        }
        this.switchBar.setEnabled(true);
        // Outside a call the switch bar is always usable, and the rest follows the stored
        // customizeAmbientSound flag.
        setControlsEnabled(this.settings.customizeAmbientSound);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_customize_ambient_sound);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // settings references the core service's DeviceState object, so the seek bars below start
        // from its current values.
        settings = Application.coreService.deviceState;
        // These three broadcasts are delivered to stateReceiver from here until onDestroy
        // unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        AppCore.registerReceiver(this, this.stateReceiver, intentFilter, null, 4);
        this.infoText = (TextView) findViewById(R.id.textView_info);
        this.leftAmbientLayout = (ConstraintLayout) findViewById(R.id.layout_ambient_left);
        this.rightAmbientLayout = (ConstraintLayout) findViewById(R.id.layout_ambient_right);
        this.controlsLayout = (LinearLayout) findViewById(R.id.layout_customize_controls);
        SeslSwitchBar seslSwitchBar = (SeslSwitchBar) findViewById(R.id.switch_bar);
        this.switchBar = seslSwitchBar;
        seslSwitchBar.setChecked(settings.customizeAmbientSound);
        this.switchBar.a(new ActivitySwitchListener(this, 3));
        this.leftLevelSeekBar = (SeslSeekBar) findViewById(R.id.seekbar_left_level);
        this.rightLevelSeekBar = (SeslSeekBar) findViewById(R.id.seekbar_right_level);
        this.leftDownButton = (ImageView) findViewById(R.id.image_left_level_decrease);
        this.leftUpButton = (ImageView) findViewById(R.id.image_left_level_increase);
        this.rightDownButton = (ImageView) findViewById(R.id.image_right_level_decrease);
        this.rightUpButton = (ImageView) findViewById(R.id.image_right_level_increase);
        this.leftLevelLayout = (AccessibilitySeekBarLayout) findViewById(R.id.ambient_level_left_seekBar_layout);
        this.rightLevelLayout = (AccessibilitySeekBarLayout) findViewById(R.id.ambient_level_right_seekBar_layout);
        this.leftLevelSeekBar.setMode(8);
        this.rightLevelSeekBar.setMode(8);
        this.leftLevelSeekBar.setProgressTintList(ColorStateList.valueOf(getApplication().getColor(R.color.sec_seek_bar_progress_tint_light)));
        this.leftLevelSeekBar.setThumb(getDrawable(R.drawable.sec_seek_thumb_light));
        this.rightLevelSeekBar.setProgressTintList(ColorStateList.valueOf(getApplication().getColor(R.color.sec_seek_bar_progress_tint_light)));
        this.rightLevelSeekBar.setThumb(getDrawable(R.drawable.sec_seek_thumb_light));
        // Progress is taken straight from leftAmbientLevel and rightAmbientLevel, with no range
        // check here.
        this.leftLevelSeekBar.setProgress(settings.leftAmbientLevel);
        this.rightLevelSeekBar.setProgress(settings.rightAmbientLevel);
        // All three seek bars use HeaderMap listeners, told apart only by the string key passed
        // in.
        this.leftLevelSeekBar.setOnSeekBarChangeListener(new HeaderMap(this, "seek_bar_ambient_level_left"));
        this.rightLevelSeekBar.setOnSeekBarChangeListener(new HeaderMap(this, "seek_bar_ambient_level_right"));
        AccessibilitySeekBarLayout accessibilitySeekBarLayout = this.leftLevelLayout;
        StringBuilder append = new StringBuilder().append("");
        Locale locale = Locale.US;
        // Content descriptions are one-based: a stored level of 0 is announced as 1 and a level of
        // 3 as 4.
        accessibilitySeekBarLayout.setContentDescription(append.append(settings.leftAmbientLevel + 1).toString());
        this.rightLevelLayout.setContentDescription("" + (settings.rightAmbientLevel + 1));
        // The index passed pairs each step listener with its button: 0 left down, 1 left up, 2
        // right down, 3 right up.
        this.leftDownButton.setOnClickListener(new AmbientStepClickListener(this, 0));
        this.leftUpButton.setOnClickListener(new AmbientStepClickListener(this, 1));
        this.rightDownButton.setOnClickListener(new AmbientStepClickListener(this, 2));
        this.rightUpButton.setOnClickListener(new AmbientStepClickListener(this, 3));
        // Accessibility actions on the level layouts use index 0 for left and 1 for right; the
        // tone layout below uses 2.
        this.leftLevelLayout.setOnPerformAccessibilityActionListener(new AmbientSeekKeyHandler(this, 0));
        this.rightLevelLayout.setOnPerformAccessibilityActionListener(new AmbientSeekKeyHandler(this, 1));
        SeslSeekBar seslSeekBar = (SeslSeekBar) findViewById(R.id.seekbar_tone_level);
        this.toneSeekBar = seslSeekBar;
        seslSeekBar.setMode(8);
        this.toneSeekBar.setProgressTintList(ColorStateList.valueOf(getApplication().getColor(R.color.sec_seek_bar_progress_tint_light)));
        this.toneSeekBar.setThumb(getDrawable(R.drawable.sec_seek_thumb_light));
        this.toneSeekBar.setProgress(settings.ambientTone);
        this.toneSeekBar.setOnSeekBarChangeListener(new HeaderMap(this, "seek_bar_ambient_sound_tone"));
        AccessibilitySeekBarLayout toneSeekBarLayout = (AccessibilitySeekBarLayout) findViewById(R.id.ambient_tone_seekBar_layout);
        this.toneLayout = toneSeekBarLayout;
        // Tone uses the same one-based description as the levels, so a stored tone of 0 reads as
        // 1.
        toneSeekBarLayout.setContentDescription("" + (settings.ambientTone + 1));
        this.toneLayout.setOnPerformAccessibilityActionListener(new AmbientSeekKeyHandler(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.stateReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Page id "272" is the same id sent with the back event in onSupportNavigateUp.
        AppHelper.sendPage2("272");
        // Running this on every resume lets a call that began or ended while the screen was hidden
        // change the enabled state when it returns.
        updateControlsState();
    }
}
