/*
 * The update-check handler is fed replies with what 2003 whose bundles carry a result and a data
 * string, and the test checks the stored per-address flag,
 * PluginUpdateChecker.hasRuntimeUpdateResult, and the callback. update_available "1" leaves the
 * flag unset and "2" sets it; a "fail" reply clears the runtime result but keeps the stored flag.
 * The callback runs once for each reply and is null afterwards.
 */
package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Message;

import com.samsung.accessory.hearablemgr.Application;

import app.analytics.AtticHelper;
import app.noise.UhmFwUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The replies of the wearable manager's plugin info service to the update check. */
@RunWith(RobolectricTestRunner.class)
public class PluginUpdateHandlerTest {

    /**
     * The flag is read under this key together with the last Bluetooth address.
     */
    static final String KEY = "preference_about_galaxy_wearable.existed_new_version_plugin";
    /**
     * Counts callback runs across all replies in a test.
     */
    int finished;

    void reply(String result, String data) {
        // Reinstalled before each reply because the handler clears the callback after it runs, as
        // the final assertion shows.
        PluginUpdateChecker.callback = () -> finished++;
        Message message = Message.obtain(null, 2003);
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putString("data", data);
        message.setData(bundle);
        new PluginUpdateHandler().handleMessage(message);
    }

    @Test
    public void onlyAnUpdateAvailableOfTwoSetsTheBadgeAndTheCallbackFiresOnceEitherWay() {
        // Sets the address the stored flag is keyed by.
        Application.setupState.setLastAddress("00:11:22:33:44:55");
        reply("success", "[{\"package_name\":\"com.samsung.accessory.atticmgr\",\"update_available\":\"1\"}]");
        assertFalse(AtticHelper.readBoolean(KEY, UhmFwUtil.getLastBtAddress(), false));
        reply("success", "[{\"package_name\":\"com.samsung.accessory.atticmgr\",\"update_available\":\"2\"}]");
        assertTrue(AtticHelper.readBoolean(KEY, UhmFwUtil.getLastBtAddress(), false));
        assertTrue(PluginUpdateChecker.hasRuntimeUpdateResult);

        reply("fail", null);
        assertFalse(PluginUpdateChecker.hasRuntimeUpdateResult);
        assertTrue(AtticHelper.readBoolean(KEY, UhmFwUtil.getLastBtAddress(), false));
        // Three replies give three callback runs, whether they succeeded or failed.
        assertEquals(3, finished);
        assertNull(PluginUpdateChecker.callback);
    }
}
