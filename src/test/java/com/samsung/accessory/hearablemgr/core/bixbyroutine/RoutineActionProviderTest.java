/*
 * Exercises the routine content provider and its noise control config screen under Robolectric.
 * Each provider test registers the provider under AUTHORITY, calls its "app_action" method through
 * the application's content resolver with an action name and a params bundle, then reads the JSON
 * text stored under "result" in the reply. Tests that need earbuds first connect them through
 * SelfDiagnosticsServiceTest.connect and poll until the change reaches the earbuds or the device
 * state. The config screen test drives the activity directly and checks the result it sets.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.SelfDiagnosticsServiceTest;

import earbuds.Earbuds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RoutineActionProviderTest {

    @org.junit.Before
    public void unblockClicks() {
        // A tap of an earlier test may have left the single-click blocker set (its release was dropped with the looper).
        ui.view.SingleClickListener.clickBlocked = false;
    }

    /**
     * One URI serves both as the call target and, through getAuthority, as the authority the
     * provider is registered under, so the two always match.
     */
    static final Uri AUTHORITY = Uri.parse("content://com.samsung.accessory.hearablemgr.core.bixbyroutine.RoutineActionProvider");

    /**
     * Builds the params shape the provider is called with: each key maps to a one-element list
     * inside a HashMap, stored serializable under "params". For example, params("side", "Both")
     * gives {side=[Both]}. The list is copied into an ArrayList because that is the map's declared
     * value type.
     */
    static Bundle params(String key, String value) {
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        map.put(key, new ArrayList<>(Collections.singletonList(value)));
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", map);
        return bundle;
    }

    /** The routine host calls the provider's action; the earbuds get the new noise control. */
    @Test
    public void theHostsActionSetsTheNoiseControlOnTheEarbuds() throws Exception {
        Earbuds earbuds = SelfDiagnosticsServiceTest.connect();
        Robolectric.setupContentProvider(RoutineActionProvider.class, AUTHORITY.getAuthority());

        Bundle reply = Application.instance.getContentResolver().call(AUTHORITY, "app_action", "ChangeNoiseControl",
                params("noiseControlMode", "Anc"));
        assertTrue(reply.getString("result"), reply.getString("result").contains("\"result\":\"success\""));
        // Polls up to 100 times with 10 ms sleeps, about one second, for the command to reach the
        // earbuds. Unlike the later loops, this one doesn't idle the main looper.
        for (int i = 0; i < 100 && earbuds.noiseControls != 1; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, earbuds.noiseControls);
    }

    /** The host asks for the battery of both earbuds: each side answers its own level; of the case, the case's. */
    @Test
    public void theBatteryStatusGivesEachEarbudsOwnLevel() throws Exception {
        Earbuds earbuds = SelfDiagnosticsServiceTest.connect();
        earbuds.setBattery(55, 44, 50);
        // 44 is the right level just set, so the loop ends once the battery update has reached the
        // device state; asking before that could return the earlier levels.
        for (int i = 0; i < 100 && Application.coreService.deviceState.rightBattery != 44; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Robolectric.setupContentProvider(RoutineActionProvider.class, AUTHORITY.getAuthority());
        Bundle reply = Application.instance.getContentResolver().call(AUTHORITY, "app_action", "ShowBatteryStatus", params("side", "Both"));
        // The 55 and 44 just set come back as leftResult and rightResult; the case level 50 has no
        // place in a "Both" answer.
        assertEquals("{\"result\":\"success\",\"adjust\":\"\",\"leftResult\":\"55\",\"rightResult\":\"44\"}", reply.getString("result"));

        earbuds.setWearing(false, false); // both earbuds in the case: the host asks for the case's level
        // Waits until the left placement in the device state reaches 3 before asking for the case
        // level.
        for (int i = 0; i < 100 && Application.coreService.deviceState.leftPlacement != 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        reply = Application.instance.getContentResolver().call(AUTHORITY, "app_action", "ShowBatteryStatus", params("side", "Cradle"));
        assertEquals("{\"result\":\"success\",\"cradleResult\":\"50\"}", reply.getString("result"));
    }

    /** Disconnected, the host's action is answered with not_connected. */
    @Test
    public void withoutTheEarbudsTheActionAnswersNotConnected() {
        Robolectric.setupContentProvider(RoutineActionProvider.class, AUTHORITY.getAuthority());
        // No connect call precedes this request, and the action is sent with an empty bundle
        // holding no params.
        Bundle reply = Application.instance.getContentResolver().call(AUTHORITY, "app_action", "LockTouchPad", new Bundle());
        assertEquals("{\"result\":\"failure\",\"more_info\":\"not_connected\"}", reply.getString("result"));
    }

    /** The host opens the config screen with the current parameter; done returns the chosen one. */
    @Test
    public void theConfigScreenReturnsTheChosenNoiseControl() {
        // intent_params carries the current choice as a radio child index in text, so "1" must
        // preselect the group's second child.
        Intent intent = new Intent().putExtra("intent_params", "1");
        RoutineNoiseControlConfigActivity activity = Robolectric.buildActivity(RoutineNoiseControlConfigActivity.class, intent).setup().get();
        RadioGroup group = activity.findViewById(R.id.route_feature_opt_grp);
        assertEquals(group.getChildAt(1).getId(), group.getCheckedRadioButtonId());
        // Choosing the third child and tapping done must return the index "2" together with that
        // option's label.
        group.check(group.getChildAt(2).getId());
        activity.findViewById(R.id.route_feature_yes).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadow.getResultCode());
        assertEquals("2", shadow.getResultIntent().getStringExtra("intent_params"));
        assertEquals(activity.getString(R.string.a11_noise_control_ambient), shadow.getResultIntent().getStringExtra("label_params"));
    }
}
