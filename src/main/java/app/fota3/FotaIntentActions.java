package app.fota3;

import com.samsung.accessory.hearablemgr.Application;


/**
 * Each action ends with the app's package name. Reading any of them initializes all four, so Application.instance
 * must be set by then.
 */
public interface FotaIntentActions {
    String checkedDateUpdateAction = "com.sec.android.torritix.FOTA_CHECKED_DATE_UPDATE_" + Application.instance.getPackageName();
    String updateInProgressAction = "com.sec.android.torritix.UPDATE_IN_PROGRESS_" + Application.instance.getPackageName();
    String badgeCountAction = "com.sec.android.torritix.FOTA_BADGECOUNT_" + Application.instance.getPackageName();
    String lastUpdateInfoAction = "com.sec.android.torritix.LAST_UPDATE_INFO_" + Application.instance.getPackageName();
}
