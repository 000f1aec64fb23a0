/*
 * Presents one of four update screens, picked by type: download confirm (0), install confirm (1),
 * last update (2) and, for 3 or any other value, no updatable version. host is the screen's
 * activity and state is its model. The overridden steps cast both to the classes that match type,
 * so a mismatched pair fails with ClassCastException. start re-arms the click flag in state
 * through refreshState before the base page runs. The fill steps then set texts, button labels,
 * listeners and the top section. On the install screen, the back and later actions postpone the
 * download unless one of the logged blocking cases applies.
 */
package app.update.ui;

import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.appcompat.widget.AppCompatTextView;

import account.profile.BaseSettingsPage;

import app.delegate.DelegateHolder;
import app.fota.FotaUtils;
import app.indexing.IndexedValues;
import app.log2.Logger2;
import com.welveza.ui.notification.manager.NotificationId;
import app.request.RequestFactory;
import app.update.UpdateInfo;
import app.update.UpdateInfoItem;
import app.update.install.InstallActionState;
import app.update.install.InstallConfirmView;
import app.update.install.InstallStatus;
import app.update.screen.BackPressable;
import app.update.screen.ScreenView;
import app.util3.AppUtils;
import app.version2.AppVersionInfo;
import app.version2.VersionInfo;

import attic.util.RoutineUtils;

import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;
import com.welveza.ui.lastupdate.XUILastUpdateActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import com.bumptech.glide.d_2;

import fota.ConnectionSettings;

import torritix.res.StringIds;

import java.util.Date;

import ui.content.ButtonsStubHolder;
import ui.content.CautionStubHolder;
import ui.content.ClickActionListener;
import ui.summary.SummaryStubHolder;

public final class ConfirmScreenPresenter extends BaseSettingsPage {

    /**
     * Screen selector fixed at construction; the switches treat 3 and any value outside 0 to 2
     * alike through their default branch.
     */
    public final int type;
    /**
     * Screen activity; it must implement the view class that type maps to in getPresenter, and for
     * types 0 and 1 also BackPressable.
     */
    public ScreenView host;
    /**
     * Screen model: EnabledState for type 0, InstallActionState for 1, UpdateInfoItem for 2 and
     * AppVersionInfo otherwise; the first two carry the enabled click flag.
     */
    public AppUtils state;

    /**
     * Sets only type; host and state stay null here, so the caller must assign both before any
     * step that reads them runs.
     */
    public ConfirmScreenPresenter(int type) {
        super();
        this.type = type;
    }

    /**
     * On the install confirm screen, going back acts like later and may postpone the download;
     * every other type keeps the base behaviour.
     */
    @Override
    public void navigateBack() {
        switch (type) {
            case 1:
                Logger2.info("");
                deferInstall();
                break;
            default:
                super.navigateBack();
                break;
        }
    }

    /**
     * Later on the download screen logs an event and closes the screen through a back press,
     * without postponing; on the install screen it logs a different event code and defers; other
     * types use the base handler.
     */
    @Override
    public void onLaterClicked() {
        switch (type) {
            case 0:
                Logger2.info("");
                BaseSettingsPage.sendLogEvent("701", "1000");
                ((BackPressable) (Finishable) host).onBackPressed();
                break;
            case 1:
                Logger2.info("");
                BaseSettingsPage.sendLogEvent("702", "1000");
                deferInstall();
                break;
            default:
                super.onLaterClicked();
                break;
        }
    }

    /**
     * Reads the countdown flag while holding the shared InstallStatus monitor, then checks
     * countdown, schedule postpone type and update status in that order. Only when none of them
     * applies is the download postponed. In every case the screen is then closed through a back
     * press, so host must be an InstallConfirmView that is also BackPressable.
     */
    public void deferInstall() {
        var status = InstallStatus.instance;
        boolean countdown;
        synchronized (status) {
            countdown = status.countdown;
        }

        if (countdown) {
            Logger2.info("Do nothing if countdown");
        } else if (ConnectionSettings.getPostponeType() == 3) {
            Logger2.info("Do nothing if schedule install");
        } else if (ConnectionSettings.getFumoStatus() == 60) {
            Logger2.info("Do nothing if update in progress");
        } else {
            // Postpone by one day
            var delay = System.currentTimeMillis() + 86400000L;
            RoutineUtils.postponeDownload(2, delay);
        }
        ((BackPressable) (InstallConfirmView) host).onBackPressed();
    }

