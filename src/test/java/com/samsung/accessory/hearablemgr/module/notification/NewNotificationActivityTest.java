/*
 * Tests the screen that picks which apps' notifications go to the earbuds, with setup marked
 * finished, notification listener access granted and one launcher app installed. Each test builds
 * the screen fresh: one waits for its app list to load, filters it, flips the app's switch and
 * checks the stored choice. The other checks the page view handed to the analytics sender. rowOf
 * finds an app's row among the list rows that are laid out.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.notification3.TokenTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewNotificationActivityTest {

    @Before
    public void setUp() {
        ui.view.SingleClickListener.clickBlocked = false; // a tap an earlier test left blocked would be dropped
        // Setup is marked finished for a last device address before any screen is built.
        Application.setupState.setLastAddress("00:11:22:33:44:55");
        Application.setupState.setFinished(true);
        // The platform stores enabled notification listeners as package/class, and this grants the
        // app's listener access.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                RuntimeEnvironment.getApplication().getPackageName() + "/com.samsung.accessory.atticmgr.core.notification.NotificationListener");
        // A launcher entry for the app, so a query for launcher activities finds it with its
        // label.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.chat";
        info.activityInfo.name = "com.example.chat.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.example.chat";
        info.activityInfo.applicationInfo.nonLocalizedLabel = "Chat";
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = info.activityInfo.applicationInfo;
        // Installed as well, so lookups of the app's package succeed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    /**
     * Looks only at rows that exist as children, so the list must be laid out tall enough first;
     * if no row matches, the error gives the row count.
     */
    static View rowOf(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.title_view)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(title + " not listed among " + list.getChildCount());
    }

    /** The list, filtered to all apps, shows the installed app with its switch; switching it on is stored for the earbuds. */
    @Test
    public void switchingAnAppOnInTheListKeepsTheChoice() throws Exception {
        NewNotificationActivity activity = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
        // The adapter is set once the app list has loaded off the main thread; this waits up to
        // 200 rounds of 10 ms, about 2 s.
        for (int i = 0; i < 200 && activity.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Spinner filter = activity.findViewById(R.id.spinner);
        // the user picks the "all apps" filter
        filter.getOnItemSelectedListener().onItemSelected(filter, filter.getAdapter().getView(2, null, filter), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcv_app_list);
        // Measuring and laying out the list at 1000 by 3000 makes it create its rows as children
        // for rowOf.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        SwitchCompat toggle = rowOf(list, "Chat").findViewById(R.id.toggle_switch);
        // An installed app starts switched off.
        assertFalse(toggle.isChecked());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The toggle is stored per package name.
        assertTrue(TokenTask.isEnabled("com.example.chat"));
    }

    /** With the user's consent to report diagnostics, opening the screen hands its page view to the analytics sender. */
    @Test
    public void openingTheScreenRecordsItsPageView() {
        // Page views are only sent with the diagnostics consent set, and this sets it before the
        // screen opens.
        app.util2.AppHelper.setReportDiagnosticInfo(true);
        Robolectric.buildActivity(NewNotificationActivity.class).setup();

        java.util.Map<String, String> last = null;
        // Keeps the last log whose type is "pv"; if there is none, last stays null and the
        // assertion below throws.
        for (java.util.Map<String, String> log : sdk.AnalyticsManager.getInstance().sentLogs) {
            if ("pv".equals(log.get("t"))) {
                last = log;
            }
        }
        assertEquals("660", last.get("pn"));
    }
}
