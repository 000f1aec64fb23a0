package app.widget;

import android.content.ComponentName;
import android.content.Context;
import android.os.LocaleList;

import app.delegate.FotaEventTask;
import app.delegate.LocaleListFactory;
import app.delegate.ProfileList;
import app.locale.PostponeInfo;
import app.locale.ProfileConfig;
import app.util2.AppHelper;
import attic.util.RoutineUtils;

import java.util.Objects;

/**
 * The kinds 3 and up of DeferredInitTask.run: appcompat's own sync of the per-app locales with
 * their stored copy, merged into the task by the optimiser. Nothing creates a task of those kinds,
 * and these lines reach into appcompat's internals (its requested-locales state and locale
 * manager access), so they stay out of the build.
 */
final class DeferredInitTaskUnjoined {

    static void run(DeferredInitTask task) {
        switch (task.taskType) {
        case 3:
            Context context2 = task.context;
            // The locale sync runs only until the metadata holder service is enabled
            ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is the enabled state. Enabling the component at the end makes this sync run
            // only while it is not yet enabled.
            if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                FotaEventTask.appContext = context2;
                PostponeInfo currentAppLocales;
                // On Tiramisu and above, current locales come from the system locale manager.
                // Older releases use the locales requested in-process.
                if (AppHelper.isSdkAtLeastTiramisu()) {
                    Object localeManager = FotaEventTask.getLocaleManager();
                    if (localeManager != null) {
                        LocaleList localeList = ProfileList.getApplicationLocales(localeManager);
                        currentAppLocales = new PostponeInfo(new ProfileConfig(localeList));
                    } else {
                        currentAppLocales = PostponeInfo.empty;
                    }
                } else {
                    currentAppLocales = FotaEventTask.requestedLocales;
                    if (currentAppLocales == null) {
                        currentAppLocales = PostponeInfo.empty;
                    }
                }
                // Stored locales are restored only when no locales are currently set, so an
                // existing choice is never overwritten.
                if (currentAppLocales.impl.localeList.isEmpty()) {
                    PostponeInfo storedLocales = PostponeInfo.forLanguageTags(RoutineUtils.readAppLocales(context2));
                    Objects.requireNonNull(storedLocales);
                    if (AppHelper.isSdkAtLeastTiramisu()) {
                        Object localeManager = FotaEventTask.getLocaleManager();
                        if (localeManager != null) {
                            ProfileList.setApplicationLocales(localeManager, LocaleListFactory.forLanguageTags(storedLocales.impl.localeList.toLanguageTags()));
                        }
                    } else if (!storedLocales.equals(FotaEventTask.requestedLocales)) {
                        // Assigning and applying under the lock keeps other writers of
                        // requestedLocales from interleaving.
                        synchronized (FotaEventTask.requestedLocalesLock) {
                            FotaEventTask.requestedLocales = storedLocales;
                            FotaEventTask.applyRequestedLocales();
                        }
                    }
                }
                // The enabled state (1) is set with DONT_KILL_APP (1), so the running process
                // survives the change.
                context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
            // This is set even when the sync was skipped because the component was already
            // enabled.
            FotaEventTask.localesStored = true;
            return;
        default:
            FotaEventTask.syncStoredLocales(task.context);
            return;
        }
    }
}