    /**
     * Click guard for the download screen: the first call after refreshState clears the flag,
     * disables both bottom buttons, cancels the primary notification and returns true. Later calls
     * return false and change nothing until start re-arms the flag.
     */
    public boolean onDownloadClicked() {
        var state = (EnabledState) this.state;
        Logger2.debug("Enabled Bottom Buttons: " + state.enabled);
        if (!state.enabled) {
            Logger2.debug("already clicked and disabled buttons, not allowed duplication");
            return false;
        }
        state.enabled = false;
        // host must be the download confirm activity with bottomContent set, or this line throws.
        ButtonsStubHolder buttons = ((XUIDownloadConfirmActivity) host).bottomContent;
        buttons.firstButton.setEnabled(false);
        buttons.secondButton.setEnabled(false);
        var primary = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
        BaseSettingsPage.cancelNotification(primary);
        return true;
    }

    /**
     * Only checks the install screen flag; it leaves enabled true and the buttons active, so it
     * returns true on every call while the flag is set.
     */
    public boolean onInstallClicked() {
        var state = (InstallActionState) this.state;
        Logger2.debug("Enabled Bottom Buttons: " + state.enabled);
        if (!state.enabled) {
            Logger2.debug("already clicked and disabled buttons, not allowed duplication");
            return false;
        }
        return true;
    }

    /**
     * Re-arms the click guard of the shared state before the views are filled.
     */
    @Override
    public void start() {
        refreshState();
        super.start();
    }

    /**
     * Re-enables the click flag for types 0 and 1; types 2 and 3 keep no flag and only log.
     */
    @Override
    public final void refreshState() {
        switch (type) {
            case 0:
                Logger2.info("");
                ((EnabledState) state).enabled = true;
                break;
            case 1:
                Logger2.info("");
                ((InstallActionState) state).enabled = true;
                break;
            case 2:
                Logger2.debug("");
                break;
            case 3:
            default:
                Logger2.debug("");
                break;
        }
    }

