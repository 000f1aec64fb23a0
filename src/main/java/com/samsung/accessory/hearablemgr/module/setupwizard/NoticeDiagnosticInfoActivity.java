/*
 * Supplies the heading, the body text and the log tag for a toolbar screen about diagnostic
 * information. The body is assembled from string resources, and the account name in it is adjusted
 * for some devices.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.accessory.auth.DeviceUtil;

import app.setup.BaseToolbarActivity;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

public class NoticeDiagnosticInfoActivity extends BaseToolbarActivity {

    @Override
    public final String getSubheading() {
        // The heading and the three bullets are joined with a blank line between each pair.
        String subheading = Application.instance.getString(R.string.notice_diagnostic_info_heading) + "\n\n" +
                Application.instance.getString(R.string.notice_diagnostic_info_bullet_1) + "\n\n" +
                Application.instance.getString(R.string.notice_diagnostic_info_bullet_2) + "\n\n" +
                Application.instance.getString(R.string.notice_diagnostic_info_bullet_3);
        if (DeviceUtil.usesGalaxyAccountName()) {
            // replaceAll treats its first argument as a regex, but this pattern has no special
            // characters, so every literal occurrence is replaced.
            subheading = subheading.replaceAll("Samsung Account", "Galaxy account");
        }
        return subheading;
    }

    @Override
    public final String getHeading() {
        return getString(R.string.notice_diagnostic_info_title);
    }

    @Override
    public final String getLogTag() {
        return "Attic_NoticeDiagnosticInfoActivity";
    }

}
