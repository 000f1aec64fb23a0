package app.notification3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.speech.tts.TextToSpeech;
import android.service.notification.StatusBarNotification;

import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import earbuds.Earbuds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    Earbuds earbuds;

    @Before
    public void connect() throws Exception {
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        CoreServiceController controller = Application.coreService;
        controller.connect(device);
        earbuds = com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        for (int i = 0; i < 300 && controller.getConnectionState() != 2; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        install("com.example.chat", "Chat");
        install("com.example.news", "News");
    }

    static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static StatusBarNotification post(NotificationListener listener, String pkg, String title, String text) {
        Notification n = new Notification.Builder(listener, "chat").setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setDefaults(Notification.DEFAULT_SOUND).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, 0, n, android.os.UserHandle.getUserHandleForUid(0), 1000L);
        listener.onNotificationPosted(sbn);
        shadowOf(Looper.getMainLooper()).idle();
        return sbn;
    }

    /** The system binds the listener once access is granted; a chosen app's notification is read out, one that is off is not. */
    @Test
    public void aNotificationOfAChosenAppIsReadAloudOnTheWornEarbuds() {
        TokenTask.setAppNotificationState("com.example.chat", "on");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationCoreService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationCoreService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine reports it is ready

        post(listener, "com.example.chat", "Ann", "See you at six");
        post(listener, "com.example.news", "Headline", "Something happened");

        assertEquals(1, tts.getSpokenTextList().size());
        // summary, the stored default, reads the app name only
        assertEquals("Chat", tts.getLastSpokenText());
    }
}
