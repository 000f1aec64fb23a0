/*
 * Checks the device security code sent with the account's access token request. The cached code is
 * cleared before each test. On the maker's phones the code is generated, stored and read back.
 * Other phones send the Android ID.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaUrlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SaDeviceSecurityCodeUtilTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The code is cached in a static field, so clearing it keeps one test's code from leaking
        // into the next.
        ReflectionHelpers.setStaticField(SaDeviceSecurityCodeUtil.class, "deviceSecurityCode", "");
    }

    @Test
    public void makerPhoneGeneratesStoresAndSendsCode() {
        ShadowBuild.setManufacturer("samsung");
        SaDataHelper data = new SaDataHelper(context);
        data.authPref.setAuthServerUrl("auth.example");

        String code = SaDeviceSecurityCodeUtil.getDeviceSecurityCode(context);

        // Four groups of 8 digits, each group starting with a nonzero digit, for 32 digits in all.
        assertTrue(code, code.matches("[1-9][0-9]{7}([1-9][0-9]{7}){3}"));
        // The token request URL carries the code as a query parameter, and its host comes from the
        // stored auth server URL.
        Uri tokenUrl = Uri.parse(SaUrlManager.getUrlForAccessToken(context, "code", "verifier", "client"));
        assertEquals(code, tokenUrl.getQueryParameter("physical_address_text"));
        assertEquals("auth.example", tokenUrl.getHost());
        // A new process reads the stored code back instead of making another one.
        ReflectionHelpers.setStaticField(SaDeviceSecurityCodeUtil.class, "deviceSecurityCode", "");
        assertEquals(code, SaDeviceSecurityCodeUtil.getDeviceSecurityCode(context));
    }

    @Test
    public void otherPhonesSendTheAndroidId() {
        ShadowBuild.setManufacturer("other");
        // On other phones the Android ID is returned as it is stored.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("a1b2c3", SaDeviceSecurityCodeUtil.getDeviceSecurityCode(context));
    }
}
