/*
 * Opens the about menu's screens, either directly or through the intents they start. It covers the
 * battery ratings, the legal screen with its privacy notice and safety pages, the labs switches
 * that write to the core service's device state, and the earbuds name field with its emoji, length
 * and byte limits. open advances the main looper past the single-click block before taking the
 * next started intent.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticePrivacyPolicyActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.view.SingleClickListener;

/** The about menu's screens, started as the about screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class AboutMenuTest {

    @Before
    public void setUp() {
        // A tap an earlier test left blocked would be dropped (the block is process-wide).
        SingleClickListener.clickBlocked = false;
    }

    @Test
    public void batteryInformationShowsTheRatingsOfEarbudsAndCase() {
        // The title is compared with literal English text.
        BatteryInformationActivity activity = Robolectric.buildActivity(BatteryInformationActivity.class).setup().get();
        assertEquals("Battery information", activity.getSupportActionBar().getTitle().toString());
        // Both capacities come from integer resources and are formatted through the same string
        // resource as the screen, so the check follows any change to those resources.
        int earbuds = activity.getResources().getInteger(R.integer.battery_earbuds_rated_capacity);
        int caseCapacity = activity.getResources().getInteger(R.integer.battery_case_rated_capacity);
        assertEquals(activity.getString(R.string.battery_rated_capacity, earbuds),
                ((TextView) activity.findViewById(R.id.earbuds_battery_capacity)).getText().toString());
        assertEquals(activity.getString(R.string.battery_rated_capacity, caseCapacity),
                ((TextView) activity.findViewById(R.id.charging_case_capacity)).getText().toString());
        // The earbuds' input is fixed at 5 V, 0.2 A; the case's current comes from a resource.
        assertEquals(activity.getString(R.string.battery_rated_input, 5, 0.2f),
                ((TextView) activity.findViewById(R.id.earbuds_battery_rated)).getText().toString());
        // The case line expects the same 5 V with 0.5 A.
        assertEquals(activity.getString(R.string.battery_rated_input, 5, 0.5f),
                ((TextView) activity.findViewById(R.id.charging_case_rated)).getText().toString());
    }

    /**
     * Takes exactly the next started intent, not a filtered match, so any other intent queued
     * ahead of it fails the class-name assertion.
     */
    static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the single-click block
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void legalInformationOpensThePrivacyNoticeAndTheSafetyPages() {
        AboutEarbudsActivity about = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        about.findViewById(R.id.about_earbuds_legal_information).performClick();
        LegalInformationActivity legal = open(about, LegalInformationActivity.class);
        // The footer joins the terms title and the terms version with " : ".
        assertEquals(legal.getString(R.string.use_of_galaxy_wearable_title) + " : " + legal.getString(R.string.terms_version),
                ((TextView) legal.findViewById(R.id.tv_footer)).getText().toString());
        legal.findViewById(R.id.btn_privacy_policy).performClick();
        NoticePrivacyPolicyActivity notice = open(legal, NoticePrivacyPolicyActivity.class);
        // Only the start of the heading is checked; whatever follows the parenthesis is not.
        assertTrue(((TextView) notice.findViewById(R.id.header_subheading)).getText().toString().startsWith("Privacy Notice ("));
        // The tap goes back to the legal screen, and open reads that screen's own queue of started
        // intents, not the notice's.
        legal.findViewById(R.id.btn_SWDL).performClick();
        SafetyInformationActivity safety = open(legal, SafetyInformationActivity.class);
        // The safety screen loads its start page from the app's assets.
        assertEquals("file:///android_asset/SafetyInformation/start_here.html",
                shadowOf((WebView) safety.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void labsTogglesPersistAndDoubleTapSideShowsTheSameSetting() {
        LabsActivity labs = Robolectric.buildActivity(LabsActivity.class).setup().get();
        // Tapping each row layout flips its switch and writes the flag to the core service's
        // device state.
        labs.findViewById(R.id.switch_layout_double_tap_side).performClick();
        labs.findViewById(R.id.switch_layout_gaming_mode).performClick();
        assertTrue(Application.coreService.deviceState.doubleTapSide);
        assertTrue(Application.coreService.deviceState.gameMode);

        // A fresh labs screen reads the saved flags, so both switches start checked.
        LabsActivity again = Robolectric.buildActivity(LabsActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_double_tap_side)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_gaming_mode)).isChecked());
        // The double-tap row opens its own screen, whose switch bar shows the same flag. Tapping
        // the bar turns the flag off in the device state.
        again.findViewById(R.id.layout_double_tap_side_switch).performClick();
        DoubleTapSideActivity doubleTap = open(again, DoubleTapSideActivity.class);
        assertTrue(doubleTap.switchBar.switchView.isChecked());
        doubleTap.switchBar.performClick();
        assertFalse(Application.coreService.deviceState.doubleTapSide);
    }

    @Test
    public void theNameFieldRefusesEmojiAndNamesOverTheLimit() {
        AboutEarbudsActivity about = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        about.findViewById(R.id.about_earbuds_name_row).performClick();
        // After plain text, an appended emoji is refused: the field keeps "Buds" and the error
        // line shows the emoji message.
        about.nameEditText.setText("Buds");
        about.nameEditText.append("\uD83D\uDE00"); // an emoji
        assertEquals("Buds", about.nameEditText.getText().toString());
        assertEquals(about.getString(R.string.edit_device_name_emoji_not_allowed), about.errorText.getText().toString());
        // An empty name disables the rename button.
        about.nameEditText.setText("");
        assertFalse(about.renameButton.isEnabled());
        about.nameEditText.append("abcdefghijklmnopqrstuvwxyz0123456789"); // 36 characters, 30 allowed
        // The appended text is cut to 30 characters rather than refused. The rename button is
        // enabled again while the too-long message shows.
        assertEquals(30, about.nameEditText.length());
        assertEquals(about.getString(R.string.edit_device_name_too_long), about.errorText.getText().toString());
        assertTrue(about.renameButton.isEnabled());
    }

    @Test
    public void theByteLimitCountsEncodedBytes() {
        AboutEarbudsActivity about = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        about.findViewById(R.id.about_earbuds_name_row).performClick();
        // Replaces the field's filters with a single 5-byte limit, so this test exercises only
        // that filter's cut.
        about.nameEditText.setFilters(new android.text.InputFilter[]{new app.dispatch.ByteLengthFilter(about, 5)});
        about.nameEditText.setText("");
        about.nameEditText.append("\u00e9\u00e9\u00e9"); // 6 bytes in UTF-8: the start that fits is kept
        assertEquals("\u00e9\u00e9", about.nameEditText.getText().toString());
        // Each é is two bytes in UTF-8, so "éé" uses 4 of the 5 bytes. Of "ab", only "a" fits in
        // the fifth byte and "b" is dropped.
        about.nameEditText.append("ab"); // one byte left
        assertEquals("\u00e9\u00e9a", about.nameEditText.getText().toString());
        // Cutting the text also shows the too-long message.
        assertEquals(about.getString(R.string.edit_device_name_too_long), about.errorText.getText().toString());
    }
}
