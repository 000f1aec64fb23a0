/*
 * Click handler with two modes chosen by the constructor. For a notification row it asks the
 * adapter's dispatcher to open the item at the row's current position. For a terms check box row
 * it forwards the click to the given listener, or toggles the box itself when that listener is
 * null. type picks the mode and decides how source and target are cast.
 */
package app.attic.notification;

import android.view.View;

import app.dispatch2.ActionDispatcher;
import app.notification3.TtsRequest;
import kotlin.jvm.internal.Intrinsics;
import ui.terms.TermsCheckBoxHolder;
import ui.view.SingleClickListener;

import java.util.ArrayList;

public final class NotificationClickListener2 extends SingleClickListener {
    // 0: open the item's detail, 1: forward the click or toggle the check box
    public final int type;
    public final Object source;
    public final Object target;

    public NotificationClickListener2(AppViewHolder appViewHolder, NotificationAdapter notificationAdapter) {
        this.type = 0;
        this.source = notificationAdapter;
        this.target = appViewHolder;
    }

    @Override
    public final void onSingleClick(View view) {
        // source and target hold different types in each mode, so each case casts them to the
        // types its constructor stored.
        switch (this.type) {
            case 0:
                NotificationAdapter adapter = (NotificationAdapter) this.source;
                ActionDispatcher actionDispatcher = adapter.dispatcher;
                // A null dispatcher or items list throws here instead of being skipped.
                Intrinsics.checkNotNull(actionDispatcher);
                ArrayList arrayList = adapter.items;
                Intrinsics.checkNotNull(arrayList);
                actionDispatcher.openAppDetail((TtsRequest) arrayList.get(((AppViewHolder) this.target).getPosition()));
                return;
            default:
                View.OnClickListener onClickListener = (View.OnClickListener) this.source;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                } else {
                    ((TermsCheckBoxHolder) this.target).checkBox.toggle();
                }
                return;
        }
    }

    public NotificationClickListener2(TermsCheckBoxHolder termsCheckBoxHolder, View.OnClickListener onClickListener) {
        this.type = 1;
        this.target = termsCheckBoxHolder;
        this.source = onClickListener;
    }
}
