/*
 * Tests reading notifications aloud, end to end, under Robolectric. Setup stores a finished setup
 * for a fixed address, connects the core service, attaches Earbuds and installs two labelled apps.
 * The test turns on one app and missed calls, registers an in-memory call log, and binds
 * NotificationListener. That must start NotificationCoreService, whose TextToSpeech is then
 * reported ready. Posted notifications and inserted calls drive the speech, which is checked
 * through the shadow engine's spoken-text list. CallLogProvider and missedCall share the
 * provider's list, and its change notification is what lets a new call be seen.
 */
package app.notification3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    Earbuds earbuds;

    @Before
    public void connect() throws Exception {
        // Setup state is stored before connect is called, with the same address used for the
        // remote device below.
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        CoreServiceController controller = Application.coreService;
        controller.connect(device);
        earbuds = com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        // Waits up to about 3 s for the controller to report state 2. The looper is idled only
        // once afterwards, which runs whatever the connection posted.
        for (int i = 0; i < 300 && controller.getConnectionState() != 2; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The labels are what speech uses; "Chat" is asserted later, and "News" belongs to an app
        // that stays off.
        install("com.example.chat", "Chat");
        install("com.example.news", "News");
    }

    /**
     * Registers a package with the shadow package manager. The label is given as nonLocalizedLabel
     * so that loading it needs no resource.
     */
    static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Builds a notification on the "chat" channel and hands it straight to the listener, as a
     * posting would. It then idles the main looper so that any work the listener posts has run
     * before the caller asserts.
     */
    static StatusBarNotification post(NotificationListener listener, String pkg, String title, String text) {
        Notification n = new Notification.Builder(listener, "chat").setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setDefaults(Notification.DEFAULT_SOUND).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, 0, n, android.os.UserHandle.getUserHandleForUid(0), 1000L);
        listener.onNotificationPosted(sbn);
        shadowOf(Looper.getMainLooper()).idle();
        return sbn;
    }

    /**
     * The system binds the listener once access is granted; a chosen app's notification is read out, one that is off
     * is not. A missed call is read out once it comes, one already in the log at the start is not.
     */
    @Test
    public void aNotificationOfAChosenAppIsReadAloudOnTheWornEarbuds() {
        // "missed call" is passed in the package-name slot; it is the key that turns on reading of
        // missed calls.
        TokenTask.setAppNotificationState("com.example.chat", "on");
        TokenTask.setAppNotificationState("missed call", "on");
        // Registering under the CallLog authority routes queries and inserts on
        // CallLog.Calls.CONTENT_URI to CallLogProvider.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        // This call is logged before the listener and service exist; the checks below show it is
        // never spoken.
        missedCall(1000L, "Bob");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        // Robolectric only records a started service, so the intent is fetched and the service is
        // created and started by hand with startId 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationCoreService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationCoreService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The last TextToSpeech instance created is taken to be the service's engine.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine reports it is ready

        post(listener, "com.example.chat", "Ann", "See you at six");
        post(listener, "com.example.news", "Headline", "Something happened");

        // Only the chat notification is spoken; the news app was never turned on.
        assertEquals(1, tts.getSpokenTextList().size());
        // summary, the stored default, reads the app name only
        assertEquals("Chat", tts.getLastSpokenText());

        // Moving the call state to idle must not read out the Bob call that was already logged, so
        // the count stays at 1.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tts.getSpokenTextList().size());
        // A new call is inserted, and the provider's change notification is delivered when the
        // looper idles; speech then grows to 2 entries and names Carol.
        missedCall(2000L, "Carol");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tts.getSpokenTextList().size());
        // The spoken text is passed as the assert message so that a failure shows what was
        // actually said.
        assertTrue(tts.getLastSpokenText(), tts.getLastSpokenText().contains("Carol"));
    }

    /** The phone's call log as the dialer keeps it: missed calls, newest first. */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order as DATE, CACHED_NAME and NUMBER strings.
         */
        final List<Object[]> calls = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored. The rows are returned in reverse
         * insertion order, so the last insert comes first whatever its date.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {CallLog.Calls.DATE, CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER});
            for (int i = calls.size() - 1; i >= 0; i--) {
                cursor.addRow(calls.get(i));
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            calls.add(new Object[] {values.getAsString(CallLog.Calls.DATE), values.getAsString(CallLog.Calls.CACHED_NAME), values.getAsString(CallLog.Calls.NUMBER)});
            // Without this notifyChange, content observers on the call log URI would never hear of
            // a new call.
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }
        /**
         * The remaining operations change nothing and report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Inserts through the content resolver so the call reaches CallLogProvider.insert and fires
     * its change notification. The number is the same for every call.
     */
    static void missedCall(long date, String name) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.CACHED_NAME, name);
        call.put(CallLog.Calls.NUMBER, "5550100");
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }
}
