/*
 * Walks the about screen that the app settings screen opens. It checks the version lines for the
 * companion app and for this app, the update status, and the links to the permissions and legal
 * screens. It also covers a verification menu that ten taps open when a marker file exists on
 * external storage. Helpers find the next started screen of a given class, build that screen, read
 * a TextView, and poll the main looper until a condition holds. The verification test connects
 * earbuds first, then reads their serial numbers, dumps a log and copies it.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.noise.UhmFwUtil;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;
import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds;

import earbuds.Earbuds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ui.view.SingleClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** About the app, opened from the app settings the home drawer opens, and its hidden verification menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutGalaxyWearableTest {

    @Before
    public void setUp() {
        // A tap an earlier test left blocked would be dropped (the block is process-wide).
        SingleClickListener.clickBlocked = false;
    }

    /** The next screen the activity started (other intents, such as permission requests, are passed over), or null. */
    static Intent started(Activity from, Class<?> screen) {
        // Drains the started-activity queue until a match is found, so intents ahead of the match
        // are consumed and a second call sees only later ones. Intents without a component are
        // skipped.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Fails with the class name when no matching start is found. Otherwise it builds and sets up
     * that screen from the started intent, so the intent's extras reach it.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = started(from, expected);
        assertNotNull(expected.getName() + " was not started", intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the about button on the settings screen, then advances the main looper clock by 500 ms
     * so the about screen's delayed work runs before the assertions.
     */
    static AboutGalaxyWearableActivity openAbout() {
        GalaxyWearableSettingActivity settings = Robolectric.buildActivity(GalaxyWearableSettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_about_galaxy_wearable).performClick();
        AboutGalaxyWearableActivity about = next(settings, AboutGalaxyWearableActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return about;
    }

    /**
     * Polls up to 300 times at 10 ms, idling the main looper each time so posted UI updates land.
     * It then asserts the condition, so a timeout fails the test.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aboutShowsTheVersionsAndTheUpdateStateAndOpensPermissionsAndLicences() {
        // Installs a package under the companion app's package name with version 2.5. The about
        // screen shows that version after the required-version label.
        PackageInfo companion = new PackageInfo();
        companion.packageName = UhmFwUtil.getUhmPackageName2();
        companion.versionName = "2.5";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
        AboutGalaxyWearableActivity about = openAbout();

        String required = about.getString(R.string.CAPD_REQUIRED_VERSION);
        assertEquals(required + " 2.5", text(about, R.id.about_galaxy_wearable_device_wearable_number));
        assertEquals(required + " 1.0", text(about, R.id.about_galaxy_wearable_buds_plus_number));
        // No update check answers here, so the screen settles on its description.
        assertEquals(about.getString(R.string.WEARABLE_531_ABOUT_GALAXY_WEARABLE_DESCRIPTION), text(about, R.id.update_status));
        assertEquals(View.INVISIBLE, about.findViewById(R.id.progress_app_update).getVisibility());

        about.findViewById(R.id.about_connected_devices_open_source_license).performClick();
        AboutGalaxyWearablePermissionsActivity permissions = next(about, AboutGalaxyWearablePermissionsActivity.class);
        assertEquals(about.getString(R.string.a07_permission_phone), text(permissions, R.id.permission_phone_title));
        // started skips any intents queued ahead of the legal screen's intent, such as the
        // permissions screen opened above.
        about.findViewById(R.id.about_galaxy_wearable_terms_and_license).performClick();
        assertNotNull(started(about, LegalInformationActivity.class));
    }

    @Test
    public void withoutTheCompanionAppTheAppsOwnVersionStillShows() {
        AboutGalaxyWearableActivity about = openAbout();
        assertEquals(about.getString(R.string.CAPD_REQUIRED_VERSION) + " 1.0", text(about, R.id.about_galaxy_wearable_buds_plus_number));
        // Without the companion package, its line shows the label alone, with no version after it.
        assertEquals(about.getString(R.string.CAPD_REQUIRED_VERSION), text(about, R.id.about_galaxy_wearable_device_wearable_number));
    }

    @Test
    public void withoutTheTestFileTenTapsOpenNothing() {
        AboutGalaxyWearableActivity about = openAbout();
        // Ten taps on the connected-devices row are the unlock gesture. Without the marker file,
        // no verification menu starts.
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.about_galaxy_wearable_connected_devices).performClick();
        }
        assertNull(started(about, VerificationMenuActivity.class));
    }

    @Test
    public void verificationMenuReadsDeviceInfoDumpsTheLogAndCopiesIt() throws Exception {
        // Earbuds are connected first, because the menu later reads their device info and dumps
        // their log.
        Earbuds earbuds = ConnectedEarbuds.connect();
        // The marker file is looked up on mounted external storage. The storage state is therefore
        // set to mounted, and the directory created, before the file is made.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        new File(storage, "go_to_cassiopeia.test").createNewFile();

        AboutGalaxyWearableActivity about = openAbout();
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.about_galaxy_wearable_connected_devices).performClick();
        }
        VerificationMenuActivity menu = next(about, VerificationMenuActivity.class);

        menu.findViewById(R.id.layout_debug).performClick();
        VerificationDeviceInfoActivity info = next(menu, VerificationDeviceInfoActivity.class);
        info.findViewById(R.id.button_request).performClick();
        // Tapping the request button disables the action button until the answers arrive.
        assertFalse(info.actionButton.isEnabled());
        // The earbuds' answers come back as the device's debug data: serial numbers and their extras.
        waitUntil(() -> info.actionButton.isEnabled());
        assertEquals("[Left SN] : " + earbuds.serialLeft + " (" + earbuds.serialExtraLeft + ")\n[Right SN] : "
                + earbuds.serialRight + " (" + earbuds.serialExtraRight + ")", text(info, R.id.layout_device_serial_number));

        menu.findViewById(R.id.layout_dumplog).performClick();
        VerificationDumpLogActivity dump = next(menu, VerificationDumpLogActivity.class);
        dump.findViewById(R.id.button_start).performClick();
        // The dump is finished when the data field reads close session. Only then is the log
        // button enabled and a single log file present in the app's DeviceLog folder.
        waitUntil(() -> "close session".equals(text(dump, R.id.layout_device_info_data)));
        assertTrue(dump.logButton.isEnabled());
        File[] logs = new File(menu.getFilesDir(), "DeviceLog").listFiles();
        assertEquals(1, logs.length);
        // The trace is the earbuds' record of the frames they got: the session open (0x3a) is in it.
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.US_ASCII).contains("3a\n"));

        // The copy row is visible once the dump has written its log.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_copy_to_storage).getVisibility());
        menu.findViewById(R.id.layout_copy_to_storage).performClick();
        // The copy keeps the log's file name under the external DeviceLog files directory. It
        // appears asynchronously, hence the poll.
        File copy = new File(menu.getExternalFilesDir("DeviceLog"), logs[0].getName());
        waitUntil(copy::exists);
    }
}
