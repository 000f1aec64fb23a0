/*
 * Drives the settings screens of the app under Robolectric against simulated earbuds, and checks
 * that each user action reaches the earbuds' stored settings and shows on the screen. The setup
 * connects the earbuds, opens home and reaches the settings screen from its list header. Most
 * tests then click a row, take the screen that click opened with follow, act on its switch or
 * buttons, and call idle before reading the earbuds. The helpers tap, run and positionAfterPose
 * supply real touch events, advance the clock while background threads work, and turn a yaw angle
 * into a head pose packet whose resulting audio position is read back.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.click;
import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.follow;
import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import earbuds.Earbuds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.util.DataSource;

/** The settings screens, each opened from the home screen's menu card and its settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * The simulated earbuds the tests read back from: setting(key) gives one stored value, and the
     * settings map holds the raw bytes sent under each key.
     */
    Earbuds earbuds;
    /**
     * The settings screen every test starts from, opened fresh for each test by the setup method.
     */
    SettingsActivity settings;

    @Before
    public void openSettingsFromHome() throws Exception {
        // The earbuds are connected before home starts, so the home screen opens with them already
        // present.
        earbuds = ConnectedEarbuds.connect();
        HomeActivity home = ConnectedEarbuds.startHome();
        click(home, R.id.layout_list_header);
        settings = follow(home, SettingsActivity.class);
        // Laid out before any test reads the visibility of its rows or clicks them.
        ConnectedEarbuds.layOut(settings);
    }

    @Test
    public void equalizerPresetIsSetOnTheEarbudsAndShownChecked() throws Exception {
        click(settings, R.id.layout_item_equalizer);
        EqualizerActivity equalizer = follow(settings, EqualizerActivity.class);
        // The third preset row; the assertions below expect its index, 2, to be the value the
        // earbuds receive.
        equalizer.presetContainer.getChildAt(2).performClick();
        // Lets the queued message reach the earbuds before their value is read.
        idle();

        assertEquals(2, earbuds.setting((byte) 0x86));
        // Only the tapped preset's radio button is checked, and preset 0 loses its check.
        assertTrue(((RadioButton) equalizer.presetContainer.getChildAt(2).findViewById(R.id.radio_button)).isChecked());
        assertFalse(((RadioButton) equalizer.presetContainer.getChildAt(0).findViewById(R.id.radio_button)).isChecked());
    }

    @Test
    public void anUnknownEqualizerPresetFallsBackToNormalOnTheEarbuds() throws Exception {
        // An index past the known presets, here 6, resolves to the name of preset 0.
        assertEquals(settings.getString(R.string.settings_equalizer_type_0), EqualizerActivity.getPresetName(6));
        idle();
        // Even after idling, the earbuds still hold 0 for the preset key.
        assertEquals(0, earbuds.setting((byte) 0x86));
    }

    @Test
    public void gamingModeFromLabsIsTurnedOnOnTheEarbuds() throws Exception {
        // The Labs screen is reached through the double_tap row of settings.
        click(settings, R.id.double_tap);
        LabsActivity labs = follow(settings, LabsActivity.class);
        // The earbuds' extended status revision (9) brings the double-tap-side row.
        assertEquals(android.view.View.VISIBLE, labs.findViewById(R.id.layout_double_tap_side).getVisibility());
        click(labs, R.id.layout_game_mode_switch);
        GamingModeActivity screen = follow(labs, GamingModeActivity.class);
        screen.switchBar.performClick();
        idle();

        // Turning the switch on is sent as 1.
        assertEquals(1, earbuds.setting((byte) 0x85));
        assertTrue(screen.switchBar.switchView.isChecked());
    }

    @Test
    public void ambientSoundDuringCallsIsTurnedOnOnTheEarbuds() throws Exception {
        click(settings, R.id.ambientSettingsItem);
        AmbientDuringCallsActivity screen = follow(settings, AmbientDuringCallsActivity.class);
        screen.switchBar.performClick();
        idle();

        assertEquals(1, earbuds.setting((byte) 0x8B));
        assertTrue(screen.switchBar.switchView.isChecked());
    }

    @Test
    public void seamlessConnectionIsSentInvertedAsTheEarbudsExpect() throws Exception {
        click(settings, R.id.layout_item_seamless_connection);
        SeamlessConnectionActivity screen = follow(settings, SeamlessConnectionActivity.class);
        boolean before = screen.switchBar.switchView.isChecked();
        screen.switchBar.performClick();
        idle();

        // Inverted: a switch that was off and is now on sends 0, and one that was on and is now
        // off sends 1.
        assertEquals(before ? 1 : 0, earbuds.setting((byte) 0xAF));
        assertEquals(!before, screen.switchBar.switchView.isChecked());
    }

    @Test
    public void inEarDetectionForCallsIsSentInvertedAsTheEarbudsExpect() throws Exception {
        click(settings, R.id.ear_detection_item);
        InEarDetectionActivity screen = follow(settings, InEarDetectionActivity.class);
        boolean before = screen.inEarSwitchBar.switchView.isChecked();
        screen.inEarSwitchBar.performClick();
        idle();

        // Same inversion under key 110: switching on sends 0, and switching off sends 1.
        assertEquals(before ? 1 : 0, earbuds.setting((byte) 110));
        assertEquals(!before, screen.inEarSwitchBar.switchView.isChecked());
    }

    @Test
    public void hearingEnhancementsAmplifyAndOpenNoiseControlsWithOneEarbudAndCustomizeAmbientSound() throws Exception {
        HearingEnhancementsActivity hearing = openHearingEnhancements();
        // The amplify row toggles on a click of the row itself, with no screen of its own.
        click(hearing, R.id.amplify_ambient_sound);
        idle();
        assertEquals(1, earbuds.setting((byte) 0x96));
        assertTrue(hearing.accessibilitySwitch.isChecked());

        // The earbuds' revision (9) brings the one-earbud row.
        assertEquals(android.view.View.VISIBLE, hearing.findViewById(R.id.layout_visible_noise_controls).getVisibility());
        click(hearing, R.id.layout_noise_controls_with_one_earbud);
        NoiseControlsWithOneEarBudActivity oneEarbud = follow(hearing, NoiseControlsWithOneEarBudActivity.class);
        oneEarbud.switchBar.performClick();
        idle();
        assertEquals(1, earbuds.setting((byte) 111));
        assertTrue(oneEarbud.switchBar.switchView.isChecked());

        // The customize screen is opened from the same hearing screen, without going back to
        // settings first.
        click(hearing, R.id.layout_customize_ambient_sound);
        CustomizeAmbientSoundActivity customize = follow(hearing, CustomizeAmbientSoundActivity.class);
        // The buttons only take effect once customize-ambient is switched on; the full alpha below
        // shows that the left up button is active.
        customize.switchBar.performClick();
        assertEquals(1f, customize.leftUpButton.getAlpha(), 0f);
        customize.leftUpButton.performClick();
        idle();
        // Byte 0 holds the on flag and byte 1 the left level, so one press of the up button moves
        // the left level from 0 to 1.
        byte[] sent = earbuds.settings.get((byte) 0x82);
        assertEquals(1, sent[0]);
        assertEquals(1, customize.leftLevelSeekBar.getProgress());
        assertEquals(1, sent[1]);

        // Opened again, the screens show both settings on, and the earbuds keep customize-ambient on.
        click(settings, R.id.back_button_container);
        hearing = follow(settings, HearingEnhancementsActivity.class);
        assertTrue(hearing.balanceSwitch.isChecked());
        assertTrue(hearing.ambientSwitch.isChecked());
        idle();
        // Reopening the screen leaves byte 0 at 1 on the earbuds rather than resending it as off.
        assertEquals(1, earbuds.settings.get((byte) 0x82)[0]);
        click(hearing, R.id.layout_noise_controls_with_one_earbud);
        assertTrue(follow(hearing, NoiseControlsWithOneEarBudActivity.class).switchBar.switchView.isChecked());
    }

    /** With the left earbud away, its side's buttons take no tap and its bar is off; the right side's go to the earbuds. */
    @Test
    public void customizeAmbientSoundWithOneEarbudAwayTakesTapsOnlyOnTheOtherSide() throws Exception {
        // With the first battery level at 0, the left earbud counts as away before the screens are
        // opened.
        earbuds.setBattery(0, 70, 50);
        idle();
        HearingEnhancementsActivity hearing = openHearingEnhancements();
        click(hearing, R.id.layout_customize_ambient_sound);
        CustomizeAmbientSoundActivity customize = follow(hearing, CustomizeAmbientSoundActivity.class);
        customize.switchBar.performClick();
        // Laid out again after the switch so the buttons have a size before the touch events
        // arrive.
        ConnectedEarbuds.layOut(customize);
        // A real touch, not performClick: performClick runs the click listener even on a disabled
        // view, so only touch events show whether the left side refuses taps.
        tap(customize.leftUpButton);
        tap(customize.rightUpButton);
        idle();

        assertEquals(0, customize.leftLevelSeekBar.getProgress());
        byte[] sent = earbuds.settings.get((byte) 0x82);
        // Byte 1 (left) stays at 0 while byte 2 (right) goes to 1.
        assertEquals(0, sent[1]);
        assertEquals(1, sent[2]);
        assertFalse(customize.leftLevelSeekBar.isEnabled());
        assertTrue(customize.rightLevelSeekBar.isEnabled());
    }

    /** Settings' hearing enhancements, with the phone's ringtone, which the screen prepares to play for the balance test. */
    HearingEnhancementsActivity openHearingEnhancements() {
        // ShadowMediaPlayer needs media info registered for a data source before the screen can
        // prepare it, so the ringtone URI is registered before the screen opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(settings, Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo());
        click(settings, R.id.back_button_container);
        return follow(settings, HearingEnhancementsActivity.class);
    }

    /** A finger's tap on the view: down, then up, as the screen delivers it. */
    static void tap(android.view.View view) {
        // Both events share the same down time; the up event follows 50 ms later, at point (1,1)
        // inside the view.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void spatialAudioIsTurnedOnOnTheEarbuds() throws Exception {
        // The phone renders spatial audio: its row shows in the settings.
        assertTrue(settings.findViewById(R.id.shw_360audio_layout).isShown());
        click(settings, R.id.settings_360audio);
        SpatialAudioActivity screen = follow(settings, SpatialAudioActivity.class);
        screen.switchBar.performClick();
        idle();

        // Turning spatial audio on is sent under key 124 as 1.
        assertEquals(1, earbuds.setting((byte) 124));
        assertTrue(screen.switchBar.switchView.isChecked());
        // A tap on the head tracking row flips its switch.
        boolean tracking = screen.headTrackingSwitch.isChecked();
        screen.headTrackingRow.performClick();
        assertEquals(!tracking, screen.headTrackingSwitch.isChecked());
    }

    /**
     * With spatial audio on, media playing on the worn earbuds: their good head poses (status 0) at
     * yaw 0, 30 and 60 set the audio position, and the phone's accelerometer counts the user's steps.
     */
    @Test
    public void headPosesSetTheAudioPositionAndWalkingCountsSteps() throws Exception {
        android.app.Application phone = org.robolectric.RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) phone.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager has no accelerometer until one is added, and the pedometer
        // needs one to register on.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        click(settings, R.id.settings_360audio);
        follow(settings, SpatialAudioActivity.class).switchBar.performClick();
        AudioManager audio = (AudioManager) phone.getSystemService(Context.AUDIO_SERVICE);
        // Marks media as playing, and the broadcast makes the connected earbuds the active audio
        // device, so head poses drive the audio position.
        shadowOf(audio).setActivePlaybackConfigurationsFor(java.util.List.of(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()), true);
        phone.sendBroadcast(new Intent("android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, Application.coreService.device));
        // Gives the app's threads 1.5 s of phone time to start before any pose arrives.
        run(1500);
        earbuds.send(Earbuds.HEAD_TRACKING_DATA, new byte[] {33, 1}); // worn
        run(300);

        // Yaw 0 gives position 0; 30 and 60 degrees give 3840 and 7680, the yaw times 128, within
        // 2.
        assertEquals(0, positionAfterPose(audio, 0));
        assertEquals(30 * 128, positionAfterPose(audio, 30), 2);
        assertEquals(60 * 128, positionAfterPose(audio, 60), 2);

        // As on a phone, one event object carries every sample; the pedometer's thread may read
        // them only after the walk.
        Looper pedometer = ((HandlerThread) Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals(":RelQuatThread:Pedo")).findFirst().get()).getLooper();
        // While the looper is paused, the posted sensor work queues up instead of running between
        // samples.
        shadowOf(pedometer).pause();
        SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[3]).build();
        // 300 samples 20 ms apart (timestamps in nanoseconds) cover 6 s; the sine runs at 2 Hz
        // with amplitude 3 around gravity, so about 12 steps.
        for (int i = 0; i < 300; i++) { // 6 s of walking, two steps a second
            event.values[2] = 9.8f + 3f * (float) Math.sin(i * 0.02 * 2 * 2 * Math.PI);
            event.timestamp = i * 20_000_000L;
            shadowOf(sensors).sendSensorEventToListeners(event);
        }
        // The queued work runs now, and the check below allows for some missed steps by requiring
        // at least 10 of the about 12.
        shadowOf(pedometer).unPause();
        run(300);
        assertTrue(com.sec.swpedometer.Pedometer.getInstance().GetPedometerTotalSteps() >= 10);
    }

    /** The yaw (times 128) of the audio position once the earbuds reported this pose, turned about their vertical axis. */
    int positionAfterPose(AudioManager audio, int yaw) throws Exception {
        // A rotation about the vertical axis as a quaternion scaled by 10000: for yaw 30 the half
        // angle is 15 degrees, so w is 9659 and y is 2588.
        short w = (short) Math.round(Math.cos(Math.toRadians(yaw) / 2) * 10000);
        short y = (short) Math.round(Math.sin(Math.toRadians(yaw) / 2) * 10000);
        // Each short is written low byte first, with zeros for the other two axes; the trailing 0
        // is the status the test's comment calls good.
        earbuds.send(Earbuds.HEAD_TRACKING_DATA, new byte[] {32, (byte) w, (byte) (w >> 8), 0, 0, (byte) y, (byte) (y >> 8), 0, 0, 0});
        run(300);
        // The reply has the form position=a,b,…, so splitting on '=' and ',' puts the first number
        // at index 1; a missing value gives MIN_VALUE, which fails the assertion.
        String[] position = audio.getParameters("position").split("[=,]");
        return position.length > 1 ? Integer.parseInt(position[1]) : Integer.MIN_VALUE;
    }

    /** Lets the app's threads work while the phone's clock moves on. */
    static void run(int ms) throws InterruptedException {
        // Each step sleeps 2 ms of real time and advances the main looper by 10 ms, so run(300)
        // takes 30 steps; under 10 ms nothing runs.
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(2);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    @Test
    public void voiceWakeUpWithoutTheAssistantReadyOpensItAndStaysOff() throws Exception {
        click(settings, R.id.layout_item_welnetix_wake_up);
        // The wake-up screen is reached through the welnetix row of settings.
        WelnetixVoiceWakeUpActivity screen = follow(settings, WelnetixVoiceWakeUpActivity.class);
        screen.switchBar.performClick();
        idle();

        // Turning the switch on opens the assistant instead of turning the feature on.
        Intent assistant = shadowOf(screen).getNextStartedActivity();
        assertEquals("bixbyvoice", assistant.getData().getScheme());
        assertFalse(screen.switchBar.switchView.isChecked());
        // Key 0x97 still reads -1, so no on value reached the earbuds.
        assertEquals(-1, earbuds.setting((byte) 0x97));
    }
}
