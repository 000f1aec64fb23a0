/*
 * Drives the settings screen under Robolectric through three cases. While disconnected, rows are
 * dimmed and navigate in their own way. A search intent taps its target row once, and not again
 * after a pause and resume. The account row's title and description follow stored account data as
 * profile-changed broadcasts arrive. started reads through the activity's queue of started
 * intents, so every check consumes what it reads.
 */
package com.samsung.accessory.hearablemgr.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.util3.AppUtils;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDataHelper;

import java.time.Duration;

import ui.view.SingleClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings screen the home card menu opens: its rows, its account row, and a search result that lands on a row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        // A tap an earlier test left blocked would be dropped (the block is process-wide).
        SingleClickListener.clickBlocked = false;
    }

    /** Whether the activity started the screen (other intents, such as permission requests, are passed over). */
    private static boolean started(SettingsActivity activity, Class<?> screen) {
        // Each intent read is taken off the queue, matching or not, so a later call sees only
        // starts made after this one. Intents with no component never match.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void whileDisconnectedTheRowsAreDimmedAndAboutEarbudsOpens() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // A delta of 0 means the equalizer icon's alpha must be exactly 0.4 while no earbuds are
        // connected.
        assertEquals(0.4f, activity.findViewById(R.id.image_icon_equalizer).getAlpha(), 0f);
        // While disconnected, the sound row leads to About Earbuds.
        activity.findViewById(R.id.settings_sound_row).performClick();
        assertTrue(started(activity, AboutEarbudsActivity.class));
    }

    @Test
    public void aSearchResultTapsItsRowOnce() throws Exception {
        ConnectedEarbuds.connect();
        // launch_type_search together with click_id names the row the activity should tap by
        // itself once it is up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("launch_type_search", true).putExtra("click_id", "layout_item_equalizer");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity activity = controller.get();

        // Idling 1.5 s of main-looper time lets any delayed tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(started(activity, EqualizerActivity.class));
        // A pause and resume must not replay the search tap, so the second check finds no new
        // equalizer start.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(started(activity, EqualizerActivity.class));
    }

    @Test
    public void theAccountRowFollowsTheProfileOfTheSignedInAccount() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The same broadcast is reused for every check, and each send is followed by an idle so
        // the receiver runs before the row is read.
        Intent changed = new Intent("com.samsung.android.mobileservice.profile.ACTION_PROFILE_CHANGED");
        activity.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        // With no account stored, the title shows the sign-in prompt.
        assertEquals(activity.getString(R.string.account_sign_in_title), text(activity, R.id.sa_title_text));

        SaAuthInfoResponse response = new SaAuthInfoResponse();
        response.accessToken = "access";
        response.refreshToken = "refresh";
        response.accessTokenExpiresIn = 7200;
        response.refreshTokenExpiresIn = 86400;
        response.userId = "user";
        SaDataHelper data = new SaDataHelper(activity);
        data.authPref.setApiServerUrl("api.example");
        // The response's tokens, expiries and user id are stored through setAuthInfo after the API
        // server URL. Given and family names are set before the next broadcast.
        data.setAuthInfo(response, true);
        data.userInfoPref.setGivenName("Min");
        data.userInfoPref.setFamilyName("Kim");
        activity.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        // With both names set, the title is AppUtils.getFormattedName of given and family name,
        // and the description shows the sign-in title string.
        assertEquals(AppUtils.getFormattedName("Min", "Kim"), text(activity, R.id.sa_title_text));
        assertEquals(activity.getString(R.string.account_sign_in_title), text(activity, R.id.sa_desc_text));

        data.userInfoPref.setFamilyName("");
        activity.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        // With an empty family name, the title is the given name alone.
        assertEquals("Min", text(activity, R.id.sa_title_text));
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
