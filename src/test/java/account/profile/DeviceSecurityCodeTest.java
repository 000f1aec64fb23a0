/*
 * Tests DeviceSecurityCode.getDeviceSecurityCode by manufacturer: a "samsung" build gets a
 * generated code that outlives the static cache, while any other build gets the Secure ANDROID_ID
 * as set.
 */
package account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The device code the sign-in pages receive. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSecurityCodeTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the static cache before each test keeps a code from an earlier test from being
        // returned.
        DeviceSecurityCode.cachedCode = "";
    }

    @Test
    public void makerDeviceKeepsOneGeneratedCode() {
        ShadowBuild.setManufacturer("samsung");

        String code = DeviceSecurityCode.getDeviceSecurityCode(context);

        // The pattern demands four eight-digit groups, each led by a nonzero digit, so 32 digits
        // in all; the code itself is the failure message.
        assertTrue(code, code.matches("([1-9][0-9]{7}){4}"));
        // A new process reads the stored code back instead of making another one.
        DeviceSecurityCode.cachedCode = "";
        assertEquals(code, DeviceSecurityCode.getDeviceSecurityCode(context));
    }

    @Test
    public void otherDevicesSendTheAndroidId() {
        ShadowBuild.setManufacturer("other");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("a1b2c3", DeviceSecurityCode.getDeviceSecurityCode(context));
    }
}
