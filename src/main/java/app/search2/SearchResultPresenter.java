/*
 * Holds search state for the results screen and wires itself to the activity. Construction
 * registers this presenter on the view, which must be a SearchResultActivity or the cast throws.
 * It also creates the main message handler and a background Handler running on one HandlerThread
 * shared by every instance. resultCache holds only a WeakReference back to the presenter, so it
 * does not keep the presenter reachable.
 */
package app.search2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.attic.ui.AtticView;
import app.handler.ServiceMessageHandler;
import app.log.DeviceUtils;
import app.main.RetailSupportHelper;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import java.lang.ref.WeakReference;

public final class SearchResultPresenter {
    public final Context context;
    public ServiceMessageHandler handler;
    public final Handler backgroundHandler;
    public String lastQuery;
    public AtticView primaryResults;
    public RetailSupportHelper resultCache;
    public final SearchResultView view;
    public SearchQueryTask candidateTask;
    public SearchQueryTask queryTask;
    public AtticView secondaryResults;
    private static HandlerThread sharedHandlerThread;

    public SearchResultPresenter(SearchResultView searchResultView, Context context) {
        this.context = context;
        this.view = searchResultView;
        this.handler = new ServiceMessageHandler(this);
        SearchResultActivity activity = (SearchResultActivity) searchResultView;
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "Inside serPresenter");
        activity.presenter = this;
        this.backgroundHandler = new Handler(backgroundLooper());
        if (this.resultCache == null) {
            RetailSupportHelper retailSupportHelper = new RetailSupportHelper(27, false);
            retailSupportHelper.first = new WeakReference(this);
            this.resultCache = retailSupportHelper;
        }
    }

    /**
     * Synchronized so that concurrent first calls start only one thread; nothing here quits it, so
     * later presenters reuse its looper.
     */
    private static synchronized Looper backgroundLooper() {
        if (sharedHandlerThread == null) {
            sharedHandlerThread = new HandlerThread("SearchResultHandlerThread");
            sharedHandlerThread.start();
        }
        return sharedHandlerThread.getLooper();
    }

    /**
     * Sends message 6 to the main handler, with the category number stored under the key category.
     */
    public final void requestCategory(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("category", i);
        Message message = new Message();
        message.what = 6;
        message.setData(bundle);
        this.handler.sendMessage(message);
    }
}
