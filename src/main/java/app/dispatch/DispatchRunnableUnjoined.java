/*
 * Runs one of several unrelated small jobs, chosen by the integer kind, against one untyped target
 * that each case casts to the type it expects. The jobs sync a dropdown's checked state with its
 * popup, tick an install countdown, reset a fit test after a timeout, and recreate an activity,
 * with a reflective relaunch on some older API levels. Others write a string queue to shared
 * preferences, hand a Lottie result to its listeners, push animation progress, refresh a progress
 * screen, or build emoji font metadata through loadEmojiFonts. The runnable keeps only its two
 * final fields, and all changing state lives in the targets. A kind with no case makes run return
 * without doing anything.
 */
package app.dispatch;

import app.dialog.DialogClickListener;

import lottie.AnimatedDrawable;
import lottie.ConnectionKey;
import lottie.TaskListener;
import lottie.TaskResult;
import lottie.layer.CompositionLayer;
import lottie.utils.ErrorLogger;
import lottie.utils.IoUtils;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.emoji2.text.p_2;

import com.welveza.ui.progress.XUIProgressActivity;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardDisconnected;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import app.analytics.AtticHelper;
import app.attic.search.AtticManager;
import app.attic.search.PrefsIndex;
import app.attic.search.Tag;
import app.attic.search.TagEntry;
import app.attic.search.Word;
import app.delegate.DelegateHolder;
import app.broadcast.ProgressHolder;
import app.broadcast.ProgressState;
import app.attic.net.AccessoryRegistrar;
import app.core.ServiceIntentRequest;
import app.fota.FotaUtils;
import app.fota.progress.ProgressUpdater;
import app.handler.FitTestTimeout;
import app.log.DeviceUtils;
import app.log2.Logger2;
import app.search.SearchUtil;
import app.search.model.SearchItem;
import app.setup.AdultVerifyDialogListener;
import app.setup.Under14ProfileCallback;
import app.setup.terms.TermsActivityImpl;
import app.toggle.ToggleTask;
import app.ui.adapters.MultiTaskHandler;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.RequestCode;
import app.util.TaskFactory;
import app.worker.TaskWorker;
import app.sync.TaskQueue;
import account.profile.BaseSettingsPage;
import accessory.link.AppHelper;
import app.dispatch2.ActionDispatcher;
import accessory.spp.SppMessenger;
import alert.DialogParams;
import compat.RecreateHelper;
import compat.RecreateLifecycleCallbacks;
import emoji.metadata.RequestSpec;
import fonts.FontResult;
import fonts.provider.FontHelper;
import torritix.res.StringIds;
import fota.install.InstallCountdown;
import dialog.DialogBuilder;
import trace.TraceInfo;
import trace.Tracer;
import typeface.TypefaceFactory;
import ui.dropdown.DropdownMenuDelegate;
import ui.dropdown.IconToggleDelegate;
import ui.terms.TermsCheckBoxHolder;
import ui.content.ProgressStubHolder;
import fota.selector.PreferenceQueue;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Semaphore;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
/*
 * Kinds of DispatchRunnable that nothing in the program constructs, moved out of the merged class:
 * they copy library internals (emoji2's font loader, appcompat's reflective activity recreation,
 * a push library's intent timeout, lottie's network fetch, material's dropdown and time picker,
 * activity result plumbing) or name many classes that exist nowhere (
 * install countdown, worker queues). Left out of the build (pom.xml exclude); lines unchanged.
 */
final class DispatchRunnableUnjoined implements Runnable {

    /**
     * Selects the case in run. The value has to agree with the target's runtime type, because each
     * case casts target without a check, and a mismatch throws ClassCastException only when run
     * executes.
     */
    public final int kind;
    public final Object target;

