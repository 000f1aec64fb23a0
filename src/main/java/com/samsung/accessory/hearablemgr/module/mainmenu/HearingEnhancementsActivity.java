/*
 * Binds the hearing settings screen to the DeviceState held by the core service. onCreate uses the
 * revision to choose which rows show, fills the switches and the seek bar from the state, and
 * attaches their listeners. onResume re-reads the level and two switch fields, builds a looping
 * ringtone player and sets whether the accessibility switch responds to input. onPause abandons
 * audio focus and releases the player, so the player only exists between resume and pause. The
 * focus listener is created in the constructor, so one instance serves the whole lifetime.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.activity.BaseActivity;

import app.ui.adapters.MultiTaskHandler;
import app.ui.adapters.SettingCheckedChangeListener;

import app.galteto.ui2.HearingAudioFocusListener;
import app.galteto.ui2.HearingEnhancementsClickListener;
import app.galteto.ui2.HearingToggleListener;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.DelayedTask;

import app.device.DeviceState;

import app.callback.CallbackAdapter;

import app.callback.SwitchingClickListener;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.AccessibilitySeekBarLayout;

import java.io.IOException;

import app.delegate.DelegateHolder;

/**
 * Hearing settings screen. Which rows appear depends on the extended status revision, and every
 * switch mirrors a field of the shared DeviceState.
 */
public class HearingEnhancementsActivity extends BaseActivity {
	public static final int DEFAULT_STATE = 0;
	public SeslSeekBar volumeSeekBar;
	public AccessibilitySeekBarLayout seekBarLayout;
	/**
	 * A reference to the core service's own DeviceState object, so a field written through it is
	 * the same one other screens read.
	 */
	public DeviceState settings;
	public SwitchCompat accessibilitySwitch;
	public SwitchCompat balanceSwitch;
	public SwitchCompat ambientSwitch;
	/**
	 * Wraps a CallbackAdapter with a 200 ms delay; it is created in onCreate.
	 */
	public DelayedTask delayedTask;
	public int savedProgress;
	/**
	 * Non-null only from onResume to onPause; onPause releases it and sets it to null.
	 */
	public MediaPlayer ringtonePlayer;
	public AudioManager audioManager;
	public final HearingAudioFocusListener audioFocusListener;

	@Override
	public final boolean onSupportNavigateUp() {
		// Uses the same id "271" that onResume passes to sendPage2.
		AppHelper.sendEventWithDetails("1000", "271", null, null);
		finish();
		return super.onSupportNavigateUp();
	}

