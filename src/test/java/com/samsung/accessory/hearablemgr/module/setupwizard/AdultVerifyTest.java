/*
 * Signs in at the setup's account step through the relay and the local sign-in server, then agrees
 * to the terms; the server's birthDate sets the account's age. An adult goes straight to the
 * notification-access dialog. A child's agreement brings up the adult-verification dialog, whose
 * positive button opens AdultVerifyWebViewActivity on a page ending in that activity's state.
 * pageReports plays that page's success and hands the result back to the terms. A body with the
 * matching state lets the user go on, while another state leaves consent ungiven.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.android.sdk.mobileservice.MobileServiceAgentHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import app.setup.AdultVerifyJsBridge;
import com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview.SaWebViewRelayActivityTest;
import signin.standin.SignInServer;

import ui.view.SingleClickListener;

/** Signed in at the setup, a user under 14 who agrees to the terms needs an adult to verify on the account's page; an adult goes on. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AdultVerifyTest {
    /**
     * The helpers fill these in: server in setUp, terms in signInAndAgree, and verifyIntent and
     * verify in openTheVerificationPage.
     */
    SignInServer server;
    TermsAndConditionsActivity terms;
    Intent verifyIntent;
    AdultVerifyWebViewActivity verify;

    @Before
    public void startTheSignInStandIn() throws Exception {
        SingleClickListener.clickBlocked = false; // a tap an earlier test left blocked would be dropped
        server = SaWebViewRelayActivityTest.startServer();
    }

    @After
    public void stopTheSignInStandIn() {
        server.stop();
    }

    /** The user signs in at the setup's account step with an account born on this date (also the phone's account) and agrees to the terms. */
    void signInAndAgree(String birthDate) throws Exception {
        // The birth date is set before signing in, so the profile the sign-in stores carries it.
        server.birthDate = birthDate;
        Intent next = SaWebViewRelayActivityTest.signInAtTheAccountStep(SetupWizardTest.openTheAccountStepFromTheLauncher());
        // The phone's account service is installed and signed in with the same email, names and
        // birth date as the server's account.
        MobileServiceAgentHost.install("ProfileService", "AuthService");
        MobileServiceAgentHost.signIn(SignInServer.EMAIL, SignInServer.GIVEN_NAME, SignInServer.FAMILY_NAME, birthDate, null);
        terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, next).setup().get();
        SetupWizardTest.click(terms.continueButton);
    }

    @Test
    public void anAdultsSignInGoesOnWithoutVerification() throws Exception {
        signInAndAgree("19800101");
        assertEquals(terms.getString(R.string.terms_notification_access_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** A child's sign-in (born 2015): agreeing asks for an adult's verification, whose page opens. */
    void openTheVerificationPage() throws Exception {
        signInAndAgree("20150102");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A child's agreement shows the adult-verification message instead of the
        // notification-access message.
        assertEquals(terms.getString(R.string.adult_verification_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        SetupWizardTest.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts the verification screen. Its intent is kept so the result can
        // be delivered against it later.
        verifyIntent = shadowOf(terms).getNextStartedActivity();
        verify = Robolectric.buildActivity(AdultVerifyWebViewActivity.class, verifyIntent).setup().get();
        String page = shadowOf(verify.webView).getLastLoadedUrl();
        // The loaded page must end with the activity's state, the same value the success body in
        // anAdultsAgreementLetsTheUserGoOn echoes back.
        assertTrue(page, page.endsWith("&state=" + verify.state));
    }

    /** The page's success: the web view client asks the page for its body, which reaches the bridge. */
    void pageReports(String body) {
        WebView webView = verify.webView;
        // A finished load at a URL whose closedAction is NameCheckSuccess makes the client ask the
        // page for its body by loading a javascript: URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://localhost/verified?closedAction=NameCheckSuccess");
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:window.android.getSuccessBody("));
        ((AdultVerifyJsBridge) shadowOf(webView).getJavascriptInterface("android")).getSuccessBody(body);
        // Handing the body to the bridge directly, as the page would, must finish the verification
        // screen.
        assertTrue(verify.isFinishing());
        // The verify screen's result code goes back to the terms with no data, and then the main
        // looper runs the terms' response.
        shadowOf(terms).receiveResult(verifyIntent, shadowOf(verify).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAdultsAgreementLetsTheUserGoOn() throws Exception {
        openTheVerificationPage();
        pageReports("{\"state\":\"" + verify.state + "\",\"birthDate\":\"19800101\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(terms.consentGiven);
        assertEquals(terms.getString(R.string.terms_notification_access_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aMinorOrAForeignStateKeepsTheUserOnTheTerms() throws Exception {
        openTheVerificationPage();
        // The body's state differs from verify.state, so the result must be a cancel even though
        // the birth date is an adult's.
        pageReports("{\"state\":\"00000000\",\"birthDate\":\"19800101\"}");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verify).getResultCode());
        // Consent stays ungiven and continue stays clickable, so the user remains on the terms and
        // can agree again.
        assertTrue(!terms.consentGiven && terms.continueButton.isClickable());
    }
}
