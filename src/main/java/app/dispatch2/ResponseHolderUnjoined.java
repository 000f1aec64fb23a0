package app.dispatch2;

import debug.DebugLog;
import text.layout.RelativePadding;
import compat.InsetsBuilder29;
import compat.InsetsBuilder30;
import compat.InsetsBuilderBase;
import compat.InsetsBuilderImpl;
import compat.InsetsCompat;
import compat.InsetsImpl;
import compat.InsetsListener;
import compat.RetryPolicy;
import compat.ViewInsets;
import animation.CompositionFactory;
import animation.LoadResult;
import animation.ValueHolder;
import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.cardview.widget.CardView;
import androidx.emoji2.text.EmojiCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.manager.p_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.r_2;
import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.ServiceData;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.view.webview.SaWebViewRelayActivity;
import service.Components;
import volley.CacheEntry;
import volley.ClientError;
import volley.NoConnectionError;
import volley.RequestFailure;
import volley.RequestQueue;
import volley.VolleyError;
import volley.VolleyLog;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.ZipInputStream;
import fota.DeviceInfo;
import fota.DownloadInfo;
import fota.FotaManager;
import fota.FotaStore;
import fota.ParsedUrl;
import fota.ProtocolSettings;
import fota.ServerProfile;
import session.SessionState;
import engine.CacheKey;
import engine.DiskStrategy;
import engine.FetcherCallback;
import engine.SourceGenerator;
import app.loader.LoadData;
import keys.Key;
import bounds.BoundFlags;
import bounds.BoundsCallback;
import tasks.Task;
import tasks.TaskKey;
import tasks.TaskListener;
import work.WorkItem;
import inject.Factory;
import flags.FlagSource;
import provide.Provider;
import scheduler.Scheduler;
import scheduler.SchedulerConfig;
import logging.DmLog;
import adapter.HttpObject;
import adapter.TransferTimer;
import conn.ConnectionHolder;
import locks.LockManager;
import block.BlockType;
import block.NotBlocked;
import transport.HttpStack;
import errors.CancelledException;
import errors.ConnectFailedException;
import errors.DataException;
import errors.ReadException;
import errors.SendException;
import debug.DebugFlags;
import delta.BufferConfig;
import buffer.DeltaWriter;
import errors.DeltaReadException;
import errors.DeltaWriteException;
import errors.NoSpaceException;
import progress.Progress;
import progress.ResultLog;
import common.Shared;
import wbxml.WbxmlParser;
import auth.DigestAuth;
import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiTextWatcher;
import emoji.InitCallback;
import emojihelper.EmojiEditHelper;
import holder.Holder;
import salog.SaLog;
import saprefs.SaPreferences;
import prefs.PreferenceStore;
import handlers.ResponseHandlers;
import activitycb.ActivityCallback;
import userinfo.UserInfoListener;
import requests.Receivers;
import requests.UserInfoRequest;
import listeners.Listener;
import factory.Factories;
import netresult.NetworkResponse;
import netstack.HttpResponse;
import netstack.Request;
import loadermanager.LoaderInfo;
import loadermanager.LoaderViewModel;
import loading.Loader;
import media.ContentLoader;
import media.LoaderCallbacks;
import media.QueryLoader;
import collection.IntArrays;
import collection.IntMap;
import collection.SimpleMap;
import provider.ModelProvider;
import textutil.Strings;
import misc.Misc;
import checks.Checks;
import attic.Common;
import sheet.InsetsHandler;
import graphics.InsetValues;
import links.LinkAction;
import spans.ClickSpan;
import frame.FrameInfo;
import animlog.AnimLog;
import db.Database;
import db.Query;
import analytics.LogSender;
import props.PropertyUtil;
import appcompat.Styleable;
import ipc.MessengerCompat;
import telemetry.TelemetryOptions;
import dao.EntityAdapter;

// Methods of the merged class ResponseHolder that nothing in the program calls and that reach into
// libraries' private internals (Volley's BasicNetwork, emoji2's EmojiCompat and its view helpers,
// CardView's padding fields, the loader manager's sparse array, Lottie's network fetcher and frame
// info, WorkManager's Room DAOs, RecyclerView's bounds check, BottomSheetBehavior's inset fields, Glide's
// SourceGenerator load callbacks, the transport runtime's scheduler factory), and the analytics
// SDK's log sender task, which names seven classes that exist nowhere in the program, and the
// task listener of the instance id's request deduplicator (firebase-iid internals).
// The constructors that only those roles use (the gson allocator set-up, the Room DAO, Lottie frame
// info, emoji helper, Volley pool, bounds check, telemetry client) are kept here too, and the
// messenger one, whose only caller is TaskRunnableUnjoined.
// They stay out of the build (pom.xml excludes this file); their lines are kept here unchanged.
public class ResponseHolderUnjoined {
    int kind;
    Object first;
    Object second;

