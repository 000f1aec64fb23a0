/*
 * Opens the notice screens from where the user reaches them. One path is the terms' inline links
 * under a Japanese SIM region. The other is the diagnostic-data link inside the consent dialog on
 * the legal information screen. open is the shared step: it idles past the single-click block,
 * takes the next intent the source activity started, checks its target class and builds that
 * activity.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import spans.ClickSpan;

import ui.view.SingleClickListener;

/** The notices, opened where the user opens them: the terms' links and legal information. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Before
    public void setUp() {
        // A tap an earlier test left blocked would be dropped (the block is process-wide).
        SingleClickListener.clickBlocked = false;
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the single-click block
        // This takes the intent off the queue. If nothing was started, next is null and the next
        // line throws instead of asserting.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTermsLinksOpenTheEulaAndTheRegionsPrivacyNotice() {
        // A Japanese SIM with an empty network operator picks the terms variant whose link view is
        // read below.
        SetupWizardTest.setSimCountry("jp", "");
        TermsAndConditionsActivity terms = SetupWizardTest.openTermsFromTheLauncher();
        // The cast holds only when the region's terms step is a TermsActivityImpl.
        TextView linkView = ((app.setup.terms.TermsActivityImpl) terms.termsStep).termsLinkView;
        Spanned links = (Spanned) linkView.getText();
        // The spans come in text order: the first opens the EULA, the second the region's privacy
        // notice.
        ClickSpan[] spans = links.getSpans(0, links.length(), ClickSpan.class);
        spans[0].onClick(linkView);
        NoticeEULAActivity eula = open(terms, NoticeEULAActivity.class);
        assertEquals(eula.getString(R.string.notice_list_title), text(eula, R.id.header_heading));
        assertTrue(text(eula, R.id.header_subheading).contains(eula.getString(2131820963)));
        spans[1].onClick(linkView);
        NoticePrivacyPolicyActivity privacy = open(terms, NoticePrivacyPolicyActivity.class);
        assertTrue(text(privacy, R.id.header_subheading).startsWith("Privacy Notice (P08)"));
    }

    @Test
    public void turningOnDiagnosticsShowsTheConsentWithTheDiagnosticNotice() {
        LegalInformationActivity legal = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();
        // Turning diagnostics on shows a consent dialog rather than starting a screen.
        legal.findViewById(R.id.ll_diagnostics).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_diagnostic_data).performClick();
        // The dialog's link starts the notice through the legal information activity, so that
        // activity's queue is the one read.
        NoticeDiagnosticInfoActivity notice = open(legal, NoticeDiagnosticInfoActivity.class);
        assertEquals(notice.getString(R.string.notice_diagnostic_info_title), text(notice, R.id.header_heading));
        assertTrue(text(notice, R.id.header_subheading).contains(notice.getString(R.string.notice_diagnostic_info_bullet_3)));
    }
}
