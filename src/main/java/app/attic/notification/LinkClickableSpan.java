/*
 * Clickable text span whose click and look depend on its kind. Kind 0 opens the call settings page
 * for reading caller names aloud and draws in a fixed color. Any other kind passes the click to a
 * View.OnClickListener and keeps the default link style.
 */
package app.attic.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

import app.notification3.TokenTask;

public final class LinkClickableSpan extends ClickableSpan {

    public final int kind;
    /**
     * A NotificationDetailActivity for kind 0 and a View.OnClickListener otherwise; a mismatched
     * kind throws ClassCastException on click.
     */
    public final Object target;

    public LinkClickableSpan(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                Context context = ((NotificationDetailActivity) obj).context;
                String tag = TokenTask.TAG;
                // Opens the call settings page for reading caller names aloud.
                try {
                    Intent intent = new Intent("com.samsung.android.app.telephonyui.action.OPEN_CALL_SETTINGS");
                    intent.putExtra("root_key", "READ_CALLER_NAME_ALOUD");
                    context.startActivity(intent);
                } catch (Exception e) {
                    // A missing settings activity only prints the stack trace, so the click has no
                    // visible effect.
                    e.printStackTrace();
                }
                return;
            }
            default:
                ((View.OnClickListener) obj).onClick(view);
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                super.updateDrawState(textPaint);
                // Applied after the default link styling, so this color replaces the default link
                // color.
                textPaint.setColor(-7829368);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }
}