	/**
	 * Builds the accessibility text from the seek bar position. percent is progress/max*100
	 * truncated to an int; the left value is (100-percent)*2 and the right value is percent*2,
	 * both in 0..200. For example, progress 30 of max 100 gives "left 140, right 60", and the
	 * midpoint gives 100 for both.
	 */
	public final String getVolumeDescription() {
		Object[] rightArgs = new Object[1];
		Object[] leftArgs = new Object[1];
		// Float division keeps fractional positions; with integer division any progress below max
		// would give 0.
		int percent = (int)((float)this.volumeSeekBar.getProgress() / (float)this.volumeSeekBar.getMax() * 100.0F);
		StringBuilder builder = new StringBuilder();
		leftArgs[0] = (100 - percent) * 2;
		StringBuilder leftPart = builder.append(this.getString(2131821403, leftArgs)).append(", ");
		rightArgs[0] = percent * 2;
		return leftPart.append(this.getString(2131821404, rightArgs)).toString();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		Log.i("Attic_HearingEnhancementsActivity", "onCreate()");
		super.onCreate(savedInstanceState);
		this.setContentView(2131427357);
		DeviceState deviceState = Application.coreService.deviceState;
		this.settings = deviceState;
		this.setupToolbar((Toolbar) this.findViewById(2131232084));
		boolean newerModel = false;
		boolean inModelRange;
		// The accessibility row is shown only for revision 6 or 7.
		if (deviceState.revision >= 6 && deviceState.revision < 8) {
			inModelRange = true;
		} else {
			inModelRange = false;
		}

		boolean hideAccessibilityRow;
		if (inModelRange) {
			hideAccessibilityRow = false;
		} else {
			hideAccessibilityRow = true;
		}

		View row = this.findViewById(2131230809);
		byte visibility;
		if (hideAccessibilityRow) {
			visibility = View.GONE;
		} else {
			visibility = View.VISIBLE;
		}

		row.setVisibility(visibility);
		this.accessibilitySwitch = (SwitchCompat) this.findViewById(2131230810);
		this.accessibilitySwitch.setChecked(this.settings.accessibilityEnabled);
		this.findViewById(2131230808).setOnClickListener(new SwitchingClickListener(8, this));
		SwitchCompat toggle = this.accessibilitySwitch;
		CompoundButton.OnCheckedChangeListener checkedListener = new SettingCheckedChangeListener(2, this);
		toggle.setOnCheckedChangeListener(checkedListener);
		DelayedTask task = new DelayedTask(new CallbackAdapter(4, this), 200L);
		this.delayedTask = task;
		this.volumeSeekBar = (SeslSeekBar) this.findViewById(2131231798);
		// The bar starts at the stored level. getTickMark is dereferenced without a check, so the
		// layout must supply a tick mark; alpha 0 hides it.
		this.volumeSeekBar.setProgress(this.settings.level);
		this.volumeSeekBar.setMode(8);
		SeslSeekBar seekBar = this.volumeSeekBar;
		Drawable tickMark = seekBar.getTickMark();
		tickMark.setAlpha(0);
		seekBar.setOnSeekBarChangeListener(new DelegateHolder(6, this));
		this.seekBarLayout = (AccessibilitySeekBarLayout)this.findViewById(2131231341);
		// Computed from the initial progress when the screen is created.
		this.seekBarLayout.setContentDescription(this.getVolumeDescription());
		this.seekBarLayout.setOnPerformAccessibilityActionListener(new MultiTaskHandler(1, this));
		// The one-earbud row needs revision 8 or higher, so it never appears together with the
		// accessibility row.
		if (this.settings.revision >= 8) {
			newerModel = true;
		}

		row = this.findViewById(2131231366);
		if (newerModel) {
			// 0 and 8 are View.VISIBLE and View.GONE, the same values used by name for the
			// accessibility row.
			visibility = 0;
		} else {
			visibility = 8;
		}

		row.setVisibility(visibility);
		this.balanceSwitch = (SwitchCompat)this.findViewById(2131231852);
		this.balanceSwitch.setChecked(this.settings.noiseControlsWithOneEarbud);
		toggle = this.balanceSwitch;
		checkedListener = new HearingToggleListener(this, 0);
		toggle.setOnCheckedChangeListener(checkedListener);
		this.findViewById(2131231325).setOnClickListener(new HearingEnhancementsClickListener(this, 0));
		this.findViewById(2131231324).setOnClickListener(new HearingEnhancementsClickListener(this, 1));
		this.ambientSwitch = (SwitchCompat)this.findViewById(2131231843);
		this.ambientSwitch.setChecked(this.settings.customizeAmbientSound);
		toggle = this.ambientSwitch;
		checkedListener = new HearingToggleListener(this, 1);
		toggle.setOnCheckedChangeListener(checkedListener);
		this.findViewById(2131231257).setOnClickListener(new HearingEnhancementsClickListener(this, 2));
		this.findViewById(2131231256).setOnClickListener(new HearingEnhancementsClickListener(this, 3));
		// "audio" is Context.AUDIO_SERVICE, looked up from the application context; the manager is
		// kept for onPause.
		AudioManager manager = (AudioManager)Application.instance.getSystemService("audio");
		this.audioManager = manager;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// abandonAudioFocus identifies the request by its listener object, so it relies on the
		// single instance built in the constructor.
		this.audioManager.abandonAudioFocus(this.audioFocusListener);
		// A released MediaPlayer cannot be reused; clearing the field makes the next onResume
		// build a new one.
		if (this.ringtonePlayer != null) {
			this.ringtonePlayer.release();
			this.ringtonePlayer = null;
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		// The fields are re-read because they may change while this screen is paused;
		// noiseControlsWithOneEarbud, for instance, is also bound to
		// NoiseControlsWithOneEarBudActivity's switch.
		this.volumeSeekBar.setProgress(this.settings.level);
		this.balanceSwitch.setChecked(this.settings.noiseControlsWithOneEarbud);
		this.ambientSwitch.setChecked(this.settings.customizeAmbientSound);

		try {
			// prepare() runs synchronously. On IOException only the stack trace is printed, and
			// the player stays assigned without a prepared source.
			this.ringtonePlayer = new MediaPlayer();
			// When no ringtone is set, the system default
			// URI is used.
			Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
			if (ringtoneUri != null) {
				this.ringtonePlayer.setDataSource(this, ringtoneUri);
			} else {
				this.ringtonePlayer.setDataSource(this, Settings.System.DEFAULT_RINGTONE_URI);
			}

			// Looping means that, once started, the ringtone repeats until it is stopped or
			// released in onPause.
			this.ringtonePlayer.setLooping(true);
			this.ringtonePlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Checked on every resume, so a change in restriction while the screen was away takes
		// effect on return.
		if (DeviceUtil.isRestricted()) {
			this.accessibilitySwitch.setFocusable(false);
			this.accessibilitySwitch.setClickable(false);
		} else {
			this.accessibilitySwitch.setFocusable(true);
			this.accessibilitySwitch.setClickable(true);
		}

		AppHelper.sendPage2("271");
	}

	public HearingEnhancementsActivity() {
		super();
		audioFocusListener = new HearingAudioFocusListener(this);
	}
}