    public EmojiInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        EmojiEditHelper helper = (EmojiEditHelper) second;
        if (connection == null) {
            connection = null;
        } else {
            Holder impl = (Holder) helper.impl;
            if (!(connection instanceof EmojiInputConnection)) {
                connection = new EmojiInputConnection((EditText) impl.first, connection, info);
            }
        }
        return (EmojiInputConnection) connection;
    }

    public NetworkResponse performRequest(Request request) {
        try {
            long startTime = SystemClock.elapsedRealtime();
            while (true) {
                Collections.emptyList();
                HttpResponse response = null;
                byte[] body = null;
                IOException error;
                retry: {
                    noBody: {
                        CacheEntry entry;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            entry = request.cacheEntry;
                        } catch (IOException e) {
                            error = e;
                            break noBody;
                        }
                        Map headers;
                        if (entry == null) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                headers = Collections.emptyMap();
                            } catch (IOException e) {
                                error = e;
                                break retry;
                            }
                        } else {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                HashMap cacheHeaders = new HashMap<>();
                                String etag = entry.etag;
                                if (etag != null) {
                                    cacheHeaders.put("If-None-Match", etag);
                                }
                                long lastModified = entry.lastModified;
                                if (lastModified > 0L) {
                                    DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'",
                                            Locale.US);
                                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                                    cacheHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                                }
                                headers = cacheHeaders;
                            } catch (IOException e) {
                                error = e;
                                break retry;
                            }
                        }
                        try {
                            response = ((HttpStack) this.first).execute(request, headers);
                        } catch (IOException e) {
                            error = e;
                            break noBody;
                        }
                        failure: {
                            int statusCode;
                            List responseHeaders;
                            logged: {
                                Long lifetime;
                                Object size;
                                Integer code;
                                RetryPolicy policy;
                                Object[] args;
                                try {
                                    statusCode = response.statusCode;
                                    responseHeaders = Collections.unmodifiableList(response.headers);
                                    if (statusCode == 304) {
                                        return Shared.notModified(request, SystemClock.elapsedRealtime() - startTime, responseHeaders);
                                    }
                                    InputStream content = (InputStream) response.content;
                                    if (content == null) {
                                        content = null;
                                    }
                                    if (content != null) {
                                        body = Shared.readFully(content, response.contentLength, (HttpResponse) second);
                                    } else {
                                        body = new byte[0];
                                    }
                                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                                    if (!VolleyLog.enabled && elapsed <= 3000L) {
                                        break logged;
                                    }
                                    lifetime = elapsed;
                                    if (body != null) {
                                        size = body.length;
                                    } else {
                                        size = "null";
                                    }
                                    args = new Object[5];
                                    code = statusCode;
                                    policy = request.retryPolicy;
                                } catch (IOException e) {
                                    error = e;
                                    break failure;
                                }
                                args[0] = request;
                                args[1] = lifetime;
                                args[2] = size;
                                args[3] = code;
                                Integer retryCount;
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    retryCount = policy.retryCount;
                                } catch (IOException e) {
                                    error = e;
                                    break failure;
                                }
                                args[4] = retryCount;
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    VolleyLog.verbose("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                            args);
                                } catch (IOException e) {
                                    error = e;
                                    break failure;
                                }
                            }
                            try {
                                if (statusCode < 200 || statusCode > 299) {
                                    throw new IOException();
                                }
                                return new NetworkResponse(statusCode, body, false, SystemClock.elapsedRealtime() - startTime, responseHeaders);
                            } catch (IOException e) {
                                error = e;
                            }
                        }
                        break retry;
                    }
                    body = null;
                }
                Holder retryInfo;
                if (error instanceof SocketTimeoutException) {
                    retryInfo = new Holder("socket", 22, new RequestFailure(3));
                } else {
                    boolean malformed = error instanceof MalformedURLException;
                    String url = request.url;
                    if (malformed) {
                        throw new RuntimeException("Bad URL " + url, error);
                    }
                    if (response == null) {
                        throw new NoConnectionError(error);
                    }
                    Object[] args = new Object[2];
                    int statusCode = response.statusCode;
                    args[0] = statusCode;
                    args[1] = url;
                    VolleyLog.error("Unexpected response code %d for %s", args);
                    if (body != null) {
                        List responseHeaders = Collections.unmodifiableList(response.headers);
                        NetworkResponse networkResponse = new NetworkResponse(statusCode, body, false, SystemClock.elapsedRealtime() - startTime, responseHeaders);
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new ClientError(networkResponse, 2);
                            }
                            throw new RequestFailure(networkResponse, 2);
                        }
                        retryInfo = new Holder("auth", 22, new RequestFailure(networkResponse, 0));
                    } else {
                        retryInfo = new Holder("network", 22, new RequestFailure(1));
                    }
                }
                String reason = (String) retryInfo.first;
                RetryPolicy policy = request.retryPolicy;
                int timeout = policy.timeoutMs;
                try {
                    VolleyError failure = (VolleyError) retryInfo.second;
                    int attempt = ++policy.retryCount;
                    policy.timeoutMs = (int) (timeout * 1.0F) + timeout;
                    if (attempt > 1) {
                        throw failure;
                    }
                } catch (VolleyError e) {
                    request.addMarker(reason + "-timeout-giveup [timeout=" + timeout + "]");
                    throw e;
                }
                request.addMarker(reason + "-retry [timeout=" + timeout + "]");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setEmojiEnabled(boolean enabled) {
        EmojiTextWatcher watcher = (EmojiTextWatcher) ((Holder) ((EmojiEditHelper) second).impl).second;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                InitCallback callback = watcher.initCallback;
                Checks.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = emojiCompat.a;
                lock.writeLock().lock();
                try {
                    emojiCompat.b.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                int loadState = EmojiCompat.get().getLoadState();
                EmojiTextWatcher.processText(watcher.editText, loadState);
            }
        }
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) second;
        cardView.l.set(left, top, right, bottom);
        Rect contentPadding = cardView.k;
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    public void destroyLoader(int id) {
        LoaderViewModel viewModel = (LoaderViewModel) second;
        if (viewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("destroyLoader must be called on the main thread");
        }
        LoaderInfo info = (LoaderInfo) viewModel.loaders.get(id, null);
        if (info != null) {
            info.destroy(true);
            IntMap loaders = viewModel.loaders;
            int[] keys = loaders.keys;
            int index = IntArrays.binarySearch(loaders.count, id, keys);
            if (index >= 0) {
                Object[] values = loaders.values;
                Object value = values[index];
                Object deleted = IntMap.DELETED;
                if (value != deleted) {
                    values[index] = deleted;
                    loaders.garbage = true;
                }
            }
        }
    }

    public void dump(String prefix, PrintWriter writer) {
        LoaderViewModel viewModel = (LoaderViewModel) second;
        if (viewModel.loaders.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int index = 0; index < viewModel.loaders.size(); index++) {
                LoaderInfo info = (LoaderInfo) viewModel.loaders.valueAt(index);
                writer.print(prefix);
                writer.print("  #");
                IntMap loaders = viewModel.loaders;
                if (loaders.garbage) {
                    loaders.gc();
                }
                writer.print(loaders.keys[index]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(info.id);
                writer.print(" mArgs=");
                writer.println(info.args);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.loader);
                Loader loader = info.loader;
                String loaderPrefix = Strings.concat(innerPrefix, "  ");
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(loader.id);
                writer.print(" mListener=");
                writer.println(loader.listener);
                if (loader.started || loader.contentChanged || loader.processingChange) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(loader.processingChange);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (info.callbacks != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.callbacks);
                    p_2 observer = info.callbacks;
                    String observerPrefix = innerPrefix + "  ";
                    writer.print(observerPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(observer.k);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object data = info.e;
                if (data == LiveData.k) {
                    data = null;
                }
                StringBuilder builder = new StringBuilder(64);
                Misc.appendTag(data, builder);
                writer.println(builder.append("}").toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                writer.println(info.c > 0);
            }
        }
    }

    public View findView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.first;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = callback.getChildAt(fromIndex);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundFlags flags = (BoundFlags) second;
            flags.parentStart = parentStart;
            flags.parentEnd = parentEnd;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            if (preferredFlags != 0) {
                flags.flags = preferredFlags;
                if (flags.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags;
                if (flags.matches()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    public LoadResult fromInputStream(Context context, String url, InputStream input, String contentType, String cacheKey) throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean zip = contentType.contains("application/zip");
        FileCache cache = (FileCache) this.first;
        FileExtension extension;
        LoadResult result;
        if (!zip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            AnimLog.debug();
            extension = FileExtension.JSON;
            if (cacheKey != null && cache != null) {
                File file = cache.writeTempFile(url, input, extension);
                result = CompositionFactory.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = CompositionFactory.fromJsonStream(input, null);
            }
        } else {
            AnimLog.debug();
            extension = FileExtension.ZIP;
            if (cacheKey != null && cache != null) {
                File file = cache.writeTempFile(url, input, extension);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(input), null);
            }
        }
        if (cacheKey != null && result.value != null && cache != null) {
            String fileName = FileCache.fileNameFor(url, extension, true);
            File file = new File(cache.getCacheDir(), fileName);
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = file.renameTo(finalFile);
            finalFile.toString();
            AnimLog.debug();
            if (!renamed) {
                AnimLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    public ArrayList getDependentWorkIds(String id) {
        Query query = Query.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Database database = (Database) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (!(listener instanceof EmojiKeyListener)) {
                if (listener == null) {
                    listener = null;
                } else if (!(listener instanceof NumberKeyListener)) {
                    listener = new EmojiKeyListener(listener);
                }
            }
        }
        return listener;
    }

    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (kind) {
            case 4:
                {
                    RelativePadding padding = (RelativePadding) second;
                    int start = padding.start;
                    InsetsHandler handler = (InsetsHandler) this.first;
                    InsetsImpl impl = insets.impl;
                    InsetValues systemBars = impl.getInsets(7);
                    InsetValues mandatoryGestures = impl.getInsets(32);
                    int topInset = systemBars.top;
                    BottomSheetBehavior behavior = (BottomSheetBehavior) handler.behavior;
                    behavior.v = topInset;
                    boolean rtl = Common.isRtl(view);
                    int paddingBottom = view.getPaddingBottom();
                    int paddingLeft = view.getPaddingLeft();
                    int paddingRight = view.getPaddingRight();
                    boolean applyBottom = behavior.n;
                    if (applyBottom) {
                        paddingBottom = (behavior.u = insets.getBottom()) + padding.bottom;
                    }
                    int end = padding.end;
                    boolean applyLeft = behavior.o;
                    int leftInset = systemBars.left;
                    if (applyLeft) {
                        paddingLeft = (rtl ? end : start) + leftInset;
                    }
                    boolean applyRight = behavior.p;
                    int rightInset = systemBars.right;
                    if (applyRight) {
                        paddingRight = (!rtl ? end : start) + rightInset;
                    }
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    boolean applyLeftMargin = behavior.r;
                    int updated = 1;
                    int marginChanged;
                    if (applyLeftMargin && layoutParams.leftMargin != leftInset) {
                        layoutParams.leftMargin = leftInset;
                        marginChanged = 1;
                    } else {
                        marginChanged = 0;
                    }
                    if (behavior.s && layoutParams.rightMargin != rightInset) {
                        layoutParams.rightMargin = rightInset;
                        marginChanged = 1;
                    }
                    if (behavior.t) {
                        int topMargin = layoutParams.topMargin;
                        int top = systemBars.top;
                        if (topMargin != top) {
                            layoutParams.topMargin = top;
                        } else {
                            updated = marginChanged;
                        }
                    } else {
                        updated = marginChanged;
                    }
                    if (updated != 0) {
                        view.setLayoutParams(layoutParams);
                    }
                    view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                    boolean gestureInsets = handler.gestureInsets;
                    if (gestureInsets) {
                        behavior.l = mandatoryGestures.bottom;
                    }
                    if (applyBottom || gestureInsets) {
                        behavior.I();
                    }
                    return insets;
                }
            default:
                {
                    InsetsCompat applied = ViewInsets.onApplyWindowInsets(view, insets);
                    if (!applied.impl.isConsumed()) {
                        int left = applied.getLeft();
                        Rect rect = (Rect) this.first;
                        rect.left = left;
                        rect.top = applied.getTop();
                        rect.right = applied.getRight();
                        rect.bottom = applied.getBottom();
                        ViewGroup pager = (ViewPager) second;
                        int childCount = pager.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            InsetsCompat childInsets = ViewInsets.dispatchApplyWindowInsets(pager.getChildAt(index), applied);
                            rect.left = Math.min(childInsets.getLeft(), rect.left);
                            rect.top = Math.min(childInsets.getTop(), rect.top);
                            rect.right = Math.min(childInsets.getRight(), rect.right);
                            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
                        }
                        int sdk = Build.VERSION.SDK_INT;
                        InsetsBuilderImpl builder;
                        if (sdk >= 30) {
                            builder = new InsetsBuilder30(applied);
                        } else if (sdk >= 29) {
                            builder = new InsetsBuilder29(applied);
                        } else {
                            builder = new InsetsBuilderBase(applied);
                        }
                        builder.setSystemInsets(InsetValues.of(rect.left, rect.top, rect.right, rect.bottom));
                        applied = builder.build();
                    }
                    return applied;
                }
        }
    }

    public ArrayList getWorkTags(String id) {
        Query query = Query.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Database database = (Database) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public Object getValue(FrameInfo frameInfo) {
        return second;
    }

    public Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        FrameInfo frameInfo = (FrameInfo) this.first;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    public boolean hasCompletedAllPrerequisites(String id) {
        boolean completed = true;
        Query query = Query.acquire(1,
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Database database = (Database) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) == 0 ? false : completed : false;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public boolean isViewWithinBounds(View view) {
        BoundsCallback callback = (BoundsCallback) this.first;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        BoundFlags flags = (BoundFlags) second;
        flags.parentStart = parentStart;
        flags.parentEnd = parentEnd;
        flags.childStart = childStart;
        flags.childEnd = childEnd;
        flags.flags = 24579;
        return flags.matches();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = ((EditText) first).getContext().obtainStyledAttributes(attrs, Styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            int index = Styleable.AppCompatTextView_emojiCompatEnabled;
            enabled = array.hasValue(index) ? array.getBoolean(index, true) : true;
        } finally {
            array.recycle();
        }
        setEmojiEnabled(enabled);
    }

    @Override
    public void onLoadFailed(Exception e) {
        SourceGenerator generator = (SourceGenerator) second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadingData;
        if (current != null && current == loadData) {
            SourceGenerator target = (SourceGenerator) second;
            LoadData failed = (LoadData) this.first;
            FetcherCallback callback = target.callback;
            CacheKey originalKey = target.originalKey;
            DataFetcher fetcher = failed.fetcher;
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((Provider) first).get();
        Object config = ((Provider) second).get();
        return new Scheduler(context, (SchedulerConfig) config);
    }

    @Override
    public void onDataReady(Object data) {
        SourceGenerator generator = (SourceGenerator) second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadingData;
        if (current != null && current == loadData) {
            SourceGenerator target = (SourceGenerator) second;
            LoadData ready = (LoadData) this.first;
            DiskStrategy strategy = target.helper.diskStrategy;
            if (data != null && strategy.isCacheable(ready.fetcher.getDataSource())) {
                target.dataToCache = data;
                target.callback.reschedule();
            } else {
                FetcherCallback callback = target.callback;
                Key sourceKey = ready.sourceKey;
                DataFetcher fetcher = ready.fetcher;
                callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), target.originalKey);
            }
        }
    }

    @Override
    public void run() {
        LogSender sender = (LogSender) second;
        if (!LogSender.isReady(sender)) {
            return;
        }
        Context context = sender.context;
        int supported = 710000000 <= Misc.getVersionCode(context) ? 1 : 0;
        NetworkResponse config = (NetworkResponse) sender.config;
        Map logs = (Map) this.first;
        if (supported == 0) {
            if (!((FileCache) config.store).isConsentGiven()) {
                com.bumptech.glide.d_2.b("user do not agree");
                return;
            }
            logs.remove("pd");
            logs.remove("ps");
        }
        if (logs != null && !logs.isEmpty()) {
            if (Factories.mode < 2) {
                if (TextUtils.isEmpty(null)) {
                    com.bumptech.glide.d_2.b("did is empty");
                    return;
                }
            }
            if ("pp".equals(logs.get("t"))) {
                logs.remove("t");
                SharedPreferences sharedPreferences = context.getSharedPreferences(com.bumptech.glide.e_2.r("SAProperties"),
                        0);
                for (Map.Entry entry : (Set<Map.Entry>) logs.entrySet()) {
                    if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        sharedPreferences.edit().remove((String) entry.getKey()).apply();
                        continue;
                    }
                    sharedPreferences.edit().putString((String) entry.getKey(), (String) entry.getValue()).apply();
                }
                PropertyUtil.syncProperties(context, config);
                return;
            }
            if ("ev".equals(logs.get("t"))) {
                String eventType = (String) logs.get("et");
                if (eventType != null && (eventType.equals(String.valueOf(10)) || eventType.equals(String.valueOf(11)))) {
                    String guid = context.getSharedPreferences(com.bumptech.glide.e_2.r("SAProperties"), 0)
                            .getString("guid", "");
                    if (!TextUtils.isEmpty(guid)) {
                        String extra = (String) logs.get("cd");
                        Map dimensions;
                        if (TextUtils.isEmpty(extra)) {
                            dimensions = new HashMap<>();
                        } else {
                            HashMap parsed = new HashMap<>();
                            String[] pairs = extra.split("\u0004");
                            for (String pair : pairs) {
                                String[] parts = pair.split("\u0005");
                                if (parts.length > 1) {
                                    parsed.put(parts[0], parts[1]);
                                }
                            }
                            dimensions = parsed;
                        }
                        dimensions.put("guid", guid);
                        logs.put("cd", PropertyUtil.encode(Misc.joinMap(dimensions), 2));
                    }
                }
            }
            int mode = Factories.mode;
            Checks.createSender((android.app.Application) sender.application, mode, config).send(logs);
            return;
        }
        com.bumptech.glide.d_2.b("Failure to send Logs : No data");
    }

    @Override
    public void onComplete(Task task) {
        ((Map) ((Holder) second).second).remove((TaskKey) first);
    }

    /** The constructors, in a class of the merged class's name so that they read as written. */
    static class ResponseHolder {
    int kind;
    Object first;
    Object second;

    public ResponseHolder(TelemetryOptions options, HttpStack stack) {
        kind = 16;
        second = "ClientTelemetry.API";
        this.first = options;
    }

    public ResponseHolder(Database database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.first = database;
                second = new EntityAdapter(database, 5);
                return;
            default:
                this.first = database;
                second = new EntityAdapter(database, 0);
                return;
        }
    }

    public ResponseHolder(ValueHolder value) {
        kind = 19;
        first = new FrameInfo();
        second = value;
    }

    public ResponseHolder(EditText editText) {
        kind = 23;
        this.first = editText;
        second = new EmojiEditHelper(editText);
    }

    public ResponseHolder(HttpStack stack) {
        kind = 21;
        HttpResponse pool = new HttpResponse();
        this.first = stack;
        second = pool;
    }

    public ResponseHolder(BoundsCallback callback) {
        kind = 28;
        this.first = callback;
        BoundFlags flags = new BoundFlags();
        flags.flags = 0;
        second = flags;
    }

    public ResponseHolder(Class type) {
        kind = 13;
        second = type;
        UnsafeAllocator allocator;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new com.google.gson.internal.q_2(allocateInstance, unsafe);
        } catch (Exception unsafeMissing) {
            try {
                Class[] idTypes = {Class.class};
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", idTypes);
                getConstructorId.setAccessible(true);
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Class[] instanceTypes = {Class.class, int.class};
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", instanceTypes);
                newInstance.setAccessible(true);
                allocator = new r_2(constructorId, newInstance);
            } catch (Exception streamClassMissing) {
                try {
                    Class[] instanceTypes = {Class.class, Class.class};
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", instanceTypes);
                    newInstance.setAccessible(true);
                    allocator = new com.google.gson.internal.s_2(newInstance);
                } catch (Exception inputStreamMissing) {
                    allocator = new com.google.gson.internal.t_2();
                }
            }
        }
        first = allocator;
    }

    public ResponseHolder(IBinder binder) throws RemoteException {
        kind = 14;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            first = new Messenger(binder);
            second = null;
        } else {
            if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                String descriptor = String.valueOf(interfaceDescriptor);
                Log.w("MessengerIpcClient",
                        descriptor.length() != 0 ? "Invalid interface descriptor: ".concat(descriptor)
                        : new String("Invalid interface descriptor: "));
                throw new RemoteException();
            }
            second = new MessengerCompat(binder);
            first = null;
        }
    }
    }
}
