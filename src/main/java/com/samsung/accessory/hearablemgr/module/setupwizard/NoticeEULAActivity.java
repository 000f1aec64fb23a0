/*
 * Supplies the heading, the body text and the log tag for a license notice screen. The body is the
 * string form of a ProtoEncoder created with 6.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.accessory.auth.DeviceUtil;

import app.protocol.ProtoEncoder;

import app.setup.BaseToolbarActivity;

import com.samsung.accessory.hearablemgr.R;

public class NoticeEULAActivity extends BaseToolbarActivity {
    @Override
    public final String getSubheading() {
        return new ProtoEncoder(6).toString();
    }

    @Override
    public final String getHeading() {
        // Devices flagged for the alternate notice title get the One UI wording; all others get
        // the default title.
        if (DeviceUtil.usesAlternateNoticeTitle(DeviceUtil.getCurrentDevice())) {
            return getString(R.string.notice_list_title_one_ui);
        }
        return getString(R.string.notice_list_title);
    }

    @Override
    public final String getLogTag() {
        return "Attic_NoticeEULAActivity";
    }
}
