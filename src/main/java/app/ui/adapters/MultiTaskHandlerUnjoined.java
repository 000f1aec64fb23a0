package app.ui.adapters;


import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

import account.profile.AtticLog;
import account.profile.ProfileCallback;
import account.profile.ProfileData;
import account.profile.StringPair;
import app.attic.net.AccessoryRegistrar;
import app.attic.net.PendingRequest;
import app.attic.net.TopicsSyncTask;
import app.delegate.DelegateHolder;
import app.dispatch2.ActionDispatcher;
import app.injection.DependencyContainer;
import app.injection.InstanceFactory;
import app.ui.view.AccessibilityActionHandler;
import app.ui.view.ActionCallback;
import app.ui.view.RegistrationRpc;
import app.util3.AppUtils;
import component.ComponentDefaults;
import contentcompat.ContentBuilder;
import contentcompat.LegacyContentBuilder;
import contentcompat.ReceivedContent;
import R.ViewTagStore;
import eventlog.ClientMetrics;
import eventlog.DropReason;
import eventstore.EventDatabase;
import eventstore.ExecutorFactory;
import eventstore.MetricsSource;
import eventstore.StoreFunction;
import functions.MultiFunction;
import input.ContentCommitListener;
import inputcontent.ContentInfoWrapper;
import metrics.CursorReader;
import sync.SynchronizedWork;
import taskflow.CompletionListener;
import taskflow.PendingTask;
import taskflow.ResultContinuation;
import taskflow.SuccessListener;
import transport.DeliveryContext;
import upload.MetricsUploader;
import upload.TaskFactory;

/*
 * Parts of MultiTaskHandler that nothing in the program calls, moved out of the merged class:
 * copies of a transport library's event store and uploader (EventDatabase, TaskFactory, ...),
 * Firebase Messaging's private fields and registration RPC, androidx's input content commit
 * and a component registry's defaults; they reach into library internals or name many classes
 * that exist nowhere. Left out of the build (pom.xml exclude); the lines stand here unchanged.
 */
public final class MultiTaskHandlerUnjoined implements ActionCallback, ContentCommitListener, SynchronizedWork, StoreFunction, InstanceFactory, SuccessListener, ResultContinuation, CompletionListener {

    /**
     * Default instance: kind 14 with the shared component defaults as target.
     */
    public MultiTaskHandlerUnjoined() {
        this.kind = 14;
        this.target = ComponentDefaults.INSTANCE;
    }

    @Override
    public final Object apply(Object input) {
        // Consumes the whole cursor: column 0 as an int and column 1 as a string go to
        // recordDroppedEvent with reason MESSAGE_TOO_OLD. Fed by the kind 8 query, these are the
        // per-transport count and transport name. Always returns null.
        Cursor cursor = (Cursor) input;
        EventDatabase queryExecutor = (EventDatabase) target;
        queryExecutor.getClass();
        while(cursor.moveToNext()) {
            int eventId = cursor.getInt(0);
            String backend = cursor.getString(1);
            queryExecutor.recordDroppedEvent(eventId, DropReason.MESSAGE_TOO_OLD, backend);
        }
        return null;
    }

    @Override
    public final void onSuccess(Object response) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicsSyncTask newToken = (TopicsSyncTask) response;

