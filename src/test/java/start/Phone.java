package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.startup.InitializationProvider;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.android.fotaagent.JobHost;

import device.DeviceContract;
import dmserver.DmServer;
import earbuds.Earbuds;
import hostmanager.DeviceRegistryProvider;
import sellout.SellOutServer;

import java.lang.reflect.Method;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The host's part of a start: the phone and its host manager app, with the earbuds. The earbuds
 * are paired (bonded) and connected as a headset and an A2DP sink; the host manager's registry
 * (its stand-in, DeviceRegistryProvider) holds their row, as the host keeps a device it set up
 * for this plug-in; then Bluetooth comes on. The earbuds stand-in answers on each link the app's
 * own code opens to them (the device's part: it finds the socket the link opened), and once
 * that link is closed the phone makes a new socket for the next one. The servers the app reaches
 * are their stand-ins on this machine (App), and its job scheduler runs the app's jobs (runJob).
 */
public final class Phone {

    public static final String EARBUDS = "00:11:22:33:44:55";
    public static final String EARBUDS_NAME = "Earbuds";

    /** The stand-in behind the app's latest link to the earbuds. */
    public static volatile Earbuds earbuds;

    /** The server stand-ins (stubs/) the app reaches, up while the app runs. */
    public static SellOutServer sellOut;
    public static DmServer dm;
    private static SSLSocketFactory trusted;

    private Phone() {
    }

    /**
     * The app as the phone starts it: the server stand-ins come up and are set in the app's
     * "sell_out_server" and "dm_server" settings before the app's own start reads them (the update
     * client makes its DM profile there), and the phone trusts the sell-out stand-in's certificate.
     */
    public static class App extends Application {
        @Override
        public void onCreate() {
            try {
                sellOut = new SellOutServer();
                dm = new DmServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(sellOut.clientContext().getSocketFactory());
            getSharedPreferences("sell_out_server", 0).edit().putString("server_url", sellOut.url()).commit();
            getSharedPreferences("dm_server", 0).edit().putString("server_url1", dm.url()).commit();
            super.onCreate();
        }
    }

    /**
     * The app ends: its profile proxies, process-wide, let go (the next test's app binds its own),
     * the stand-ins go down, and the phone trusts what it trusted before.
     */
    public static void stopApp() {
        Application.bluetoothManager.unbindProfiles();
        sellOut.stop();
        dm.stop();
        HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
    }

    public static BluetoothDevice pairEarbuds() throws Exception {
        Context app = Application.instance;
        // The app's main process, started with the manifest's providers (the startup one sets up
        // WorkManager), and no work queued yet on the phone's job scheduler.
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        JobHost.start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(EARBUDS);
        shadowOf(device).setName(EARBUDS_NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(device);
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);

        Robolectric.setupContentProvider(DeviceRegistryProvider.class, DeviceContract.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(DeviceContract.BT_ID, EARBUDS);
        row.put(DeviceContract.DEVICE_NAME, EARBUDS_NAME);
        row.put(DeviceContract.PACKAGE_NAME, app.getPackageName());
        row.put(DeviceContract.CONNECTED, 1);
        row.put(DeviceContract.LAST_LAUNCH, 1);
        app.getContentResolver().insert(DeviceContract.CONTENT_URI, row);

        answerEachLink(Application.coreService);
        shadowOf(adapter).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_TURNING_ON)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        return device;
    }

    /**
     * The phone's job scheduler: runs the next work the app enqueued in its job's service, where
     * the scheduler keeps the work (JobHost, as the start's does). Returns whether there was any.
     */
    @SuppressWarnings("unchecked")
    public static boolean runJob() throws Exception {
        Object[] job = Shadow.extract(Application.instance.getSystemService(JobScheduler.class)) instanceof JobHost ? JobHost.work.poll() : null;
        if (job == null) {
            return false;
        }
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(((JobInfo) job[0]).getService().getClassName());
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(service).create().get(), job[1]);
        return true;
    }

    /** Puts a new earbuds stand-in behind each socket this app's link opens, while this app runs. */
    private static void answerEachLink(CoreServiceController core) {
        Thread device = new Thread(() -> {
            BluetoothSocket answered = null;
            boolean up = false;
            while (Application.coreService == core) {
                BluetoothSocket socket = core.connection.socket;
                if (socket != null && socket != answered) {
                    answered = socket;
                    up = false;
                    earbuds = new Earbuds(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
                    earbuds.start();
                } else if (answered != null && answered.isConnected()) {
                    up = true;
                } else if (up) {
                    // The link is closed: the phone's next socket to the earbuds is a new one
                    // (Robolectric hands out one socket until it is reset).
                    ShadowBluetoothDevice.reset();
                    up = false;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "earbuds-pairing");
        device.setDaemon(true);
        device.start();
    }
}