    /**
     * Fills the text section (extraContent) of the screen chosen by type; each branch does nothing
     * when the activity has no extraContent.
     */
    @Override
    public final void initViews() {
        switch (type) {
            case 0: {
                var activity = (XUIDownloadConfirmActivity) host;
                if (activity.extraContent != null) {
                    // The title string id comes from the current request payload read as
                    // IndexedValues, so the title follows that payload.
                    var title = d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getDownloadAndInstallConfirmTitleId());
                    activity.extraContent.setText2(title);

                    String description;
                    // The description is blank only when Wi-Fi is connected and the sales code is
                    // empty or is not a substring of the fixed literal; in every other case,
                    // including with Wi-Fi off, the Wi-Fi settings details text shows.
                    if (isWifiConnected(d_2.f) && (TextUtils.isEmpty(FotaUtils.getConsumerSalesCode()) || !"ANY/KOO".contains(FotaUtils.getConsumerSalesCode()))) {
                        description = "";
                    } else {
                        description = FotaUtils.getLocalizedString(StringIds.STR_ACCESSORY_DOWNLOAD_CONFIRM_WIFI_SETTINGS_DETAILS);
                    }
                    activity.extraContent.setTitle(description);
                }
                break;
            }
            case 1: {
                var activity2 = (XUIInstallConfirmActivity) host;
                if (activity2.extraContent != null) {
                    // Same resource id in both states
                    String style;
                    if (InstallActionState.isPending()) {
                        style = d_2.f.getString(StringIds.STR_NOTIFICATION_INSTALL_CONFIRM);
                    } else {
                        style = d_2.f.getString(StringIds.STR_NOTIFICATION_INSTALL_CONFIRM);
                    }
                    activity2.extraContent.setText2(style);
                    // A scheduled postpone or a pending install shows the postpone time in the
                    // scheduled template as time of day, then long date; otherwise the secondary
                    // line is hidden with 8, View.GONE.
                    if (ConnectionSettings.getPostponeType() == 3 || InstallActionState.isPending()) {
                        var date = new Date(ConnectionSettings.getPostponeTime());
                        activity2.extraContent.setTitle(String.format(d_2.f.getString(StringIds.STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED), DateFormat.getTimeFormat(d_2.f).format(date), DateFormat.getLongDateFormat(d_2.f).format(date)));
                    } else {
                        ((AppCompatTextView) activity2.extraContent.secondary).setVisibility(8);
                    }
                }
                break;
            }
            case 2: {
                var activity3 = (XUILastUpdateActivity) host;
                if (activity3.extraContent != null) {
                    var state = (UpdateInfoItem) this.state;
                    String description;
                    // isAllowed chooses the no-updatable wording over the last-successful-update
                    // wording, both here and in the time line below.
                    if (RequestFactory.current.isAllowed()) {
                        description = d_2.f.getString(StringIds.STR_ACCESSORY_NO_UPDATABLE_VERSION);
                    } else {
                        description = d_2.f.getString(StringIds.STR_ACCESSORY_LAST_SUCCESSFUL_UPDATE);
                    }
                    activity3.extraContent.setText2(description);
                    String named = null;
                    var time = state.updateTime;
                    // An updateTime of 0 means no recorded update: named stays null and the title
                    // is set to null. Any other value is formatted as long date, then time of day;
                    // the variable day holds the time.
                    if (time != 0) {
                        var date = DateFormat.getLongDateFormat(d_2.f).format(Long.valueOf(time));
                        var day = DateFormat.getTimeFormat(d_2.f).format(Long.valueOf(time));
                        if (RequestFactory.current.isAllowed()) {
                            named = String.format(d_2.f.getString(StringIds.STR_ACCESSORY_LAST_UPDATE_DAY_TIME_IF_CALLED_BY_NO_UPDATABLE), date, day);
                        } else {
                            named = String.format(d_2.f.getString(StringIds.STR_ACCESSORY_LAST_UPDATE_DAY_TIME), date, day);
                        }
                    }
                    activity3.extraContent.setTitle(named);
                }
                break;
            }
            case 3:
            default: {
                // Any type other than 0 to 2 lands here, so host must then be the no-updatable
                // activity.
                var activity4 = (XUINoUpdatableVersionActivity) host;
                if (activity4.extraContent != null) {
                    activity4.extraContent.setText2(d_2.f.getString(StringIds.STR_ACCESSORY_NO_UPDATABLE_VERSION));
                    ((AppCompatTextView) activity4.extraContent.secondary).setVisibility(8);
                }
                break;
            }
        }
    }

    /**
     * Labels the two bottom buttons: later and download for type 0, schedule install and install
     * now for type 1. Other types, or a null bottomContent, get no labels.
     */
    @Override
    public final void loadData() {
        switch (type) {
            case 0: {
                var activity = (XUIDownloadConfirmActivity) host;
                if (activity.bottomContent != null) {
                    activity.bottomContent.firstButton.setText(d_2.f.getString(StringIds.STR_BTN_LATER));
                    activity.bottomContent.secondButton.setText(d_2.f.getString(StringIds.STR_BTN_DOWNLOAD));
                }
                break;
            }
            case 1: {
                var activity2 = (XUIInstallConfirmActivity) host;
                if (activity2.bottomContent != null) {
                    activity2.bottomContent.firstButton.setText(d_2.f.getString(StringIds.STR_BTN_SCHEDULE_INSTALL));
                    activity2.bottomContent.secondButton.setText(d_2.f.getString(StringIds.STR_BTN_INSTALL_NOW));
                }
                break;
            }
            case 2:
            case 3:
            default:
                break;
        }
    }

    /**
     * Wires both bottom buttons of types 0 and 1 to one DelegateHolder built around the activity;
     * the listeners differ only by 0 for the first button and 1 for the second. Types 2 and 3 wire
     * nothing.
     */
    @Override
    public final void updateMenu() {
        switch (type) {
            case 0: {
                var activity = (XUIDownloadConfirmActivity) host;
                var onDownloadClick = new DelegateHolder(7, activity);
                activity.bottomContent.firstButton.setOnClickListener(new ClickActionListener(onDownloadClick, 0));
                activity.bottomContent.secondButton.setOnClickListener(new ClickActionListener(onDownloadClick, 1));
                break;
            }
            case 1: {
                var activity2 = (XUIInstallConfirmActivity) host;
                var onInstallClick = new DelegateHolder(12, activity2);
                activity2.bottomContent.firstButton.setOnClickListener(new ClickActionListener(onInstallClick, 0));
                activity2.bottomContent.secondButton.setOnClickListener(new ClickActionListener(onInstallClick, 1));
                break;
            }
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * Fills the top section with version text, size text and a link: the supplementary link for
     * types 0 and 1, the item's details for 2, and no size or link for the no-updatable screen.
     */
    @Override
    public final void bindListeners() {
        switch (type) {
            case 0: {
                var activity = (XUIDownloadConfirmActivity) host;
                if (activity.topContent != null) {
                    var state = (EnabledState) this.state;
                    activity.topContent.setVersionAndSize(
                            state.getUpdateVersionText(),
                            state.getUpdateSizeText()
                    );
                    activity.topContent.setUrl(ConnectionSettings.getSupplementaryLink());
                }
                break;
            }
            case 1: {
                var activity2 = (XUIInstallConfirmActivity) host;
                if (activity2.topContent != null) {
                    var state = (InstallActionState) this.state;
                    activity2.topContent.setVersionAndSize(
                            state.getUpdateVersionText(),
                            state.getUpdateSizeText()
                    );
                    activity2.topContent.setUrl(ConnectionSettings.getSupplementaryLink());
                    CautionStubHolder caution = activity2.topContent;
                    if (ConnectionSettings.getPostponeType() == 3) {
                        ConnectionSettings.getPostponeTime();
                        System.currentTimeMillis();
                    } else {
                        InstallActionState.isPending();
                    }
                    var requestFactory = RequestFactory.current;
                    // The caution text starts with the main description and adds the settings and
                    // backup texts, each on a new line, when their ids are not -1. E.g. with both
                    // ids at -1 it is the main text alone; with a settings id and backup at -1 it
                    // is the main text, a newline, then the settings text.
                    String text = d_2.f.getString(((IndexedValues) requestFactory.payload).getCautionMainDescriptionId());

                    var info = text;
                    int more = ((IndexedValues) requestFactory.payload).getCautionSettingsTextId();
                    int less = ((IndexedValues) requestFactory.payload).getCautionBackupTextId();

                    if (more != -1) {
                        info = info + "\n" + d_2.f.getString(more);
                    }
                    if (less != -1) {
                        info = info + "\n" + d_2.f.getString(less);
                    }
                    // Any newline, including one inside the main text itself, sends the text
                    // through formatMultiline; single-line text is set as is.
                    boolean contains = info.contains("\n");
                    AppCompatTextView infoText = caution.cautionText;
                    infoText.setText(contains ? SummaryStubHolder.formatMultiline(infoText, info) : info);
                }
                break;
            }
            case 2: {
                var activity3 = (XUILastUpdateActivity) host;
                if (activity3.topContent != null) {
                    var item = (UpdateInfoItem) state;
                    activity3.topContent.setVersionAndSize(item.getUpdateVersionText(), item.getUpdateSizeText());
                    activity3.topContent.setUrl(item.details);
                }
                break;
            }
            case 3:
            default: {
                var activity4 = (XUINoUpdatableVersionActivity) host;
                if (activity4.topContent != null) {
                    var state = (AppVersionInfo) this.state;
                    activity4.topContent.setVersionAndSize(state.getUpdateVersionText(), null);
                    activity4.topContent.setUrl(null);
                }
                break;
            }
        }
    }

    /**
     * Returns state cast to the model class for type; the cast throws ClassCastException when
     * state does not match.
     */
    @Override
    public final AppUtils getListItem() {
        switch (type) {
            case 0:
                return (EnabledState) state;
            case 1:
                return (InstallActionState) state;
            case 2:
                return (UpdateInfoItem) state;
            case 3:
            default:
                return (AppVersionInfo) state;
        }
    }

    /**
     * Returns host cast to the view class for type: Finishable, InstallConfirmView, UpdateInfo or
     * VersionInfo.
     */
    @Override
    public final ScreenView getPresenter() {
        switch (type) {
            case 0:
                return (Finishable) host;
            case 1:
                return (InstallConfirmView) host;
            case 2:
                return (UpdateInfo) host;
            case 3:
            default:
                return (VersionInfo) host;
        }
    }

    /**
     * Last update screen: fixes type 2 and creates its own UpdateInfoItem instead of taking one
     * in.
     */
    public ConfirmScreenPresenter(UpdateInfo activity) {
        super();
        type = 2;
        host = activity;
        state = new UpdateInfoItem();
    }

    /**
     * The download confirm (type 0) and install confirm (type 1) screens hand in their state.
     */
    public ConfirmScreenPresenter(ScreenView activity, AppUtils state, int type) {
        super();
        this.type = type;
        host = activity;
        this.state = state;
    }

    /**
     * No updatable version screen: fixes type 3 and creates its own AppVersionInfo, whose version
     * text is the only value bindListeners shows.
     */
    public ConfirmScreenPresenter(VersionInfo activity) {
        super();
        type = 3;
        host = activity;
        state = new AppVersionInfo();
    }
}
