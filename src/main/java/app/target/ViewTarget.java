package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * A load target that holds its request and shows placeholders and the loaded resource.
 */
public interface ViewTarget extends Target<Object> {
    void onLoadFailed(Drawable errorDrawable);

    /**
     * The resource's type depends on the target. ImageViewTarget expects a Bitmap or a Drawable,
     * according to resourceType.
     */
    void onResourceReady(Object resource);

    void onResourceCleared(Drawable placeholder);

    void onLoadStarted(Drawable placeholder);

    /**
     * Returns the current request for this target or {@code null}.
     */
    Request getRequest();

    /**
     * The request stored here is the one getRequest returns afterwards.
     */
    void setRequest(Request request);

    /**
     * Passes this target's size to the callback, or queues the callback until the size is known.
     */
    void getSize(SizeReadyCallback cb);

    /**
     * Removes the given callback from the callbacks waiting for the size.
     */
    void removeCallback(SizeReadyCallback cb);

    /** The image library hands the resource with its transition, which these targets don't run. */
    @Override
    default void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }

    @Override
    default void onLoadCleared(Drawable placeholder) {
        onResourceCleared(placeholder);
    }
}
