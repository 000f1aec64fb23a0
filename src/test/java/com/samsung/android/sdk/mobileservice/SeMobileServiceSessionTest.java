/*
 * Tests the session client against the agent installed by MobileServiceAgentHost. A session built
 * by SeMobileServiceSessionFactory connects, binds the agent's services and reports to a
 * ConnectionResultCallback. Each callback call is recorded as a string in events, and the strings
 * are compared whole. The cases are: an API made before connecting, a service the agent lacks, the
 * agent going away after success, and the profile parcel read through a proxy set straight on the
 * agent's binder.
 */
package com.samsung.android.sdk.mobileservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.samsung.android.mobileservice.MobileServiceAgent;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SeMobileServiceSessionTest {
    /**
     * Holds the callback's calls in order; JUnit makes a new instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a session asking for ProfileService with app id "app", connects it, and idles the
     * main looper so the bindings and the callback are done before returning.
     */
    private SeMobileServiceSessionImpl connect() {
        SeMobileServiceSessionImpl session = new SeMobileServiceSessionFactory(RuntimeEnvironment.getApplication(),
                new SeMobileServiceSession.ConnectionResultCallback() {
                    @Override
                    public void onSuccess(HashMap<String, Integer> serviceMap, boolean authorized) {
                        // The keys go through a TreeSet so the printed list is sorted and does not
                        // depend on HashMap order, e.g. "success [AuthService, ProfileService]
                        // true".
                        events.add("success " + new TreeSet<>(serviceMap.keySet()) + " " + authorized);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        events.add("failure " + errorCode);
                    }
                }).addService("ProfileService").setAppId("app").build();
        session.connect();
        shadowOf(Looper.getMainLooper()).idle();
        return session;
    }

    @Test
    public void anApiNeedsAConnectedSession() throws Exception {
        MobileServiceAgentHost.install("ProfileService", "AuthService");
        MobileServiceAgentHost.signIn("kim@example.com", "Min", "Kim", "20150102", null);
        // A null callback is enough here because this session is never connected; a new one
        // replaces it below.
        SeMobileServiceSessionImpl session = new SeMobileServiceSessionFactory(RuntimeEnvironment.getApplication(), null)
                .addService("ProfileService").build();
        try {
            // The ProfileApi constructor itself must throw when the session is not connected.
            new ProfileApi(session);
            fail("ProfileApi on a session that is not connected");
        } catch (NotConnectedException expected) {
        }

        session = connect();
        // The agent's AuthService is reported too, though only ProfileService was asked for;
        // authorized is true here with a signed-in account, while the test that signs no one in
        // sees false.
        assertEquals("[success [AuthService, ProfileService] true]", events.toString());
        assertTrue(session.isSupportedApi("ProfileApi"));
        assertFalse(session.isSupportedApi("PlaceApi"));
        // The stored birthday "20150102" comes back split into year, month and day strings that
        // concatenate to the same text.
        Profile.AccountBirthday birthday = new ProfileApi(session).getProfile().profile.getAccountBirthdayInstance();
        assertEquals("20150102", birthday.getYear() + birthday.getMonth() + birthday.getDay());
    }

    @Test
    public void aServiceTheAgentDoesNotOfferFailsTheSession() {
        // Only AuthService is offered while the session asks for ProfileService.
        MobileServiceAgentHost.install("AuthService");

        SeMobileServiceSessionImpl session = connect();

        assertEquals("[failure " + SeMobileServiceSession.ERROR_SERVICE_NOT_AVAILABLE + "]", events.toString());
        assertFalse(session.isConnected());
        // On failure, both bindings made during connect are released, leaving two unbound
        // connections.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void theAgentGoingAwayFailsTheOpenSession() throws Exception {
        MobileServiceAgentHost.install("ProfileService", "AuthService");
        SeMobileServiceSessionImpl session = connect();
        assertTrue(session.isConnected());
        assertFalse(session.isAuthorized());

        // The first bound connection is told its agent component went away, which must close the
        // session.
        ServiceConnection connection = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(new ComponentName(SeMobileServiceSession.AGENT_PACKAGE, MobileServiceAgent.class.getName()));

        // Index 1, because index 0 holds the earlier success.
        assertEquals("failure " + SeMobileServiceSession.ERROR_DISCONNECTED, events.get(1));
        assertFalse(session.isConnected());
        try {
            // After the disconnect even a service getter throws NotConnectedException.
            session.getProfileService();
            fail("profile service of a closed session");
        } catch (NotConnectedException expected) {
        }
    }

    @Test
    public void theProfileCrossesTheBinderInTheAgentsLayout() throws Exception {
        MobileServiceAgentHost.signIn("kim@example.com", "Min", "Kim", "19900521", "https://example.com/kim.png");
        // No service names are needed: the proxy below talks to the agent's binder directly, with
        // no session.
        MobileServiceAgent agent = MobileServiceAgentHost.install();
        IMobileServiceProfile.Stub.Proxy proxy = new IMobileServiceProfile.Stub.Proxy();
        // Sets the proxy's remote binder by hand, so the marshaling on both sides runs inside the
        // test.
        proxy.mRemote = agent.onBind(new Intent(MobileServiceAgent.ACTION_PREFIX + "ProfileService"));

        Profile profile = proxy.getProfile();

        assertEquals("Min", profile.getAccountNameInstance().getGivenName());
        assertEquals("Kim", profile.getAccountNameInstance().getFamilyName());
        // The month of "19900521" stays "05", a string that keeps its leading zero.
        assertEquals("05", profile.getAccountBirthdayInstance().getMonth());
        assertEquals("https://example.com/kim.png", proxy.getProfileImageUrl());
    }
}
