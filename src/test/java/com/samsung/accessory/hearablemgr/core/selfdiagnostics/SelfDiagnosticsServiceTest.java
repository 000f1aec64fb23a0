/*
 * Exercises the self diagnostics service the way a diagnostics client app talks to it over
 * Messengers. bind builds the service, calls onBind directly, registers the client with a 3090
 * message and consumes the 4001 ack. send and request then post JSON requests in 3001 messages,
 * and the answers collect in replies, which awaitReply drains oldest first. connect, which other
 * test classes also use, brings up the earbuds through the core service controller and waits for
 * their initial data. Answers arrive only while the main looper is idled, so each wait loop idles
 * it between short sleeps. The @After method unbinds the client after each test.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.noise.UhmFwUtil;
import earbuds.Earbuds;
import fota.ConnectionSettings;
import fota.FotaManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceTest {

    final List<Message> replies = new ArrayList<>();
    final Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Keeps a copy rather than msg itself, because the Looper recycles a Message once
            // handleMessage returns; a stored original could later show another message's fields.
            Message copy = Message.obtain(null, msg.what);
            copy.setData(new Bundle(msg.getData()));
            replies.add(copy);
        }
    });

    /**
     * Set by bind and used by unbind after each test; a test that unbinds on its own sets it back
     * to null so the client isn't unbound twice.
     */
    SelfDiagnosticsService service;
    Intent intent;

    @After
    public void unbind() {
        if (service != null) {
            service.onUnbind(intent);
        }
    }

    /** A client binds the service as a diagnostics app does, registers, and gets the ack. */
    Messenger bind() throws Exception {
        intent = new Intent().setClassName(Application.instance, SelfDiagnosticsService.class.getName());
        service = Robolectric.buildService(SelfDiagnosticsService.class, intent).create().get();
        // onBind is called directly rather than through bindService, and the returned binder is
        // wrapped in a Messenger for sending.
        Messenger messenger = new Messenger(service.onBind(intent));
        Message register = Message.obtain(null, 3090);
        register.replyTo = client;
        messenger.send(register);
        shadowOf(Looper.getMainLooper()).idle();
        // The ack must come first. Removing it leaves replies holding only the answers to later
        // requests, in the order awaitReply returns them.
        assertEquals(4001, replies.remove(0).what);
        return messenger;
    }

    void send(Messenger messenger, String json) throws Exception {
        Message message = Message.obtain(null, 3001);
        // The request JSON travels in the message's data under "json"; replies carry their JSON
        // under the same key.
        message.getData().putString("json", json);
        messenger.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    Message request(Messenger messenger, String json) throws Exception {
        send(messenger, json);
        return awaitReply();
    }

    /** Waits for the next reply to the client (the earbuds' answers come over the link). */
    Message awaitReply() throws Exception {
        // Waits up to 300 rounds of 10 ms, about three seconds, idling between rounds because
        // answers can arrive well after a single idle. If none arrive, remove(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 300 && replies.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return replies.remove(0);
    }

    /**
     * The second %s is pasted in raw and must begin with a comma. For example, String.format(TEST,
     * "speaker", ",\"testContent\":{\"selection\":\"left\"}") gives
     * {"msgId":"requestTest","msgType":3001,"testItem":"speaker","testContent":{"selection":"left"}},
     * while "" leaves only the test item.
     */
    static final String TEST = "{\"msgId\":\"requestTest\",\"msgType\":3001,\"testItem\":\"%s\"%s}";

    /** A test request of the client; the JSON of its 3002 reply. */
    String test(Messenger messenger, String item, String content) throws Exception {
        Message reply = request(messenger, String.format(TEST, item, content));
        // Only a 3002 reply counts as the answer to a test request; a 3003 error reply fails here.
        assertEquals(3002, reply.what);
        return reply.getData().getString("json");
    }

    /**
     * Unlike the other wait loops, this one asserts the condition after the last round, so a
     * timeout fails right here.
     */
    static void waitUntil(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static Earbuds connect() throws Exception {
        String address = "00:11:22:33:44:55";
        Application.setupState.setLastAddress(address);
        Application.setupState.setFinished(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        CoreServiceController controller = Application.coreService;
        controller.connect(device);
        // The Earbuds object is attached after connect has started on the controller, and is
        // returned so callers can change what the earbuds report.
        Earbuds earbuds = com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        // Waits up to about three seconds for the controller's initial data flag but doesn't
        // assert it, so a caller continues even if the flag is never set.
        for (int i = 0; i < 300 && !controller.initialDataReceived; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return earbuds;
    }

    @Test
    public void aBoundClientGetsTheWearDetectionOfTheEarbuds() throws Exception {
        Earbuds earbuds = connect();
        // The left earbud is worn and the right is not; the loop waits until the right side's
        // change has reached the device state, before the client binds and asks.
        earbuds.setWearing(true, false);
        for (int i = 0; i < 300 && Application.coreService.deviceState.rightWearing; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Messenger messenger = bind();

        Message reply = request(messenger, "{\"msgId\":\"requestTest\",\"msgType\":3001,\"testItem\":\"wearDetection\"}");
        assertEquals(3002, reply.what);
        assertEquals("{\"testItem\":\"wearDetection\",\"testResult\":{\"testStatus\":\"actionRequired\",\"left\":\"wear\",\"right\":\"notWear\"}}",
                reply.getData().getString("json"));
        reply = request(messenger, "{\"msgId\":\"apiVersion\",\"msgType\":3001}");
        assertEquals("{\"msgId\":\"apiVersion\",\"msgType\":3002,\"apiVersion\":\"1.0\"}", reply.getData().getString("json"));
    }

    @Test
    public void aBoundClientGetsTheEarbudsVersionAndSerialNumber() throws Exception {
        Earbuds earbuds = connect();
        // The serial number arrives from the earbuds some time after connecting, so the test waits
        // for it before asking.
        waitUntil(() -> Application.coreService.deviceInfo.leftSerial != null);
        Messenger messenger = bind();

        Message reply = request(messenger, "{\"msgId\":\"deviceInfo\",\"msgType\":3001,\"deviceInfo\":\"deviceVersion\"}");
        assertTrue(reply.getData().getString("json").contains("\"deviceVersion\":\"R190XXU0A3A2\""));
        reply = request(messenger, "{\"msgId\":\"deviceInfo\",\"msgType\":3001,\"deviceInfo\":\"serialLeft\"}");
        assertTrue(reply.getData().getString("json").contains("\"serialLeft\":\"" + earbuds.serialLeft + "\""));
    }

    @Test
    public void withTheEarbudsAwayARequestGetsTheErrorFormat() throws Exception {
        // No earbuds are connected in this test, so even the API version request gets a 3003
        // reply.
        Messenger messenger = bind();
        Message reply = request(messenger, "{\"msgId\":\"apiVersion\",\"msgType\":3001}");
        assertEquals(3003, reply.what);
        assertEquals("{\"msgId\":\"apiVersion\",\"msgType\":3003,\"errorDetails\":{\"errorReason\":\"unavailableBuds\"}}",
                reply.getData().getString("json"));
    }

    @Test
    public void aClientThatRegistersAgainGetsTheLaterRepliesThere() throws Exception {
        Messenger messenger = bind();
        assertEquals(3003, request(messenger, "{\"msgId\":\"apiVersion\",\"msgType\":3001}").what);
        List<Integer> again = new ArrayList<>();
        Message register = Message.obtain(null, 3090);
        register.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                again.add(msg.what);
            }
        });
        // A second register with a new replyTo moves the client. The single idle in send handles
        // both messages in order, so the new handler gets the 4001 ack and then the 3003 answer.
        messenger.send(register);
        send(messenger, "{\"msgId\":\"apiVersion\",\"msgType\":3001}");
        assertEquals(List.of(4001, 3003), again);
    }

    @Test
    public void aBoundClientGetsTheBatteryAndChargingDiagnosesOfTheEarbuds() throws Exception {
        Earbuds earbuds = connect();
        earbuds.setWearing(false, false); // both in the case
        // Both earbuds in the case, with a cable charger attached, are the conditions the two
        // charging answers below are checked under.
        earbuds.cableCharger = true;
        Messenger messenger = bind();

        // Before a client request, what the earbuds report reaches no client.
        earbuds.touch(0);
        // Sleeps and then idles, so any message the touch could cause has time to arrive before
        // the check that none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies.isEmpty());

        assertEquals("{\"msgId\":\"requestTest\",\"msgType\":3002,\"testItem\":\"cableCharging\",\"testResult\":{\"testStatus\":\"normal\",\"testDetail\":\"DIAGNOSIS_OK\",\"buds\":\"normal\",\"case\":\"normal\"}}",
                test(messenger, "cableCharging", ""));
        assertEquals("{\"msgId\":\"requestTest\",\"msgType\":3002,\"testItem\":\"wirelessCharging\",\"testResult\":{\"testStatus\":\"actionRequired\",\"testDetail\":\"DIAGNOSIS_ERR_ABNORMAL_CABLE\",\"buds\":\"normal\",\"case\":\"actionRequired\"}}",
                test(messenger, "wirelessCharging", ""));
        // The earbuds report their battery diagnosis when it changes.
        earbuds.setTemperature(50);
        // No request precedes this reply: awaitReply catches the battery status answer on its own.
        assertEquals("{\"msgId\":\"requestTest\",\"msgType\":3002,\"testItem\":\"batteryStatus\",\"testResult\":{\"testStatus\":\"actionRequired\",\"capacity\":0}}",
                awaitReply().getData().getString("json"));
    }

    @Test
    public void aBoundClientRunsTheMicTestOfTheSideItSelects() throws Exception {
        Earbuds earbuds = connect();
        // With the right mic off, the test fails on the right side and succeeds on the left; these
        // replies carry no msgId.
        earbuds.micRight = false;
        Messenger messenger = bind();
        String start = ",\"testContent\":{\"operation\":\"micTestStart\",\"selection\":\"%s\"}";

        assertEquals("{\"msgType\":3002,\"testItem\":\"mic\",\"testResult\":{\"testStatus\":\"fail\",\"operation\":\"micTestStart\"}}",
                test(messenger, "mic", String.format(start, "right")));
        assertEquals("{\"msgType\":3002,\"testItem\":\"mic\",\"testResult\":{\"testStatus\":\"success\",\"operation\":\"micTestStart\"}}",
                test(messenger, "mic", String.format(start, "left")));
    }

    @Test
    public void aBoundClientRunsTheSpeakerAndTouchTests() throws Exception {
        Earbuds earbuds = connect();
        Messenger messenger = bind();

        assertEquals("{\"msgId\":\"requestTest\",\"msgType\":3002,\"testItem\":\"speaker\",\"testResult\":{\"testStatus\":\"normal\",\"selection\":\"left\"}}",
                test(messenger, "speaker", ",\"testContent\":{\"selection\":\"left\"}"));
        // After the left speaker test, the earbuds record side 1; the unbind at the end must bring
        // this back to -1.
        assertEquals(1, earbuds.speakerSide);

        // A touch on the right earbud is reported, and the next touch test goes to that side.
        send(messenger, String.format(TEST, "touchSensor", ""));
        earbuds.touch(0);
        assertEquals("{\"msgId\":\"requestTest\",\"msgType\":3002,\"testItem\":\"touchSensor\",\"testResult\":{\"testStatus\":\"normal\",\"selection\":\"right\"}}",
                awaitReply().getData().getString("json"));
        waitUntil(() -> earbuds.setting(Earbuds.TOUCH_TEST) == 0);

        // The client leaving stops the speaker test still playing.
        service.onUnbind(intent);
        // Set to null so the @After method doesn't unbind the service a second time.
        service = null;
        waitUntil(() -> earbuds.speakerSide == -1);
    }

    /** The wearable manager app (another app): its plugin info service answers with its list of plugins. */
    static void wearableManager(String plugins) {
        // The ResolveInfo makes the plugin info action resolve to this package and service name.
        // The bind registration then gives a bindService call for that component this handler's
        // binder.
        ServiceInfo service = new ServiceInfo();
        service.packageName = UhmFwUtil.getUhmPackageName2();
        service.name = service.packageName + ".PluginInfoService";
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = service;
        Intent action = new Intent("com.samsung.uhm.action.PLUGIN_INFO_SERVICE");
        shadowOf(Application.instance.getPackageManager()).addResolveInfoForIntent(action, info);
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each message the handler receives gets one 2001 reply carrying the plugin list
                // under "result", sent to that message's replyTo.
                Message reply = Message.obtain(null, 2001);
                reply.getData().putString("result", plugins);
                try {
                    msg.replyTo.send(reply);
                } catch (RemoteException e) {
                    // A reply that can't be delivered fails the test instead of being ignored.
                    throw new IllegalStateException(e);
                }
            }
        });
        shadowOf(Application.instance).setComponentNameAndServiceForBindService(new ComponentName(service.packageName, service.name), messenger.getBinder());
    }

    @Test
    public void aBoundClientGetsWhetherThePluginAndTheEarbudsRunTheLatestSoftware() throws Exception {
        // The earbuds are registered with the update server (the update agent's job) and no update is under way
        d_2.f = Application.instance;
        FotaManager.initDatabase();
        ConnectionSettings.setRegistrationStatus(1);
        // The wearable manager knows an update of this plugin
        wearableManager("[{\"deviceId\":\"00:11:22:33:44:55\",\"packageName\":\"" + Application.instance.getPackageName()
                + "\",\"pluginType\":\"earbuds\",\"isEnabled\":\"true\",\"isConnected\":1,\"updateAvailable\":true}]");
        connect();
        Messenger messenger = bind();

        // With updateAvailable true for this app's package in the manager's list, the wearable is
        // reported "old", while the earbuds are reported "latest".
        assertEquals("{\"msgId\":\"latestSoftware\",\"msgType\":3002,\"testItem\":\"latestSoftware\",\"testResult\":{\"testStatus\":\"actionRequired\",\"wearable\":\"old\",\"device\":\"latest\"}}",
                test(messenger, "latestSoftware", ""));
    }
}
