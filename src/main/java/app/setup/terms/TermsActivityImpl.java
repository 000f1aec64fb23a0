/*
 * Shared base for the terms-and-conditions screen variants. onCreate2 finds the link and footer
 * text views and, depending on a stored setting, builds a gw auto-update checkbox. It also creates
 * the AtticManager helper that groups item checkboxes under an aggregate one. syncCheckState keeps
 * that aggregate in line with its items. onClickContinue2 writes the gw choice, then
 * continueToNextStep starts the next activity, reports the agreement, and runs and clears
 * pendingActions. Subclasses call super.onCreate2 before using these fields.
 */
package app.setup.terms;

import app.ui.adapters.CompoundCheckListener;
import ui.terms.TermsCheckBoxHolder;
import debug.DebugLog;
import app.accessory.auth.DeviceUtil;
import app.dispatch.DispatchRunnable;
import app.attic.search.AtticManager;
import app.log.DeviceUtils;
import app.analytics.AtticHelper;
import app.setup.EmptyMarker;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class TermsActivityImpl implements TermsStep {
    /**
     * Static, so every instance shares it. Each constructor clears it, and continueToNextStep runs
     * the queued items in insertion order and then clears it. The list is raw-typed and entries
     * are cast to Runnable when run, so any other type in it throws ClassCastException at that
     * point.
     */
    public static final LinkedList pendingActions = new LinkedList<>();
    public TermsCheckBoxHolder automaticUpdatesCheckbox;
    public final Activity activity;
    public TermsCheckBoxHolder gwUpdatesCheckbox;
    public final EmptyMarker host;
    public AtticManager helper;
    public ViewGroup optionalContainer;
    public TextView termsLinkView;
    public TextView footerView;
    public TextView firstOptionView;
    public TextView secondOptionView;

    public TermsActivityImpl(Activity activity, EmptyMarker emptyMarker) {
        this.activity = activity;
        this.host = emptyMarker;
        // Drops actions queued by any earlier instance.
        pendingActions.clear();
    }

    /**
     * Starts the next activity with request code 0 before recording the flag and sending
     * analytics; agreed becomes "1" or "0" in the event details.
     */
    public static void continueToNextStep(Activity activity, boolean agreed) {
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplAbstract", "continueToNextStep() : " + agreed);
        activity.startActivityForResult(new Intent(activity, YouAreAllSetActivity.class), 0);
        AppHelper.setReportDiagnosticInfo(agreed);
        AppHelper.sendPage2("553");
        AppHelper.sendEventWithDetails("5310", "553", null, agreed ? "1" : "0");
        LinkedList linkedList = pendingActions;
        Iterator it = linkedList.iterator();
        // Actions run on the caller's thread, in order. If one throws, the loop and the clear
        // below are both skipped, and every entry stays in the list.
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        linkedList.clear();
        activity.overridePendingTransition(2130771968, 2130771969);
    }

    @Override // app.setup.terms.TermsStep
    public void onClickContinue2() {
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplAbstract", "onClickContinue()");
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutomaticUpdates is null");
        // The gw choice is written only when onCreate2 built that checkbox: 1002 is passed when it
        // is checked and 1001 when it is not.
        TermsCheckBoxHolder gwItem = this.gwUpdatesCheckbox;
        if (gwItem != null) {
            if (gwItem.checkBox.isChecked()) {
                DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutoGWUpdates() : isChecked");
                com.bumptech.glide.e_2.B(Application.instance.getContentResolver(), 1002);
            } else {
                DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutoGWUpdates() : notChecked");
                com.bumptech.glide.e_2.B(Application.instance.getContentResolver(), 1001);
            }
        } else {
            DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutomaticUpdates is null");
        }
        TermsCheckBoxHolder autoItem = this.automaticUpdatesCheckbox;
        // The agreed flag comes only from the automatic-updates checkbox and is false when there
        // is no such checkbox.
        boolean checked = autoItem != null && autoItem.checkBox.isChecked();
        continueToNextStep(this.activity, checked);
    }

    @Override // app.setup.terms.TermsStep
    public void onCreate2(Bundle bundle) {
        Activity activity = this.activity;
        // Looked up on the activity's current content, so the layout must be set before this runs.
        // termsLinkView and footerView are used without null checks, while the option views may be
        // null.
        TextView textView = (TextView) activity.findViewById(2131231917);
        this.termsLinkView = textView;
        // LinkMovementMethod lets ClickableSpans in the text respond to taps; the footer gets the
        // same treatment below.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        this.optionalContainer = (ViewGroup) activity.findViewById(2131231348);
        this.firstOptionView = (TextView) activity.findViewById(2131231919);
        this.secondOptionView = (TextView) activity.findViewById(2131231920);
        TextView textView2 = (TextView) activity.findViewById(2131231921);
        this.footerView = textView2;
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        // Posts DispatchRunnable code 16 for this instance to the current thread's looper, so it
        // runs after onCreate2 returns.
        new Handler().post(new DispatchRunnable(16, this));
        if (DeviceUtil.isAutoUpdateSupported()) {
            int autoUpdateOption = com.bumptech.glide.e_2.q(Application.instance.getContentResolver(), -1);
            DebugLog.logDebug(autoUpdateOption, "GW auto update setting value : ", "Attic_TermsAndConditionsActivityImplAbstract");
            // The gw checkbox is built only when the value read is -1 or 1001, which is the value
            // onClickContinue2 writes when the box is unchecked. Once 1002 is stored, no gw
            // checkbox is created and onClickContinue2 writes nothing.
            if (autoUpdateOption == -1 || autoUpdateOption == 1001) {
                View view = activity.findViewById(2131230924);
                this.gwUpdatesCheckbox = new TermsCheckBoxHolder(view, 2131821547, true, null, new CompoundCheckListener(5, this), null);
                TextView textView3 = (TextView) view.findViewById(2131231912);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(activity.getString(2131821546));
                textView3.setText(sb2);
                textView3.setVisibility(0);
                // Removes one child view of the item from the layout (8 is GONE).
                this.gwUpdatesCheckbox.itemView.findViewById(2131231926).setVisibility(8);
                TermsCheckBoxHolder gwItem = this.gwUpdatesCheckbox;
                String title = activity.getString(2131821547, activity.getString(2131821045));
                SpannableStringBuilder titleText = TermsCheckBoxHolder.buildHighlightedText(gwItem.descriptionView.getContext(), title);
                gwItem.descriptionView.setText(titleText);
                // A hidden gw item is still built and still added to the helper below, so it
                // counts toward the aggregate check state.
                if (DeviceUtil.isAutoUpdateOptionHidden()) {
                    this.gwUpdatesCheckbox.itemView.setVisibility(8);
                } else {
                    this.gwUpdatesCheckbox.itemView.setVisibility(0);
                }
            }
        }
        int mode = TermsAndConditionsActivity.MODE;
        AtticHelper.putDeviceBoolean("terms_and_conditions.was_shown_automatic_update_agree", Boolean.FALSE);
        // If building AtticManager throws, the error is logged and helper stays null.
        // syncCheckState and the subclasses' addItemView calls are then skipped.
        try {
            AtticManager atticManager = new AtticManager((View) activity.findViewById(2131231248));
            this.helper = atticManager;
            TermsCheckBoxHolder gwItem = this.gwUpdatesCheckbox;
            if (gwItem != null) {
                atticManager.addItemView(gwItem);
            }
        } catch (Throwable throwable) {
            DebugLog.logError("onCreate() : Exception : ", "Attic_TermsAndConditionsActivityImplAbstract", throwable);
        }
    }

    /**
     * Marks the aggregate checkbox (helper.secondary) checked only when every registered item is
     * checked; for example, items checked and unchecked give false. With no items, its checked
     * state is left as it is, but its text is still refreshed. Without a helper, the method does
     * nothing.
     */
    public final void syncCheckState() {
        AtticManager atticManager = this.helper;
        if (atticManager != null) {
            if (!((HashSet) atticManager.holder).isEmpty()) {
                boolean allChecked = true;
                for (TermsCheckBoxHolder termsCheckBoxHolder : (HashSet<TermsCheckBoxHolder>) this.helper.holder) {
                    allChecked &= termsCheckBoxHolder.checkBox.isChecked();
                }
                ((TermsCheckBoxHolder) this.helper.secondary).setCheckedState(allChecked);
            }
            ((TermsCheckBoxHolder) this.helper.secondary).updateText();
        }
    }
}
