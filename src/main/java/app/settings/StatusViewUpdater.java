/*
 * Fills the settings header from a profile callback. The result is a StringPair: its first value
 * becomes the name text. A non-empty second value is passed with rightIcon to a MultiTaskRunnable
 * of kind 4 on the UI thread; an empty one switches back to leftIcon. The status line always gets
 * fixed text and color from resources.
 */
package app.settings;

import app.ui.tasks.MultiTaskRunnable;

import account.profile.ProfileCallback;
import account.profile.StringPair;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

public final class StatusViewUpdater implements ProfileCallback {
    public final ImageView leftIcon;
    public final TextView nameView;
    public final ImageView rightIcon;
    public final TextView statusView;
    public final SettingsActivity activity;

    public StatusViewUpdater(SettingsActivity activity, TextView statusText, ImageView leftIcon, ImageView rightIcon, TextView statusView) {
        this.activity = activity;
        this.nameView = statusText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusView = statusView;
    }

    /** The profile callback's result: the settings header's name and picture. */
    @Override
    public final void onResult(Object update) {
        updateDeviceStatus(update);
    }

    public final void updateDeviceStatus(Object update) {
        // Any result that is not a StringPair throws ClassCastException here; a null result fails
        // on the next use of deviceInfo.
        StringPair deviceInfo = (StringPair) update;

        int i = SettingsActivity.DEFAULT_MODE;
        SettingsActivity activity = this.activity;
        activity.getClass();

        this.nameView.setText(deviceInfo.first);
        // A null or empty second value hides that view as GONE (8) and shows leftIcon (VISIBLE, 0)
        // as the fallback picture.
        if (TextUtils.isEmpty(deviceInfo.second)) {
            activity.findViewById(2131231643).setVisibility(8);
            this.leftIcon.setVisibility(0);
        } else {
            // The work is posted with runOnUiThread, so it runs directly when already on the UI
            // thread. leftIcon becomes INVISIBLE (4), which keeps its layout space, unlike the
            // GONE used in the other branch.
            activity.runOnUiThread(new MultiTaskRunnable(deviceInfo, 4, this.rightIcon));
            this.leftIcon.setVisibility(4);
            activity.findViewById(2131231643).setVisibility(0);
        }

        this.statusView.setText(activity.getString(2131821368));
        this.statusView.setTextColor(activity.getColor(2131035285));
    }
}
