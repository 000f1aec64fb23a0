package app.fota3;

import com.bumptech.glide.d_2;

/**
 * Each action ends with the app's package name. Reading any of them initializes all four, so d_2.f
 * must be set by then.
 */
public interface FotaIntentActions {
    String checkedDateUpdateAction = "com.sec.android.torritix.FOTA_CHECKED_DATE_UPDATE_" + d_2.f.getPackageName();
    String updateInProgressAction = "com.sec.android.torritix.UPDATE_IN_PROGRESS_" + d_2.f.getPackageName();
    String badgeCountAction = "com.sec.android.torritix.FOTA_BADGECOUNT_" + d_2.f.getPackageName();
    String lastUpdateInfoAction = "com.sec.android.torritix.LAST_UPDATE_INFO_" + d_2.f.getPackageName();
}
