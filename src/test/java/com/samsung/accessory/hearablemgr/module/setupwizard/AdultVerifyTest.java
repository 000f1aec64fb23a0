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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.setup.AdultVerifyJsBridge;

import ui.view.SingleClickListener;

/** A user under 14 on the terms screen: an adult verifies on the account's page before the user goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdultVerifyTest {
    TermsAndConditionsActivity terms;
    Intent verifyIntent;
    AdultVerifyWebViewActivity verify;

    @Before
    public void openTheVerificationPage() {
        SingleClickListener.clickBlocked = false; // a tap an earlier test left blocked would be dropped
        MobileServiceAgentHost.install("ProfileService", "AuthService");
        MobileServiceAgentHost.signIn("kim@example.com", "Min", "Kim", "20150102", null);
        RuntimeEnvironment.getApplication().getSharedPreferences("manager", 4).edit().putString("setup.birth_date", "20150102").commit();
        terms = SetupWizardTest.openTermsFromTheLauncher();
        SetupWizardTest.click(terms.continueButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(terms.getString(R.string.adult_verification_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        SetupWizardTest.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        verifyIntent = shadowOf(terms).getNextStartedActivity();
        verify = Robolectric.buildActivity(AdultVerifyWebViewActivity.class, verifyIntent).setup().get();
        String page = shadowOf(verify.webView).getLastLoadedUrl();
        assertTrue(page, page.endsWith("&state=" + verify.state));
    }

    /** The page's success: the web view client asks the page for its body, which reaches the bridge. */
    void pageReports(String body) {
        WebView webView = verify.webView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://localhost/verified?closedAction=NameCheckSuccess");
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:window.android.getSuccessBody("));
        ((AdultVerifyJsBridge) shadowOf(webView).getJavascriptInterface("android")).getSuccessBody(body);
        assertTrue(verify.isFinishing());
        shadowOf(terms).receiveResult(verifyIntent, shadowOf(verify).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAdultsAgreementLetsTheUserGoOn() {
        pageReports("{\"state\":\"" + verify.state + "\",\"birthDate\":\"19800101\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(terms.consentGiven);
        assertEquals(terms.getString(R.string.terms_notification_access_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aMinorOrAForeignStateKeepsTheUserOnTheTerms() {
        pageReports("{\"state\":\"00000000\",\"birthDate\":\"19800101\"}");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verify).getResultCode());
        assertTrue(!terms.consentGiven && terms.continueButton.isClickable());
    }
}
