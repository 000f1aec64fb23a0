package com.welveza.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import account.profile.BaseSettingsPage;
import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationGroup;

/**
 * Opened from a copy, install, download-failed or result notification (a tap, or dismissing a
 * result): clears a result notification and brings the app to the front.
 */
public class XUINotificationConnectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IndicatorType indicatorType = (IndicatorType) getIntent().getSerializableExtra("com.sec.android.torritix.NOTIFICATION_TYPE_KEY");
        if (indicatorType != null && indicatorType.group == NotificationGroup.XUI_NOTIFICATION_GROUP_RESULT) {
            BaseSettingsPage.cancelNotification(indicatorType.group.getNotificationId());
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
