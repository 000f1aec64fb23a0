package app.ui.tasks;


import app.touch.ConnectionKey;
import app.touch.Resource;
import app.touch.SpatialStateCallback;
import app.touch.TouchDelegateComposite;
import app.touch.TouchDelegateEntry;

import android.app.job.JobParameters;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceReceiver;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import account.profile.AtticLog;
import account.profile.StringPair;
import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.attic.net.NetworkEventHandler;
import app.attic.net.NetworkRequest;
import app.callback.ActionReceiver;
import app.completion.Releasable;
import debug.DebugLog;
import app.deferred.Provider;
import app.devicedb.DbHelper;
import app.galteto.util.ObjectHolder;
import app.imageload.ImageRequestOptions;
import app.imageutil.Checks;
import app.imageutil.ThreadChecks;
import app.injection.DelayedProvider;
import app.injection.SupplierCollector;
import app.renmezo.RenmeZoDeviceManager;
import app.log.DeviceUtils;
import app.log.WidgetHelper;
import app.noise.UhmFwUtil;
import app.request.BaseRequest;
import app.search.SearchUtil;
import app.sync.ScopedLock;
import app.target.ImageViewTarget;
import app.transform.CenterCrop;
import app.transform.CenterInside;
import app.transform.CrossFadeFactory;
import app.transform.DownsampleStrategy;
import app.transform.FitCenter;
import app.widget.WidgetManager;
import util.ValueSupplier;
import util.core.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/*
 * Tasks of MultiTaskRunnable that nothing in the program constructs (ids 0, 3, 5, 6, 7, 12 to 16
 * and the default), moved out of the merged class: they reach into library internals (Glide's
 * request builder, Toolbar's and FirebaseMessaging's private members, a job scheduler service)
 * or name many classes that exist nowhere (touch delegate composites, injection providers,
 * network requests). Task 4 is here as first written, a copy of Glide's into(ImageView) through
 * its private fields; MultiTaskRunnable does it through Glide's public calls. Left out of the
 * build (pom.xml exclude); the lines stand here unchanged but for mended faults.
 */
public final class MultiTaskRunnableUnjoined {
    public int taskId;
    public Object target;
    public Object argument;

