/*
 * One class implements four callback interfaces, and each callback casts target to a different
 * type, so a handler suits only the use its target matches. onResult combines profile data into a
 * name and image pair and passes it to a ProfileCallback target. accept uses kind to map two
 * direction codes to actions on a noise-control card or a hearing-enhancements volume bar.
 * onActivityResult moves on from an ElsaNorActivity after a successful result. A callback whose
 * cast does not fit the target throws ClassCastException.
 */
package app.ui.adapters;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import account.profile.AtticLog;
import account.profile.ProfileCallback;
import account.profile.ProfileData;
import account.profile.StringPair;
import app.util3.AppUtils;
import ui.view.AnimationStartListener;
import ui.view.SelectionFilter;

/**
 * kind 값에 따라 여러 콜백 역할을 수행하는 핸들러
 */
public final class MultiTaskHandler implements ProfileCallback, ActivityResultCallback, SelectionFilter, AnimationStartListener {


    public final int kind;
    public final Object target;

    @Override
    public final void onResult(Object response) {
        ProfileData profileData = (ProfileData) response;
        // The display name and email are combined by AppUtils into one string and paired with the
        // image URL; target must itself be a ProfileCallback, so this handler wraps and forwards
        // to another callback.
        StringPair userInfo = new StringPair(AppUtils.getFormattedName(profileData.displayName, profileData.email), profileData.imageUrl);
        ((ProfileCallback) target).onResult(userInfo);
    }

    @Override
    public final boolean accept(int direction) {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                CardNoiseControls controls = (CardNoiseControls) target;

                // Acts only while the seek bar is enabled: 4096 clicks the left icon, 8192 clicks
                // the center icon, and any other code, or a disabled bar, returns false.
                if (controls.viewHolder.seekBar.isEnabled()) {
                    if (direction == 4096) {
                        controls.viewHolder.iconLeft.performClick();
                        return true;
                    }else if(direction == 8192) {
                        controls.viewHolder.iconCenter.performClick();
                        return true;
                    }
                }
                return false;
            }
            default: {
                HearingEnhancementsActivity activity = (HearingEnhancementsActivity) target;

                int progress;
                if(direction == 4096) {
                    // A step of one, clamped to range: with max 10 and progress 10, code 4096
                    // keeps 10; at 0, code 8192 keeps 0. Any other code returns false with the bar
                    // unchanged.
                    progress = Math.min(activity.volumeSeekBar.getMax(), activity.volumeSeekBar.getProgress() + 1);
                    activity.volumeSeekBar.setProgress(progress);
                    return true;
                }else if(direction == 8192) {
                    progress = Math.max(0, activity.volumeSeekBar.getProgress() - 1);
                    activity.volumeSeekBar.setProgress(progress);
                    return true;
                }
                int defaultState = HearingEnhancementsActivity.DEFAULT_STATE;
                return false;
            }
        }
    }

    @Override
    public final void onActivityResult(Object signInResult) {
        ActivityResult result = (ActivityResult) signInResult;
        int tag = ElsaNorActivity.DEFAULT_STATE;
        ElsaNorActivity activity = (ElsaNorActivity) target;
        activity.getClass();

        AtticLog.info("ElsaNorActivity", "SA sign in successful: " + (result.getResultCode() == -1));
        // -1 is the platform's RESULT_OK; only then does it open TermsAndConditionsActivity and
        // finish this activity. Any other result leaves it open.
        if (result.getResultCode() == -1) {
            activity.startActivity(new Intent(activity, TermsAndConditionsActivity.class));
            activity.finish();
        }
    }

    public MultiTaskHandler(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
