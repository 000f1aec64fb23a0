/*
 * Checks that a client app bound to the messenger service is first told the earbuds' connection
 * state and then gets each change. The test connects the earbuds and binds the service by calling
 * onBind directly. It then sends a message with what 1 whose replyTo is a main-looper messenger.
 * The client parses each reply's JSON from the "string" entry of its Bundle into answers, which
 * awaitAnswer polls.
 */
package com.samsung.accessory.hearablemgr.core.budscontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;

import earbuds.Earbuds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BudsControllerMessengerServiceTest {

    /**
     * Filled only by the client handler on the main looper, so entries appear only while that
     * looper is idled.
     */
    final List<JSONObject> answers = new ArrayList<>();

    /**
     * count is one-based. The method waits up to 300 rounds of 10 ms (about three seconds) until
     * that many answers have arrived, then returns the last of them. If they never arrive, get
     * throws IndexOutOfBoundsException.
     */
    JSONObject awaitAnswer(int count) throws Exception {
        for (int i = 0; i < 300 && answers.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(count - 1);
    }

    /** Another app binds, sends its messenger, and is told the link's state, then each change. */
    @Test
    public void aBoundClientGetsTheConnectionStateAndThenTheEarbudsChanges() throws Exception {
        Earbuds earbuds = CoreServiceControllerTest.connect(Application.coreService, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        Intent bind = new Intent().setClassName(Application.instance, BudsControllerMessengerService.class.getName());
        IBinder binder = Robolectric.buildService(BudsControllerMessengerService.class, bind).create().get().onBind(bind);
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                try {
                    answers.add(new JSONObject(((Bundle) message.obj).getString("string")));
                } catch (Exception e) {
                    // A reply that isn't a Bundle with JSON text fails the test instead of being
                    // dropped silently.
                    throw new AssertionError(e);
                }
            }
        });
        Message hello = Message.obtain(null, 1);
        hello.replyTo = client;
        new Messenger(binder).send(hello);

        JSONObject state = awaitAnswer(1);
        assertEquals("connection_state", state.getString("msg_id"));
        assertTrue(state.getBoolean("connected"));
        // 80 is the left level the earbuds report right after CoreServiceControllerTest.connect;
        // this test sets no level before this point.
        assertEquals(80, state.getJSONObject("extra").getInt("battery_left"));

        // The new levels make the service push a second answer, changed_device, carrying the left
        // level 60.
        earbuds.setBattery(60, 55, 40);
        JSONObject changed = awaitAnswer(2);
        assertEquals("changed_device", changed.getString("msg_id"));
        assertEquals(60, changed.getJSONObject("extra").getInt("battery_left"));
    }
}
