/*
 * Packs many unrelated helpers into one class: the kind chosen at construction decides what first
 * and second hold, and each instance method casts them to the types its own role expects. Calling
 * a method on an instance built for another kind therefore fails with a ClassCastException or
 * NullPointerException. The roles include status and property-response broadcasts for a retail
 * demo app, an analytics log table that drops rows older than five days, a byte accumulator, a
 * grouped least-recently-used map built on a circular linked list with a sentinel head, and an int
 * index array with span items. Others are a transport backend registry read from service metadata,
 * action-mode callback forwarding, a frame-reading loop and search presenter forwarding. The
 * static getInstance keeps one lazily built instance whose second field is the feature set read by
 * containsEntry.
 */
package app.main;

import A.ConstraintEntry;
import A.ConstraintGroup;
import A.CustomAttributes;
import A.LogTypes;

import app.search.SearchUtil;
import app.callback.MultiCallback;

import app.dispatch.TaskRunnable;

import D0.Database;

import app.ui.adapters.OnClickHandler;


import kotlin.Unit;

import ui.settings.rows.RowBinder;

import app.accessory.auth.ErrorLogger;

import app.datacache.Callback;

import androidx.core.os.CancellationSignal;

import app.device.DeviceState;

import app.util.FontResult;

import app.noise.UhmFwUtil;

import kotlin.jvm.functions.Function0;

import androidx.core.view.ViewPropertyAnimatorCompat;
import R.ViewTagStore;

import R0.CacheEntry;
import R0.DeviceInfo;
import R0.ServerAddress;

import app.analytics.AtticHelper;
import app.analytics.HitRecord;

import app.log.DeviceUtils;

import a1.DatabaseObserver;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.z_2;

import c1.WorkCompleter;

import app.accessory.auth.DeviceUtil;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.service.ServiceBroadcastReceiver;

import app.dispatch2.PendingRequests;

import app.availability.LookupPolicy;

import f.CompatDelegate;
import f.FadeListener;

import g2.JsonStrings;

import i8.FrameConnection;
import i8.FrameReader;

import app.noise.FotaEventTask;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import app.attic.search.AnalyticsDbHelper;

import androidx.appcompat.view.ActionMode;

import attic.util.RoutineUtils;

import android.view.Menu;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import app.sync.auth.HeaderParser;

import app.search2.SearchResultPresenter;
import app.search2.SearchResultView;

import bytes.ByteArrayBuffer;
import bytes.ByteSequence;

import q2.Event;
import q2.GroupEntry;

import r0.SpanItem;

import app.callback.CallbackAdapter;

import u.b_2;

import x3.Continuation;
import x3.Task;

// Multi-purpose holder: kind selects the role, and with it what first and second hold.
public final class RetailSupportHelper implements RowBinder, DeviceInfo, CancellationSignal.OnCancelListener, ActionMode.Callback, Continuation, Function0 {
    /**
     * Shared instance for the feature-set role; getInstance creates it on first use under the
     * class lock, and containsEntry reads it.
     */
    public static RetailSupportHelper instance;
    /**
     * Package that the connection and wearing broadcasts are limited to; it is a mutable static,
     * so changing it redirects every later status broadcast.
     */
    public static String targetPackage = "com.galaxy.wearable.buds";
    /**
     * Role selector fixed by the constructor; toString checks it for 28 and falls back to the
     * default output for any other value.
     */
    public int kind;
    /**
     * What first and second hold depends on kind, for example a Context, a database helper, an int
     * array or a sentinel list head.
     */
    public Object first;
    public Object second;

