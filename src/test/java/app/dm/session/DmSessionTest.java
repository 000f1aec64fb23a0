package app.dm.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welveza.service.XDMService;

import com.samsung.accessory.hearablemgr.Application;

import accessory.dm.DmEventTask;
import app.devicemanager.DmExecuteStarter;
import app.attic.util.AtticUtil;
import app.sync.InitType;
import dmserver.DmServer;
import fota.ConnectionSettings;
import fota.AccessoryInfo;
import fota.FotaManager;
import fota.ProfileInfo;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = DmServerApp.class)
public class DmSessionTest {
    DmServer server;

    @Before
    public void setUp() throws Exception {
        server = DmServerApp.server;
        // The update client starts once per JVM (Application skips AppInitializer while FotaController.instance is
        // set): after an earlier test it still holds that test's app and database. Give it this app and seed its
        // database as a first start does, so the DM profile takes the stand-in's address.
        d_2.f = Application.instance;
        FotaManager.initDatabase();
        // The accessory as the agent's registration stores it (the update agent's job, issue 14)
        AccessoryInfo accessory = new AccessoryInfo();
        accessory.deviceId = "TWID:R1234";
        accessory.model = "SM-R000";
        e_2.J(accessory);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void sessionRunsServerCommands() throws Exception {
        server.script.add(Collections.singletonList(new DmServer.Command(DmServer.GET, "./DevInfo/Mod", null)));
        // The server authenticates with the id, password and nonce the client's profile holds for it
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        AtticUtil.startDeviceManagerRegistration();
        for (int i = 0; i < 100 && server.received.size() < 2; i++) {
            idle(1);
        }
        assertEquals(2, server.received.size());
        // The client's first package: Alert 1201 and its DevInfo, the model from the accessory
        DmServer.Node first = server.received.get(0).child(DmServer.SYNC_BODY);
        assertEquals("1201", first.child(DmServer.ALERT).text(DmServer.DATA));
        assertTrue(first.child(DmServer.REPLACE).children.stream().anyMatch(item -> "./DevInfo/Mod".equals(item.text(DmServer.TARGET, DmServer.LOC_URI)) && "SM-R000".equals(item.text(DmServer.DATA))));
        // The answer to the Get: the server's credential is accepted (212), the Get runs (200) and its Results hold the model
        DmServer.Node second = server.received.get(1).child(DmServer.SYNC_BODY);
        assertTrue(second.children.stream().anyMatch(status -> status.tag == DmServer.STATUS && "SyncHdr".equals(status.text(DmServer.CMD)) && "212".equals(status.text(DmServer.DATA))));
        assertTrue(second.children.stream().anyMatch(status -> status.tag == DmServer.STATUS && "Get".equals(status.text(DmServer.CMD)) && "200".equals(status.text(DmServer.DATA))));
        DmServer.Node results = second.child(DmServer.RESULTS);
        assertTrue(results.children.stream().anyMatch(item -> "./DevInfo/Mod".equals(item.text(DmServer.SOURCE, DmServer.LOC_URI)) && "SM-R000".equals(item.text(DmServer.DATA))));
        // The server's last package held no command: the session is over
        for (int i = 0; i < 50 && DmCommandHandler.getSyncMode() != 0; i++) {
            idle(1);
        }
        assertEquals(0, DmCommandHandler.getSyncMode());
    }

    @Test
    public void scheduledSessionPassesTheDeviceCheckOfTheRegisteredEarbuds() throws Exception {
        // The earbuds the accessory was registered for (device id and model as setUp stores them) report a new firmware
        Application.coreService.deviceInfo.address = "TWID:R1234";
        Application.coreService.deviceInfo.modelName = "SM-R000";
        Application.coreService.deviceInfo.firmwareVersion = "R000XXU1AAA2";
        server.script.add(Collections.singletonList(new DmServer.Command(DmServer.GET, "./DevDetail/FwV", null)));
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        DmExecuteStarter.createStarter(InitType.INIT_TYPE_POLLING).execute();
        // The check found the same device and saved what it reports, so the session sends this firmware version
        assertEquals("R000XXU1AAA2", ConnectionSettings.getCurrentFwVer());
        // The check passed, so the session goes on to the DM server: its first package is the client's Alert 1201
        for (int i = 0; i < 100 && server.received.size() < 2; i++) {
            idle(1);
        }
        assertEquals("1201", server.received.get(0).child(DmServer.SYNC_BODY).child(DmServer.ALERT).text(DmServer.DATA));
        DmServer.Node results = server.received.get(1).child(DmServer.SYNC_BODY).child(DmServer.RESULTS);
        // and the server's Get of the firmware version is answered with the one the check saved
        assertTrue(results.children.stream().anyMatch(item -> "./DevDetail/FwV".equals(item.text(DmServer.SOURCE, DmServer.LOC_URI)) && "R000XXU1AAA2".equals(item.text(DmServer.DATA))));
    }
}
