package com.welveza.ui.downloadconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.welveza.service.XDMService;

import accessory.dm.DmEventTask;
import app.sync.DlUiEvent;
import app.sync.auth.AuthUtils;
import fota.ConnectionSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadConfirmTest {

    @Test
    public void startConfirmOpensScreenAndDownloadButtonDisablesButtons() throws Exception {
        Robolectric.buildService(XDMService.class).create();
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // The client shows its screens in the foreground mode (1)
        ConnectionSettings.resetMode(1);
        AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            intent = shadowOf(Application.instance).getNextStartedActivity();
        }
        assertEquals(XUIDownloadConfirmActivity.class.getName(), intent.getComponent().getClassName());
        XUIDownloadConfirmActivity activity = Robolectric.buildActivity(XUIDownloadConfirmActivity.class, intent).setup().get();
        activity.bottomContent.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.bottomContent.firstButton.isEnabled());
    }
}