        // Runs only when the messaging check holds and the store holds a value; the scheduled flag
        // is read under the task's lock so a sync already scheduled is not started again.
        if(messaging.f.g() && newToken.store.get() != null) {
            boolean refreshRequested;
            synchronized(newToken) {
                refreshRequested = newToken.syncScheduled;
            }
            if(!refreshRequested) {
                newToken.startSync(0L);
            }
        }
    }

    @Override
    public final Object execute() {
        Object target = this.target;
        switch(this.kind) {
            // The metrics are returned from inside the try; endTransaction in finally still
            // commits because success was marked first.
            case 7: {
                // 누락된 이벤트 수 집계
                EventDatabase eventStore = (EventDatabase) (MetricsSource) target;
                eventStore.getClass();
                int flags = ClientMetrics.DEFAULT_VALUE;
                AccessoryRegistrar registrar = new AccessoryRegistrar(3);
                HashMap dropCounts = new HashMap();
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                try {
                    String sql = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
                    Cursor cursor = db.rawQuery(sql, new String[0]);
                    CursorReader cursorReader = new CursorReader(eventStore, dropCounts, registrar, 3);
                    ClientMetrics metrics = (ClientMetrics) EventDatabase.readCursor(cursor, cursorReader);
                    db.setTransactionSuccessful();
                    return metrics;
                }finally {
                    db.endTransaction();
                }
            }
            case 8: {
                // 기준 시각보다 오래된 이벤트 기록 후 삭제
                EventDatabase eventStore = (EventDatabase) (ExecutorFactory) target;
                // Cutoff is now minus cleanUpAge; with now 10,000 and age 3,000, events stamped
                // below 7,000 are counted and then deleted.
                long cutoffTime = eventStore.clock.getTime() - eventStore.config.cleanUpAge;
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();

                try {
                    String sql = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name";
                    String[] selectionArgs = new String[]{String.valueOf(cutoffTime)};
                    Cursor cursor = db.rawQuery(sql, selectionArgs);
                    // Counts are recorded before the delete and in the same transaction, since the
                    // rows being deleted are the ones counted.
                    MultiTaskHandler cursorReader = new MultiTaskHandler(12, eventStore);
                    EventDatabase.readCursor(cursor, cursorReader);
                    // Reuses the same argument array, so count and delete use the identical
                    // cutoff. Returns the number of deleted rows.
                    int deletedRows = db.delete("events", "timestamp_ms < ?", selectionArgs);
                    db.setTransactionSuccessful();
                    return deletedRows;
                }finally {
                    db.endTransaction();
                }
            }
            // Clears drop counts and stamps the upload time in one transaction, so neither change
            // is kept without the other.
            case 9: {
                EventDatabase eventStore = (EventDatabase) ((MetricsUploader) target).eventStore;
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                try {
                    String deleteSql = "DELETE FROM log_event_dropped";
                    SQLiteStatement deleteStmt = db.compileStatement(deleteSql);
                    deleteStmt.execute();
                    String updateSql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime();
                    SQLiteStatement updateStmt = db.compileStatement(updateSql);
                    updateStmt.execute();
                    db.setTransactionSuccessful();
                }finally {
                    db.endTransaction();
                }
                return null;
            }
            default: {
                TaskFactory taskFactory = (TaskFactory) target;

                // Each context returned from the transaction is rescheduled with 1 and false; an
                // empty result schedules nothing.
                Iterable<DeliveryContext> failedEvents = (Iterable<DeliveryContext>) ((EventDatabase) taskFactory.eventStore).runInTransaction(new MultiFunction(7));
                for(DeliveryContext failedEvent : failedEvents) {
                    int kind = 1;
                    boolean error = false;
                    taskFactory.scheduler.schedule(failedEvent, kind, error);
                }
                return null;
            }
        }
    }

    @Override
    public final Object create(DependencyContainer container) {
        // Ignores the container and returns the stored target.
        return target;
    }

    @Override
    public final Object then(PendingTask task) throws IOException {
        ((RegistrationRpc) target).getClass();
        // Keys are checked in order: registration_id, then unregistered, and either string is
        // returned as is. Otherwise error RST becomes INSTANCE_ID_RESET, any other error is thrown
        // as its text, and no error or a null bundle gives SERVICE_NOT_AVAILABLE.
        Bundle response = (Bundle) task.getResult();
        if (response != null) {
            String token = response.getString("registration_id");
            if (token != null) {
                return token;
            } else {
                token = response.getString("unregistered");
                if (token != null) {
                    return token;
                } else {
                    String error = response.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        // The new Throwable records the stack of this call in the log.
                        Log.w("FirebaseMessaging", "Unexpected response: " + response, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Kind 18 completes the pending request with null; any other kind cancels the scheduled
        // future without interrupting it.
        switch(this.kind) {
            case 18:
                ((PendingRequest) target).completion.complete(null);
                break;
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }

    /**
     * Returns true only when receiveContent hands back null.
     */
    public boolean commitContentFromIme(DelegateHolder holder, int flags, Bundle opts) {
        // API 25 이상에서 권한 요청 플래그가 있으면 권한을 요청하고 콘텐츠 정보를 추가
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoWrapper) holder.target).requestPermission();
            }catch(Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A permission failure aborts the commit and returns false.
                return false;
            }

            InputContentInfo contentInfo = (InputContentInfo) ((ContentInfoWrapper) holder.target).unwrap();
            // Copies the caller's bundle rather than writing into it; a null bundle gets a new
            // one.
            if(opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        ContentInfoWrapper ref = (ContentInfoWrapper) holder.target;
        // 클립 데이터 생성
        ClipData clip = new ClipData(ref.getDescription(), new ClipData.Item(ref.getContentUri()));
        int source = 2;
        ContentBuilder building;
        // API 31 and up build through ActionDispatcher; older versions fill a legacy builder's
        // fields directly. Both get source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            building = new ActionDispatcher(clip, source);
        } else {
            LegacyContentBuilder legacy = new LegacyContentBuilder();
            building = legacy;
            legacy.clip = clip;
            legacy.source = source;
        }

        building.setLinkUri(ref.getLinkUri());
        building.setExtras(opts);
        ReceivedContent data = building.build();
        return ViewTagStore.receiveContent((View) this.target, data) == null;
    }

}
