package app.dm.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.welveza.service.XDMService;
import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.lastupdate.XUILastUpdateActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;
import com.samsung.android.fotaagent.JobHost;

import accessory.dm.DmEventTask;
import app.accessory.auth.UpdateRecord;
import app.devicemanager.DmExecuteStarter;
import app.attic.util.AtticUtil;
import app.main.ViewIds;
import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;
import app.sync.DlUiEvent;
import app.sync.EventType;
import app.sync.InitType;
import app.sync.auth.AuthUtils;
import dmserver.DmServer;
import fota.ConnectionSettings;
import fota.AccessoryInfo;
import fota.FotaConstants;
import fota.FotaManager;
import fota.FumoInfo;
import fota.ProfileInfo;
import update.FotaUpdateEvent;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import torritix.res.StringIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = DmServerApp.class, shadows = JobHost.class)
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
        JobHost.start();
        // The accessory as the agent's registration stores it (the update agent's job)
        AccessoryInfo accessory = new AccessoryInfo();
        accessory.deviceId = "TWID:R1234";
        accessory.model = "SM-R190";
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

    /** The screen the client starts next, once it comes. */
    static Intent nextScreen() throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle(1);
            intent = shadowOf(Application.instance).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void userCheckDownloadsThePackageTheServerOffersOnceConfirmed() throws Exception {
        // The server offers an update by the FUMO download node: its descriptor names the package (bytes made here)
        String base = server.url().replace("/dm", "");
        byte[] pkg = new byte[12000];
        new Random(1).nextBytes(pkg);
        server.files.put("/pkg", pkg);
        server.files.put("/dd", ("<media><DDVersion>1.0</DDVersion><objectURI>" + base + "/pkg</objectURI><size>" + pkg.length + "</size></media>").getBytes(StandardCharsets.UTF_8));
        server.script.add(Arrays.asList(new DmServer.Command(DmServer.REPLACE, "./FUMO/COMMONPkg/Download/PkgURL", base + "/dd"), new DmServer.Command(DmServer.EXEC, "./FUMO/COMMONPkg/Download", null)));
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        // The registered earbuds, and room for the package on the phone
        Application.coreService.deviceInfo.address = "TWID:R1234";
        ShadowStatFs.registerStats(NoiseControlUtil.getStoragePath(), 100, 100, 100);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // The user checks for an update: after the session the descriptor is fetched and the download confirm shows
        DmExecuteStarter.createStarter(InitType.INIT_TYPE_PULL).execute();
        Intent intent = nextScreen();
        assertEquals(XUIDownloadConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Collections.singletonList("/dd"), server.downloads);
        XUIDownloadConfirmActivity activity = Robolectric.buildActivity(XUIDownloadConfirmActivity.class, intent).setup().get();
        activity.bottomContent.secondButton.performClick();
        for (int i = 0; i < 100 && (server.downloads.size() < 2 || ConnectionSettings.getFumoStatus() == 30); i++) {
            idle(1);
        }
        // The package is in the delta file, and the download has gone on to the copy to the earbuds
        assertEquals(Arrays.asList("/dd", "/pkg"), server.downloads);
        assertArrayEquals(pkg, Files.readAllBytes(Paths.get(FotaManager.getFilePath(258))));
        assertNotEquals(30, ConnectionSettings.getFumoStatus());
    }

    /** The server's Exec of the download node set up an update (its sessions report to the server), in this state. */
    static void updateSetUp(int status) {
        FotaConstants.setAction(1);
        FumoInfo info = ConnectionSettings.getFumoInfo();
        info.statusNodeName = "./FUMO/COMMONPkg/Download";
        info.status = status;
        ConnectionSettings.saveSettings(info);
    }

    /** A descriptor was fetched for a package of this size at the server; the user confirms its download. */
    static void confirmDownload(String url, long size) throws Exception {
        updateSetUp(200);
        FumoInfo info = ConnectionSettings.getFumoInfo();
        info.objectDownloadUrl = url;
        info.objectSize = size;
        info.statusNotifyUrl = url.replace("/pkg", "/notify");
        ConnectionSettings.saveSettings(info);
        ConnectionSettings.resetMode(1);
        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
        XUIDownloadConfirmActivity activity = Robolectric.buildActivity(XUIDownloadConfirmActivity.class, nextScreen()).setup().get();
        activity.bottomContent.secondButton.performClick();
        idle(20);
    }

    /** The result of the update report (Generic Alert 1226 for the download node) the server received, once it came. */
    public static String reportedResult(DmServer server) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (DmServer.Node message : server.received) {
                for (DmServer.Node alert : message.child(DmServer.SYNC_BODY).children) {
                    if (alert.tag == DmServer.ALERT && "1226".equals(alert.text(DmServer.DATA))) {
                        assertEquals("./FUMO/COMMONPkg/Download", alert.child(DmServer.ITEM).text(DmServer.SOURCE, DmServer.LOC_URI));
                        return alert.child(DmServer.ITEM).text(DmServer.DATA);
                    }
                }
            }
            idle(1);
        }
        return null;
    }

    /** A part of the package in the delta file, as an earlier download left it. */
    static Path packagePart() throws Exception {
        Path part = Paths.get(FotaManager.getFilePath(258));
        Files.createDirectories(part.getParent());
        return Files.write(part, new byte[100]);
    }

    /** Runs until the update is back to idle (the server took its report). */
    static void untilIdle() throws InterruptedException {
        for (int i = 0; i < 100 && ConnectionSettings.getFumoStatus() != 0; i++) {
            idle(1);
        }
        assertEquals(0, ConnectionSettings.getFumoStatus());
    }

    @Test
    public void downloadNeedsRoomForTwiceThePackageAndANetwork() throws Exception {
        server.files.put("/pkg", new byte[12000]);
        String url = server.url().replace("/dm", "/pkg");
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // One free block (4096 bytes) is less than twice the package: the download fails before it starts
        ShadowStatFs.registerStats(NoiseControlUtil.getStoragePath(), 1, 1, 1);
        confirmDownload(url, 12000);
        assertEquals(Application.instance.getString(StringIds.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE), ShadowToast.getTextOfLatestToast());
        // The failure (901, insufficient memory) is told to the descriptor's notify address, then reported to the
        // DM server without a result code of the update (400), which ends the update
        assertEquals("400", reportedResult(server));
        assertEquals(Collections.singletonList("901"), server.notified);
        untilIdle();
        // With room but without a network, the package isn't fetched either
        ShadowStatFs.registerStats(NoiseControlUtil.getStoragePath(), 100, 100, 100);
        shadowOf((ConnectivityManager) Application.instance.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        confirmDownload(url, 12000);
        assertEquals(Application.instance.getString(StringIds.STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_PHONE), ShadowToast.getTextOfLatestToast());
        assertTrue(server.downloads.isEmpty());
    }

    @Test
    public void laterOnTheDownloadConfirmEndsTheUpdate() throws Exception {
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // A package part lies from an earlier try; the user is asked again to download the update
        updateSetUp(200);
        Path part = packagePart();
        ConnectionSettings.resetMode(1);
        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
        XUIDownloadConfirmActivity activity = Robolectric.buildActivity(XUIDownloadConfirmActivity.class, nextScreen()).setup().get();
        activity.bottomContent.firstButton.performClick();
        for (int i = 0; i < 100 && ConnectionSettings.getAgentType() != 0; i++) {
            idle(1);
        }
        // The update is dropped: the part is gone, and the next session is the DM agent's, with no report
        assertFalse(Files.exists(part));
        assertEquals(0, ConnectionSettings.getAgentType());
        assertEquals(0, ConnectionSettings.getFumoStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void earbudsFailingDuringTheDownloadAreReportedWithTheirReason() throws Exception {
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // The package is being downloaded when the earbuds turn out blocked by their policy
        updateSetUp(30);
        Path part = packagePart();
        com.bumptech.glide.c.reportFailure("462");
        // The part is dropped and the reason goes to the DM server as the update's result
        assertEquals("462", reportedResult(server));
        assertFalse(Files.exists(part));
        untilIdle();
    }

    @Test
    public void downloadThatFailsToConnectIsReported() throws Exception {
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // The descriptor the Exec named isn't at the server
        updateSetUp(10);
        FumoInfo info = ConnectionSettings.getFumoInfo();
        info.serverUrl = server.url().replace("/dm", "/gone");
        ConnectionSettings.saveSettings(info);
        AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
        assertEquals("400", reportedResult(server));
        untilIdle();
    }

    @Test
    public void userCheckWithoutUpdateShowsNoUpdatableVersionThenTheLastUpdate() throws Exception {
        // The registered earbuds are connected; the server has no update for them
        CoreServiceControllerTest.connect(Application.coreService, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        Application.coreService.deviceInfo.refresh();
        AccessoryInfo accessory = new AccessoryInfo();
        accessory.deviceId = (String) Application.coreService.deviceInfo.deviceId;
        accessory.model = Application.coreService.deviceInfo.modelName;
        accessory.serialNumber = (String) Application.coreService.deviceInfo.serialNumber;
        e_2.J(accessory);
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // The registered earbuds' user checks for an update (settings' Software update); the host runs the queued update job
        ConnectionSettings.setRegistrationStatus(1);
        JobHost.work.clear();
        UhmFwUtil.notifySoftwareUpdate(Application.instance);
        Robolectric.buildService(FotaUpdateJobIntentService.class).create().get().handleUpdateEvent((FotaUpdateEvent) ((Intent) JobHost.work.poll()[1]).getSerializableExtra("update_state"));
        assertEquals(XUINoUpdatableVersionActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Once an update was made, the same answer shows the last update
        UpdateRecord record = new UpdateRecord();
        record.date = System.currentTimeMillis();
        record.version = "R000XXU1AAA2";
        NoiseControlUtil.saveLastUpdate(record);
        DmExecuteStarter.createStarter(InitType.INIT_TYPE_PULL).execute();
        Intent intent = nextScreen();
        assertEquals(XUILastUpdateActivity.class.getName(), intent.getComponent().getClassName());
        XUILastUpdateActivity activity = Robolectric.buildActivity(XUILastUpdateActivity.class, intent).setup().get();
        TextView version = activity.topContent.rootView.findViewById(ViewIds.textview_middle_content_whatsnew_description);
        assertTrue(version.getText().toString().contains("R000XXU1AAA2"));
    }

    @Test
    public void sessionRunsServerCommands() throws Exception {
        runSessionWithGet("./DevInfo/Mod");
        assertEquals(2, server.received.size());
        // The client's first package: Alert 1201 and its DevInfo, the model from the accessory
        DmServer.Node first = server.received.get(0).child(DmServer.SYNC_BODY);
        assertEquals("1201", first.child(DmServer.ALERT).text(DmServer.DATA));
        assertTrue(first.child(DmServer.REPLACE).children.stream().anyMatch(item -> "./DevInfo/Mod".equals(item.text(DmServer.TARGET, DmServer.LOC_URI)) && "SM-R190".equals(item.text(DmServer.DATA))));
        // The answer to the Get: the server's credential is accepted (212), the Get runs (200) and its Results hold the model
        DmServer.Node second = server.received.get(1).child(DmServer.SYNC_BODY);
        assertTrue(second.children.stream().anyMatch(status -> status.tag == DmServer.STATUS && "SyncHdr".equals(status.text(DmServer.CMD)) && "212".equals(status.text(DmServer.DATA))));
        assertTrue(second.children.stream().anyMatch(status -> status.tag == DmServer.STATUS && "Get".equals(status.text(DmServer.CMD)) && "200".equals(status.text(DmServer.DATA))));
        DmServer.Node results = second.child(DmServer.RESULTS);
        assertTrue(results.children.stream().anyMatch(item -> "./DevInfo/Mod".equals(item.text(DmServer.SOURCE, DmServer.LOC_URI)) && "SM-R190".equals(item.text(DmServer.DATA))));
        // The server's last package held no command: the session is over
        for (int i = 0; i < 50 && DmCommandHandler.getSyncMode() != 0; i++) {
            idle(1);
        }
        assertEquals(0, DmCommandHandler.getSyncMode());
    }

    @Test
    public void getOfANodesSizeAnswersTheLengthOfItsValue() throws Exception {
        runSessionWithGet("./DevInfo/Mod?prop=Size");
        // The model "SM-R190" has seven characters
        DmServer.Node results = server.received.get(1).child(DmServer.SYNC_BODY).child(DmServer.RESULTS);
        assertTrue(results.children.stream().anyMatch(item -> "7".equals(item.text(DmServer.DATA))));
        for (int i = 0; i < 50 && DmCommandHandler.getSyncMode() != 0; i++) {
            idle(1);
        }
    }

    /** Starts a session whose server sends one Get of the target, and waits for the client's answer to it. */
    private void runSessionWithGet(String target) throws Exception {
        server.script.add(Collections.singletonList(new DmServer.Command(DmServer.GET, target, null)));
        // The server authenticates with the id, password and nonce the client's profile holds for it
        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
        server.serverCredential(profile.serverId, profile.serverPwd, profile.serverNonce);
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        AtticUtil.startDeviceManagerRegistration();
        for (int i = 0; i < 100 && server.received.size() < 2; i++) {
            idle(1);
        }
    }

    @Test
    public void scheduledSessionPassesTheDeviceCheckOfTheRegisteredEarbuds() throws Exception {
        // The earbuds the accessory was registered for (device id and model as setUp stores them) report a new firmware
        Application.coreService.deviceInfo.address = "TWID:R1234";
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
