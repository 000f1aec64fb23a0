/*
 * Each test gets earbuds connected through ConnectedEarbuds in setup, opens the home screen with
 * its cards laid out, and taps a card. Then it follows the started intent to the next screen and
 * checks what the Earbuds object recorded. idle() is needed between steps because the earbuds
 * reply on another thread and the main looper must take each reply in. The fit test checks compare
 * the frames sent with framesOfType.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.click;
import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.follow;
import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;

import androidx.appcompat.widget.SeslSeekBar;

import earbuds.Earbuds;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find my earbuds and the fit test, opened from the home screen's cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardScreensTest {

    /**
     * A fresh Earbuds object for each test, from the connect in setup.
     */
    Earbuds earbuds;

    @Before
    public void connect() throws Exception {
        earbuds = ConnectedEarbuds.connect();
    }

    @Test
    public void noiseCancellingFromTheNoiseControlsCardIsSetOnTheEarbuds() throws Exception {
        HomeActivity home = ConnectedEarbuds.startHome();
        click(home, R.id.noise_icon_left);
        idle();

        // Both the earbuds and the core service's device state must hold mode 1.
        assertEquals(1, earbuds.noiseControls);
        assertEquals(1, com.samsung.accessory.hearablemgr.Application.coreService.deviceState.noiseControlMode);
        SeslSeekBar modes = home.findViewById(R.id.noise_mode_seek_bar);
        // The seek bar position is derived from the mode by the card's own progressForMode.
        assertEquals(CardNoiseControls.progressForMode(1), modes.getProgress());
    }

    @Test
    public void voiceDetectFromTheNoiseControlsCardSetsItsOptionOnTheEarbuds() throws Exception {
        HomeActivity home = ConnectedEarbuds.startHome();
        // The first tap turns the switch on; the tap on its text opens the voice detect screen.
        click(home, R.id.noise_switch);
        click(home, R.id.noise_switch_text);
        VoiceDetectActivity screen = follow(home, VoiceDetectActivity.class);
        assertTrue(screen.switchBar.switchView.isChecked());
        // Setting 122 on the earbuds reads 1 after the switch was turned on from the card.
        assertEquals(1, earbuds.setting((byte) 122));
        // Tapping the child at index 2 stores option value 2 on the earbuds and checks that row's
        // radio button.
        screen.optionContainer.getChildAt(2).performClick();
        idle();

        assertEquals(2, earbuds.setting(VoiceDetectActivity.MSG_ID_VOICE_DETECT_OPTION));
        assertTrue(((android.widget.RadioButton) screen.optionContainer.getChildAt(2).findViewById(R.id.radio_button)).isChecked());
    }

    @Test
    public void findMyEarbudsRingsMutesOneSideAndStops() throws Exception {
        FindMyEarbudsActivity screen = openFindMyEarbudsWithTheEarbudsOff();

        screen.startButton.performClick();
        idle();
        assertTrue(earbuds.ringing);
        assertEquals(screen.getString(R.string.find_my_earbuds_stop), screen.startButton.getText().toString());
        // The mute controls appear only while ringing.
        assertEquals(View.VISIBLE, screen.muteLayout.getVisibility());

        screen.leftImage.performClick();
        idle();
        assertTrue(earbuds.mutedLeft);
        assertFalse(earbuds.mutedRight);
        // Muting the left side deselects its image, and the right side stays unmuted.
        assertFalse(screen.leftImage.isSelected());

        screen.startButton.performClick();
        idle();
        assertFalse(earbuds.ringing);
        assertEquals(screen.getString(R.string.find_my_earbuds_start), screen.startButton.getText().toString());
    }

    @Test
    public void aRingingEarbudPutOnCanBeMutedFromItsToggle() throws Exception {
        FindMyEarbudsActivity screen = openFindMyEarbudsWithTheEarbudsOff();
        screen.startButton.performClick();
        idle();
        // Putting the left earbud on while it rings must not stop its mute toggle from working.
        earbuds.setWearing(true, false);
        idle();

        screen.leftImage.performClick();
        idle();
        assertTrue(earbuds.mutedLeft);
        assertFalse(screen.leftImage.isSelected());
        // Stops ringing so the test leaves the earbuds quiet.
        screen.startButton.performClick();
        idle();
    }

    /** Opens find my earbuds from the home card while neither earbud is worn. */
    private FindMyEarbudsActivity openFindMyEarbudsWithTheEarbudsOff() throws Exception {
        // The wearing state is changed before the home screen opens, so the screen starts from it.
        earbuds.setWearing(false, false);
        idle();
        HomeActivity home = ConnectedEarbuds.startHome();
        click(home, R.id.layout_card_root);
        return follow(home, FindMyEarbudsActivity.class);
    }

    @Test
    public void findMyEarbudsWhileBothAreWornWarnsAndDoesNotRing() throws Exception {
        // Uses the wearing state as connect left it; starting must show the warning text and keep
        // the start label.
        HomeActivity home = ConnectedEarbuds.startHome();
        click(home, R.id.layout_card_root);
        FindMyEarbudsActivity screen = follow(home, FindMyEarbudsActivity.class);

        screen.startButton.performClick();
        idle();
        assertFalse(earbuds.ringing);
        assertTrue(ConnectedEarbuds.shows(screen, screen.getText(2131821493)));
        assertEquals(screen.getString(R.string.find_my_earbuds_start), screen.startButton.getText().toString());
    }

    @Test
    public void fitTestFromItsCardShowsTheEarbudsResult() throws Exception {
        HomeActivity home = ConnectedEarbuds.startHome();
        click(home, R.id.text_action);
        FitTestActivity screen = follow(home, FitTestActivity.class);
        assertTrue(screen.startButton.isEnabled());

        // The left earbud sits well, the right not; on the retry the other way round.
        earbuds.fitRight = 0;
        // With fitRight 0, after 5 seconds of looper time the screen reaches state 4, the left
        // label shows a good-fit text, and the right label shows fit_test_adjust.
        screen.startButtonText.performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(4, screen.state);
        assertEquals(screen.getString(2131820945), screen.statusText.getText().toString());
        assertEquals(screen.getString(2131821296), screen.leftLabel.getText().toString());
        assertEquals(screen.getString(R.string.fit_test_adjust), screen.rightLabel.getText().toString());

        earbuds.fitLeft = 0;
        // Swapping the values swaps the two labels on the retry.
        earbuds.fitRight = 1;
        screen.startButtonText.performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(screen.getString(R.string.fit_test_adjust), screen.leftLabel.getText().toString());
        assertEquals(screen.getString(2131821296), screen.rightLabel.getText().toString());
        // Byte 0x9D prints as -99 because Java bytes are signed. Each run sent two frames of that
        // type, with second byte 1 and then 0.
        assertEquals("[[-99, 1], [-99, 0], [-99, 1], [-99, 0]]", framesOfType(earbuds, (byte) 0x9D));
    }

    @Test
    public void howToWearFromTheFitTestLoadsTheLocalPage() throws Exception {
        HomeActivity home = ConnectedEarbuds.startHome();
        click(home, R.id.text_action);
        FitTestActivity fitTest = follow(home, FitTestActivity.class);
        fitTest.rightEarbudIcon.performClick();
        HowToWearWebViewActivity screen = follow(fitTest, HowToWearWebViewActivity.class);

        // The how-to-wear page loads from the app's raw resources, not from the network.
        assertEquals("file:///android_res/raw/how_to_wear_page.html", shadowOf(screen.webView).getLastLoadedUrl());
    }

    static String framesOfType(Earbuds earbuds, byte type) {
        java.util.List<String> frames = new java.util.ArrayList<>();
        // Locked because the earbuds' thread appends frames while the test reads them.
        synchronized (earbuds.received) {
            for (byte[] frame : earbuds.received) {
                // Matches only on the first byte; frames of other types are skipped.
                if (frame[0] == type) {
                    frames.add(java.util.Arrays.toString(frame));
                }
            }
        }
        // An empty list prints as "[]", so a missing frame shows up in the string comparison.
        return frames.toString();
    }
}
