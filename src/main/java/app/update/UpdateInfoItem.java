/*
 * Takes one snapshot of the last recorded update from ConnectionSettings at construction, with a
 * default UpdateRecord standing in when none exists. The getters turn the stored fields into
 * display strings built from localized templates looked up by StringIds: a fixed title, a size in
 * megabytes, and a version label. The size and version getters return null when there is nothing
 * to show, so a caller has to handle null.
 */
package app.update;

import android.text.TextUtils;

import com.bumptech.glide.d_2;

import java.util.Locale;

import app.accessory.auth.UpdateRecord;

import app.log2.Logger2;

import app.util3.AppUtils;

import fota.ConnectionSettings;

import torritix.res.StringIds;

public final class UpdateInfoItem extends AppUtils {
    public final long updateTime;
    public final String versionName;
    public final String details;
    public final long sizeBytes;

    /**
     * Copies the last stored update info once. When none is stored, a default UpdateRecord supplies
     * the values, so the fields are always assigned.
     */
    public UpdateInfoItem() {
        UpdateRecord lastUpdateInfo = ConnectionSettings.getLastUpdateRecord();

        if (lastUpdateInfo == null) {
            Logger2.log("lastUpdateInfo is null, set default info");
            lastUpdateInfo = new UpdateRecord();
        }

        this.updateTime = lastUpdateInfo.date;
        this.versionName = (String) lastUpdateInfo.version;
        this.sizeBytes = lastUpdateInfo.deltaSize;
        this.details = (String) lastUpdateInfo.description;
    }

    @Override
    public final String getUpdateDescription() {
        return d_2.f.getString(StringIds.STR_ACCESSORY_LAST_UPDATE_TITLE);
    }

    @Override
    public final String getUpdateSizeText() {
        String updateSizeText;
        long sizeBytes = this.sizeBytes;
        // A size of zero yields null instead of formatted text.
        if (sizeBytes == 0) {
            updateSizeText = null;
        } else {
            Object[] objArr = new Object[1];
            Object[] objArr2 = new Object[1];
            // Divides by 1048576 (2^20); for example 5242880 bytes gives 5.0, formatted as "5.00"
            // with the default locale's decimal separator.
            objArr2[0] = Double.valueOf(((double) sizeBytes) / 1048576.0d);
            // The array is passed as the varargs array itself, so the single double fills the one
            // %.2f placeholder.
            objArr[0] = String.format(Locale.getDefault(), "%.2f", objArr2);
            updateSizeText = String.format(d_2.f.getString(StringIds.STR_ACCESSORY_UPDATE_SIZE_MB), objArr);
        }
        return updateSizeText;
    }

    @Override
    public final String getUpdateVersionText() {
        String updateVersion = this.versionName;
        String updateVersionText = null;
        // A null or empty version gives null; otherwise the version fills the template's
        // placeholder.
        if (!TextUtils.isEmpty(updateVersion)) {
            updateVersionText = String.format(d_2.f.getString(StringIds.STR_ACCESSORY_UPDATE_VERSION), updateVersion);
        }
        return updateVersionText;
    }
}