    public RetailSupportHelper(Context context, int kind) {
        this.kind = kind;
        // Each case fills first and second itself and returns; a kind with no case here leaves
        // only first set, to the context.
        switch (kind) {
            case 10:
                {
                    // Kind 10 is the analytics log store: first is the database helper and second
                    // the queue that queryLogs refills on each call.
                    AnalyticsDbHelper dbHelper = new AnalyticsDbHelper(context, "SamsungAnalytics.db", null, 1);
                    this.kind = 10;
                    second = new LinkedBlockingQueue<>();
                    first = dbHelper;
                    // The table is created if missing before any pruning; the following delete
                    // removes rows at least five days old, 5 * 24 * 60 * 60 * 1000 = 432,000,000
                    // ms before now, computed in long arithmetic because of the 5L.
                    dbHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS logs_v2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, logtype TEXT, data TEXT)");
                    ((AnalyticsDbHelper) first).getWritableDatabase().delete("logs_v2", "timestamp <= ?", new String[]{String.valueOf(System.currentTimeMillis() - 5L * 24 * 60 * 60 * 1000)});
                    return;
                }
            case 15:
                {
                    // Kind 15 registers a receiver built around this object, so the registration
                    // holds a reference to this helper through the receiver.
                    ServiceBroadcastReceiver serviceBroadcastReceiver = new ServiceBroadcastReceiver(2, this);
                    second = serviceBroadcastReceiver;
                    first = context;
                    ErrorLogger.register(context, serviceBroadcastReceiver, 4);
                    return;
                }
            case 23:
                // Kind 23 keeps the context in second and leaves first null so getVolleyCacheDir
                // can build the cache directory on its first call.
                second = context;
                first = null;
                return;
            default:
                // Any other kind keeps the context in first, which the property-response senders
                // and getBackendFactory read; second stays null so getBackendFactory knows to load
                // its map.
                second = null;
                first = context;
                return;
        }
    }

    /**
     * Leaves first and second null; append uses this with kind 25 to make list nodes.
     */
    public RetailSupportHelper(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Takes first before second; the four-argument constructor below takes them in the opposite
     * order, so callers must match the parameter order.
     */
    public RetailSupportHelper(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the three-argument constructor, but second comes before first; marker only picks
     * this overload.
     */
    public RetailSupportHelper(Object second, Object first, int kind, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 11 pairs the database with an observer built over the same database.
     */
    public RetailSupportHelper(Database database) {
        this.kind = 11;
        this.first = database;
        this.second = new DatabaseObserver(database, 3);
    }

    /**
     * Kind 14 starts with an empty map in first and keeps the callback in second.
     */
    public RetailSupportHelper(Callback callback) {
        this.kind = 14;
        this.first = new HashMap<>();
        this.second = callback;
    }

    /**
     * Kind 0 is the feature-set role used by getInstance: second is a HashSet seeded from
     * FeatureSupport.baseFeatures, and first the FeatureSupport.
     */
    public RetailSupportHelper(FeatureSupport featureSupport) {
        this.kind = 0;
        Set set = new HashSet<>();
        this.second = set;
        this.first = featureSupport;
        synchronized (this) {
        }
        // Duplicates in baseFeatures collapse, because second is a set.
        set.addAll(Arrays.asList(FeatureSupport.baseFeatures));
    }

    /**
     * Adds value at the end of a singly linked list in which each node holds its value in first
     * and the next node in second. An empty list (null head) returns the new node as the head;
     * otherwise the walk to the tail is linear in the list length and the same head is returned.
     */
    public static RetailSupportHelper append(RetailSupportHelper head, Object value) {
        RetailSupportHelper node = new RetailSupportHelper(25, false);
        node.first = value;
        node.second = null;
        if (head == null) {
            return node;
        }
        RetailSupportHelper tail = head;
        // Stops at the node whose second is null; a node with a non-node second would fail the
        // cast.
        while (true) {
            RetailSupportHelper next = (RetailSupportHelper) tail.second;
            if (next == null) {
                break;
            }
            tail = next;
        }
        tail.second = node;
        return head;
    }

    /**
     * New parser preset with empty text, length 128 and count 0.
     */
    public static HeaderParser createDefaultConfig() {
        HeaderParser headerParser = new HeaderParser();
        headerParser.text = "";
        headerParser.length = 128;
        headerParser.count = 0;
        return headerParser;
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized RetailSupportHelper getInstance() {
        if (instance == null) {
            instance = new RetailSupportHelper(new FeatureSupport());
        }
        return instance;
    }

    /**
     * Returns null, never the 0 default, when the key is absent; any Throwable, including the
     * NullPointerException from a null intent, is swallowed and also gives null.
     */
    public static Integer getIntExtraOrNull(Intent intent, String key) {
        try {
            if (intent.hasExtra(key)) {
                return Integer.valueOf(intent.getIntExtra(key, 0));
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    /**
     * Reports the data partition's total and available space in MiB under TOTAL and FREE.
     */
    public static JSONObject getStorageInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long blockSizeLong = statFs.getBlockSizeLong();
            // Shifting right by 20 divides by 1,048,576 and truncates: 1,000,000 blocks of 4096
            // bytes is 4,096,000,000 bytes, which becomes 3906.
            jsonObject.put("TOTAL", (statFs.getBlockCountLong() * blockSizeLong) >> 20);
            File dataDirectory2 = Environment.getDataDirectory();
            StatFs statFs2 = new StatFs(dataDirectory2.getPath());
            long blockSizeLong2 = statFs2.getBlockSizeLong();
            jsonObject.put("FREE", (statFs2.getAvailableBlocksLong() * blockSizeLong2) >> 20);
        } catch (JSONException e) {
            RoutineUtils.logError(e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Reports native heap size, free and allocated sizes in MiB, truncated by the shift, after
     * logging them at debug level.
     */
    public static JSONObject getNativeHeapInfo() {
        long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 20;
        long nativeHeapSize = Debug.getNativeHeapSize() >> 20;
        long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 20;
        RoutineUtils.logDebug("[NativeHeap] nativeHeapSize : " + nativeHeapSize + " nativeHeapFree : " + nativeHeapFreeSize + " nativeHeapAllocatedSize : " + nativeHeapAllocatedSize);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HEAP_SIZE", nativeHeapSize);
            jsonObject.put("HEAP_FREE", nativeHeapFreeSize);
            // The allocated size goes under the key HEAD_ALLOC; readers must use that exact key.
            jsonObject.put("HEAD_ALLOC", nativeHeapAllocatedSize);
        } catch (JSONException e) {
            RoutineUtils.logError(e.getMessage());
        }
        return jsonObject;
    }

    /**
     * totalMemory is the heap the VM holds now, freeMemory the unused part of it and maxMemory the
     * most it may grow to, all in MiB.
     */
    public static JSONObject getVmMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory() >> 20;
        long freeMemory = runtime.freeMemory() >> 20;
        long maxMemory = runtime.maxMemory() >> 20;
        RoutineUtils.logDebug("[VM] TotalMemory : " + totalMemory + " FreeMemory : " + freeMemory + " maxMemory : " + maxMemory);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TOTAL", totalMemory);
            jsonObject.put("FREE", freeMemory);
            jsonObject.put("MAX", maxMemory);
        } catch (JSONException e) {
            RoutineUtils.logError(e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Goes through getInstance, so the first call creates the singleton and its seeded feature
     * set.
     */
    public static boolean containsEntry(DeviceFeature deviceFeature) {
        HashSet entries;
        RetailSupportHelper instance = getInstance();
        synchronized (instance) {
            entries = (HashSet) instance.second;
        }
        // Only the read of the set reference happens under the instance lock; contains runs after
        // the lock is released.
        return entries.contains(deviceFeature);
    }

    /**
     * The broadcast is always sent, even outside shop demo mode, in which case it also carries an
     * error extra.
     */
    public static void sendConnectionStatus(Context context, int state) {
        Log.i("Attic_RetailExperienceAppSupport", "sendStatusConnectDevice : " + state);
        Intent intent = new Intent("com.samsung.accessory.atticmgr.ACTION_SEND_DEVICE_CONNECTION");
        intent.setPackage(targetPackage);
        if (!AtticHelper.isShopDemo(context)) {
            intent.putExtra("error", "Not shop demo");
        }
        // connection is true only for state 2; every other value reports not connected.
        intent.putExtra("connection", state == 2);
        context.sendBroadcast(intent);
    }

    /**
     * Sends both earbud wearing flags; a null deviceState sends both flags as null.
     */
    public static void sendWearingStatus(Context context, DeviceState deviceState) {
        Log.i("Attic_RetailExperienceAppSupport", "sendStatusWearing");
        Intent intent = new Intent("com.samsung.accessory.atticmgr.ACTION_SEND_STATUS_WEARING");
        intent.setPackage(targetPackage);
        if (!AtticHelper.isShopDemo(context)) {
            intent.putExtra("error", "Not shop demo");
        }
        if (deviceState == null) {
            // Uses the same key as the shop-demo error, so when both apply the receiver sees only
            // Not ready.
            intent.putExtra("error", "Not ready");
        }
        intent.putExtra("wearing_left", deviceState == null ? null : Boolean.valueOf(deviceState.leftWearing));
        intent.putExtra("wearing_right", deviceState != null ? Boolean.valueOf(deviceState.rightWearing) : null);
        context.sendBroadcast(intent);
    }

    /**
     * first is a weak reference to the presenter and second the last presenter read from it; with
     * a non-null reference, a collected presenter sets second to null and the call does nothing.
     */
    public void refreshSearchPresenter() {
        DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "onTouchListener: ");
        WeakReference weakReference = (WeakReference) this.first;
        if (weakReference != null) {
            // Refreshing second on every call stops a strong copy from outliving the weak
            // reference.
            this.second = (SearchResultPresenter) weakReference.get();
        }
        SearchResultPresenter presenter = (SearchResultPresenter) this.second;
        if (presenter != null) {
            // The presenter's view must be a SearchResultActivity, or the cast throws.
            SearchResultActivity activity = (SearchResultActivity) presenter.view;
            DeviceUtils.logInfo("Attic_SearchResultActivity", "onTouchListenerFromPresenter hide keyboard");
            activity.hideKeyboard();
        }
    }

    /**
     * Same presenter lookup as refreshSearchPresenter; the query is saved to history only when
     * both the presenter and its view are still present.
     */
    public void saveSearchQuery(String query) {
        DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "saveSearchQuery: query: " + query);
        WeakReference weakReference = (WeakReference) this.first;
        if (weakReference != null) {
            this.second = (SearchResultPresenter) weakReference.get();
        }
        SearchResultPresenter presenter = (SearchResultPresenter) this.second;
        if (presenter != null) {
            DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "saveSearchQuery: SAVE HISTORY QUERY: " + query);
            SearchResultView view = presenter.view;
            if (view != null) {
                ((SearchResultActivity) view).saveQueryHistory(query);
            }
        }
    }

    /**
     * Byte accumulator role (kind 5): second is the LinkedList that toByteArray later copies out.
     */
    public void addByte(byte b2) {
        ((LinkedList) this.second).add(Byte.valueOf(b2));
    }

    /**
     * Runs the given SQL on the log database and fills the shared queue with one HitRecord per
     * row; the result set must include the _id, data, timestamp and logtype columns.
     */
    public LinkedBlockingQueue queryLogs(String sql) {
        LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) this.second;
        // The same queue object is cleared and returned on every call, so an earlier result
        // changes when this runs again.
        linkedBlockingQueue.clear();
        Cursor rawQuery = ((AnalyticsDbHelper) this.first).getReadableDatabase().rawQuery(sql, null);
        while (rawQuery.moveToNext()) {
            HitRecord hitRecord = new HitRecord();
            hitRecord.id = rawQuery.getString(rawQuery.getColumnIndex("_id"));
            hitRecord.payload = rawQuery.getString(rawQuery.getColumnIndex("data"));
            hitRecord.timestamp = rawQuery.getLong(rawQuery.getColumnIndex("timestamp"));
            // Only the exact logtype dvc maps to kind 1; any other value, including other
            // spellings, maps to 2.
            hitRecord.hitKind = rawQuery.getString(rawQuery.getColumnIndex("logtype")).equals("dvc") ? 1 : 2;
            linkedBlockingQueue.add(hitRecord);
        }
        rawQuery.close();
        return linkedBlockingQueue;
    }

    /**
     * Each argument is optional: a null package leaves the broadcast unrestricted, and null
     * requestId, error or deviceState simply omit their extras. first must be a Context.
     */
    public void sendGetPropertyResponse(String packageName, Integer requestId, String error, DeviceState deviceState) {
        DeviceUtils.logDebugOrInfo("Attic_RetailExperienceAppSupport", "sendActionGetPropertyResponse() : " + packageName + ", " + requestId + ", " + error);
        Intent intent = new Intent("com.samsung.accessory.atticmgr.ACTION_RETAIL_GET_PROPERTY_RESPONSE");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (requestId != null) {
            intent.putExtra("request_id", requestId);
        }
        if (error != null) {
            intent.putExtra("error", error);
        }
        if (deviceState != null) {
            intent.putExtra("360_audio", deviceState.spatialAudioEnabled);
            intent.putExtra("head_tracking", deviceState.headTrackingEnabled);
            intent.putExtra("equalizer", deviceState.equalizerType);
            intent.putExtra("noise_canceling", deviceState.noiseCanceling);
        }
        ((Context) this.first).sendBroadcast(intent);
    }

    /**
     * Same pattern as the get-property response, without property values; extras are added only
     * for non-null arguments.
     */
    public void sendSetPropertyResponse(Integer requestId, String packageName, String error) {
        DeviceUtils.logDebugOrInfo("Attic_RetailExperienceAppSupport", "sendActionSetPropertyResponse() : " + packageName + ", " + requestId + ", " + error);
        Intent intent = new Intent("com.samsung.accessory.atticmgr.ACTION_RETAIL_SET_PROPERTY_RESPONSE");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (requestId != null) {
            intent.putExtra("request_id", requestId);
        }
        if (error != null) {
            intent.putExtra("error", error);
        }
        ((Context) this.first).sendBroadcast(intent);
    }

    /**
     * Kind 9: the event is first handed to the object in first, then may settle the completer in
     * second.
     */
    public void onEvent(FotaEventTask fotaEventTask) {
        ((z_2) this.first).h(fotaEventTask);
        WorkCompleter completer = (WorkCompleter) this.second;
        // A CacheEntry completes normally and a ServerAddress completes with its stored throwable;
        // any other event type leaves the completer as it was.
        if (fotaEventTask instanceof CacheEntry) {
            completer.complete((CacheEntry) fotaEventTask);
        } else if (fotaEventTask instanceof ServerAddress) {
            completer.completeExceptionally(((ServerAddress) fotaEventTask).throwable);
        }
    }

    /**
     * The result is always posted to the handler in second, never delivered on the calling thread.
     */
    public void postAction(FontResult fontResult) {
        int resultCode = fontResult.resultCode;
        Handler handler = (Handler) this.second;
        MultiCallback callback = (MultiCallback) this.first;
        // Code 0 delivers the typeface to the callback; any other code posts a runnable carrying
        // that code instead.
        if (resultCode == 0) {
            handler.post(new TaskRunnable(callback, fontResult.typeface, 5, false));
        } else {
            handler.post(new app.util.TaskRunnable(resultCode, 0, callback));
        }
    }

    /**
     * Keeps the int lookup array in first big enough to hold index, with -1 marking unset slots in
     * every newly added cell.
     */
    public void ensureCapacity(int index) {
        int length;
        int[] lookup = (int[]) this.first;
        if (lookup == null) {
            // First allocation: index 3 gives max(3, 10) + 1 = 11 slots, so there are always at
            // least 11.
            length = Math.max(index, 10) + 1;
            int[] created = new int[length];
            this.first = created;
            Arrays.fill(created, -1);
        } else if (index >= lookup.length) {
            // Doubles from the current length until it passes index: length 11 and index 30 go 11,
            // 22, 44, giving 44.
            for (length = lookup.length; length <= index; length *= 2) {
            }
            int[] grown = new int[length];
            System.arraycopy(lookup, 0, grown, 0, lookup.length);
            this.first = grown;
            int[] current = (int[]) this.first;
            // Only the new tail from the old length onward is set to -1; the copied values keep
            // their contents.
            Arrays.fill(current, lookup.length, current.length, -1);
        }
    }

    /**
     * Kind 28: returns the last value of the least recently used non-empty group, or null when
     * every group is empty.
     */
    public Object pollLeastRecent() {
        GroupEntry head = (GroupEntry) this.first;
        // Walk from the least recently used end towards the head.
        for (GroupEntry entry = head.prev; !entry.equals(head); entry = entry.prev) {
            ArrayList values = entry.values;
            // A group with no values list counts as empty.
            int size = values != null ? values.size() : 0;
            Object removed = size > 0 ? entry.values.remove(size - 1) : null;
            if (removed != null) {
                return removed;
            }
            // Empty groups met on the walk are unlinked, dropped from the map and have their key
            // released; the loop keeps going because the unlinked entry still points at its
            // previous neighbour.
            entry.next.prev = entry.prev;
            entry.prev.next = entry.next;
            ((HashMap) this.second).remove(entry.key);
            ((Event) entry.key).release();
        }
        return null;
    }

    /**
     * Adds value to the group for key, creating the group at the least recent end if it is new,
     * without changing the order of an existing group.
     */
    public void put(Event key, Object value) {
        HashMap entries = (HashMap) this.second;
        GroupEntry entry = (GroupEntry) entries.get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            // The self-links are replaced at once by the splice below.
            entry.next = entry;
            entry.prev = entry;
            // Link the new entry in at the tail, just before the head.
            GroupEntry head = (GroupEntry) this.first;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            // The map already holds an equal key, so the argument key is released and the stored
            // key kept.
            key.release();
        }
        // The values list is created lazily, so a group can exist with a null list.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Copies the accumulated bytes in insertion order; an empty list gives a zero-length array.
     */
    public byte[] toByteArray() {
        LinkedList linkedList = (LinkedList) this.second;
        byte[] bArr = new byte[linkedList.size()];
        Iterator it = linkedList.iterator();
        int i = 0;
        while (it.hasNext()) {
            bArr[i] = ((Byte) it.next()).byteValue();
            i++;
        }
        return bArr;
    }

    /**
     * _id is left to autoincrement; the logtype text comes from LogTypes.toName for the hit kind.
     */
    public void insertLog(HitRecord hitRecord) {
        SQLiteDatabase writableDatabase = ((AnalyticsDbHelper) this.first).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(hitRecord.timestamp));
        contentValues.put("data", hitRecord.payload);
        contentValues.put("logtype", LogTypes.toName(hitRecord.hitKind));
        writableDatabase.insert("logs_v2", null, contentValues);
    }

    /**
     * Returns a new backend factory for the name, or null when none is registered or it cannot be
     * created.
     */
    public CctBackendFactory getBackendFactory(String backendName) {
        // The name-to-class map is built once and cached in second; when the metadata cannot be
        // read, an empty map is cached, so the lookup is not retried.
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map backends;
            // 128 above is the PackageManager flag that includes service metadata; without it
            // metaData would not be filled in.
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap<>();
                for (String str : bundle.keySet()) {
                    Object obj = bundle.get(str);
                    // Only String values under keys that begin with backend: count; substring(8)
                    // strips that eight-character prefix to leave the class name.
                    if ((obj instanceof String) && str.startsWith("backend:")) {
                        for (String str2 : ((String) obj).split(",", -1)) {
                            String trim = str2.trim();
                            if (!trim.isEmpty()) {
                                // Each comma-separated name maps to the class: key
                                // backend:x.Factory with value "cct, legacy" yields cct to
                                // x.Factory and legacy to x.Factory. The -1 limit keeps trailing
                                // empty parts, which the isEmpty check skips.
                                hashMap.put(trim, str.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            // A later key that lists the same name replaces the earlier class, in whatever order
            // the bundle's key set gives.
            this.second = backends;
        }
        // Unknown names return null without any reflection.
        String className = (String) ((Map) this.second).get(backendName);
        if (className == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor; each
            // listed reflection failure is logged and gives null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e5);
            return null;
        }
    }

    /**
     * Kind 23: the directory File is created once and reused; this does not create the directory
     * on disk.
     */
    public File getVolleyCacheDir() {
        if (this.first == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    /**
     * Marks every slot unset and drops the span list, but keeps the array's length.
     */
    public void resetIndexes() {
        int[] lookup = (int[]) this.first;
        if (lookup != null) {
            Arrays.fill(lookup, -1);
        }
        this.second = null;
    }

    /**
     * Looks up the group for key, moves it to the most recent end and pops its newest value, or
     * null if it has none; a missing key gets a new empty group in the map.
     */
    public Object removeEntry(Event key) {
        HashMap entries = (HashMap) this.second;
        GroupEntry entry = (GroupEntry) entries.get(key);
        // The fresh group is added to the map before it is linked into the list.
        if (entry == null) {
            entry = new GroupEntry(key);
            entries.put(key, entry);
        } else {
            key.release();
        }
        // The entry is unlinked from its current place before it is spliced in after head, so it
        // is never in the list twice.
        entry.next.prev = entry.prev;
        entry.prev.next = entry.next;
        // Move the entry to the front, right after the head.
        GroupEntry head = (GroupEntry) this.first;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        // Values come off the end of the list, so the most recently added value is returned first.
        Object removed = size > 0 ? entry.values.remove(size - 1) : null;
        return removed;
    }

    /**
     * Writes the int as four bytes in the ByteOrder kept in first: with kind 5's little-endian
     * order, 0x01020304 appends 04 03 02 01.
     */
    public void addInt(int i) {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order((ByteOrder) this.first);
        allocate.putInt(i);
        addBuffer(allocate);
    }

    /**
     * Appends the whole backing array, ignoring position and limit; the buffer must be
     * array-backed.
     */
    public void addBuffer(ByteBuffer byteBuffer) {
        for (byte b2 : byteBuffer.array()) {
            ((LinkedList) this.second).add(Byte.valueOf(b2));
        }
    }

    /**
     * Clears lookup slots from position up to the next span item at or after it, and returns the
     * end of the cleared range or -1 if nothing applies.
     */
    public int trimIndexes(int position) {
        int[] lookup = (int[]) this.first;
        if (lookup == null) {
            return -1;
        }
        if (position >= lookup.length) {
            return -1;
        }
        int end = -1;
        List list = (List) this.second;
        if (list != null) {
            SpanItem match = null;
            // The search runs from the end, so if several items share this position, only the last
            // one is removed.
            for (int index = list.size() - 1; index >= 0; index--) {
                SpanItem item = (SpanItem) ((List) this.second).get(index);
                if (item.position == position) {
                    match = item;
                    break;
                }
            }
            if (match != null) {
                ((List) this.second).remove(match);
            }
            // Then the first remaining item at or after position is removed, and its position
            // bounds the clear.
            int size = ((List) this.second).size();
            for (int index = 0; index < size; index++) {
                SpanItem item = (SpanItem) ((List) this.second).get(index);
                if (item.position >= position) {
                    ((List) this.second).remove(index);
                    end = item.position;
                    break;
                }
            }
        }
        // No such item clears to the end of the array and returns its length.
        if (end == -1) {
            int[] current = (int[]) this.first;
            Arrays.fill(current, position, current.length, -1);
            return ((int[]) this.first).length;
        }
        // The bound is inclusive and capped at the array length: with items at 3 and 7 and
        // position 3, both are removed, slots 3 to 7 are cleared and 8 is returned.
        int min = Math.min(end + 1, ((int[]) this.first).length);
        Arrays.fill((int[]) this.first, position, min, -1);
        return min;
    }

    /**
     * Opens count unset slots at start, moving later slots right; nothing happens when there is no
     * array or start is past its end.
     */
    public void insertIndexes(int start, int count) {
        int[] lookup = (int[]) this.first;
        if (lookup == null || start >= lookup.length) {
            return;
        }
        int end = start + count;
        // Growing to hold end keeps the copy below inside the array.
        ensureCapacity(end);
        int[] current = (int[]) this.first;
        // Moves slots start to length - count - 1 up by count: start 2 and count 3 on 11 slots
        // moves 2 to 7 into 5 to 10, and the last three values fall off the end.
        System.arraycopy(current, start, current, end, (current.length - start) - count);
        Arrays.fill((int[]) this.first, start, end, -1);
        List list = (List) this.second;
        if (list == null) {
            return;
        }
        // Span items at or after start move right with the slots, keeping them aligned with the
        // array.
        for (int index = list.size() - 1; index >= 0; index--) {
            SpanItem item = (SpanItem) ((List) this.second).get(index);
            int itemPosition = item.position;
            if (itemPosition >= start) {
                item.position = itemPosition + count;
            }
        }
    }

    /**
     * Removes count slots at start, moving later slots left and refilling the tail with -1; span
     * items inside the removed range are dropped and later ones move down.
     */
    public void removeIndexes(int start, int count) {
        int[] lookup = (int[]) this.first;
        if (lookup == null || start >= lookup.length) {
            return;
        }
        int end = start + count;
        // Growing to hold end keeps the copy source inside the array.
        ensureCapacity(end);
        int[] current = (int[]) this.first;
        // Start 2 and count 3 on 11 slots moves slots 5 to 10 into 2 to 7.
        System.arraycopy(current, end, current, start, (current.length - start) - count);
        int[] resized = (int[]) this.first;
        // The last count slots are now stale copies, so they are marked unset.
        Arrays.fill(resized, resized.length - count, resized.length, -1);
        List list = (List) this.second;
        if (list == null) {
            return;
        }
        for (int index = list.size() - 1; index >= 0; index--) {
            SpanItem item = (SpanItem) ((List) this.second).get(index);
            int itemPosition = item.position;
            if (itemPosition >= start) {
                // Items with start <= position < end are deleted; those at or past end move down
                // by count.
                if (itemPosition < end) {
                    ((List) this.second).remove(index);
                } else {
                    item.position = itemPosition - count;
                }
            }
        }
    }

    /**
     * Int-only roles: each case fills the fields that role's methods read.
     */
    public RetailSupportHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                {
                    // Kind 5 accumulates bytes in a LinkedList, and addInt writes them
                    // little-endian.
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    this.second = new LinkedList<>();
                    this.first = order;
                    return;
                }
            case 9:
                this.first = new z_2();
                this.second = new WorkCompleter();
                // Both fields must be set before this call, because onEvent casts first and
                // second.
                onEvent(DeviceInfo.IN_PROGRESS);
                return;
            case 16:
                this.second = new CallbackAdapter(28, this);
                return;
            case 20:
                {
                    // Kind 20 pairs an empty SparseIntArray with the default lookup policy.
                    LookupPolicy policy = LookupPolicy.DEFAULT;
                    this.first = new SparseIntArray();
                    this.second = policy;
                    return;
                }
            case 24:
                this.first = "";
                this.second = "";
                return;
            case 26:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
            case 28:
                // Sentinel head with a null key; list walks stop when they come back to it.
                this.first = new GroupEntry(null);
                this.second = new HashMap<>();
                return;
            // Kinds with no case, such as 25, which append uses through the other constructor, get
            // two empty Rects here.
            default:
                this.first = new Rect();
                this.second = new Rect();
                return;
        }
    }

    /**
     * Kind 28 lists groups from most recent to least recent as key:count; other kinds use Object's
     * default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 28:
                {
                    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                    GroupEntry head = (GroupEntry) this.first;
                    boolean hasEntries = false;
                    for (GroupEntry entry = head.next; !entry.equals(head); entry = entry.next) {
                        sb.append('{');
                        sb.append(entry.key);
                        sb.append(':');
                        ArrayList values = entry.values;
                        sb.append(values != null ? values.size() : 0);
                        sb.append("}, ");
                        hasEntries = true;
                    }
                    if (hasEntries) {
                        // Removes the trailing comma and space after the last group, so two groups
                        // print as GroupedLinkedMap( {a:2}, {b:0} ).
                        sb.delete(sb.length() - 2, sb.length());
                    }
                    sb.append(" )");
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Reads the first id attribute of the current tag, parses the tags that follow into a
     * ConstraintGroup and stores it in the SparseArray in second under that id; later id
     * attributes are not read.
     */
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintGroup w = new ConstraintGroup();
        int attributeCount = parser.getAttributeCount();
        int i = 0;
        while (i < attributeCount) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            // Attributes other than id, or with a null name or value, are skipped.
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                i++;
                continue;
            }
            int identifier;
            // A value with a slash, 47 being its character code, is resolved by the name after the
            // slash through the app's resources.
            if (attributeValue.contains("/")) {
                identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
            } else {
                identifier = -1;
            }
            if (identifier == -1) {
                // Without a slash, the text after the first character is read as an int, so x42
                // gives 42; a non-numeric rest throws NumberFormatException, and a one-character
                // value logs an error and keeps -1.
                if (attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                int eventType = parser.getEventType();
                ConstraintEntry constraint = null;
                // Uses the standard pull parser event codes: 0 start of document, 1 end of
                // document, 2 start tag, 3 end tag.
                while (eventType != 1) {
                    if (eventType == 0) {
                        parser.getName();
                    } else if (eventType == 2) {
                        String name = parser.getName();
                        int startTag;
                        switch (name) {
                            case "Layout":
                                startTag = 6;
                                break;
                            case "Motion":
                                startTag = 7;
                                break;
                            case "ConstraintOverride":
                                startTag = 1;
                                break;
                            case "PropertySet":
                                startTag = 4;
                                break;
                            case "Transform":
                                startTag = 5;
                                break;
                            case "Guideline":
                                startTag = 2;
                                break;
                            case "CustomMethod":
                                startTag = 9;
                                break;
                            case "Barrier":
                                startTag = 3;
                                break;
                            case "CustomAttribute":
                                startTag = 8;
                                break;
                            case "Constraint":
                                startTag = 0;
                                break;
                            default:
                                startTag = -1;
                                break;
                        }
                        // Constraint, ConstraintOverride, Guideline and Barrier start a new entry,
                        // and only ConstraintOverride passes true. Guideline and Barrier then set
                        // a flag or helper type on it.
                        switch (startTag) {
                            case 0:
                                constraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false);
                                break;
                            case 1:
                                constraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), true);
                                break;
                            case 2:
                                constraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false);
                                constraint.layout.isGuideline = true;
                                break;
                            case 3:
                                constraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false);
                                constraint.layout.helperType = 1;
                                break;
                            case 4:
                                // Child tags fill parts of the open entry and throw, with the
                                // parser's line number, if no entry is open.
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 5:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 6:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 7:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 8:
                            case 9:
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                CustomAttributes.parse(context, parser, constraint.customAttributes);
                                break;
                            default:
                                break;
                        }
                    } else if (eventType == 3) {
                        // End tags are matched in lower case, unlike the case-sensitive start
                        // tags.
                        String lowerCase = parser.getName().toLowerCase(Locale.ROOT);
                        int endTag;
                        switch (lowerCase) {
                            case "guideline":
                                endTag = 3;
                                break;
                            case "constraint":
                                endTag = 1;
                                break;
                            case "constraintoverride":
                                endTag = 2;
                                break;
                            case "constraintset":
                                endTag = 0;
                                break;
                            default:
                                endTag = -1;
                                break;
                        }
                        // Closing the ConstraintSet leaves the loop, not just the switch.
                        if (endTag == 0) {
                            break;
                        }
                        // Closing an entry tag files the open entry under its view id and clears
                        // it, so the next child tag needs a new entry.
                        if (endTag == 1 || endTag == 2 || endTag == 3) {
                            w.constraints.put(constraint.viewId, constraint);
                            constraint = null;
                        }
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            ((SparseArray) this.second).put(identifier, w);
            break;
        }
    }

    /**
     * second must already hold the view saved by bindView; 0 and 8 are View.VISIBLE and View.GONE.
     */
    @Override
    public void update() {
        View view = (View) this.second;
        view.setVisibility(SearchUtil.isLayoutEnabled("layout_item_welnetix_wake_up") ? 0 : 8);
    }

    /**
     * first is the wrapped ActionMode.Callback, and creation passes straight to it.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) this.first).onCreateActionMode(mode, menu);
    }

    /**
     * Insets are requested on the sub-decor before the wrapped callback prepares the menu.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ViewGroup subDecor = ((CompatDelegate) this.second).subDecor;
        ViewTagStore.requestApplyInsets(subDecor);
        return ((ActionMode.Callback) this.first).onPrepareActionMode(mode, menu);
    }

    /**
     * Item clicks pass straight to the wrapped callback.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) this.first).onActionItemClicked(mode, item);
    }

    /**
     * Removes this request's key from the pending set under the requests' lock and passes the task
     * through unchanged.
     */
    @Override
    public Object then(Task task) {
        PendingRequests requests = (PendingRequests) this.first;
        Pair key = (Pair) this.second;
        // Locking on requests keeps this removal serialized with other code that locks the same
        // object.
        synchronized (requests) {
            ((b_2) requests.pending).remove(key);
            return task;
        }
    }

    /**
     * The wrapped callback runs first; then the delegate drops any pending popup show, fades out
     * the action mode view, clears actionMode and refreshes insets and back handling.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((ActionMode.Callback) this.first).onDestroyActionMode(mode);
        CompatDelegate delegate = (CompatDelegate) this.second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // Any running fade is cancelled before the new one is stored, so only one animation
            // drives the view.
            ViewPropertyAnimatorCompat fadeAnimation = delegate.fadeAnimation;
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
            }
            ViewPropertyAnimatorCompat animation = ViewTagStore.animate(delegate.actionModeView);
            animation.alpha(0.0F);
            delegate.fadeAnimation = animation;
            animation.setListener(new FadeListener(2, this));
        }
        // actionMode is cleared without waiting for the fade to finish.
        delegate.actionMode = null;
        ViewGroup subDecor = delegate.subDecor;
        ViewTagStore.requestApplyInsets(subDecor);
        delegate.updateBackCallback();
    }

    /**
     * Keeps the badge in second so update can later toggle it; both ids must exist in the bound
     * layout, or findViewById returns null and this throws.
     */
    @Override
    public void bindView(View view) {
        View badge = view.findViewById(2131231359);
        this.second = badge;
        badge.setVisibility(SearchUtil.isLayoutEnabled("layout_item_welnetix_wake_up") ? 0 : 8);
        view.findViewById(2131231292).setOnClickListener(new OnClickHandler(13, this));
    }

    /**
     * Reads the preface, then frames until nextFrame returns false, and closes the connection with
     * a different pair of codes for normal end, I/O failure and other failure.
     */
    @Override
    public Object invoke() {
        FrameConnection connection = (FrameConnection) this.second;
        FrameReader reader = (FrameReader) this.first;
        try {
            // this is passed as the frame handler for the preface and every frame.
            reader.readPreface(this);
            while (reader.nextFrame(false, this)) {
            }
        } catch (IOException e) {
            connection.closeWith(2, 2, e);
            DeviceUtil.closeQuietly(reader);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            connection.closeWith(3, 3, null);
            DeviceUtil.closeQuietly(reader);
            throw e;
        }
        // The reader is closed on every path: normal end, IOException and other failures.
        connection.closeWith(1, 9, null);
        DeviceUtil.closeQuietly(reader);
        return Unit.INSTANCE;
    }

    /**
     * Ends the animator in first, which jumps it to its final values, and logs the operation in
     * second only when verbose logging (level 2) is enabled for the tag.
     */
    @Override
    public void onCancel() {
        ((Animator) this.first).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + this.second + " has been canceled.");
        }
    }
}
