package app.config;

import account.profile.BaseSettingsPage;
import app.broadcast.ProgressState;
import com.welveza.ui.notification.manager.IndicatorType;

/** Kind 1: keeps the shown download or copy progress notification in step with the progress. */
public final class ConfigOptions implements ProgressState.Listener {
    public final int kind;
    public final int flags;

    public ConfigOptions(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void onProgressChanged(ProgressState state) {
        for (IndicatorType type : new IndicatorType[] {IndicatorType.XUI_INDICATOR_DOWNLOAD_PROGRESS, IndicatorType.XUI_INDICATOR_COPY_PROGRESS}) {
            // Only the progress notification that is showing is posted again.
            if (type.group.getNotificationId().getIndicator() == type) {
                BaseSettingsPage.postNotification(type);
            }
        }
    }
}
