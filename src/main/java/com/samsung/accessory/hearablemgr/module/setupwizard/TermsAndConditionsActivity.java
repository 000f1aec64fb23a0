package com.samsung.accessory.hearablemgr.module.setupwizard;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.RequestCode;
import app.activity.PortraitActivity;
import app.analytics.AtticHelper;
import app.callback.DialogClickListener;
import app.dispatch.DialogButtonListener;
import app.dispatch.DialogDismissListener;
import app.dispatch2.ActionDispatcher;
import app.log.DeviceUtils;
import app.setup.CancelListener;
import app.setup.EmptyMarker;
import app.setup.terms.ChinaTermsImpl;
import app.setup.terms.RegionalTermsImpl;
import app.setup.terms.TermsPageFragment;
import app.setup.terms.TermsStep;
import app.ui.adapters.OnClickHandler;

/**
 * The setup wizard's terms and conditions screen. It hosts one terms variant (TermsStep), chosen
 * by region: China, a region that needs separate consent boxes, a terms region, or the others.
 * Continue runs the age check (OnClickHandler 15), then asks once for notification access and
 * hands on to the variant's next step.
 */
public class TermsAndConditionsActivity extends PortraitActivity implements EmptyMarker {
    public static final int DEFAULT_STATE = 0;
    public static final int MODE = 0;
    /** Identity hash masked to 0..65535, as the other request codes. */
    public static final int REQUEST_CODE = TermsAndConditionsActivity.class.hashCode() & 65535;

    public TermsStep termsStep;
    public TextView continueButton;
    public View stopButton;
    public View progressView;
    public Animatable loadingDrawable;
    public ColorStateList continueTextColors;
    /** Set once a parent or an adult verification agreed for a user under 14. */
    public boolean consentGiven;
    public boolean associateSucceeded;
    public Dialog notificationAccessDialog;
    public ActionDispatcher infoDialog;

    /** The version of the terms and conditions that the setup wizard asks to agree to. */
    public static String getTermsInfo() {
        return Application.instance.getString(R.string.terms_version);
    }

    /** The version of the notice on the consents that depend on the user's age. */
    public static String getNoticeInfo() {
        return Application.instance.getString(R.string.terms_age_consent_notice_version);
    }

    /** The terms the user agreed to, kept with the device once the setup wizard is done. */
    public static String getTermsAgreement() {
        return getTermsInfo();
    }

    /** The privacy notice the user acknowledged, kept with the device. */
    public static String getPrivacyAgreement() {
        return Application.instance.getString(R.string.terms_privacy_notice_version);
    }

    /** The terms variant for the phone's region. */
    public TermsStep createTermsStep() {
        String region = DeviceUtil.getRegion();
        if ("460".equals(DeviceUtil.getMcc()) || DeviceUtil.isChinaModel()) {
            return new ChinaTermsImpl(this, this);
        }
        if (DeviceUtil.requiresTermsConsent(region)) {
            return new TermsPageFragment(this, this);
        }
        if (DeviceUtil.isTermsRegion(region)) {
            return new RegionalTermsImpl(this, this, 0);
        }
        return new RegionalTermsImpl(this, this, DeviceUtil.isSamsungDevice() ? 1 : 2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "onCreate()");
        super.onCreate(bundle);
        termsStep = createTermsStep();
        setContentView(termsStep.getLayoutResId());
        continueButton = findViewById(R.id.button_continue);
        continueTextColors = continueButton.getTextColors();
        stopButton = findViewById(R.id.terms_button_stop);
        ProgressBar progressBar = findViewById(R.id.terms_progress);
        progressView = progressBar;
        Drawable drawable = progressBar.getIndeterminateDrawable();
        loadingDrawable = drawable instanceof Animatable ? (Animatable) drawable : null;
        continueButton.setOnClickListener(new OnClickHandler(15, this));
        termsStep.onCreate2(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "onActivityResult() : requestCode=" + requestCode + ", resultCode=" + resultCode);
        if (requestCode == RequestCode.REQUEST_CODE || requestCode == AdultVerifyWebViewActivity.UNIQUE_ID) {
            // The parent's password or the adult verification: only an agreement lets the user on.
            if (resultCode == RESULT_OK) {
                consentGiven = true;
                checkNotificationAccess();
            } else {
                updateButtonState();
            }
            return;
        }
        // The next steps report success when the setup wizard is done: the home screen follows.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            startActivity(new Intent().setClassName(this, com.samsung.accessory.hearablemgr.module.LaunchActivity.HOME_ACTIVITY));
            finish();
        }
    }

    /** Continue was accepted: on to the notification access question. */
    public void navigateNext() {
        checkNotificationAccess();
    }

    /**
     * Asks once for notification access (the earbuds read notifications aloud); without it the
     * dialog is shown, and cancelling it goes on. Otherwise the next step follows at once.
     */
    public void checkNotificationAccess() {
        boolean granted = NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
        boolean asked = AtticHelper.getBooleanOr("request_permission_notification_access_dialog", false);
        if (granted || asked) {
            proceedToNextStep();
            return;
        }
        if (notificationAccessDialog != null) {
            return;
        }
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "showAllowNotificationAccessDialog()");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.terms_notification_access_title)
                .setMessage(R.string.terms_notification_access_message)
                .setPositiveButton(R.string.ok, new DialogButtonListener(1, this))
                .setNegativeButton(R.string.cancel, new DialogClickListener(14))
                .setOnCancelListener(new CancelListener(0, this))
                .setOnDismissListener(new DialogDismissListener(1, this))
                .create();
        notificationAccessDialog = dialog;
        dialog.show();
        updateButtonState();
    }

    /** Hands on to the terms variant's next screen. */
    public void proceedToNextStep() {
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "proceedToNextStep()");
        updateButtonState();
        termsStep.onClickContinue2();
    }

    /** Ends the loading state of continue: the label shows again and can be pressed. */
    public void updateButtonState() {
        if (loadingDrawable != null) {
            loadingDrawable.stop();
            progressView.setVisibility(View.GONE);
            continueButton.setTextColor(continueTextColors);
            continueButton.setClickable(true);
        }
    }

    public void showTermsAndConditions() {
        startActivity(new Intent(this, NoticeEULAActivity.class));
    }

    public void showPrivacyPolicy() {
        startActivity(new Intent(this, NoticePrivacyPolicyActivity.class));
    }

    public void showAutoUpdateDetails() {
        showInfo(getString(R.string.terms_auto_update_title), getString(R.string.terms_auto_update_message));
    }

    public void showConsentWithdrawal() {
        showInfo(getString(R.string.terms_consent_withdrawal_title), getString(R.string.terms_consent_withdrawal_message));
    }

    public void showInfo(String title, String message) {
        if (infoDialog == null || !((Dialog) infoDialog.target).isShowing()) {
            infoDialog = new ActionDispatcher(this, title, message);
            ((Dialog) infoDialog.target).show();
        }
    }
}
