/*
 * The lifecycle methods forward each event with true to the parent's l dispatcher when secondary's
 * v_3 is set, and only then walk the entries in primary, skipping entries whose b is false when
 * recursive is true. Apart from dispatchViewDestroyed, they touch each entry's a only through
 * getClass, which throws NullPointerException on a null a. dispatchViewDestroyed is the only one
 * that acts: it removes the entry whose callback's j is the destroyed fragment, then calls n with
 * the view and that callback's container. b reuses the same two fields for different types: a
 * FirebaseInstanceId and the cached token.
 */
package app.galteto.util;

import D0.Database;
import D0.l_2;
import D0.m_2;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.F_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.v_2;
import ui.settings.rows.RowBinder;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bixbyroutine.RoutineActionProvider;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceClient;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.accessory.hearablemgr.core.service.ServiceListener;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import app.galteto.util.d_2;
import app.galteto.util.i_2;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import app.core.AppCore;
import app.callback.ActionReceiver;
import app.ui.adapters.OnClickHandler;
import account.profile.AtticLog;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.WbxmlDecoder;
import app.analytics.AtticHelper;
import r0.Y_2;
import r0.j0_2;
import app.log2.Logger2;
import prefs.PreferenceStore;
import setting.Callback;
import status.StatusListener;
import storage.StorageFile;
import app.concurrent.SyncTask;
import app.sync.auth.CountedString;
import app.sync.auth.TreeNode;
import util.SettingUtil;
import version.VersionChecker;
import x3.Task;

/**
 * The fragment lifecycle dispatch methods of ObjectHolder (a copy of the fragment library's
 * lifecycle-callbacks dispatcher that the optimiser merged in). Nothing calls them, and they reach
 * into the fragment manager's private members (m().l, t.j, v_3), so they stay out of the build.
 */
/*
 * And the Firebase token listener of ObjectHolder (x3.e_2.b: it tells the instance id's pending
 * token listeners of a new token): nothing registers an ObjectHolder for it, and it reads the
 * Firebase library's private members (FirebaseInstanceId.h, FirebaseMessaging.l).
 */
final class ObjectHolderUnjoined {
    /**
     * Used as a CopyOnWriteArrayList of v_2 entries by the dispatch methods and as a
     * FirebaseInstanceId by b, so each caller must fill it with the type its method casts to, or
     * the cast throws ClassCastException.
     */
    Object primary;
    /**
     * An F_2 for the dispatch methods, and for b the cached i_2 token, which may be null.
     */
    Object secondary;

