/*
 * Builds a snackbar and queues it with a shared manager. make walks up from the given view to find
 * a host: the first CoordinatorLayout wins, else the FrameLayout with the content id, else the
 * outermost other FrameLayout it passed. It then inflates a layout chosen by two theme attributes,
 * sets the message and limits the text size. enqueueSnackbar adjusts the duration for
 * accessibility and, under the manager's lock, either restarts the timeout of the current record
 * or replaces the pending record and tries to show it.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import R.AccessibilityCompat;
import app.manager.RequestSpec;
import app.resources.AttrIds;
import app.resources.DimenRes;
import app.resources.LayoutIds;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class Snackbar extends SnackbarBase {
    /**
     * make reads index 0 as the button style and index 1 as the text view style, so the order
     * matters.
     */
    public static final int[] snackbarStyleAttrs = {AttrIds.snackbarButtonStyle, AttrIds.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    /**
     * Static, and reset by every make call, so it only reflects the most recent snackbar built.
     */
    public static boolean hasCoordinatorParent = false;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout view) {
        super(context, parent, content, view);
        // Used only in enqueueSnackbar, to get the recommended timeout on API 29 and later.
        this.accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService("accessibility");
    }

    public static Snackbar make(View view, CharSequence text) {
        hasCoordinatorParent = false;
        ViewGroup parent = null;
        View current = view;
        // Each FrameLayout without the content id overwrites parent, so with no coordinator or
        // content frame the outermost one wins. Example: view inside FrameLayout A inside
        // FrameLayout B (content id) returns B; if B lacks that id, B still wins as the last one
        // seen.
        do {
            if (current instanceof CoordinatorLayout) {
                hasCoordinatorParent = true;
                parent = (ViewGroup) current;
                break;
            } else {
                if (current instanceof FrameLayout) {
                    if (current.getId() == android.R.id.content) {
                        parent = (ViewGroup) current;
                        break;
                    } else {
                        parent = (ViewGroup) current;
                    }
                }
                if (current != null) {
                    ViewParent parent2 = current.getParent();
                    if (parent2 instanceof View) {
                        current = (View) parent2;
                    } else {
                        current = null;
                    }
                }
            }
        } while (current != null);

        // Reached only when neither the view nor any ancestor is a CoordinatorLayout or
        // FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(snackbarStyleAttrs);
        int buttonStyleId = attributes.getResourceId(0, -1);
        int textViewStyleId = attributes.getResourceId(1, -1);
        attributes.recycle();

        int layoutId;
        // If either attribute is missing from the theme (default -1), the design layout is used;
        // the material layout needs both.
        if (buttonStyleId == -1 || textViewStyleId == -1) {
            layoutId = LayoutIds.design_layout_snackbar_include;
        } else {
            layoutId = LayoutIds.mtrl_layout_snackbar_include;
        }
        SnackbarContentLayout contentView = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);
        Snackbar snackbar = new Snackbar(context, parent, contentView, contentView);
        ViewGroup content = snackbar.contentView;
        ((SnackbarContentLayout) content.getChildAt(0)).getMessageView().setText(text);
        int originalFontSize = context.getResources().getDimensionPixelSize(DimenRes.design_snackbar_text_size);
        TextView messageView = ((SnackbarContentLayout) content.getChildAt(0)).getMessageView();
        float fontScale = context.getResources().getConfiguration().fontScale;
        // Keep the message text from growing past 1.2x font scale
        if (fontScale > 1.2f) {
            // Unit 0 is pixels. Example: 42 px at font scale 1.5 becomes 42 / 1.5 * 1.2 = 33.6 px.
            messageView.setTextSize(0, (originalFontSize / fontScale) * 1.2f);
        }
        // Starts at -1; enqueueSnackbar passes every value except -2 through the accessibility
        // timeout.
        snackbar.duration = -1;
        return snackbar;
    }

    public final void enqueueSnackbar() {
        RequestSpec manager = RequestSpec.getInstance();
        int duration = this.duration;
        // Only -2 skips the adjustment; before API 29 the duration is used unchanged.
        if (duration != -2) {
            if (Build.VERSION.SDK_INT >= 29) {
                AccessibilityManager am = this.accessibilityManager;
                duration = AccessibilityCompat.getRecommendedTimeout(am, duration);
            }
        }
        ManagerCallback target = this.callback;
        Object lock = manager.lock;
        // Every read and write of currentRecord and nextRecord happens under manager.lock, so
        // concurrent enqueue calls see consistent records.
        synchronized (lock) {
            // This snackbar is already showing: its duration is updated, and handler messages
            // tagged with the record are removed before rescheduling, so an old timeout cannot
            // fire.
            if (manager.isCurrent(target)) {
                SnackbarRecord timeoutRecord = (SnackbarRecord) manager.currentRecord;
                timeoutRecord.duration = duration;
                ((Handler) manager.handler).removeCallbacksAndMessages(timeoutRecord);
                manager.scheduleTimeout((SnackbarRecord) manager.currentRecord);
            } else {
                SnackbarRecord newRecord = (SnackbarRecord) manager.nextRecord;
                // The pending record is reused only when it weakly holds this same callback;
                // otherwise it is replaced, which drops any snackbar queued earlier.
                if (newRecord == null || target == null || newRecord.snackbarRef.get() != target) {
                    manager.nextRecord = new SnackbarRecord(duration, target);
                } else {
                    ((SnackbarRecord) manager.nextRecord).duration = duration;
                }
                SnackbarRecord timeoutRecord = (SnackbarRecord) manager.currentRecord;
                // showNextRecord runs right away when nothing is current or when cancelRecord with
                // 4 returns false; if the cancel succeeds, nothing is shown here.
                if (timeoutRecord == null || !manager.cancelRecord(timeoutRecord, 4)) {
                    manager.currentRecord = null;
                    manager.showNextRecord();
                }
            }
        }
    }
}
