/*
 * Robolectric tests drive the home screen the way a user reaches it: setUp records a finished
 * setup for a fixed address, and startFromLauncher builds LaunchActivity and then builds
 * HomeActivity from the intent it started. Earbuds attached through
 * CoreServiceControllerTest.attachEarbuds answer on other threads, so waitFor and settle mix real
 * sleeps with idling the main looper before views are read. Application.coreService is static, and
 * its connection state can outlive a test, so connectEarbuds only calls connect when the state is
 * 0. layOut measures the card list so its view holders bind before cards are inspected.
 */
package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardDisconnected;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenu;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.home.card.CardTips;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import app.ui.adapters.TipCardItem;
import java.time.Duration;

import earbuds.Earbuds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * One address serves as both the recorded last address and the remote device, so the launcher
     * and the core service refer to the same earbuds.
     */
    static final String ADDRESS = "00:11:22:33:44:55";
    BluetoothDevice device;

    @Before
    public void setUp() {
        // With a last address and setup marked finished, the launcher forwards to HomeActivity,
        // which startFromLauncher asserts.
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        // The shadow's name is what homeShowsTheEarbudsNameAndConnection expects in device_name.
        shadowOf(device).setName("Buds");
        // A click left blocked by an earlier test would otherwise be dropped silently.
        ui.view.SingleClickListener.clickBlocked = false;
    }

    /** The launcher, setup done, hands on to the home screen. */
    HomeActivity startFromLauncher() {
        // setup() runs create, start and resume, so the launcher has already chosen its next
        // activity when the intent is read.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /**
     * Polls up to 300 times at 10 ms, about 3 seconds, and does not fail on timeout; a missed
     * state shows up only in the caller's assertions. Tests wait for 2 after connecting and for 0
     * after closing.
     */
    static void waitFor(CoreServiceController controller, int state) throws InterruptedException {
        for (int i = 0; i < 300 && controller.getConnectionState() != state; i++) {
            Thread.sleep(10);
        }
        // Runs the main-thread work the connection posted, so views reflect the new state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is not
     * in the layout.
     */
    static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheEarbudsNameAndConnection() throws Exception {
        CoreServiceController controller = Application.coreService;
        // Connecting and attaching before the home screen starts means the screen reads an already
        // connected state when it is created.
        controller.connect(device);
        com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        waitFor(controller, 2);
        HomeActivity activity = startFromLauncher();

        assertEquals("Buds", text(activity, R.id.device_name));
        assertEquals(activity.getString(R.string.home_connected), text(activity, R.id.text_left_connection));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_battery_earbuds).getVisibility());
    }

    @Test
    public void withBluetoothOffHomeShowsDisconnectedAndAConnectRequestDoesNothing() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomeActivity activity = startFromLauncher();
        // With the adapter disabled, requestConnect must leave the connection state at 0.
        activity.requestConnect();
        assertEquals(0, Application.coreService.getConnectionState());

        assertEquals(activity.getString(R.string.home_disconnected), text(activity, R.id.text_left_connection));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_battery_earbuds).getVisibility());
    }

    /** Connects the earbuds stand-in through the core service and waits for the link. */
    Earbuds connectEarbuds() throws Exception {
        // Turns the adapter on so the connect is not refused, as it is in the Bluetooth-off test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CoreServiceController controller = Application.coreService;
        // Skips connect when a link is already up or in progress; attachEarbuds still runs, so the
        // caller always receives a fresh Earbuds object.
        if (controller.getConnectionState() == 0) {
            controller.connect(device);
        }
        Earbuds earbuds = com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        waitFor(controller, 2);
        return earbuds;
    }

    static void settle() throws InterruptedException {
        // Real sleep lets the earbuds' threads reply; then 600 ms of looper time delivers the
        // replies and outlasts the half second in which single-click listeners ignore a second
        // click.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void layOut(HomeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An exact 8000-pixel height lets the RecyclerView bind every card at once instead of only
        // those that fit a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /** Clicks the view and starts the activity it asked for, as the host would. */
    static Activity clickAndStart(Activity from, View view, Class<? extends Activity> expected) throws Exception {
        // Settling first lets a previous click's block lapse, so this click is not swallowed.
        settle();
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void cardsShowTheEarbudsStateAndCardChangesReachThem() throws Exception {
        Earbuds earbuds = connectEarbuds();
        HomeActivity activity = startFromLauncher();
        layOut(activity);
        // The centre icon's selection comes from the mode the connected earbuds reported before
        // the screen opened.
        assertTrue(activity.findViewById(R.id.noise_icon_center).isSelected());

        activity.findViewById(R.id.noise_icon_left).performClick();
        activity.findViewById(R.id.touch_switch_row).performClick();
        settle();
        // The earbuds object records the mode it was sent; the view's selection must follow it.
        assertEquals(1, earbuds.noiseControls);
        assertTrue(activity.findViewById(R.id.noise_icon_left).isSelected());
        byte[] last;
        // The earbuds' thread appends to received, so the last element is read under the same
        // lock.
        synchronized (earbuds.received) {
            last = earbuds.received.get(earbuds.received.size() - 1);
        }
        assertEquals((byte) 0x90, last[0]);
        assertEquals(1, last[1]);

        // After the battery change the left text reads "L 40%"; with the third value 0 the case
        // text is hidden.
        earbuds.setBattery(40, 30, 0);
        settle();
        assertEquals("L 40%", text(activity, R.id.left_battery_text));
        assertEquals(View.GONE, activity.findViewById(R.id.case_battery_text).getVisibility());
    }

    @Test
    public void awayEarbudsShowTheDisconnectedCardAndItsActionReconnects() throws Exception {
        // Closing the earbuds and waiting for state 0 makes the home screen start disconnected, so
        // its first card is CardDisconnected.
        connectEarbuds().close();
        waitFor(Application.coreService, 0);
        HomeActivity activity = startFromLauncher();
        layOut(activity);
        assertEquals(activity.getString(R.string.card_disconnected_connect), text(activity, R.id.text_action));

        CardDisconnected card = (CardDisconnected) activity.cards.get(0);
        org.robolectric.shadows.ShadowBluetoothDevice.reset(); // the shadow keeps handing out the closed socket otherwise
        // Tapping the detail text records connectRequested; connectEarbuds then sees state 0,
        // connects, and attaches a new Earbuds object.
        card.holder.detailText.performClick();
        assertTrue(card.connectRequested);
        connectEarbuds();
        settle();
        assertEquals(activity.getString(R.string.home_connected), text(activity, R.id.text_left_connection));
    }

    @Test
    public void drawerAndMenuCardOpenTheirScreens() throws Exception {
        connectEarbuds();
        HomeActivity activity = startFromLauncher();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked; the navigation button that opens the drawer
        // is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides in as frames are drawn.
        View decor = activity.getWindow().getDecorView();
        // At most 60 draws of the decor view, each followed by 16 ms of looper time, give the
        // drawer animation about a second to finish.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 2220, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60 && !activity.isDrawerOpen(); i++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(activity.isDrawerOpen());
        clickAndStart(activity, activity.findViewById(R.id.drawer_settings), GalaxyWearableSettingActivity.class);

        // Laying out, scrolling by 20000 pixels, then laying out again brings the last card into
        // view; activity.cards ends with the CardMenu.
        layOut(activity);
        activity.findViewById(R.id.recyclerView).scrollBy(0, 20000);
        layOut(activity);
        CardMenu menu = (CardMenu) activity.cards.get(activity.cards.size() - 1);
        // Each clickAndStart settles first, so the three taps on one card are not blocked by one
        // another.
        clickAndStart(activity, menu.holder.rootView, FindMyEarbudsActivity.class);
        clickAndStart(activity, menu.holder.headerView, SettingsActivity.class);
        clickAndStart(activity, menu.holder.footerView, TipsAndUserManualActivity.class);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndTheScreenAsksForBluetooth() throws Exception {
        // The settings activity asks for BLUETOOTH_CONNECT when it is created; the intent it
        // starts during setup is discarded so later reads return only what clicks started.
        Activity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        assertEquals("android.permission.BLUETOOTH_CONNECT", shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(settings).getNextStartedActivity();
        Activity permissions = clickAndStart(settings, settings.findViewById(R.id.btn_permission_settings), PermissionActivity.class);
        clickAndStart(permissions, permissions.findViewById(R.id.layout_battery_optimization),
                com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.BudsManagerPermissionActivity.class);
        clickAndStart(settings, settings.findViewById(R.id.btn_about_galaxy_buds),
                com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsActivity.class);

        // The members app is installed, so Contact us shows
        PackageInfo members = new PackageInfo();
        // The package must be installed and its activity given a MAIN/LAUNCHER filter so the
        // package manager can resolve its launch intent.
        members.packageName = "com.samsung.android.voc";
        members.versionCode = 170001000;
        shadowOf(settings.getPackageManager()).installPackage(members);
        ComponentName membersMain = new ComponentName(members.packageName, "voc.Main");
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(membersMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(membersMain, launcher);
        // This activity is built after the install because the Contact us row's visibility is
        // checked as it opens.
        Activity wearable = Robolectric.buildActivity(GalaxyWearableSettingActivity.class).setup().get();
        // Discards the intent started during setup so the next read returns the
        // notification-settings intent.
        shadowOf(wearable).getNextStartedActivity();
        assertEquals(View.VISIBLE, wearable.findViewById(R.id.btn_auto_app_update_voc_settings).getVisibility());
        settle();
        wearable.findViewById(R.id.btn_notification_settings).performClick();
        Intent notifications = shadowOf(wearable).getNextStartedActivity();
        // The notification row opens the system's per-app notification settings for this app's own
        // package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(wearable.getPackageName(), notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));
        clickAndStart(wearable, wearable.findViewById(R.id.btn_about_galaxy_wearable),
                com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity.class);
        settle();
        wearable.findViewById(R.id.btn_contact_us).performClick();
        assertEquals(membersMain, shadowOf(wearable).getNextStartedActivity().getComponent());
    }

    @Test
    public void aStoreUpdateNoticeShowsTheDialogAndTheSettingsBadge() throws Exception {
        // No earbuds are connected here; the update notice alone must show the dialog and the
        // badge.
        HomeActivity activity = startFromLauncher();
        Intent notice = new Intent("com.samsung.uhm.action.UPDATE_AVAILABLE")
                .putExtra("updateAvailableForApps", new String[] {"com.samsung.accessory.atticmgr"});
        activity.sendBroadcast(notice);
        // Idling delivers the broadcast to the home screen's receiver before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.drawer_settings).performClick();
        // The settings activity is built from the intent the drawer tap started, so it opens as it
        // would in the app.
        Activity settings = Robolectric.buildActivity(GalaxyWearableSettingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ic_badge).getVisibility());
    }

    @Test
    public void theReceiverShowsAFirmwareEmergencyAndDismissingTheFitTestPostponesIt() throws Exception {
        connectEarbuds();
        HomeActivity activity = startFromLauncher();
        // The action is the core service's ACTION_PREFIX followed by the message name.
        activity.sendBroadcast(new Intent(CoreServiceController.ACTION_PREFIX + "ACTION_MSG_ID_FOTA_EMERGENCY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.software_update_is_available),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        layOut(activity);
        // After layout, the tip card slot holds the fit test card.
        assertTrue(activity.tipCard instanceof com.samsung.accessory.hearablemgr.module.home.card.CardFitTest);
        ((com.samsung.accessory.hearablemgr.module.home.card.CardFitTest) activity.tipCard).holder.titleText.performClick();
        // The stored show time must lie more than 29 days ahead: 29L * 24 * 3600 * 1000 is
        // 2,505,600,000 ms, which would overflow an int, hence the long literal.
        assertTrue(app.analytics.AtticHelper.getLong(0L, "preference_tipcards.fit_test_show_time", app.analytics.AtticHelper.getLastBtAddress())
                > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
        // Rebuilding the cards while the show time is in the future leaves no tip card.
        activity.createCards(true);
        assertEquals(null, activity.tipCard);
    }

    /** The earbuds' call notice while home is open, with ambient sound during calls off, brings its tip onto the screen. */
    @Test
    public void aCallNoticeWhileHomeIsOpenShowsTheAmbientSoundDuringCallsTip() throws Exception {
        Earbuds earbuds = connectEarbuds();
        HomeActivity activity = startFromLauncher();
        // The earbuds send message 109 with payload {1} to the app while the home screen is open.
        earbuds.send((byte) 109, new byte[] {1});
        settle();
        layOut(activity);
        assertTrue(activity.tipCard instanceof com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls);
        // The resource id is given as a number; shows searches every TextView in the window.
        assertTrue(com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.shows(activity, activity.getText(2131821252)));
        // The tips card holds its tip too, in its own words.
        boolean tipShown = false;
        for (Object tip : ((CardTips) activity.tipsCard).holder.itemList) {
            TipCardItem item = (TipCardItem) tip;
            // The OR keeps the result true once any tip in the list has both the expected title
            // and description.
            tipShown |= item.title.equals(activity.getString(R.string.a10_search_ambient_during_calls))
                    && item.description.equals(activity.getString(R.string.card_ambient_during_calls_text));
        }
        assertTrue(tipShown);
    }
}
