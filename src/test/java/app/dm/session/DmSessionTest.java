package app.dm.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;

import dmserver.DmServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accessory.dm.DmEventTask;
import app.attic.util.AtticUtil;
import com.welveza.service.XDMService;

@RunWith(RobolectricTestRunner.class)
@Config(application = DmServerApp.class)
public class DmSessionTest {
    DmServer server;

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = DmServerApp.server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sessionRunsServerCommands() throws Exception {
        server.script.add(Collections.singletonList(new DmServer.Command(DmServer.GET, "./DevInfo/Mod", null)));
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        AtticUtil.startDeviceManagerRegistration();
        for (int i = 0; i < 100 && server.received.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("RECEIVED " + server.received.size());
        assertEquals(2, server.received.size());
    }
}
