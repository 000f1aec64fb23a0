/*
 * Drives the first run from the launcher. The launcher starts the account step, and skipping or
 * signing in hands on to the terms. The terms run in the variant the SIM region picks, and then
 * come "you are all set" and the home screen. setSimCountry sets the shadow TelephonyManager's SIM
 * country and network operator and must run before the terms are opened. click idles one second of
 * main-looper time after each tap, so the single-click block has lifted before the next tap.
 * AdultVerifyTest and NoticesTest build on the static helpers.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ui.view.SingleClickListener;

/** The first run: launcher, terms and conditions in the region's variant, "you are all set", home. */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    @Before
    public void setUp() {
        // A tap an earlier test left blocked would be dropped (the block is process-wide).
        SingleClickListener.clickBlocked = false;
    }

    static TermsAndConditionsActivity openTermsFromTheLauncher() {
        ElsaNorActivity account = openTheAccountStepFromTheLauncher();
        click(account.findViewById(R.id.EditButton)); // skip the account
        // The skip starts the terms, and that intent builds the terms activity as the app would.
        Intent terms = shadowOf(account).getNextStartedActivity();
        return Robolectric.buildActivity(TermsAndConditionsActivity.class, terms).setup().get();
    }

    static ElsaNorActivity openTheAccountStepFromTheLauncher() {
        // No app has notification access yet. Said outright: androidx keeps the last list it read
        // in a static and, while the setting is unset, answers with an earlier test's list.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "");
        Intent launch = launcherIntent();
        // The launcher, started with the host's intent, starts the account step first, and that
        // started intent builds the step.
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        return Robolectric.buildActivity(ElsaNorActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** The launcher as the host starts it, for the earbuds it found. */
    static Intent launcherIntent() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("deviceid", "00:11:22:33:44:55");
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the single-click block
    }

    static View checkBoxOf(Activity activity, int row) {
        // The checkbox is looked up inside the given row: the row id first, then the holder id.
        return activity.findViewById(row).findViewById(R.id.layout_item_terms_holder);
    }

    static void setSimCountry(String iso, String operator) {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The values are set on the shadow, so the app's TelephonyManager reads them for the rest
        // of the test.
        shadowOf(tm).setSimCountryIso(iso);
        shadowOf(tm).setNetworkOperator(operator);
    }

    @Test
    public void firstRunAgreesToTheTermsAndEndsOnTheHomeScreen() {
        TermsAndConditionsActivity terms = openTermsFromTheLauncher();
        // Continue on the default terms opens the notification-access dialog.
        click(terms.continueButton);
        // Notification access is asked once; cancelling goes on.
        AlertDialog access = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(access.isShowing());
        // The negative button declines access, and setup still goes on to "you are all set".
        click(access.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(YouAreAllSetActivity.class.getName(), next.getComponent().getClassName());

        YouAreAllSetActivity allSet = Robolectric.buildActivity(YouAreAllSetActivity.class, next).setup().get();
        assertEquals(allSet.getString(R.string.setup_you_are_all_set), allSet.completeText.getText().toString());
        // The setup is already marked finished once the all-set screen is set up, before it
        // closes.
        assertTrue(Application.setupState.isFinished());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the screen closes itself
        assertTrue(allSet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(allSet).getResultCode());
        // The all-set result, delivered back to the terms, makes them finish and start the home
        // activity named by LaunchActivity.HOME_ACTIVITY.
        shadowOf(terms).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(terms.isFinishing());
        assertEquals(LaunchActivity.HOME_ACTIVITY, shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void koreaNeedsBothRequiredBoxesBeforeGoingOn() {
        // A Korean SIM picks the TermsPageFragment variant, which has two required boxes.
        setSimCountry("kr", "");
        TermsAndConditionsActivity terms = openTermsFromTheLauncher();
        assertTrue(terms.termsStep instanceof app.setup.terms.TermsPageFragment);
        assertFalse(terms.continueButton.isEnabled());
        // The toggles trace the rule: sub_1 alone leaves continue off, sub_1 and sub_2 turn it on,
        // and unchecking sub_1 turns it off again.
        click(checkBoxOf(terms, R.id.term_sub_1));
        assertFalse(terms.continueButton.isEnabled()); // one required box still unchecked
        click(checkBoxOf(terms, R.id.term_sub_2));
        assertTrue(terms.continueButton.isEnabled());
        click(checkBoxOf(terms, R.id.term_sub_1));
        assertFalse(terms.continueButton.isEnabled());

        // The description's link, on the words "terms and conditions", opens the terms.
        TextView description = terms.findViewById(R.id.text_description);
        ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class)[0].onClick(description);
        assertEquals(NoticeEULAActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chinaAsksForBothConsentsThenUseOfPersonalInformation() {
        // A Chinese SIM country with a network operator code picks ChinaTermsImpl.
        setSimCountry("cn", "46000");
        TermsAndConditionsActivity terms = openTermsFromTheLauncher();
        assertTrue(terms.termsStep instanceof app.setup.terms.ChinaTermsImpl);
        // This variant shows the stop button, and continue starts disabled.
        assertEquals(View.VISIBLE, terms.stopButton.getVisibility());
        assertFalse(terms.continueButton.isEnabled());
        click(checkBoxOf(terms, R.id.layout_checkbox_item_all)); // "agree to all" checks both
        assertTrue(terms.continueButton.isEnabled());
        // The flag is stored beforehand, so continue goes straight to the next screen with no
        // notification-access dialog to dismiss.
        app.analytics.AtticHelper.putDeviceBoolean("request_permission_notification_access_dialog", Boolean.TRUE);
        click(terms.continueButton);
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(UsePersonalInformationForActivity.class.getName(), next.getComponent().getClassName());
        // The use of personal information: next only once the diagnostic box is checked.
        UsePersonalInformationForActivity personal = Robolectric.buildActivity(UsePersonalInformationForActivity.class, next).setup().get();
        assertFalse(personal.nextButton.isEnabled());
        // Checking the diagnostic box enables next, and next then starts the all-set screen.
        click(checkBoxOf(personal, R.id.terms_and_conditions_diagnostic_info));
        assertTrue(personal.nextButton.isEnabled());
        click(personal.nextButton);
        assertEquals(YouAreAllSetActivity.class.getName(),
                shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAccountStepHandsOnToTheTermsAfterSignInOrSkip() {
        ElsaNorActivity account = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        click(account.findViewById(R.id.CancelButton)); // sign in
        // Tapping CancelButton starts the relay in sign-in mode.
        Intent signIn = shadowOf(account).getNextStartedActivity();
        assertEquals("sign-in", signIn.getStringExtra("mode"));
        // The relay's results are fed straight back without running it: cancel first, then OK.
        shadowOf(account).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertFalse(account.isFinishing()); // not signed in: the user stays
        shadowOf(account).receiveResult(signIn, Activity.RESULT_OK, null);
        // Only the OK result finishes the step and starts the terms.
        assertTrue(account.isFinishing());
        assertEquals(TermsAndConditionsActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());

        // A fresh step covers the skip path, whose EditButton goes straight to the terms.
        ElsaNorActivity skipped = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        click(skipped.findViewById(R.id.EditButton)); // skip
        assertEquals(TermsAndConditionsActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePermissionsScreenExplainsEachPermission() {
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // Each text view must show its own permission's description string.
        assertEquals(permissions.getString(R.string.storage_permission_description),
                ((android.widget.TextView) permissions.findViewById(R.id.storagePermissionText)).getText().toString());
        assertEquals(permissions.getString(R.string.permission_steady_mode_description),
                ((android.widget.TextView) permissions.findViewById(R.id.steadyModeDescription)).getText().toString());
        Robolectric.buildActivity(MoreUsefulFeaturesActivity.class).setup(); // a plain screen of its own
    }
}
