/*
 * Shows images loaded by Glide in an ImageView. The Request lives in a keyed view tag, and getSize
 * either reports the view's size at once or queues the callback and waits for a pre-draw pass.
 * Load start, failure and clear show the placeholder, while a ready resource is shown as a Bitmap
 * or a Drawable according to resourceType. Animatable resources start on ready and onStart and
 * stop on onStop and clear; clear also drops the pre-draw listener and the queued callbacks.
 */
package app.target;

import app.handler.PreDrawListener;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.R;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

public final class ImageViewTarget extends BaseViewTarget {
    /**
     * Tag slot that holds the current Request; setRequest writes it, and getRequest throws if
     * anything else is stored there.
     */
    public static final int tagKey = R.id.glide_custom_view_target_tag;
    /**
     * Non-null only after an Animatable resource arrives; load start, failure and clear reset it.
     */
    public Animatable animatable;
    /**
     * 0 shows resources as Bitmap; any other value shows them as Drawable.
     */
    public final int resourceType;
    public final View view;
    public final F2.e_2 sizer;

    public ImageViewTarget(ImageView view, int resourceType) {
        super();
        this.resourceType = resourceType;
        this.view = view;
        this.sizer = new F2.e_2(view);
    }

    @Override
    public final Request getRequest() {
        Object tag = this.view.getTag(tagKey);
        Request request;
        if (tag != null) {
            if (!(tag instanceof Request)) {
                throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            }
            request = (Request) tag;
        } else {
            request = null;
        }
        return request;
    }

    @Override
    public final void getSize(SizeReadyCallback target) {
        F2.e_2 sizer = this.sizer;
        boolean secondIsValid;
        boolean thirdIsValid;
        int targetHeight;
        int targetWidth;
        View click = sizer.a;
        int horizontalPadding = click.getPaddingLeft() + click.getPaddingRight();
        int verticalPadding = click.getPaddingTop() + click.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = click.getLayoutParams();
        // A view without layout params passes 0 as its requested width.
        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
        targetWidth = sizer.a(click.getWidth(), layoutWidth, horizontalPadding);
        ViewGroup.LayoutParams layoutParams1 = click.getLayoutParams();
        int height = layoutParams1 != null ? layoutParams1.height : 0;
        targetHeight = sizer.a(click.getHeight(), height, verticalPadding);
        // Positive sizes and Integer.MIN_VALUE count as known; for example, width 300 with height
        // 0 leaves thirdIsValid false, so the callback is queued.
        secondIsValid = targetWidth > 0 || targetWidth == Integer.MIN_VALUE;
        thirdIsValid = targetHeight > 0 || targetHeight == Integer.MIN_VALUE;

        // Size not known yet: queue the callback and wait for the next pre-draw pass
        if (!secondIsValid || !thirdIsValid) {
            ArrayList waitingCallbacks = sizer.b;
            // The contains check keeps one entry per callback even when getSize is called
            // repeatedly.
            if (!waitingCallbacks.contains(target)) {
                waitingCallbacks.add(target);
            }
            // At most one pre-draw listener is registered; later calls only join the queue.
            if (sizer.c == null) {
                ViewTreeObserver observer = click.getViewTreeObserver();
                PreDrawListener preDrawListener = new PreDrawListener(sizer);
                sizer.c = preDrawListener;
                observer.addOnPreDrawListener(preDrawListener);
            }
        } else {
            // When both sizes are known, the callback runs right away on the calling thread.
            target.onSizeReady(targetWidth, targetHeight);
        }
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
        // The current image is cleared before the placeholder is shown, so a null placeholder
        // leaves the view empty.
        setResourceInternal(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        setResourceInternal(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onResourceCleared(Drawable placeholder) {
        F2.e_2 sizer = this.sizer;
        ViewTreeObserver observer = sizer.a.getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, hence the check.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(sizer.c);
        }
        // Resetting lets a later getSize register a fresh listener; queued callbacks are dropped
        // and never receive a size.
        sizer.c = null;
        sizer.b.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            // Stopped before the reference is dropped, after which onStop could no longer reach
            // it.
            animatable.stop();
        }
        setResourceInternal(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onResourceReady(Object resource) {
        setResourceInternal(resource);
        // A Bitmap is not Animatable, so with resourceType 0 the field is always cleared.
        if (resource instanceof Animatable) {
            Animatable animatable = (Animatable) resource;
            this.animatable = animatable;
            animatable.start();
        } else {
            this.animatable = null;
        }
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
        this.sizer.b.remove(cb);
    }

    public final void setResourceInternal(Object resource) {
        // With type 0 a non-Bitmap resource throws ClassCastException; null passes either cast and
        // clears the image.
        switch (this.resourceType) {
            case 0:
                Bitmap bitmapResource = (Bitmap) resource;
                ((ImageView) this.view).setImageBitmap(bitmapResource);
                return;
            default:
                Drawable result = (Drawable) resource;
                ((ImageView) this.view).setImageDrawable(result);
        }
    }

    @Override
    public final void setRequest(Request request) {
        this.view.setTag(tagKey, request);
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }
}
