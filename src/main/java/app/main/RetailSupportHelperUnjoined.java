/*
 * Builds RetailSupportHelper values in two ways. ofPreviewDialog wraps a connection callback's
 * value as kind 3. ofEscapedJson turns each given name into its escaped JSON string form and hands
 * the resulting byte strings to RoutineUtils.buildOptions as kind 18. Both methods are static and
 * keep no state between calls. In ofEscapedJson one ByteArrayBuffer is shared across the loop, so
 * each entry is written and read back before the next one begins.
 */
package app.main;

import A.ConstraintEntry;
import A.ConstraintGroup;
import A.CustomAttributes;
import A.LogTypes;
import app.callback.MultiCallback;
import app.dispatch.TaskRunnable;
import D0.Database;
import app.ui.adapters.OnClickHandler;
import app.dialog.PreviewDialogFragment;
import app.dialog.ServiceConnectionCallback;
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

/**
 * RetailSupportHelper.ofEscapedJson, a copy of a JSON library's option-name table (the names as
 * quoted JSON strings, built into a byte-string lookup trie by RoutineUtils.buildOptions) that the
 * optimiser merged in. Nothing calls it, and the trie builder it needs is the byte-string
 * library's internals, so it stays out of the build.
 * Also the kind 3 constructor, now ofPreviewDialog: only PreviewDialogFragment, a library copy left
 * out of the build, made it.
 */
final class RetailSupportHelperUnjoined {
    /**
     * The callback supplies both the helper's first argument (its value()) and its third argument;
     * the dialog fragment parameter is not used.
     */
    public static RetailSupportHelper ofPreviewDialog(PreviewDialogFragment previewDialogFragment, ServiceConnectionCallback dmErrorType) {
        return new RetailSupportHelper(dmErrorType.value(), 3, dmErrorType);
    }

    /**
     * The i-th byte string matches the i-th name. The helper gets a clone of the names array, so
     * later changes to the caller's array do not reach it.
     */
    public static RetailSupportHelper ofEscapedJson(String... strings) {
        try {
            ByteSequence[] jsons = new ByteSequence[strings.length];
            ByteArrayBuffer buffer = new ByteArrayBuffer();
            for (int i = 0; i < strings.length; i++) {
                String value = strings[i];
                String[] replacements = JsonStrings.REPLACEMENT_CHARS;
                // Write the value as a quoted JSON string; the opening quote is dropped before reading it back.
                buffer.writeByte(34);
                int length = value.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char c = value.charAt(index);
                    String replacement;
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < index) {
                        buffer.writeUtf8Range(last, index, value);
                    }
                    buffer.writeUtf8(replacement);
                    last = index + 1;
                }
                // Copies the run after the final replacement, or the whole value when nothing was
                // escaped. An empty value skips both writes and leaves only the two quotes.
                if (last < length) {
                    buffer.writeUtf8Range(last, length, value);
                }
                buffer.writeByte(34);
                buffer.readByte();
                // The bytes read back are the escaped text followed by its closing quote, which
                // stays part of the stored entry.
                jsons[i] = buffer.readByteString(buffer.size);
            }
            return new RetailSupportHelper(strings.clone(), 18, RoutineUtils.buildOptions(jsons));
        } catch (IOException e) {
            // The buffer calls declare IOException, and any such failure is rethrown as an
            // AssertionError instead of being returned.
            throw new AssertionError(e);
        }
    }
}
