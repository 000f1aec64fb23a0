/*
 * Collects a dialog's title, message, buttons and other settings in a DialogParams, and create()
 * copies them into an AppCompat AlertDialog.Builder. The setters return this so that calls can be
 * chained, and show() is create() followed by showing the result.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

/**
 * The app's alert dialog builder: callers fill params (or use the setters) and create or show an
 * AppCompat alert dialog from them.
 */
public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    /**
     * Resolves the resource at once through the params' context, so a styled string keeps its
     * spans.
     */
    public DialogBuilder setTitle(int titleResId) {
        params.title = params.context.getText(titleResId);
        return this;
    }

    public DialogBuilder setMessage(int messageResId) {
        params.message = params.context.getText(messageResId);
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * Resolves the text and defers to the CharSequence overload, so both overloads end up in the
     * same fields.
     */
    public DialogBuilder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.context.getText(textResId), listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getText(textResId), listener);
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setCancelable(params.cancelable)
                .setOnKeyListener(params.keyListener);
        // A button is added only when its text is set, so a listener given without text is
        // dropped. The neutral button has no setter here and can only be filled through params
        // directly.
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.neutralButtonText != null) {
            builder.setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        }
        return builder.create();
    }

    /**
     * Returns the dialog already showing, so the caller can dismiss it or reach its buttons.
     */
    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
