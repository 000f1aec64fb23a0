/*
 * Supplies the heading, the lock header icon, the log tag and the body for a privacy notice
 * screen. The body is the content field of the notice that c.createPrivacyNotice returns.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.setup.BaseToolbarActivity;

import com.bumptech.glide.c;
import com.samsung.accessory.hearablemgr.R;

public class NoticePrivacyPolicyActivity extends BaseToolbarActivity {
    @Override
    public final String getSubheading() {
        return c.createPrivacyNotice().content;
    }

    @Override
    public final String getHeading() {
        return getString(R.string.notice_privacy_title);
    }

    @Override
    public final Integer getHeaderIconResId() {
        return R.drawable.setup_lock;
    }

    @Override
    public final String getLogTag() {
        return "Attic_NoticePrivacyPolicyActivity";
    }
}
