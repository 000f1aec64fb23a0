package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * A load target that holds its request and shows placeholders and the loaded resource.
 */
public interface ViewTarget extends LifecycleListener {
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
    E2.c getRequest();

    /**
     * The request stored here is the one getRequest returns afterwards.
     */
    void setRequest(E2.c request);

    /**
     * Passes this target's size to the callback, or queues the callback until the size is known.
     */
    void getSize(SizeCallback cb);

    /**
     * Removes the given callback from the callbacks waiting for the size.
     */
    void removeCallback(SizeCallback cb);

}
