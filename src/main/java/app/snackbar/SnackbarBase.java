package app.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.manager.RequestSpec;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * A message bar at the bottom of a screen: contentView wraps the content and is added to the
 * parent when the snackbar queue (RequestSpec) shows it, and removed when it goes. The insets
 * keep it clear of the system bars.
 */
public abstract class SnackbarBase {
    public final Context context;
    public final ViewGroup targetParent;
    public final ViewGroup contentView;
    public int duration;
    public int leftInset;
    public int topInset;
    public int rightInset;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final SnackbarCallback callback = new SnackbarCallback() {
        @Override
        public void show() {
            handler.post(SnackbarBase.this::showView);
        }

        @Override
        public void dismiss(int event) {
            handler.post(() -> hideView(event));
        }
    };

    public SnackbarBase(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.context = context;
        this.targetParent = parent;
        FrameLayout layout = new FrameLayout(context);
        layout.addView(content);
        this.contentView = layout;
    }

    /** Queues this snackbar; it shows once the one on screen, if any, has gone. */
    public abstract void enqueueSnackbar();

    public void show() {
        enqueueSnackbar();
    }

    public void dismiss(int event) {
        dispatchDismiss(event);
    }

    public void dispatchDismiss(int event) {
        RequestSpec.getInstance().dismiss(callback, event);
    }

    /** Keeps the bar clear of the system bars on the left and right. */
    public void applyInsets() {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = leftInset;
            margins.rightMargin = rightInset;
            contentView.requestLayout();
        }
    }

    public final void showView() {
        if (contentView.getParent() == null) {
            targetParent.addView(contentView, bottomLayoutParams());
        }
        contentView.setVisibility(View.VISIBLE);
        applyInsets();
        RequestSpec.getInstance().onShown(callback);
    }

    public final void hideView(int event) {
        RequestSpec.getInstance().onDismissed(callback);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    private ViewGroup.LayoutParams bottomLayoutParams() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (targetParent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(width, height);
            params.gravity = Gravity.BOTTOM;
            return params;
        }
        return new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
    }
}
