/*
 * Runs the relay activity's sign-in and sign-out flows end to end against a local HTTPS sign-in
 * server that each test starts and stops. startServer points the SDK's api, auth and idm hosts and
 * the default HTTPS socket factory at that server. openPage plays the browser: it waits for the
 * VIEW intent the relay starts, requests that URL without following redirects and returns the
 * 302's Location. The test hands that redirect back to the relay with newIntent, waitFinished
 * polls until the relay finishes, and SaDataHelper then reads the stored tokens and profile. Other
 * setup tests reuse the static helpers.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaCommonUtils;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDataHelper;
import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.Util;
import com.sybebex.app.signin.sasdk.test.TestProperty;

import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import signin.standin.SignInServer;

/**
 * Sign-in through the web relay, against the sign-in stand-in on this machine. The stand-in's
 * TLS runs on the JVM's own provider.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SaWebViewRelayActivityTest {
    private SignInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        ui.view.SingleClickListener.clickBlocked = false; // a tap an earlier test left blocked would be dropped
        context = RuntimeEnvironment.getApplication();
        server = startServer();
    }

    /** Starts the stand-in and points the SDK at it. */
    public static SignInServer startServer() throws Exception {
        SignInServer server = new SignInServer();
        server.start();
        // This setting is process-wide. Every HttpsURLConnection opened afterwards uses the
        // server's client TLS context, including the direct requests in openPage and
        // tokenErrorClearsAccountAndCancels, and each startServer call replaces the factory again.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientContext().getSocketFactory());
        Bundle servers = new Bundle();
        // All three hosts get the same value, so api, auth and idm requests all reach this one
        // server.
        servers.putString("test_api_server", server.host());
        servers.putString("test_auth_server", server.host());
        servers.putString("test_idm_server", server.host());
        TestProperty.setTestProperty(servers);
        // The cache is cleared on each start, after the test properties are set, so each run
        // begins from an empty MetaManager.
        MetaManager.getInstance().clear();
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInFromTheAccountStepStoresTokensAndProfile() throws Exception {
        ElsaNorActivity step = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        assertEquals(TermsAndConditionsActivity.class.getName(), signInAtTheAccountStep(step).getComponent().getClassName());
        SaDataHelper data = new SaDataHelper(context);
        // The access token is only checked as non-empty, while the user id and given name are
        // compared with the server's constants.
        assertFalse(data.authPref.getAccessToken().isEmpty());
        assertEquals(SignInServer.USER_ID, data.authPref.getUserId());
        assertEquals(SignInServer.GIVEN_NAME, data.userInfoPref.getGivenName());
        assertTrue(data.isAccessTokenValid());
        assertTrue(SaCommonUtils.isSignedIn(context));
    }

    @Test
    public void tokenErrorClearsAccountAndCancels() throws Exception {
        SaDataHelper data = new SaDataHelper(context);
        // The token is seeded first, so the empty value asserted at the end shows that the failure
        // path wiped an existing refresh token rather than never writing one.
        data.authPref.setRefreshToken("old");
        ActivityController<SaWebViewRelayActivity> controller = startSignIn();
        Uri redirect = openPage(controller.get());
        // The code is spent before the app uses it, so the token endpoint refuses it (AUT_1803).
        String code = Util.decrypt(redirect.getQueryParameter("code"), SaMetaDataManager.metaData.state);
        HttpsURLConnection spend = (HttpsURLConnection) new URL("https://" + server.host()
                + "/auth/oauth2/token?grant_type=authorization_code&code=" + code).openConnection();
        spend.setRequestMethod("POST");
        // getResponseCode sends the POST, and this direct request must get a 400 back.
        assertEquals(400, spend.getResponseCode());

        // The relay is already running, so the browser's return arrives as a new VIEW intent
        // carrying the redirect.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, redirect));
        Activity activity = waitFinished(controller.get());

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("", data.authPref.getRefreshToken());
        assertFalse(SaCommonUtils.isSignedIn(context));
    }

    @Test
    public void redirectWithForeignStateCancels() throws Exception {
        ActivityController<SaWebViewRelayActivity> controller = startSignIn();
        Uri redirect = openPage(controller.get());
        // Only the first lowercase-hex state value is swapped, and the code is kept: for example
        // ...&state=3fa9&code=... becomes ...&state=00ff&code=....
        String forged = redirect.toString().replaceFirst("state=[0-9a-f]+", "state=00ff");

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(forged)));
        // A single main-looper idle, with no polling, must be enough for the relay to reject the
        // redirect and finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
        assertEquals("", new SaDataHelper(context).authPref.getAccessToken());
    }

    @Test
    public void signOutClearsAccount() throws Exception {
        SaDataHelper data = new SaDataHelper(context);
        // Both values are seeded so that sign-out visibly empties the token and the profile.
        data.authPref.setRefreshToken("refresh");
        data.userInfoPref.setGivenName("name");
        ActivityController<SaWebViewRelayActivity> controller = start("sign_out");
        Uri redirect = openPage(controller.get());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, redirect));
        waitFinished(controller.get());

        assertEquals("", data.authPref.getRefreshToken());
        assertEquals("", data.userInfoPref.getGivenName());
    }

    /** The user signs in at the setup's account step, through the relay and the stand-in; gives the step's next screen. */
    public static Intent signInAtTheAccountStep(ElsaNorActivity step) throws Exception {
        // On the account step, the CancelButton starts the sign-in relay for a result.
        step.findViewById(R.id.CancelButton).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(step).getNextStartedActivityForResult();
        // The for-result start also sits in the plain started-activity queue. Taking it off here
        // lets the final getNextStartedActivity return the screen the step opens after the result.
        shadowOf(step).getNextStartedActivity();
        assertEquals("sign-in", signIn.intent.getStringExtra("mode"));
        // The relay is built from the exact intent the step sent, so it runs with the step's own
        // extras.
        ActivityController<SaWebViewRelayActivity> controller = Robolectric.buildActivity(SaWebViewRelayActivity.class, signIn.intent).setup();
        Uri redirect = openPage(controller.get());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, redirect));
        Activity activity = waitFinished(controller.get());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The relay's result code and data go back to the step as its activity result, which makes
        // the step start its next screen.
        shadowOf(step).receiveResult(signIn.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        return shadowOf(step).getNextStartedActivity();
    }

    private ActivityController<SaWebViewRelayActivity> startSignIn() {
        return start("sign-in");
    }

    private ActivityController<SaWebViewRelayActivity> start(String mode) {
        Intent intent = new Intent(context, SaWebViewRelayActivity.class).putExtra("mode", mode);
        return Robolectric.buildActivity(SaWebViewRelayActivity.class, intent).setup();
    }

    /** Plays the browser: waits for the page the relay opens, loads it and returns its redirect. */
    private static Uri openPage(Activity activity) throws Exception {
        Intent page = null;
        // The loop runs up to 200 rounds with 25 ms sleeps, at most about 5 s of waiting, because
        // the relay need not open the page within one idle. Each round first idles the main looper
        // so posted work runs.
        for (int i = 0; i < 200 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(activity).getNextStartedActivity();
            if (page == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull("the sign-in page was not opened", page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        HttpsURLConnection connection = (HttpsURLConnection) new URL(page.getDataString()).openConnection();
        // Redirects are not followed, so the 302 and its Location are returned instead of being
        // requested; that Location is the redirect the relay must receive.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location"));
    }

    private static Activity waitFinished(Activity activity) throws Exception {
        // This uses the same bound as openPage, 200 rounds of 25 ms, idling the main looper each
        // time before the assertion gives up.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("the relay did not finish", activity.isFinishing());
        return activity;
    }
}
