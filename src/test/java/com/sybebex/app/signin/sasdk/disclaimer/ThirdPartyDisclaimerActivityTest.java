/*
 * Walks ThirdPartyDisclaimerActivity through its chain of activities started for result. First the
 * disclaimer, with request code 2000. Then the auth code request, with 3000. Last the partner app,
 * with 1000. Each result is fed back through ShadowActivity.receiveResult. Accepting passes the id
 * token to the partner and finishes with the partner's data. A decline or a missing uri ends the
 * activity with nothing more started.
 */
package com.sybebex.app.signin.sasdk.disclaimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyDisclaimerActivityTest {

    /**
     * Both extras go on the start intent; a null uri is stored as a null extra, so the activity
     * reads null for it.
     */
    private Activity start(String clientId, String uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyDisclaimerActivity.class)
                .putExtra("partner_client_id", clientId).putExtra("uri", uri);
        return Robolectric.buildActivity(ThirdPartyDisclaimerActivity.class, intent).setup().get();
    }

    @Test
    public void acceptLeadsThroughAuthCodeToThePartnerApp() {
        Activity activity = start("partner", "partner://link");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult disclaimer = shadow.getNextStartedActivityForResult();
        assertEquals(2000, disclaimer.requestCode);
        assertEquals("AGREE_TO_DISCLAIMER", disclaimer.intent.getStringExtra("account_mode"));

        // The result is matched to its pending request by intent, so the disclaimer's own intent
        // is passed back.
        shadow.receiveResult(disclaimer.intent, Activity.RESULT_OK, new Intent().putExtra("is_agree_to_disclaimer", true));
        ShadowActivity.IntentForResult authCode = shadow.getNextStartedActivityForResult();
        assertEquals(3000, authCode.requestCode);
        assertEquals("openid", authCode.intent.getStringExtra("scope"));

        // The id token returned here must show up as an extra on the partner's intent below.
        shadow.receiveResult(authCode.intent, Activity.RESULT_OK, new Intent().putExtra("id_token", "token"));
        ShadowActivity.IntentForResult partner = shadow.getNextStartedActivityForResult();
        assertEquals(1000, partner.requestCode);
        assertEquals("partner://link", partner.intent.getDataString());
        assertEquals("token", partner.intent.getStringExtra("id_token"));

        Intent linked = new Intent().putExtra("result", 1);
        // The partner answers with a "result" extra of 1, which the activity must pass on as its
        // own result.
        shadow.receiveResult(partner.intent, Activity.RESULT_OK, linked);
        assertTrue(activity.isFinishing());
        // The activity finishes with result code 1000, the partner request's code, and the
        // partner's extra is carried over.
        assertEquals(1000, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("result", 0));
    }

    @Test
    public void declineCancels() {
        Activity activity = start("partner", "partner://link");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult disclaimer = shadow.getNextStartedActivityForResult();

        // RESULT_OK with the agree flag false still counts as a decline: the flag decides, not the
        // result code.
        shadow.receiveResult(disclaimer.intent, Activity.RESULT_OK, new Intent().putExtra("is_agree_to_disclaimer", false));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // After a decline, neither the auth code request nor the partner app is started.
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void missingUriFinishesWithoutAsking() {
        // Without a uri the activity finishes at once, before it starts the disclaimer.
        Activity activity = start("partner", null);

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