    public final void run() {
        switch (this.taskId) {
            case 0:
                ((ConnectionListener) this.target).onTypefaceChanged((Typeface) this.argument);
                break;
            case 3: {
                ObjectHolder holder = (ObjectHolder) this.target;
                holder.getClass();
                TouchDelegateComposite composite = new TouchDelegateComposite((View) holder.primary);

                ResultCallback callback;
                // The update clause runs after next(), so every queued callback gets the same
                // composite, in list order, before the argument callback does.
                for (Iterator iterator = ((LinkedList) holder.callbacks).iterator(); iterator.hasNext(); callback.onResult(composite)) {
                    callback = (ResultCallback) iterator.next();
                }

                ((ResultCallback) this.argument).onResult(composite);
                int defaultFlags = TouchDelegateComposite.DEFAULT_FLAGS;
                break;
            }
            case 4: {
                int settingsMode = SettingsActivity.DEFAULT_MODE;
                StringPair profile = (StringPair) this.target;
                String imageUrl = profile.second;
                AtticLog.info("SaUiUtils", "Glide-setProfileImage");
                Application application = Application.instance;
                // The load is tied to the application instance, so it must already be set when
                // this runs.
                Checks.checkNotNull(application, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requestManager = Glide.a(application).m.b(application);
                RequestBuilder loadBuilder = (RequestBuilder) (new RequestBuilder(requestManager.i, requestManager, Drawable.class, requestManager.j)).B(imageUrl);
                RequestBuilder lockedBuilder = (RequestBuilder) loadBuilder.lock();
                ImageRequestOptions submittedOptions = (RequestBuilder) lockedBuilder.submit();
                submittedOptions.getClass();
                DownsampleStrategy defaultStrategy = DownsampleStrategy.FIT_CENTER;
                RequestBuilder builder = (RequestBuilder) submittedOptions.transition(new CrossFadeFactory());
                builder.getClass();
                // The load is started on the view, so this task must run on the main thread or the
                // assertion fails.
                ThreadChecks.assertMainThread();
                ImageView imageView = (ImageView) this.argument;
                Checks.checkNotNull(imageView);
                ImageRequestOptions requestOptions = builder;
                // The scale-type transform is applied only when bit 2048 of fields is clear,
                // transforms are allowed and the view has a scale type. Each branch works on a
                // clone of builder.
                if (!ImageRequestOptions.isSet(builder.fields, 2048) && builder.isTransformationAllowed && imageView.getScaleType() != null) {
                    switch (imageView.getScaleType()) {
                        case CENTER_CROP:
                            requestOptions = builder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                            break;
                        case CENTER_INSIDE:
                            requestOptions = builder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                            requestOptions.scaleOnly = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            requestOptions = builder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                            requestOptions.scaleOnly = true;
                            break;
                        // FIT_XY uses the centre-inside downsample and transform, like
                        // CENTER_INSIDE.
                        case FIT_XY:
                            requestOptions = builder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                            requestOptions.scaleOnly = true;
                            break;
                        default:
                            requestOptions = builder;
                    }
                }

                builder.L.c.getClass();
                Class transcodeClass = builder.K;
                ImageViewTarget imageTarget;
                // A Bitmap transcode gets target kind 0, and any Drawable type gets kind 1. Every
                // other class is rejected.
                if (Bitmap.class.equals(transcodeClass)) {
                    imageTarget = new ImageViewTarget(imageView, 0);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }

                    imageTarget = new ImageViewTarget(imageView, 1);
                }

                builder.z(imageTarget, requestOptions);
                break;
            }
            case 5: {
                int schedulerFlag = JobInfoSchedulerService.i;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                break;
            }
            case 6: {
                DelayedProvider provider = (DelayedProvider) this.target;
                ValueSupplier supplier = (ValueSupplier) this.argument;
                // provide() may succeed only once. The check here runs before taking the lock, and
                // the update below is done under it.
                if (provider.value != DelayedProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                Provider pending;
                // The pending provider is taken and the value is stored under the same monitor.
                // This keeps a reader from seeing one without the other.
                synchronized (provider) {
                    pending = provider.pending;
                    provider.pending = null;
                    provider.value = supplier;
                }

                pending.handle(supplier);
                break;
            }
            case 7: {
                SupplierCollector collector = (SupplierCollector) this.target;
                ValueSupplier supplier = (ValueSupplier) this.argument;
                // Before values exist, suppliers are queued in pending. Once they exist, each
                // supplier is resolved at once. get() runs while holding the collector's lock.
                synchronized (collector) {
                    if (collector.values == null) {
                        collector.pending.add(supplier);
                    } else {
                        collector.values.add(supplier.get());
                    }
                }
                break;
            }
            case 12: {
                ObjectHolder holder = null;
                List views = (ArrayList) this.argument;
                if (views.size() != 0) {
                    LinearLayout layout = (LinearLayout) this.target;
                    int height = layout.getHeight();
                    int width = layout.getWidth();
                    Rect layoutRect = new Rect(0, 0, width, height);
                    ArrayList bounds = new ArrayList();

                    for (Object child : views) {
                        bounds.add(TouchDelegateComposite.getChildBounds(layout, (View) child));
                    }

                    SpatialStateCallback spatialCallback;
                    if (layout.getOrientation() == 0) {
                        spatialCallback = new SpatialStateCallback(0, layoutRect);
                    } else {
                        spatialCallback = new SpatialStateCallback(1, layoutRect);
                    }

                    // Needs at least one child; the empty list is filtered out above.
                    Rect lastBounds = (Rect) bounds.get(bounds.size() - 1);
                    // Sentinel entry past the last child so every child has a following rect.
                    bounds.add(new Rect(layoutRect.right + Math.max(0, layoutRect.right - lastBounds.right), layoutRect.bottom + Math.max(0, layoutRect.bottom - lastBounds.bottom), layoutRect.right, layoutRect.bottom));
                    // The first child has no earlier neighbour, so it is expanded against an empty
                    // rect.
                    Rect previousBounds = new Rect(0, 0, 0, 0);

                    holder = new ObjectHolder(layout);
                    for (int index = 0; index < views.size(); ++index) {
                        Rect currentBounds = (Rect) bounds.get(index);
                        // Each child is expanded using its own bounds and the rects before and
                        // after it. For the last child, the following rect is the sentinel.
                        ConnectionKey expansion = spatialCallback.expand(previousBounds, currentBounds, (Rect) bounds.get(index + 1));
                        View view = (View) views.get(index);
                        ((LinkedList) holder.callbacks).add(new TouchDelegateEntry(view, expansion));
                        previousBounds = currentBounds;
                    }
                }

                // An empty view list leaves holder null, so nothing is posted and no touch
                // delegate is built.
                if (holder != null) {
                    View holderView = (View) holder.view;
                    Objects.requireNonNull(holderView);
                    Resource resource = new Resource(0, holderView);
                    // Posted so that task 3 builds the composite on the view's thread after this
                    // pass. Task 3 hands the composite to every entry queued above.
                    holderView.post(new MultiTaskRunnable(holder, 3, resource));
                }
                break;
            }
            case 13: {
                Runnable task = (Runnable) this.argument;
                ScopedLock lock = (ScopedLock) this.target;
                lock.getClass();

                // The lock is released even when the task throws. The exception still propagates.
                try {
                    task.run();
                } finally {
                    lock.release();
                }
                break;
            }
            case 14: {
                int toolbarFlag = Toolbar.j0;
                Toolbar toolbar = (Toolbar) this.target;
                toolbar.getClass();
                ViewGroup parent = (ViewGroup) this.argument;
                TouchDelegateComposite composite = new TouchDelegateComposite(parent);
                boolean hasDelegate = false;
                if (toolbar.u(toolbar.l)) {
                    hasDelegate = true;
                    int top = toolbar.l.getTop();
                    // Extends the view to the parent's top and bottom edges. With a parent 56 high
                    // and the view spanning 8 to 48, both top and bottom are 8.
                    int bottom = parent.getHeight() - toolbar.l.getBottom();
                    composite.addDelegate(toolbar.l, ConnectionKey.of(0, top, 0, bottom));
                }

                int childCount = parent.getChildCount();
                View menuView = null;

                // Only the first ActionMenuView child is used.
                for (int index = 0; index < childCount; ++index) {
                    View child = parent.getChildAt(index);
                    if (child instanceof ActionMenuView) {
                        menuView = child;
                        break;
                    }
                }

                // Visibility 0 is View.VISIBLE. A hidden menu or hidden item gets no delegate.
                if (menuView != null && menuView.getVisibility() == 0) {
                    ViewGroup menuGroup = (ViewGroup) menuView;
                    int menuChildCount = menuGroup.getChildCount();

                    for (int index = 0; index < menuChildCount; ++index) {
                        View item = menuGroup.getChildAt(index);
                        if (item.getVisibility() == 0) {
                            // For a 100-wide item, halfWidth is 50. Only the item at index 0 gets
                            // a nonzero first value.
                            int halfWidth = item.getMeasuredWidth() / 2;
                            int left = index == 0 ? halfWidth : 0;
                            composite.addDelegate(item, ConnectionKey.of(left, halfWidth, 0, halfWidth));
                            hasDelegate = true;
                        }
                    }
                }

                // The parent's touch delegate is replaced only when at least one delegate was
                // added.
                if (hasDelegate) {
                    parent.setTouchDelegate(composite);
                }
                break;
            }
            case 15:
                ((NetworkEventHandler) this.target).getClass();
                NetworkEventHandler.handleIntent((Intent) this.argument);
                break;
            case 16: {
                Releasable completion = (Releasable) this.argument;
                ServiceCallbacks callbacks = FirebaseMessaging.l;
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                messaging.getClass();

                // The completion is always settled, either with the result or with the exception.
                // An exception thrown by release itself is also reported.
                try {
                    completion.release(messaging.a());
                } catch (Exception e) {
                    completion.callback.report(e);
                }
                break;
            }
            default: {
                Releasable completion = (Releasable) this.argument;
                NetworkRequest request = (NetworkRequest) this.target;
                request.getClass();

                // Like task 16, the request result or its exception always reaches the completion.
                try {
                    completion.release(request.execute());
                } catch (Exception e) {
                    completion.callback.report(e);
                }
            }
        }
    }
}
