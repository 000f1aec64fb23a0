/*
 * getUpdateVersionText formats the current-version string, fetched by its id, with the version
 * field of the accessory info held by a newly built service callbacks object.
 */
package app.version2;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import fota.AccessoryInfo;

import torritix.res.StringIds;

import app.util3.AppUtils;

public final class AppVersionInfo extends AppUtils {
    @Override
    public final String getUpdateVersionText() {
        return String.format(d_2.f.getString(StringIds.STR_ACCESSORY_CURRENT_VERSION), ((AccessoryInfo) new ServiceCallbacks(10).target).version);
    }

    public final String getUpdateSizeText_NotUsed() {
        throw null;
    }
}
