/*
 * Builds the low-storage dialog for a stage. It uses the two-string DownloadErrorDialogItem
 * constructor, so the dialog gets only an OK button and type 4. The message fills a localized
 * template with the needed size in megabytes and the megabyte unit string. getNeededMegaBytes
 * computes that size from the stored package size.
 */
package app.download;


import android.content.pm.Signature;

import java.util.Locale;
import java.util.Objects;

import app.log.DeviceUtils;
import app.solver.StringUtils;
import app.fota2.FotaMainManager;
import app.indexing.IndexedValues;
import app.request.RequestFactory;
import fota.ConnectionSettings;
import torritix.res.StringIds;
import app.res.browser.Redactor;

public final class StorageNeededDialogItem extends DownloadErrorDialogItem {
    public StorageNeededDialogItem(int i) {
        // requireNonNull makes construction fail with a NullPointerException if the template
        // string is null. The number is formatted with the default locale, so the digits follow
        // the user's settings.
        super(BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getLowMemoryTitleResId()), String.format(Objects.requireNonNull(BrowserLauncher.getString(((IndexedValues) RequestFactory.current.payload).getLowMemoryDownloadResId())), String.format(Locale.getDefault(), "%d", Long.valueOf(getNeededMegaBytes(i))), BrowserLauncher.getString(StringIds.STR_COMMON_MEGA_BYTE)));
    }

    // Twice the package size (at least 10 bytes), in megabytes rounded up
    private static long getNeededMegaBytes(int i) {
        long j;
        double ceil;
        // The three branches differ only in their log text: ordinal 0 logs download, 1 logs copy,
        // and any other value logs install. All three do the same arithmetic.
        int f = StringUtils.ordinal(i);
        if (f == 0) {
            FotaMainManager fotaMainManager = FotaMainManager.getInstance();
            long packageSize = ConnectionSettings.getPackageSize();
            fotaMainManager.getClass();
            DeviceUtils.logDebugOrInfo("Attic_FotaServerUtil", "getNeededFreeSpaceForDownload() : " + packageSize);
            long doubledSize = packageSize * 2;
            // The 10-byte floor means a package size of 0 still gives ceil(10 / 1048576) = 1
            // megabyte. The result is never below 1.
            if (doubledSize >= 10) {
                j = doubledSize;
            } else {
                j = 10;
            }
            Signature signature = Redactor.signature;
            // Dividing by 1048576.0 turns bytes into megabytes before rounding up. For example, a
            // 3,000,000-byte package doubles to 6,000,000 bytes, which is about 5.72 and becomes
            // 6.
            ceil = Math.ceil(j / 1048576.0);
        } else if (f != 1) {
            FotaMainManager fotaMainManager2 = FotaMainManager.getInstance();
            long packageSize2 = ConnectionSettings.getPackageSize();
            fotaMainManager2.getClass();
            DeviceUtils.logDebugOrInfo("Attic_FotaServerUtil", "getNeededFreeSpaceForInstall() : " + packageSize2);
            long doubledSize2 = packageSize2 * 2;
            if (doubledSize2 >= 10) {
                j = doubledSize2;
            } else {
                j = 10;
            }
            Signature signature2 = Redactor.signature;
            ceil = Math.ceil(j / 1048576.0);
        } else {
            FotaMainManager fotaMainManager3 = FotaMainManager.getInstance();
            long packageSize3 = ConnectionSettings.getPackageSize();
            fotaMainManager3.getClass();
            DeviceUtils.logDebugOrInfo("Attic_FotaServerUtil", "getNeededFreeSpaceForCopy() : " + packageSize3);
            long doubledSize3 = packageSize3 * 2;
            if (doubledSize3 >= 10) {
                j = doubledSize3;
            } else {
                j = 10;
            }
            Signature signature3 = Redactor.signature;
            ceil = Math.ceil(j / 1048576.0);
        }
        return (long) ceil;
    }
}
