/*
 * Tests the app widgets against an attached Earbuds object, reading their inflated views through
 * Robolectric's shadow AppWidgetManager. Setup stores a finished setup for a fixed address,
 * connects the core service, attaches the earbuds and waits for the connection. The tests cover
 * battery text on the home and cover widgets and how it follows changes, a master widget tap that
 * changes noise control, the cover quick-control labels, the face widget's spatial audio slot, and
 * saved widget colour settings. waitUntil and text are helpers that the tests share.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import earbuds.Earbuds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    Earbuds earbuds;
    ShadowAppWidgetManager widgets;

    @Before
    public void connect() throws Exception {
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        CoreServiceController controller = Application.coreService;
        controller.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        earbuds = com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        waitUntil(() -> controller.getConnectionState() == 2);
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Each update then inflates fresh views, so getViewFor shows the latest RemoteViews rather
        // than updates applied onto older views.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and idling the main looper on each turn, for about 3 s
     * in all. It returns quietly on timeout, leaving the caller's asserts to fail, and idles once
     * more so that work posted by the last change has run.
     */
    static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name a TextView in the widget's layout, or the cast fails.
     */
    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Placed on the home screen and the cover screen, the widgets show each earbud's and the case's own level and follow their changes. */
    @Test
    public void batteryWidgetsShowEachEarbudsAndTheCasesLevelAndFollowTheirChanges() throws Exception {
        int id = widgets.createWidget(WidgetBatteryProvider.class, R.layout.layout_7f0b0114);
        int cover = widgets.createWidget(com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider.class, 2131427406);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);
        assertEquals(View.GONE, widget.findViewById(R.id.layout_widget_battery_integrated).getVisibility()); // no one level for both
        assertEquals(View.VISIBLE, widget.findViewById(R.id.layout_widget_battery_device).getVisibility());
        // At the start the attached earbuds give left 80 and right 70.
        assertEquals("L 80%", text(widget, R.id.text_widget_battery_left));
        assertEquals("R 70%", text(widget, R.id.text_widget_battery_right));
        // While the case level is unknown, the case text is a resource string rather than a
        // percentage.
        assertEquals(widget.getContext().getString(2131821722), text(widget, R.id.text_widget_battery_case));
        // On the cover widget the left text ends in a middle-dot separator so that the right level
        // can follow it.
        assertEquals("L 80% \u00b7 ", text(widgets.getViewFor(cover), R.id.text_widget_left_battery));
        assertEquals("R 70%", text(widgets.getViewFor(cover), R.id.text_widget_right_battery));

        earbuds.setWearing(false, false); // both earbuds go into the case, whose battery is then known
        // The arguments are left, right and case: 45, 55 and 65 in the asserts below.
        earbuds.setBattery(45, 55, 65);
        // The new levels reach the controller asynchronously, so the test waits on its device
        // state before it refreshes the widgets.
        waitUntil(() -> Application.coreService.deviceState.caseBattery == 65);
        // The battery update action is sent directly to the widget manager, and the following idle
        // lets the resulting views be applied.
        app.log.WidgetManager.handleWidgetAction(RuntimeEnvironment.getApplication(), "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("L 45%", text(widgets.getViewFor(id), R.id.text_widget_battery_left));
        assertEquals("R 55%", text(widgets.getViewFor(id), R.id.text_widget_battery_right));
        assertEquals("65%", text(widgets.getViewFor(id), R.id.text_widget_battery_case));
        assertEquals("L 45% \u00b7 ", text(widgets.getViewFor(cover), R.id.text_widget_left_battery));
        assertEquals("R 55%", text(widgets.getViewFor(cover), R.id.text_widget_right_battery));
        // The cover widget's case text is the same resource string followed by " 65%".
        assertEquals(widget.getContext().getString(2131821722) + " 65%", text(widgets.getViewFor(cover), R.id.text_widget_case_battery));
    }

    /** A tap on the master widget's noise control changes the mode on the earbuds, and the widget shows it. */
    @Test
    public void masterWidgetTapChangesTheNoiseControlOnTheEarbuds() throws Exception {
        int id = widgets.createWidget(WidgetMasterProvider.class, R.layout.layout_7f0b012c);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);
        assertEquals(widget.getContext().getString(2131821243), text(widget, R.id.text_widget_quick_control_option_1));

        // The tap sends the widget's explicit broadcast to its own provider (Robolectric would hand a
        // PendingIntent's broadcast to every provider whose filter matches, so it is delivered here).
        new WidgetMasterProvider().onReceive(widget.getContext(), new android.content.Intent(widget.getContext(), WidgetMasterProvider.class)
                .setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
        // The tap's change reaches the earbuds asynchronously, so the test waits until they report
        // mode 1.
        waitUntil(() -> earbuds.noiseControls == 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, earbuds.noiseControls);
        // After the update, option 1's label is a different resource string from the one shown
        // before the tap.
        assertEquals(widget.getContext().getString(2131821516), text(widgets.getViewFor(id), R.id.text_widget_quick_control_option_1));
    }

    /** Bound on the cover screen with the earbuds connected, the quick-control widget shows their name and its controls' labels. */
    @Test
    public void coverWidgetShowsTheEarbudsNameAndTheControlsLabels() {
        int id = widgets.createWidget(com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider.class, 2131427406);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_container).getVisibility());
        // The name shown is whatever WidgetCommon.getDeviceAlias returns for this context.
        assertEquals(app.log.WidgetCommon.getDeviceAlias(widget.getContext()), text(widget, R.id.widget_text_device_bt_name));
        assertEquals(widget.getContext().getString(2131821523), text(widget, R.id.text_widget_option2));
        View option3 = widget.findViewById(R.id.widget_option3_container);
        assertEquals(View.VISIBLE, option3.getVisibility());
        // Option 3's content description starts with its label followed by ", ", so only the first
        // part is compared.
        assertEquals(widget.getContext().getString(2131820723), option3.getContentDescription().toString().split(", ")[0]);
    }

    /** On a phone that renders spatial audio, the lock screen widget shows its spatial audio control. */
    @Test
    public void faceWidgetShowsTheSpatialAudioControl() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The face widget is sent as a broadcast rather than through AppWidgetManager. The test
        // takes the last broadcast and inflates the RemoteViews carried in its "origin" extra.
        new com.samsung.accessory.hearablemgr.core.appwidget.facewidget.FaceWidgetProvider().sendRemoteViews(context);
        java.util.List<android.content.Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        View widget = ((android.widget.RemoteViews) sent.get(sent.size() - 1).getParcelableExtra("origin")).apply(context, null);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.slot3_main_layout).getVisibility());
    }

    /** The settings screen's colour choice is kept for the widget and applied on its next update. */
    @Test
    public void widgetSettingsPersistAndApplyOnTheNextUpdate() {
        int id = widgets.createWidget(WidgetBatteryProvider.class, R.layout.layout_7f0b0114);
        shadowOf(Looper.getMainLooper()).idle();
        // The settings activity is opened for this widget through EXTRA_APPWIDGET_ID.
        WidgetSettingBatteryActivity settings = org.robolectric.Robolectric.buildActivity(WidgetSettingBatteryActivity.class,
                new android.content.Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        assertEquals("L 80%", text(settings.getWindow().getDecorView(), R.id.text_widget_battery_left)); // the preview as the placed widget
        int before = new app.log.WidgetPrefs(settings, WidgetBatteryProvider.class).loadSettings(id).color;
        // Picks the opposite choice. If the stored colour is 10, the black button is clicked and
        // 20 is expected; otherwise the white button is clicked and 10 is expected.
        int other = before == 10 ? R.id.radio_widget_setting_background_color_black : R.id.radio_widget_setting_background_color_white;

        settings.findViewById(other).performClick();
        // Pressing OK saves the choice, and the idle that follows lets the widget's update run.
        settings.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        app.log.WidgetSettings saved = new app.log.WidgetPrefs(settings, WidgetBatteryProvider.class).loadSettings(id);
        assertEquals(before == 10 ? 20 : 10, saved.color);
        android.widget.ImageView background = widgets.getViewFor(id).findViewById(R.id.widget_background);
        // PorterDuffColorFilter compares by colour and mode, so the background must carry exactly
        // WidgetCommon's text colour for the saved settings with SRC_ATOP.
        assertEquals(new android.graphics.PorterDuffColorFilter(app.log.WidgetCommon.getTextColor(settings, saved), android.graphics.PorterDuff.Mode.SRC_ATOP), background.getColorFilter());
    }
}