    /**
     * The parent is called before the local loop, so entries one level up see the event before
     * this holder's entries do.
     */
    public void dispatchCreate(boolean recursive)
    {
        // With no parent fragment (v_3 null) nothing is forwarded, and only the local entries are
        // visited.
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            // The parent always receives true, so at that level only entries whose b is set are
            // visited, whatever recursive was here.
            parentFragment.m().l.dispatchCreate(true);
        }
        // A CopyOnWriteArrayList iterator walks a snapshot, so a removal from the list during the
        // loop neither throws nor changes which entries this loop sees.
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            // Example: with recursive true, entries with b false and true are visited only for b
            // true; with recursive false both are visited.
            if (recursive && !entry.b) {
                continue;
            }
            // Nothing is invoked on the entry's a beyond this call.
            entry.a.getClass();
        }
    }

    /**
     * Follows the same order as dispatchCreate: parent first, then local entries filtered by
     * recursive.
     */
    public void dispatchActivityCreated(boolean recursive)
    {
        F_2 manager = (F_2) this.secondary;
        Context context = manager.t.j;
        o_2 parentFragment = manager.v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchActivityCreated(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    /**
     * Same parent-then-entries order; the parent's dispatchStart is called before any local entry
     * is visited.
     */
    public void dispatchStart(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchStart(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    public void dispatchResume(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchResume(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    public void dispatchPause(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchPause(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    public void dispatchStop(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchStop(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    /**
     * The parent receives its dispatchDestroyView before the local entries are walked.
     */
    public void dispatchDestroyView(boolean recursive)
    {
        F_2 manager = (F_2) this.secondary;
        Context context = manager.t.j;
        o_2 parentFragment = manager.v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchDestroyView(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    public void dispatchDestroy(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchDestroy(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    public void dispatchDetach(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchDetach(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    /**
     * Like the others, no state is collected here; the parent forwarding is the only call with an
     * effect beyond getClass.
     */
    public void dispatchSaveState(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchSaveState(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    public void dispatchLowMemory(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchLowMemory(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    public void dispatchOptionsMenuClosed(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchOptionsMenuClosed(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    /**
     * Unlike the other dispatch methods, the fragment and view given here are passed unchanged to
     * the parent and used to pick which local callback acts.
     */
    public void dispatchViewDestroyed(o_2 fragment, View view, boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchViewDestroyed(fragment, view, true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            k5.h_2 callback = entry.a;
            F_2 manager = (F_2) this.secondary;
            // The match is by reference: only the callback whose j is this exact fragment instance
            // acts, and others are left in place.
            if (fragment == (o_2) callback.j) {
                // the callback unregisters itself once its fragment's view is handled
                ObjectHolder dispatcher = manager.l;
                // The lock is on the list of manager.l, which is reached through the F_2 in
                // secondary and is searched here, while the loop above walks this holder's own
                // snapshot.
                synchronized ((CopyOnWriteArrayList) dispatcher.primary) {
                    // The size is read once under the lock; the break after the removal keeps the
                    // index from running past the shrunken list.
                    int size = ((CopyOnWriteArrayList) dispatcher.primary).size();
                    for (int i = 0; i < size; i++) {
                        // Entries are compared by reference on a, so only the first entry holding
                        // this very callback is removed, and a duplicate registration would stay.
                        if (((v_2) ((CopyOnWriteArrayList) dispatcher.primary).get(i)).a == callback) {
                            ((CopyOnWriteArrayList) dispatcher.primary).remove(i);
                            break;
                        }
                    }
                }
                // The callback's k must be a FrameLayout, or this cast throws ClassCastException.
                FrameLayout container = (FrameLayout) callback.k;
                // This runs after the removal, so the entry is already gone from manager.l's list
                // when n receives the view and container.
                androidx.viewpager2.adapter.c.n(view, container);
            }
        }
    }

    public void dispatchHidden(boolean recursive)
    {
        o_2 parentFragment = ((F_2) this.secondary).v_3;
        if (parentFragment != null) {
            parentFragment.m().l.dispatchHidden(true);
        }
        for (v_2 entry : (CopyOnWriteArrayList<v_2>) this.primary) {
            if (recursive && !entry.b) {
                continue;
            }
            entry.a.getClass();
        }
    }

    /**
     * Called with the token just fetched; primary and secondary must hold the instance id and
     * cached token here.
     */
    @Override
    public void b(Object tokenObj)
    {
        // The argument must be a d_2, or the cast throws ClassCastException.
        d_2 tokenResult = (d_2) tokenObj;
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.primary;

        String token = tokenResult.a;
        // A null cached token counts as a change, so every pending listener is told the new token.
        i_2 cachedToken = (i_2) this.secondary;
        // listeners are only told about a token that differs from the cached one
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            // Example: cached token text "a" and new token "b" tells every listener in h, in list
            // order; a new token equal to the cached text tells none. The list is not cleared
            // here, so a later different token reaches the same listeners again.
            for (q4.j_2 pending : (ArrayList<q4.j_2>) instanceId.h) {
                ServiceCallbacks transport = FirebaseMessaging.l;
                // Each listener's a receives the same token string, and a listener that throws
                // stops the loop before the rest are told.
                pending.a.e(token);
            }
        }
    }
}
