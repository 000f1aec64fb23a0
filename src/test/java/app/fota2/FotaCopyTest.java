package app.fota2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;
import com.welveza.service.XDMService;

import accessory.dm.DmEventTask;
import app.device.DeviceInfoHolder;
import app.dm.session.DmServerApp;
import app.dm.session.DmSessionTest;
import app.sync.EventType;
import app.sync.auth.AuthUtils;
import earbuds.Earbuds;
import fota.ConnectionSettings;
import fota.FotaConstants;
import fota.FotaManager;
import fota.FumoInfo;
import fota.ProfileInfo;
import fota.config.FotaConfigurator;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The downloaded package copied to the earbuds, from the update client's copy event to the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DmServerApp.class)
public class FotaCopyTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    final byte[][] parts = {bytes(700, 1), bytes(300, 2)};
    Earbuds earbuds;

    static byte[] bytes(int length, int seed) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (i * 31 + seed);
        }
        return data;
    }

    @Before
    public void setUp() throws Exception {
        // The update client starts once per JVM: give it this app and seed its database, as a first start does.
        d_2.f = Application.instance;
        FotaManager.initDatabase();
        Application.setupState.setLastAddress(ADDRESS);
        earbuds = CoreServiceControllerTest.connect(Application.coreService, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        for (int i = 0; i < 100 && Application.coreService.deviceState.rightSerial == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) {
            Thread.sleep(10);
        }
        // The earbuds as the agent's registration stored them
        DeviceInfoHolder info = Application.coreService.deviceInfo;
        info.refresh();
        e_2.J(new FotaConfigurator(info.deviceId, info.modelName, info.salesCode, info.serialNumber, info.firmwareVersion).accessoryInfo);
        // The result goes to the DM server stand-in (DmServerApp), for the update its Exec of the download node set up
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        DmServerApp.server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        FotaConstants.setAction(1);
        FumoInfo fumo = ConnectionSettings.getFumoInfo();
        fumo.statusNodeName = "./FUMO/COMMONPkg/Download";
        ConnectionSettings.saveSettings(fumo);
    }

    @After
    public void tearDown() {
        DmServerApp.server.stop();
    }

    /** Writes the downloaded package: header (magic, size, count, id/CRC/offset/size per part), the parts, checksum. */
    File writePackage(long checksum) throws Exception {
        int header = 12 + 16 * parts.length;
        int size = header + parts[0].length + parts[1].length + 4;
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).putInt(0xCAFECAFE).putInt(size).putInt(parts.length);
        for (int id = 0, offset = header; id < parts.length; offset += parts[id].length, id++) {
            CRC32 crc = new CRC32();
            crc.update(parts[id]);
            buffer.putInt(id).putInt((int) crc.getValue()).putInt(offset).putInt(parts[id].length);
        }
        buffer.put(parts[0]).put(parts[1]).putInt((int) checksum);
        File file = new File(FotaManager.getFilePath(258));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer.array());
        }
        return file;
    }

    long checksum() {
        CRC32 crc = new CRC32();
        crc.update(parts[0]);
        crc.update(parts[1]);
        return crc.getValue();
    }

    /** Runs the main thread (the earbuds' frames come in there) until the copy's result is broadcast. */
    static int copyResult() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent intent : shadowOf(Application.instance).getBroadcastIntents()) {
                if ("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT".equals(intent.getAction())) {
                    return intent.getIntExtra("fota_result", 0);
                }
            }
            Thread.sleep(5);
        }
        return 0;
    }

    @Test
    public void downloadedPackageIsCopiedToTheEarbudsAndTheirResultReported() throws Exception {
        File file = writePackage(checksum());
        AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_COPY, null);

        assertEquals(1, copyResult());
        // The earbuds got every part whole and installed it; the app took the copy (package deleted) and the result
        assertEquals(2, earbuds.firmware.size());
        assertArrayEquals(parts[0], earbuds.firmware.get(0));
        assertArrayEquals(parts[1], earbuds.firmware.get(1));
        assertFalse(file.exists());
        assertFalse(FotaMainManager.copyInProgress);
        // and reported the result to the DM server: a Generic Alert (1226) for the download node, with result 200
        assertEquals("200", DmSessionTest.reportedResult(DmServerApp.server));
    }

    @Test
    public void aPackageFailingTheEarbudsCheckIsReportedFailed() throws Exception {
        File file = writePackage(checksum() + 1);
        AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_COPY, null);

        assertEquals(3, copyResult());
        assertEquals(2, earbuds.firmware.size());
        assertTrue(file.exists());
        assertFalse(FotaMainManager.copyInProgress);
    }

    @Test
    public void earbudsGoneDuringTheCopyReportItFailed() throws Exception {
        writePackage(checksum());
        AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_COPY, null);
        // The transfer is open when the link goes
        for (int i = 0; i < 100 && !FotaMainManager.copyInProgress; i++) {
            Thread.sleep(10);
        }
        earbuds.close();

        assertEquals(3, copyResult());
        assertTrue(earbuds.firmware.isEmpty());
        assertFalse(FotaMainManager.copyInProgress);
    }
}
