/*
 * Checks the fetch of the signed-in account's name and picture from the mobile service agent: the
 * agent is installed or made unbindable, the profile is fetched, and the main looper is polled
 * until the callback delivers it. In every case, empty fields rather than nulls come back when no
 * profile can be read, and after a successful fetch the session's service connections are closed.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.samsung.android.sdk.mobileservice.MobileServiceAgentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The name and picture of the signed-in account, fetched through a session with the agent.
 */
@RunWith(RobolectricTestRunner.class)
public class SaProfileServiceUtilTest {
    /**
     * Written by the callback; JUnit creates a new test instance for each test, so it starts out
     * null every time.
     */
    private SaProfileServiceUtil.ProfileData result;

    private SaProfileServiceUtil.ProfileData fetch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SaProfileServiceUtil.getProfileData(app, data -> result = data);
        // the profile is read on an IO thread and handed back on the main thread
        for (int i = 0; i < 200 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no profile data delivered", result);
        return result;
    }

    @Test
    public void deliversTheSignedInAccountsProfileAndClosesTheSession() throws Exception {
        // Both the profile and auth services are installed for the session.
        MobileServiceAgentHost.install("ProfileService", "AuthService");
        MobileServiceAgentHost.signIn("kim@example.com", "Min", "Kim", "19900521", "https://example.com/kim.png");

        SaProfileServiceUtil.ProfileData data = fetch();

        assertEquals("Min", data.givenName);
        assertEquals("Kim", data.familyName);
        assertEquals("https://example.com/kim.png", data.profilePicture);
        // Both service connections have been unbound after the delivery, so the session was
        // closed.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void withoutASignedInAccountDeliversEmptyData() throws Exception {
        MobileServiceAgentHost.install("ProfileService", "AuthService");

        SaProfileServiceUtil.ProfileData data = fetch();

        // Without a sign-in, the fields come back as empty strings, not nulls.
        assertEquals("", data.givenName);
        assertEquals("", data.profilePicture);
    }

    @Test
    public void missingAgentDeliversEmptyData() throws Exception {
        // Binding to the profile service action now fails, so a sign-in alone is not enough to get
        // data.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.samsung.android.mobileservice.action.ProfileService");
        MobileServiceAgentHost.signIn("kim@example.com", "Min", "Kim", null, null);

        assertEquals("", fetch().familyName);
    }
}