    /**
     * Stores the pair as given. Nothing ties kind to target here, so a wrong pairing shows up only
     * on the thread that later calls run.
     */
    DispatchRunnableUnjoined(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Gets a FontResult from loader.d(), builds a Typeface and a MappedByteBuffer of the font,
     * parses metadata into a RequestSpec and hands it to the page in loader.p. Any failure goes to
     * that page's handleError instead, and loader.a() is called after either path.
     */
    private void loadEmojiFonts() {
        p_2 loader = (p_2) this.target;
        Object lock;
        lock = loader.l;
        // The page is checked under loader.l, the same lock the delivery blocks below use, so when
        // no page is registered nothing is fetched at all.
        synchronized (lock) {
            if (loader.p == null) {
                return;
            }
        }
        try {
            FontResult fontResult = loader.d();
            int statusCode = fontResult.statusCode;
            if (statusCode == 2) {
                Object lock1;
                lock1 = loader.l;
                synchronized (lock1) {
                }
            }
            // Any nonzero status becomes a RuntimeException. The outer catch turns it into a
            // handleError call, so fetch failures and build failures reach the page the same way.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            RequestSpec spec;
            try {
                int traceId = TraceInfo.level;
                // Tracer sections nest, and each begin needs exactly one end. On success the
                // metadata section ends first, then the typeface section. If parsing throws, the
                // inner catch ends its section and rethrows so the outer catch ends the other. If
                // the typeface or mapping step throws, only the outer end runs, matching the
                // single begin made so far.
                Tracer.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontHelper provider = loader.k;
                Context context = loader.i;
                provider.getClass();
                FontResult[] fonts = new FontResult[]{fontResult};
                // The one fetched font is passed as a one-element array with style 0, and the font
                // file is mapped separately from its uri; both must succeed before metadata
                // parsing starts.
                Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                MappedByteBuffer buffer = com.bumptech.glide.c.mapFile(loader.i, fontResult.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Tracer.begin("EmojiCompat.MetadataRepo.create");
                    spec = new RequestSpec(typeface, FotaUtils.readFontMetadata(buffer));
                } catch (Throwable failure) {
                    int traceId2 = TraceInfo.level;
                    Tracer.end();
                    throw failure;
                }
                Tracer.end();
            } catch (Throwable failure) {
                int traceId = TraceInfo.level;
                Tracer.end();
                throw failure;
            }
            Tracer.end();
            // The page is read again under the lock because it may have been cleared while the
            // fetch ran. With no page the result is dropped, but loader.a() still runs.
            synchronized (loader.l) {
                BaseSettingsPage page = loader.p;
                if (page != null) {
                    page.onEventReceived(spec);
                }
            }
            loader.a();
        } catch (Throwable error) {
            synchronized (loader.l) {
                BaseSettingsPage page = loader.p;
                if (page != null) {
                    page.handleError(error);
                }
            }
            loader.a();
        }
    }


    public final void run() {
        switch (kind) {
            case 9: {
                // Copies whether the popup is showing into both the checked state and the showing
                // field, so the two agree after the popup opens or closes.
                DropdownMenuDelegate dropdown = (DropdownMenuDelegate) target;
                boolean isPopupShowing = dropdown.textView.isPopupShowing();
                dropdown.setChecked(isPopupShowing);
                dropdown.showing = isPopupShowing;
                return;
            }
            case 8:
                ((IconToggleDelegate) target).setIconShown(true);
                return;
            case 5: {
                InstallCountdown countdown = (InstallCountdown) target;
                // Holding the countdown's lock keeps tick, stop and install from interleaving with
                // other code synchronized on it. Each run is one tick, and nothing here reposts
                // it: with remainingTime 3, successive runs display 3, 2 and 1, and the fourth run
                // sees 0, installs and stops.
                synchronized (countdown) {
                    Logger2.debug("remainingTime: " + countdown.remainingTime);
                    if (!countdown.running) {
                        Logger2.debug("not running, so do nothing");
                    } else if (countdown.viewReference == null || countdown.modelReference == null) {
                        Logger2.warn("viewReference: " + countdown.viewReference + ", modelReference: " + countdown.modelReference);
                        countdown.stop();
                    } else {
                        int remaining = countdown.remainingTime;
                        if (remaining <= 0) {
                            Logger2.debug("countdown is done, so try to install and stop countdown");
                            countdown.install();
                            countdown.stop();
                        } else {
                            countdown.updateRemainingTime(remaining);
                            countdown.remainingTime--;
                        }
                    }
                }
                return;
            }
            case 3: {
                FitTestTimeout timeout = (FitTestTimeout) target;
                timeout.getClass();
                DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "Time out!!! It doesn't receive result about check the fit. Go to ready page");
                int timeCode = FitTestActivity.INITIAL_STATE;
                // The owner is cast to FitTestActivity. The shown progress is cleared, and the
                // screen moves to state 1 when the tutorial is to be shown, otherwise to state 2.
                FitTestActivity fitTestActivity = (FitTestActivity) timeout.owner;

                fitTestActivity.clearProgress2();
                if (fitTestActivity.showTutorial) {
                    fitTestActivity.setState(1);
                } else {
                    fitTestActivity.setState(2);
                }
                return;
            }
            case 1: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone. From API 28 the platform recreate is used
                // directly. Below that, a reflective relaunch is tried only on API 26 and 27 with
                // the relaunch method present; any missing method, null field or thrown exception
                // falls back to recreate.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class cls = RecreateHelper.activityThreadClass;
                        activity.recreate();
                        return;
                    }
                    Class cls2 = RecreateHelper.activityThreadClass;
                    boolean special = sdkInt == 26 || sdkInt == 27;
                    Method method = RecreateHelper.relaunchMethod;
                    // Reached on API levels other than 26 and 27, or on those two when the
                    // relaunch method was found. On 26 or 27 without it, control skips to the
                    // plain recreate after this block.
                    if (!special || method != null) {
                        if (RecreateHelper.stopActivityMethod == null && RecreateHelper.stopActivityLegacyMethod == null) {
                            activity.recreate();
                            return;
                        }
                        try {
                            Object cookie = RecreateHelper.tokenField.get(activity);
                            if (cookie == null) {
                                activity.recreate();
                                return;
                            }
                            Object binder = RecreateHelper.mainThreadField.get(activity);
                            if (binder == null) {
                                activity.recreate();
                                return;
                            }

                            android.app.Application app2 = activity.getApplication();
                            // The lifecycle callbacks are registered before the relaunch call. The
                            // job given the application and those callbacks is posted in a
                            // finally, so it is queued even when invoke throws or when the return
                            // inside the try is taken. Both jobs go to the main handler and run
                            // after this runnable returns, in the order posted.
                            RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                            app2.registerActivityLifecycleCallbacks(callbacks);
                            Handler mainHandler = RecreateHelper.mainHandler;
                            mainHandler.post(new AppCore(callbacks, cookie, 1, false));

                            try {
                                if (sdkInt == 26 || sdkInt == 27) {
                                    Integer changedInt = 0;
                                    Boolean flag = Boolean.FALSE;
                                    Boolean flag2 = flag;
                                    // Nine positional arguments are passed: the token read from
                                    // the activity, then nulls, a zero and false values in the
                                    // slots the reflected method declares.
                                    method.invoke(binder, cookie, null, null, changedInt, flag, null, null, flag2, flag);
                                    return;
                                }
                                activity.recreate();
                            } finally {
                                mainHandler.post(new AppCore(app2, callbacks, 2, false));
                            }
                            return;
                        } catch (Throwable ignored) {
                            activity.recreate();
                            return;
                        }
                    }
                    activity.recreate();
                }
                return;
            }
            case 27: {
                ServiceIntentRequest request = (ServiceIntentRequest) target;

                // Logs that the intent ran too long, then completes the request's completion with
                // null in place of a real result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " +
                        request.intent.getAction() +
                        " App may get closed.");
                request.completion.complete(null);
                return;
            }
            case 26: {
                PreferenceQueue preferenceQueue = (PreferenceQueue) target;
                // The queue is read under its own lock, so holders of that lock cannot change it
                // during the loop. Each item is followed by the separator, keeping a trailing one:
                // items a and b with separator "," are stored as "a,b,". commit writes
                // synchronously on this thread.
                synchronized (preferenceQueue.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
                    String key = (String) preferenceQueue.key;
                    ArrayDeque queue = (ArrayDeque) preferenceQueue.queue;
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = queue.iterator();
                    while (iterator.hasNext()) {
                        String item = (String) iterator.next();
                        builder.append(item);
                        builder.append((String) preferenceQueue.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
            case 25: {
                ToggleTask toggleTask = (ToggleTask) target;
                toggleTask.execute(false);
                return;
            }
            case 22: {
                com.google.android.material.timepicker.e_2 timePicker = (com.google.android.material.timepicker.e_2) target;
                timePicker.m();
                return;
            }
            case 21:
                loadEmojiFonts();
                return;
            case 20:
                ((androidx.activity.l_2) target).b();
                return;
            case 19:
                androidx.activity.h_2.a((androidx.activity.h_2) target);
                return;
            case 18:
                ((androidx.activity.g) target).invalidateOptionsMenu();
                return;
            case 15: {
                TaskQueue taskQueue = (TaskQueue) target;
                // Sleeping three seconds blocks whatever thread runs this. The queue starts only
                // when TaskQueue.current is set and the running flag is still false, and setting
                // the flag before startNext keeps a later pass here from starting it again.
                taskQueue.getClass();
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException interruptedException) {
                    // An interrupt only prints the trace. The check below still runs, just sooner.
                    interruptedException.printStackTrace();
                }
                if (TaskQueue.current != null) {
                    DeviceUtils.logDebugOrInfo("Attic_RoutineQueue", "QUEUE_REMOVED_TIME");
                    DeviceUtils.logDebugOrInfo("Attic_RoutineQueue", "startQueueAction()");
                    if (!taskQueue.running) {
                        taskQueue.running = true;
                        taskQueue.startNext();
                    }
                }
                return;
            }
            case 14: {
                ConnectionKey connectionKey = (ConnectionKey) this.target;
                // A null result delivers nothing. A null value selects the failure listeners with
                // result.exception; otherwise the success listeners get the value. Each list is
                // copied before the loop so listeners added or removed meanwhile do not disturb
                // it, though the callbacks still run while the key's lock is held.
                TaskResult result = connectionKey.result;
                if (result != null) {
                    Object value = result.value;
                    if (value == null) {
                        Throwable exception = result.exception;
                        synchronized (connectionKey) {
                            ArrayList arrayList = new ArrayList<>(connectionKey.failureListeners);
                            if (arrayList.isEmpty()) {
                                // With no failure listener the error is logged as a warning rather
                                // than dropped unseen.
                                ErrorLogger.warning("Lottie encountered an error but no failure listener was added:", exception);
                                return;
                            }
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((TaskListener) it.next()).onResult(exception);
                            }
                        }
                    } else {
                        synchronized (connectionKey) {
                            Iterator it2 = new ArrayList<>(connectionKey.successListeners).iterator();
                            while (it2.hasNext()) {
                                TaskListener listener = (TaskListener) it2.next();
                                listener.onResult(value);
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 13: {
                AnimatedDrawable drawable = (AnimatedDrawable) target;
                // Progress is applied only when a composition layer exists. The semaphore is held
                // across setProgress so it does not overlap any other holder of progressLock, and
                // an interrupt while waiting skips this update.
                Semaphore semaphore = drawable.progressLock;
                CompositionLayer layer = drawable.compositionLayer;
                if (layer != null) {
                    try {
                        semaphore.acquire();
                        try {
                            layer.setProgress(drawable.animator.currentValue());
                        } finally {
                            semaphore.release();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }

            case 12: {
                InputStream inputStream = (InputStream) target;
                IoUtils.closeQuietly(inputStream);
                return;
            }
            case 11: {
                TaskFactory taskFactory = (TaskFactory) target;
                taskFactory.getClass();
                // Wraps the factory in a MultiTaskHandler built with 10 and posts it to the
                // factory's worker, so the work runs wherever that worker runs it.
                MultiTaskHandler handler = new MultiTaskHandler(10, taskFactory);
                ((TaskWorker) taskFactory.worker).post(handler);
                return;
            }
            case 10: {
                ProgressUpdater self = (ProgressUpdater) target;
                // These calls change views, so under the Android threading rule they belong on the
                // main thread. The bar is made determinate before its value is set from the shared
                // ProgressHolder.state. The time-left text is formatted with the default locale
                // from the string for STR_ACCESSORY_PROGRESS_TIME_LEFT, which must hold one
                // placeholder for state.timeLeft.
                XUIProgressActivity activity = (XUIProgressActivity) self.activity;
                activity.bottomContent.progressBar.setIndeterminate(false);

                ProgressStubHolder progressHolder = activity.bottomContent;
                Object[] data = new Object[1];
                ProgressState state = ProgressHolder.state;
                int progress = state.progress;
                progressHolder.progressBar.setProgress(progress);
                ProgressStubHolder timeLeftHolder = activity.bottomContent;
                Locale locale = Locale.getDefault();
                String format = com.bumptech.glide.d_2.f.getString(StringIds.STR_ACCESSORY_PROGRESS_TIME_LEFT);
                data[0] = state.timeLeft;
                String formatted = String.format(locale, format, data);
                timeLeftHolder.timeLeftText.setText(formatted);

                ProgressStubHolder stubHolder = activity.bottomContent;
                String str1 = state.getPercentText();
                stubHolder.percentText.setText(str1);
                return;
            }
        }
    }
}
